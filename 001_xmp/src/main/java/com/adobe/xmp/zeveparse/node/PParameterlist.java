/*
 * Abstract node type for parameter lists, with no members of its own.
 */
package com.adobe.xmp.zeveparse.node;

public abstract class PParameterlist extends Node
{
}
