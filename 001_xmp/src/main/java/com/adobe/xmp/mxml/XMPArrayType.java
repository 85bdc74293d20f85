/*
 * XMP array kinds and the lowercase names written into xmpArray attributes; NONE maps to an empty
 * string.
 */
package com.adobe.xmp.mxml;

public enum XMPArrayType 
{
	NONE, BAG, SEQ, ALT;
	
	@Override
	public String toString()
	{
		switch (this) {
			case BAG:
				return "bag"; //$NON-NLS-1$
			case SEQ:
				return "seq"; //$NON-NLS-1$
			case ALT:
				return "alt"; //$NON-NLS-1$
			default:
				return ""; //$NON-NLS-1$
		}
	}
}
