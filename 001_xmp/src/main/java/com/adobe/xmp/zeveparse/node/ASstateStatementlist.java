/*
 * Tree node for a statement list made of one definition, the single-definition form that sits
 * beside AMstateStatementlist.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class ASstateStatementlist extends PStatementlist
{
    private PDefinition _definition_;

    public ASstateStatementlist()
    {
    }

    public ASstateStatementlist(
        PDefinition _definition_)
    {
        setDefinition(_definition_);

    }

    public Object clone()
    {
        return new ASstateStatementlist(
            cloneNode(_definition_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASstateStatementlist(this);
    }

    public PDefinition getDefinition()
    {
        return _definition_;
    }

    /**
     * A null argument empties the slot after releasing the old definition's parent pointer. A node
     * taken from another parent is first removed there, so it never sits in two trees.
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

    void removeChild(Node child)
    {
        if(_definition_ == child)
        {
            _definition_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A type mismatch in newChild surfaces as ClassCastException before any change is made.
     */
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
