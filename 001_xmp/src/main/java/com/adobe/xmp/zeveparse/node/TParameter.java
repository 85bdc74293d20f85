/*
 * Token carrying caller-supplied text; the parser stores it as the first child of a parameter
 * node, and clone copies its text, line and position.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TParameter extends Token
{
    public TParameter(String text)
    {
        setText(text);
    }

    public TParameter(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
      return new TParameter(getText(), getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTParameter(this);
    }
}
