/*
 * Components that hold children; containers compare their direction against these two constants.
 */
package com.adobe.xmp.mxml;

public interface IMXMLContainer extends IMXMLComponent
{
	String DIRECTION_HORIZONTAL = "horizontal"; //$NON-NLS-1$
	String DIRECTION_VERTICAL = "vertical"; //$NON-NLS-1$
	
	public void addComponent(IMXMLComponent component);
}
