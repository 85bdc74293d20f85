package com.adobe.xmp.mxml;

/**
 * Collects the MXML text; appendIndent writes the current indent as tabs before the text.
 */
public class IndentStringBuilder
{
	/**
	 * Number of tabs appendIndent writes. Nothing here bounds it, and zero or a negative value
	 * writes none.
	 */
	public int indent = 0;
	private StringBuilder buffer = new StringBuilder();
	
	public IndentStringBuilder appendIndent(String text)
	{
		for(int i = 0; i < indent; i++)
			buffer.append('\t');
		buffer.append(text);
		return this;
	}
	
	/**
	 * Continues the current line with no indent.
	 */
	public IndentStringBuilder append(String text)
	{
		buffer.append(text);
		return this;
	}
	
	@Override
	public String toString()
	{
		return buffer.toString();
	}
}
