/*
 * Container that wraps its children in an mx:VBox when the direction equals "vertical" and an
 * mx:HBox otherwise, so null or any other value gives horizontal layout. Children are written in
 * insertion order, one indent level deeper.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

import java.util.ArrayList;

public class LayoutBoxComponent implements IMXMLContainer
{
	private ArrayList<IMXMLComponent> children = new ArrayList<IMXMLComponent>();
	private String direction;
	
	public LayoutBoxComponent(String direction)
	{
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
		out.appendIndent(IMXMLContainer.DIRECTION_VERTICAL.equals(direction) ? "<mx:VBox>" + Utils.linefeed : "<mx:HBox>" + Utils.linefeed); //$NON-NLS-1$ //$NON-NLS-2$
		out.indent++;
		for(IMXMLComponent component : children)
		{
			component.serialize(out);
		}
		out.indent--;
		out.appendIndent(IMXMLContainer.DIRECTION_VERTICAL.equals(direction) ? "</mx:VBox>" + Utils.linefeed : "</mx:HBox>" + Utils.linefeed); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
