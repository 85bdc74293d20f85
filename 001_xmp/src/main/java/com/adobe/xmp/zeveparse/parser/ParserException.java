/*
 * Checked exception that keeps, beside its message, the token where parsing failed, for getToken
 * to return.
 */
package com.adobe.xmp.zeveparse.parser;

import com.adobe.xmp.zeveparse.node.Token;

public class ParserException extends Exception
{
    Token token;

    public ParserException(Token token, String  message)
    {
        super(message);
        this.token = token;
    }

    public Token getToken()
    {
        return this.token;
    }
}
