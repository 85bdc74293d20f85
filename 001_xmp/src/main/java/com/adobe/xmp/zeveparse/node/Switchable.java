/*
 * Implemented by objects that dispatch themselves to a visitor through apply.
 */
package com.adobe.xmp.zeveparse.node;

public interface Switchable
{
    void apply(Switch sw);
}
