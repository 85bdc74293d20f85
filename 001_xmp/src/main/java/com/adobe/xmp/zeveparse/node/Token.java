/*
 * Base of all leaf tokens: holds text with line and position, and has no children.
 */
package com.adobe.xmp.zeveparse.node;

public abstract class Token extends Node
{
    private String text;
    private int line;
    private int pos;

    public String getText()
    {
        return this.text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getLine()
    {
        return this.line;
    }

    public void setLine(int line)
    {
        this.line = line;
    }

    public int getPos()
    {
        return this.pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    /**
     * Appends one space after the text, so concatenated children read as space-separated words; a
     * null text prints as 'null '.
     */
    @Override
    public String toString()
    {
        return this.text + " ";
    }

    /**
     * Leaves have no children, so both child operations always throw.
     */
    @Override
    void removeChild(Node child)
    {
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        throw new RuntimeException("Not a child.");
    }
}
