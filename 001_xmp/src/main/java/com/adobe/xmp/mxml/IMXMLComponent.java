/*
 * Contract for every node that writes its own MXML markup into a shared IndentStringBuilder.
 */
package com.adobe.xmp.mxml;

public interface IMXMLComponent
{
	public void serialize(IndentStringBuilder out);
}
