/*
 * Abstract node type for a single parameter, declaring no members.
 */
package com.adobe.xmp.zeveparse.node;

public abstract class PParam extends Node
{
}
