/*
 * Abstract node type for the class declaration slot of AViewDefinition.
 */
package com.adobe.xmp.zeveparse.node;

public abstract class PClassdecl extends Node
{
}
