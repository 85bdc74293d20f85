/*
 * Marker interface for visitors; node apply methods cast it to Analysis.
 */
package com.adobe.xmp.zeveparse.node;

public interface Switch
{
}
