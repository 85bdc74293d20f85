/*
 * Abstract node type for definitions held by panels and statement lists.
 */
package com.adobe.xmp.zeveparse.node;

public abstract class PDefinition extends Node
{
}
