/*
 * Emits an XMPComboBox bound to xmpPath. When itemsString is set, the element also gets a
 * dataProvider binding and an embedded mx:Script block declaring a bindable ArrayCollection built
 * from that string by ZStringManager.getDictionaryFrom. The variable name comes from xmpPath or,
 * without one, from a counter.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class ComboBoxComponent implements IMXMLComponent
{
	public String xmpPath;
	public String itemsString;
	/**
	 * Shared by all ComboBoxComponent instances and never reset, so fallback names keep rising:
	 * items1, items2 and so on.
	 */
	private static int count = 1;
	
	@Override
	public void serialize(IndentStringBuilder out
			)
	{
		// resolved once so the binding and the variable share the same generated name
		String dataProviderName = (itemsString != null && itemsString.length() > 0) ? this.getDataProviderName() : null;
		
		out.appendIndent("<fi:XMPComboBox"); //$NON-NLS-1$
		
		if(xmpPath != null && xmpPath.length() > 0)
			out.append(" xmpPath=\"" + xmpPath + "\""); //$NON-NLS-1$ //$NON-NLS-2$

		if(itemsString != null && itemsString.length() > 0)
			out.append(" dataProvider=\"{" + dataProviderName + "}\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		out.append(">" + Utils.linefeed); //$NON-NLS-1$
		
		if(itemsString != null && itemsString.length() > 0)
		{
			// Each indent++ below is matched by an indent-- in reverse order, so the builder's
			// level is unchanged after the block.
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
			// itemsString is placed as it is inside a double-quoted ActionScript string literal.
			out.appendIndent("\"" + this.itemsString + "\");" + Utils.linefeed); //$NON-NLS-1$ //$NON-NLS-2$
			out.indent --;
	
			out.indent--;
			out.appendIndent("]]>" + Utils.linefeed); //$NON-NLS-1$
			out.indent--;
			out.appendIndent("</mx:Script>" + Utils.linefeed); //$NON-NLS-1$
			out.indent--;
		}
		
		out.appendIndent("</fi:XMPComboBox>" + Utils.linefeed); //$NON-NLS-1$
	}
	
	/**
	 * Removes every ':' and '-', so a path such as dc:creator-x gives dccreatorxItems; without a
	 * path each call advances the counter.
	 */
	private String getDataProviderName()
	{
		if(this.xmpPath != null && this.xmpPath.length() > 0)
			return xmpPath.replaceAll("[:-]", "") + "Items"; //$NON-NLS-1$ //$NON-NLS-2$
		
		return "items" + count++; //$NON-NLS-1$
	}
}
