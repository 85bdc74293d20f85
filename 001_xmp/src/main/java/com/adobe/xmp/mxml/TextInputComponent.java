/*
 * Editable variant of the display component: it picks XMPTextArea or XMPTextInput by multiline, or
 * the MRU variant of either when useMRU is set, then writes the inherited path, array and type
 * attributes plus the editing options below.
 */
package com.adobe.xmp.mxml;

import com.adobe.xmp.eve.Utils;

public class TextInputComponent extends TextDisplayComponent
{
	public boolean useMRU = false;
	/**
	 * maxChars and width are written only when positive; 0 or a negative value leaves the
	 * attribute out.
	 */
	public int maxChars = 0;
	public int width = 0;
	/**
	 * Only false is written, as editable="false"; true adds nothing.
	 */
	public boolean editable = true;
	public boolean preserveCommas = false;

	@Override
	public void serialize(IndentStringBuilder out)
	{
		if(multiline)
			out.appendIndent(useMRU ? "<fi:XMPTextAreaMRU" : "<fi:XMPTextArea"); //$NON-NLS-1$ //$NON-NLS-2$
		else
			out.appendIndent(useMRU ? "<fi:XMPTextInputMRU" : "<fi:XMPTextInput"); //$NON-NLS-1$ //$NON-NLS-2$
		 
		if(this.xmpPath != null && xmpPath.length() > 0)
			out.append(" xmpPath=\"" + xmpPath + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		if(this.arrayType != null && arrayType !=  XMPArrayType.NONE)
			out.append(" xmpArray=\"" + arrayType.toString() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		if(this.type != null && type != XMPType.NONE && type != XMPType.TEXT)
			out.append(" xmpType=\"" + type.toString() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		if(!this.editable)
			out.append(" editable=\"false\""); //$NON-NLS-1$
		
		if(maxChars > 0)
		{
			out.append(" maxChars=\"" + maxChars + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		if(width > 0)
		{
			out.append(" width=\"" + width + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// preserveCommas is emitted under the attribute name allowCommas.
		if(preserveCommas)
			out.append(" allowCommas=\"true\""); //$NON-NLS-1$
		
		out.append("/>" + Utils.linefeed); //$NON-NLS-1$
	}	
}
