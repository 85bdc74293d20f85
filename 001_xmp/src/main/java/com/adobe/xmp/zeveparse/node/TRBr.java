/*
 * Token whose text is fixed to a closing brace, dispatched to caseTRBr.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TRBr extends Token
{
    public TRBr()
    {
        super.setText("}");
    }

    public TRBr(int line, int pos)
    {
        super.setText("}");
        setLine(line);
        setPos(pos);
    }

    public Object clone()
    {
      return new TRBr(getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTRBr(this);
    }

    /**
     * The text cannot change; the constructors call super.setText to get past this override.
     */
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TRBr text.");
    }
}
