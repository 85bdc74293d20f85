/*
 * Abstract node type for panels, extended by ASdefPanel and AMdefPanel.
 */
package com.adobe.xmp.zeveparse.node;

public abstract class PPanel extends Node
{
}
