/*
 * Root of the generated document: serialize writes the XML declaration and the XMPForm opening tag
 * with the panel label, then an XMPNamespaces block for registered prefixes, then each added
 * component, then the closing tag. serializeToString runs this on a fresh builder and returns the
 * text. Namespaces appear only if registered before serializing.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MXMLPanel implements IMXMLContainer
{
	public String panelName;
	/**
	 * TreeMap keeps namespaces sorted by prefix, so output order does not depend on registration
	 * order; registering a prefix again replaces its value.
	 */
	private Map<String, String> namespaces = new TreeMap<String, String>();
	
	List<IMXMLComponent> components = new ArrayList<IMXMLComponent>();
	
	public MXMLPanel()
	{
		this("Panel Name"); //$NON-NLS-1$
	}
	
	public MXMLPanel(String panelName)
	{
		if(panelName != null)
			this.panelName = panelName;
	}
	
	@Override
	public void serialize(IndentStringBuilder out)
	{
		writeHeader(out);

		// Components sit one level deeper than the form tag, and the level is restored before the
		// footer.
		out.indent++;
		writeProperties(out);
		out.indent--;

		writeFooter(out);
	}
	
	public String serializeToString()
	{
		IndentStringBuilder out = new IndentStringBuilder();
		this.serialize(out);
		return out.toString();
	}
	
	public void registerNamespace(String prefix, String namespace)
	{
		namespaces.put(prefix, namespace);
	}
	
	void writeHeader(IndentStringBuilder out)
	{
		// The header is appended without indentation; the indent level only affects the namespace
		// block below.
		out.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + Utils.linefeed2 + "<fi:XMPForm"
		+ Utils.linefeed + "\timplements=\"com.adobe.xmp.IXMPPanel\""
		+ Utils.linefeed + "\txmlns:fi=\"com.adobe.xmp.components.*\"" //$NON-NLS-1$
		+ Utils.linefeed + "\txmlns:mx=\"http://www.adobe.com/2006/mxml\""  //$NON-NLS-1$
		+ Utils.linefeed + "\twidth=\"100%\" height=\"100%\"" //$NON-NLS-1$
		+ Utils.linefeed + "\tlabel=\"" + this.panelName + "\">" + Utils.linefeed2 //$NON-NLS-1$ //$NON-NLS-2$
		);
		
		// With no registered namespaces the XMPNamespaces element is left out entirely.
		if(namespaces.size() > 0){
			out.indent++;
			out.appendIndent("<fi:XMPNamespaces>" + Utils.linefeed); //$NON-NLS-1$
			
			out.indent++;
			for(Map.Entry<String, String> entry : this.namespaces.entrySet()){
				out.appendIndent("<fi:XMPNamespace prefix=\"").append(entry.getKey()) //$NON-NLS-1$
					.append("\" value=\"").append(entry.getValue()) //$NON-NLS-1$
					.append("\"/>" + Utils.linefeed); //$NON-NLS-1$
			}
			out.indent--;
			out.appendIndent("</fi:XMPNamespaces>" + Utils.linefeed2); //$NON-NLS-1$
			out.indent--;
		}
	}
	private void writeProperties(IndentStringBuilder out)
	{

		// Writes each child followed by a blank line.
		for(IMXMLComponent v : components){
			v.serialize(out);
			out.append(Utils.linefeed);
		}
	}
	
	private void writeFooter(IndentStringBuilder out)
	{
		out.append("</fi:XMPForm>" + Utils.linefeed); //$NON-NLS-1$
	}

	@Override
	public void addComponent(IMXMLComponent component) {
		components.add(component);
	}
}
