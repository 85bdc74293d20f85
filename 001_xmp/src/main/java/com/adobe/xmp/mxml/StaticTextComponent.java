/*
 * Writes plain text as an mx:Text element when multiline is set, otherwise as an mx:Label, with
 * the label in a text attribute.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class StaticTextComponent implements IMXMLComponent
{
	public String label;
	public boolean multiline;
	
	public StaticTextComponent()
	{
		
	}
	public StaticTextComponent(String label)
	{
		this.label = label;	
	}
	@Override
	public void serialize(IndentStringBuilder out)
	{
		if(multiline)
			out.appendIndent("<mx:Text"); //$NON-NLS-1$
		else
			out.appendIndent("<mx:Label"); //$NON-NLS-1$

		if(label != null && label.length() > 0){
			// Removes every '&' and stores the result back in label, so later serializations see
			// the stripped text.
			label = label.replaceAll("&", "");//$NON-NLS-1$
			out.append(" text=\"" + label + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		out.append("/>" + Utils.linefeed); //$NON-NLS-1$
	}

}
