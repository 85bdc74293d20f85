/*
 * Tree node for a panel that holds a single definition; it is the one-child counterpart of
 * AMdefPanel and does the same parent-link bookkeeping in its setter.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class ASdefPanel extends PPanel
{
    private PDefinition _definition_;

    public ASdefPanel()
    {
    }

    public ASdefPanel(
        PDefinition _definition_)
    {
        setDefinition(_definition_);

    }

    public Object clone()
    {
        return new ASdefPanel(
            cloneNode(_definition_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASdefPanel(this);
    }

    public PDefinition getDefinition()
    {
        return _definition_;
    }

    /**
     * Detaches any previous definition, removes the new one from its old parent, then adopts it; a
     * null argument just empties the slot.
     */
    public void setDefinition(PDefinition node)
    {
        if(_definition_ != null)
        {
            _definition_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                ((Node) node).parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        _definition_ = node;
    }

    public String toString()
    {
        return ""
             + toString(_definition_);
    }

    /**
     * Throws when child is not the definition held here, compared by identity rather than equals.
     */
    void removeChild(Node child)
    {
        if(_definition_ == child)
        {
            _definition_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_definition_ == oldChild)
        {
            setDefinition((PDefinition) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
