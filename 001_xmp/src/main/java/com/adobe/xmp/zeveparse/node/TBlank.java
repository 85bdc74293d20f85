/*
 * Token whose text is set by the caller; unlike the fixed-text tokens it keeps the inherited
 * setText, and clone copies text, line and position.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class TBlank extends Token
{
    public TBlank(String text)
    {
        setText(text);
    }

    public TBlank(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
      return new TBlank(getText(), getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTBlank(this);
    }
}
