/*
 * End-of-input token with empty text; clone keeps only line and position, and the parser's ACCEPT
 * step stores it under Start.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class EOF extends Token
{
    public EOF()
    {
        setText("");
    }

    public EOF(int line, int pos)
    {
        setText("");
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
        return new EOF(getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseEOF(this);
    }
}
