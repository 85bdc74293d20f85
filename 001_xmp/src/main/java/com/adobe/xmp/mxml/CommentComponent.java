/*
 * Writes an XML comment marking an unsupported component, with the optional text indented one
 * level inside it.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class CommentComponent implements IMXMLComponent
{
	private String comment;

	public CommentComponent(String comment)
	{
		this.comment = comment;
	}
	@Override
	public void serialize(IndentStringBuilder out)
	{
		out.appendIndent("<!-- not supported component" + Utils.linefeed); //$NON-NLS-1$
		if(comment != null && comment.length() > 0)
		{
			out.indent++;
			// Nothing is added after the text, so any line break before "-->" must be part of the
			// comment string.
			out.appendIndent(comment);
			out.indent--;
		}
		out.appendIndent("-->" + Utils.linefeed); //$NON-NLS-1$
	}
	
}
