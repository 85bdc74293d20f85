/*
 * Container that writes an XMPFormItem element around its children, in the order they were added,
 * each serialized one indent level deeper. The label and a vertical direction become attributes.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

import java.util.ArrayList;

public class FormItemComponent implements IMXMLContainer
{
	private ArrayList<IMXMLComponent> children = new ArrayList<IMXMLComponent>();
	private String label;
	private String direction;
	
	/**
	 * Leaves label and direction null, so the tag is written with no attributes.
	 */
	public FormItemComponent()
	{
	}

	/**
	 * Every '&' is removed from the label, e.g. "&Name" becomes "Name"; any direction other than
	 * "vertical" writes no direction attribute.
	 */
	public FormItemComponent(String label, String direction)
	{
		if(label != null)
			this.label = label.replaceAll("&","");
		
		this.direction = direction;
	}
	
	@Override
	public void addComponent(IMXMLComponent component)
	{
		children.add(component);
	}

	@Override
	public void serialize(IndentStringBuilder out)
	{
		out.appendIndent("<fi:XMPFormItem"); //$NON-NLS-1$
		
		if(label != null && label.length() > 0)
			out.append(" label=\"" + label + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		if(IMXMLContainer.DIRECTION_VERTICAL.equals(direction))
			out.append(" direction=\"vertical\""); //$NON-NLS-1$
		
		out.append(">" + Utils.linefeed); //$NON-NLS-1$
		
		out.indent++;
		for(IMXMLComponent component : children)
			component.serialize(out);
		out.indent--;

		out.appendIndent("</fi:XMPFormItem>" + Utils.linefeed); //$NON-NLS-1$
	}
}
