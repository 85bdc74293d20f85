/*
 * A PParam with no children whose text is empty, so removeChild and replaceChild always throw.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class ANovalueParam extends PParam
{

    public ANovalueParam()
    {
        // Constructor
    }

    /**
     * There are no children to copy, so clone just creates a fresh empty node.
     */
    @Override
    public Object clone()
    {
        return new ANovalueParam();
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANovalueParam(this);
    }

    @Override
    public String toString()
    {
        return "";
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        throw new RuntimeException("Not a child.");
    }
}
