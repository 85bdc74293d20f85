/*
 * Shows an enumerated XMP value as an XMPText or XMPLabel element that always carries
 * xmpType="Enum". When itemsString is non-empty the element binds dataProvider to a bindable
 * ArrayCollection declared in a nested mx:Script block and built from that string by
 * ZStringManager.getDictionaryFrom; otherwise the element is opened and closed with no body.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class TextEnumComponent implements IMXMLComponent
{
	public String xmpPath;
	public String itemsString;
	public boolean multiline;
	/**
	 * Separate from the counter in ComboBoxComponent; both start at 1 and are shared by all
	 * instances of their class.
	 */
	private static int count = 1;
	
	@Override
	public void serialize(IndentStringBuilder out)
	{
		// resolved once so the binding and the variable share the same generated name
		String dataProviderName = (itemsString != null && itemsString.length() > 0) ? this.getDataProviderName() : null;
		
		if(multiline)
			out.appendIndent("<fi:XMPText"); //$NON-NLS-1$
		else
			out.appendIndent("<fi:XMPLabel"); //$NON-NLS-1$
		
		if(xmpPath != null && xmpPath.length() > 0)
			out.append(" xmpPath=\"" + xmpPath + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		out.append(" xmpType=\"Enum\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		if(itemsString != null && itemsString.length() > 0)
			out.append(" dataProvider=\"{" + dataProviderName + "}\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		out.append(">" + Utils.linefeed); //$NON-NLS-1$
		
		if(itemsString != null && itemsString.length() > 0)
		{
			// Opening and closing indent steps are paired, leaving the level unchanged after the
			// script block.
			out.indent++;
			out.appendIndent("<mx:Script>" + Utils.linefeed); //$NON-NLS-1$
			out.indent++;
			out.appendIndent("<![CDATA[" + Utils.linefeed); //$NON-NLS-1$
			out.indent++;
			
			out.appendIndent("import com.adobe.xmp.utils.ZStringManager;" + Utils.linefeed); //$NON-NLS-1$ 
			out.appendIndent("import mx.collections.ArrayCollection;" + Utils.linefeed2); //$NON-NLS-1$ 
			out.appendIndent("[Bindable]" + Utils.linefeed); //$NON-NLS-1$
			out.appendIndent("private var " + dataProviderName + ": ArrayCollection = ZStringManager.getDictionaryFrom(" + Utils.linefeed); //$NON-NLS-1$ //$NON-NLS-2$
			out.indent++;
			out.appendIndent("\"" + this.itemsString + "\");" + Utils.linefeed); //$NON-NLS-1$ //$NON-NLS-2$
			out.indent --;
	
			out.indent--;
			out.appendIndent("]]>" + Utils.linefeed); //$NON-NLS-1$
			out.indent--;
			out.appendIndent("</mx:Script>" + Utils.linefeed); //$NON-NLS-1$
			out.indent--;
		}
		
		// The closing tag is chosen by the same multiline test as the opening tag, so the two
		// always match.
		if(multiline)
			out.appendIndent("</fi:XMPText>" + Utils.linefeed); //$NON-NLS-1$
		else
			out.appendIndent("</fi:XMPLabel>" + Utils.linefeed); //$NON-NLS-1$
	}
	
	/**
	 * Example: a path of xmp:Rating-x yields xmpRatingxItems; without a path each call takes a
	 * counter value, e.g. items1, then items2.
	 */
	private String getDataProviderName()
	{
		if(this.xmpPath != null && this.xmpPath.length() > 0)
			return xmpPath.replaceAll("[:-]", "") + "Items"; //$NON-NLS-1$ //$NON-NLS-2$
		
		return "items" + count++; //$NON-NLS-1$
	}
}
