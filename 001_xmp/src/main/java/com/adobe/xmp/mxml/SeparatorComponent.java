/*
 * Writes a single self-closing XMPSeparator element on its own indented line.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class SeparatorComponent implements IMXMLComponent
{
	@Override
	public void serialize(IndentStringBuilder out)
	{
		out.appendIndent("<fi:XMPSeparator/>" + Utils.linefeed); //$NON-NLS-1$
	}
}
