/*
 * Tree node that holds a nested panel and a definition, keeping both child links consistent with
 * each child's parent pointer. The setters detach the outgoing child and pull the incoming one out
 * of any former parent before adopting it, so a node sits in at most one slot of one parent.
 * removeChild and replaceChild serve those moves and throw when the given node is not held here.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class AMdefPanel extends PPanel
{
    private PPanel _panel_;
    private PDefinition _definition_;

    public AMdefPanel()
    {
    }

    public AMdefPanel(
        PPanel _panel_,
        PDefinition _definition_)
    {
        setPanel(_panel_);

        setDefinition(_definition_);

    }

    public Object clone()
    {
        return new AMdefPanel(
            cloneNode(_panel_),
            cloneNode(_definition_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMdefPanel(this);
    }

    public PPanel getPanel()
    {
        return _panel_;
    }

    /**
     * Order matters here: the old child is released first, so passing the current panel back in
     * leaves it attached here instead of removing it.
     */
    public void setPanel(PPanel node)
    {
        if(_panel_ != null)
        {
            _panel_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                ((Node) node).parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        _panel_ = node;
    }

    public PDefinition getDefinition()
    {
        return _definition_;
    }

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
             + toString(_panel_)
             + toString(_definition_);
    }

    /**
     * Only clears the slot. The caller, a setter on the child's new parent, resets the child's
     * parent pointer right afterwards.
     */
    void removeChild(Node child)
    {
        if(_panel_ == child)
        {
            _panel_ = null;
            return;
        }

        if(_definition_ == child)
        {
            _definition_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_panel_ == oldChild)
        {
            setPanel((PPanel) newChild);
            return;
        }

        if(_definition_ == oldChild)
        {
            setDefinition((PDefinition) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
