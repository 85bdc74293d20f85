package com.adobe.xmp.eve;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Answers every external entity, such as a panel file's DTD, with empty content, so that nothing
 * is loaded.
 */
public class DTDHandler implements EntityResolver {

	/**
	 * Returning an empty reader instead of null keeps the parser from opening the system id
	 * itself.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		return new InputSource(new StringReader(""));
	}

}
