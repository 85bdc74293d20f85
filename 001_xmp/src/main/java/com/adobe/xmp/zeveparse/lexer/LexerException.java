/*
 * Checked exception in the lexer package that carries only a message.
 */
package com.adobe.xmp.zeveparse.lexer;

public class LexerException extends Exception {
	public LexerException(String message) {
		super(message);
	}
}
