/*
 * Token with caller-supplied text that the parser places as the last child of an ARegvalueParam;
 * clone copies its text, line and position.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TValue extends Token
{
    public TValue(String text)
    {
        setText(text);
    }

    public TValue(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
      return new TValue(getText(), getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTValue(this);
    }
}
