/*
 * Writes a self-closing XMPDateField element, adding the xmpPath attribute only when the path is
 * non-empty.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class DateEditComponent implements IMXMLComponent {
	public String xmpPath;

	@Override
	public void serialize(IndentStringBuilder out) {
		out.appendIndent("<fi:XMPDateField"); //$NON-NLS-1$

		if (xmpPath != null && xmpPath.length() > 0)
			out.append(" xmpPath=\"" + xmpPath + "\""); //$NON-NLS-1$ //$NON-NLS-2$

		out.append("/>" + Utils.linefeed); //$NON-NLS-1$
	}

}
