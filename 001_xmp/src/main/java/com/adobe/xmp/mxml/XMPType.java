/*
 * XMP value types and the capitalized names written into xmpType attributes; NONE and TEXT both
 * map to "Text", and the components in this package omit the attribute for those two.
 */
package com.adobe.xmp.mxml;

public enum XMPType
{
	NONE, TEXT, INTEGER, REAL, BOOLEAN, DATE, LOCALIZED, ENUM;
	
	@Override
	public String toString()
	{
		switch (this) {
			case INTEGER:
				return "Integer"; //$NON-NLS-1$
			case REAL:
				return "Real"; //$NON-NLS-1$
			case BOOLEAN:
				return "Boolean"; //$NON-NLS-1$
			case DATE:
				return "Date"; //$NON-NLS-1$
			case LOCALIZED:
				return "Localized"; //$NON-NLS-1$
			case ENUM:
				return "Enum"; //$NON-NLS-1$
			default:
				return "Text"; //$NON-NLS-1$
		}
	}
}
