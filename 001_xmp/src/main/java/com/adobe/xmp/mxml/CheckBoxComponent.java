/*
 * Writes one self-closing XMPCheckBox element on its own indented line, adding xmpPath and label
 * attributes only when they are non-empty; their values are written verbatim.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class CheckBoxComponent implements IMXMLComponent
{
	public String xmpPath;
	public String label;
	
	@Override
	public void serialize(IndentStringBuilder out)
	{
		out.appendIndent("<fi:XMPCheckBox"); //$NON-NLS-1$
		
		if(xmpPath != null && xmpPath.length() > 0)
			out.append(" xmpPath=\"" + xmpPath + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		if(label != null && label.length() > 0)
			out.append(" label=\"" + label + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		out.append("/>" + Utils.linefeed); //$NON-NLS-1$
	}

}
