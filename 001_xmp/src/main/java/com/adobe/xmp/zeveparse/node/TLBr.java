/*
 * Token fixed to the text '{': constructors call super.setText because this class's setText always
 * throws, and clone copies only line and position.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TLBr extends Token
{
    public TLBr()
    {
        super.setText("{");
    }

    public TLBr(int line, int pos)
    {
        super.setText("{");
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
      return new TLBr(getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTLBr(this);
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLBr text.");
    }
}
