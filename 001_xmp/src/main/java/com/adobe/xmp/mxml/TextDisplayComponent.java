/*
 * Read-only display of an XMP value: an XMPText or XMPLabel element whose attributes carry the
 * path, array kind and value type. Defaults are no path, no array, plain text and a single line.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class TextDisplayComponent implements IMXMLComponent
{
	public String label = null;
	public String xmpPath = null;
	public XMPType type = XMPType.NONE;
	public XMPArrayType arrayType = XMPArrayType.NONE;
	public boolean multiline = false;
	
	@Override
	public void serialize(IndentStringBuilder out)
	{
		if(multiline)
			out.appendIndent("<fi:XMPText"); //$NON-NLS-1$
		else
			out.appendIndent("<fi:XMPLabel"); //$NON-NLS-1$
		 
		if(this.xmpPath != null && xmpPath.length() > 0)
			out.append(" xmpPath=\"" + xmpPath + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// NONE writes no xmpArray attribute; BAG, for example, writes xmpArray="bag".
		if(this.arrayType != null && arrayType !=  XMPArrayType.NONE)
			out.append(" xmpArray=\"" + arrayType.toString() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// TEXT, like NONE, writes no xmpType attribute; INTEGER, for example, writes
		// xmpType="Integer".
		if(this.type != null && type != XMPType.NONE && type != XMPType.TEXT)
			out.append(" xmpType=\"" + type.toString() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		out.append("/>" + Utils.linefeed); //$NON-NLS-1$
	}
}
