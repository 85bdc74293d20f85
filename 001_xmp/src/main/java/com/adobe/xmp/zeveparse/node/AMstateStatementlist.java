/*
 * Tree node for a statement list that holds a nested statement list plus one definition; it is the
 * recursive counterpart of ASstateStatementlist, which holds only a definition. Each setter
 * releases the outgoing child's parent pointer, removes the incoming child from any former parent,
 * and then adopts it, so no node is linked from two places. removeChild and replaceChild match
 * children by identity and throw "Not a child." otherwise.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class AMstateStatementlist extends PStatementlist
{
    private PStatementlist _statementlist_;
    private PDefinition _definition_;

    public AMstateStatementlist()
    {
    }

    public AMstateStatementlist(
        PStatementlist _statementlist_,
        PDefinition _definition_)
    {
        setStatementlist(_statementlist_);

        setDefinition(_definition_);

    }

    public Object clone()
    {
        return new AMstateStatementlist(
            cloneNode(_statementlist_),
            cloneNode(_definition_));
    }

    /**
     * The switch is cast to Analysis, so passing any other Switch fails with ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMstateStatementlist(this);
    }

    public PStatementlist getStatementlist()
    {
        return _statementlist_;
    }

    public void setStatementlist(PStatementlist node)
    {
        if(_statementlist_ != null)
        {
            _statementlist_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                ((Node) node).parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        _statementlist_ = node;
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
             + toString(_statementlist_)
             + toString(_definition_);
    }

    void removeChild(Node child)
    {
        if(_statementlist_ == child)
        {
            _statementlist_ = null;
            return;
        }

        if(_definition_ == child)
        {
            _definition_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through the setter, so the new child takes this node as its parent and leaves its
     * former one. A newChild of the wrong type fails the cast before anything changes.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(_statementlist_ == oldChild)
        {
            setStatementlist((PStatementlist) newChild);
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
