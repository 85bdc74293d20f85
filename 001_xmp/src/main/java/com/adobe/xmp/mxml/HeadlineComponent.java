/*
 * Writes a self-closing mx:FormHeading element whose label attribute is set only when the label is
 * non-empty; the text is written verbatim.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class HeadlineComponent implements IMXMLComponent
{
	private String label;
	
	public HeadlineComponent(String label)
	{
		this.label = label;
	}
	
	@Override
	public void serialize(IndentStringBuilder out)
	{
		out.appendIndent("<mx:FormHeading"); //$NON-NLS-1$
		if(label != null && label.length() > 0)
			out.append(" label=\"" + label + "\""); //$NON-NLS-1$ //$NON-NLS-2$

		out.append("/>" + Utils.linefeed); //$NON-NLS-1$
	}
}
