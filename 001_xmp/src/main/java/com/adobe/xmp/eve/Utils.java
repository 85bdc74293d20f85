/*
 * Static helpers: classifying ViewItem nodes as groups or widgets by their type string, the
 * platform line separator used by the generated markup, trimming one pair of matching outer
 * quotes, and escaping the markup between the first panel start tag and its closing tag so that
 * content is read as text rather than as nested elements.
 */
package com.adobe.xmp.eve;

import com.adobe.xmp.zeveparse.ViewItem;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

public class Utils
{
	/**
	 * Only the exact, case-sensitive types "group" and "cluster" count as groups; a null type
	 * throws.
	 */
	public static boolean isGroup (ViewItem item)
	{
		if(item.getType().equals("group") || item.getType().equals("cluster"))
			return true;
		return false;
	}
	
	public static boolean isWidget (ViewItem item)
	{
		return !isGroup(item);
	}
	/**
	 * True as soon as one direct child is a widget; an item with no children returns false, and
	 * grandchildren are not examined.
	 */
	public static boolean isWidgetGroup (ViewItem item)
	{
	    for(ViewItem child : item.getItems()){
	    	if(isWidget(child))
	    		return true;
	    }
		return false;
	}
	
	/**
	 * Platform line separator, appended after the generated tags; linefeed2 gives a blank line.
	 */
	public static String linefeed = System.getProperty("line.separator");
	public static String linefeed2 = linefeed+linefeed;
	
	public static String stripQuotes(String str)
	{
		// A lone quote character such as "'" is not a quoted string and is returned as it is.
		if(str != null && str.length() > 1){
			if((str.charAt(0) == '\'' && str.charAt(str.length() -1) == '\'') ||
					(str.charAt(0) == '"' && str.charAt(str.length() -1) == '"'))
				return str.substring(1, str.length() -1);
		}
		return str;
	}
	
	public static String encodeXMLContent(String src)
	{
		StringBuffer ret = new StringBuffer(src);
		
		int startTag = -1, endTag = -1;
		startTag = ret.indexOf("<panel");
		if(startTag >= 0){
			// startTag moves from "<panel" to the '>' that ends that start tag, so the panel's
			// attributes stay unescaped; endTag is the first "</panel>" after it.
			startTag = ret.indexOf(">", startTag + 1);
			endTag = ret.indexOf("</panel>", startTag + 1);
		}
		
		// Without "<panel" or without a closing tag nothing is encoded; the XML parser then reports
		// the input, or reads an empty panel such as <panel title="x"/>.
		if(endTag < 0)
			return src;
		String panelContent = ret.substring(startTag + 1, endTag);

		StringBuilder encodedContent = new StringBuilder();
		StringCharacterIterator iterator = new StringCharacterIterator(
				panelContent);
		for (char character = iterator.current(); character != CharacterIterator.DONE; character = iterator
				.next()) {
			if (character == '<') {
				encodedContent.append("&lt;");
			} else if (character == '>') {
				encodedContent.append("&gt;");
			} else if (character == '\"') {
				encodedContent.append("&quot;");
			} else if (character == '\'') {
				encodedContent.append("&#039;");
			} else if (character == '&') {
				encodedContent.append("&amp;");
			} else {
				encodedContent.append(character);
			}
		}
		
		// Example: for <panel a="1">x<y</panel> only x<y is replaced, becoming x&lt;y, and the
		// text outside the panel is kept.
		ret.replace(startTag + 1, endTag, encodedContent.toString());
		return ret.toString();
	}
}
