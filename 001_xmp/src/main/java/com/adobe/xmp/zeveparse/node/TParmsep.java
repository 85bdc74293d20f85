/*
 * Token whose text is fixed to a comma; clone copies its line and position.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TParmsep extends Token
{
    public TParmsep()
    {
        super.setText(",");
    }

    public TParmsep(int line, int pos)
    {
        super.setText(",");
        setLine(line);
        setPos(pos);
    }

    public Object clone()
    {
      return new TParmsep(getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTParmsep(this);
    }

    /**
     * Any attempt to change the text throws; the constructors reach Token's setter through super
     * instead.
     */
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TParmsep text.");
    }
}
