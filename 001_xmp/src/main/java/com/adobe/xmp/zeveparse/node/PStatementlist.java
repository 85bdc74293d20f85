/*
 * Abstract node type for statement lists, extended by ASstateStatementlist and
 * AMstateStatementlist.
 */
package com.adobe.xmp.zeveparse.node;

public abstract class PStatementlist extends Node
{
}
