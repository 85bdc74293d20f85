/*
 * Token with caller-supplied text that begins a class declaration in the parser's AClassdecl
 * reduction; clone copies text, line and position.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TViewtype extends Token
{
    public TViewtype(String text)
    {
        setText(text);
    }

    public TViewtype(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
      return new TViewtype(getText(), getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTViewtype(this);
    }
}
