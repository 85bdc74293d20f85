/*
 * Token whose text is fixed to a semicolon, used as the terminator in AViewDefinition.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TSem extends Token
{
    public TSem()
    {
        super.setText(";");
    }

    public TSem(int line, int pos)
    {
        super.setText(";");
        setLine(line);
        setPos(pos);
    }

    public Object clone()
    {
      return new TSem(getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTSem(this);
    }

    /**
     * The text cannot change; the constructors call super.setText to get past this override.
     */
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TSem text.");
    }
}
