/*
 * Token whose text is fixed to a colon; clone copies its line and position.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TDoub extends Token
{
    public TDoub()
    {
        super.setText(":");
    }

    public TDoub(int line, int pos)
    {
        super.setText(":");
        setLine(line);
        setPos(pos);
    }

    public Object clone()
    {
      return new TDoub(getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTDoub(this);
    }

    /**
     * The text cannot change; the constructors call super.setText to get past this override.
     */
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TDoub text.");
    }
}
