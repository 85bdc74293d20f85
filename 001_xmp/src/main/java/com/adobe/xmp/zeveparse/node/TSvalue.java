/*
 * Token with caller-supplied text that the parser places as the last child of an AStrvalueParam;
 * clone copies its text, line and position.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TSvalue extends Token
{
    public TSvalue(String text)
    {
        setText(text);
    }

    public TSvalue(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
      return new TSvalue(getText(), getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTSvalue(this);
    }
}
