/*
 * Holds a parser state number together with the node list kept with it.
 */
package com.adobe.xmp.zeveparse.parser;

import java.util.ArrayList;

final class State
{
    int state;
    ArrayList nodes;

    State(int state, ArrayList nodes)
    {
        this.state = state;
        this.nodes = nodes;
    }
}
