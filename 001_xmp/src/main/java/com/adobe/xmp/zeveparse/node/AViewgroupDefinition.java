/*
 * Tree node for a definition built from a class declaration, a TLBr token, a statement list and a
 * TRBr token, kept in that source order. The parser creates it when it reduces four stack entries,
 * and the constructor hands each part to its setter so the parts become children of this node.
 * Setters, removeChild and replaceChild keep parent links in step: adopting a node first takes it
 * away from its old parent, and replacing one routes through the setter of the matching slot.
 * toString and clone walk the four parts in the same order.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class AViewgroupDefinition extends PDefinition
{
    private PClassdecl _classdecl_;
    private TLBr _lBr_;
    private PStatementlist _statementlist_;
    private TRBr _rBr_;

    public AViewgroupDefinition()
    {
        // Constructor
    }

    public AViewgroupDefinition(
        PClassdecl _classdecl_,
        TLBr _lBr_,
        PStatementlist _statementlist_,
        TRBr _rBr_)
    {
        // Constructor
        setClassdecl(_classdecl_);

        setLBr(_lBr_);

        setStatementlist(_statementlist_);

        setRBr(_rBr_);

    }

    /**
     * Copies each child with cloneNode, which returns null for an empty slot, so a partly filled
     * node still clones without error.
     */
    @Override
    public Object clone()
    {
        return new AViewgroupDefinition(
            cloneNode(this._classdecl_),
            cloneNode(this._lBr_),
            cloneNode(this._statementlist_),
            cloneNode(this._rBr_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAViewgroupDefinition(this);
    }

    public PClassdecl getClassdecl()
    {
        return this._classdecl_;
    }

    public void setClassdecl(PClassdecl node)
    {
        if(this._classdecl_ != null)
        {
            this._classdecl_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._classdecl_ = node;
    }

    public TLBr getLBr()
    {
        return this._lBr_;
    }

    public void setLBr(TLBr node)
    {
        if(this._lBr_ != null)
        {
            this._lBr_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lBr_ = node;
    }

    public PStatementlist getStatementlist()
    {
        return this._statementlist_;
    }

    /**
     * Same adoption steps as the other setters: release the old statement list, pull the new one
     * out of its old parent, then point it here.
     */
    public void setStatementlist(PStatementlist node)
    {
        if(this._statementlist_ != null)
        {
            this._statementlist_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._statementlist_ = node;
    }

    public TRBr getRBr()
    {
        return this._rBr_;
    }

    public void setRBr(TRBr node)
    {
        if(this._rBr_ != null)
        {
            this._rBr_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rBr_ = node;
    }

    /**
     * Joins the children's text in order; an empty slot adds nothing, and each token contributes
     * its text plus one space, so the braces appear as '{ ' and '} '.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this._classdecl_)
            + toString(this._lBr_)
            + toString(this._statementlist_)
            + toString(this._rBr_);
    }

    /**
     * Matches by identity in declaration order and clears only the field; the adopting setter sets
     * the new parent afterwards. A node that is not one of the four children raises
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._classdecl_ == child)
        {
            this._classdecl_ = null;
            return;
        }

        if(this._lBr_ == child)
        {
            this._lBr_ = null;
            return;
        }

        if(this._statementlist_ == child)
        {
            this._statementlist_ = null;
            return;
        }

        if(this._rBr_ == child)
        {
            this._rBr_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Checks slots in declaration order and casts newChild to that slot's type, so a wrong type
     * raises ClassCastException; no match raises RuntimeException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._classdecl_ == oldChild)
        {
            setClassdecl((PClassdecl) newChild);
            return;
        }

        if(this._lBr_ == oldChild)
        {
            setLBr((TLBr) newChild);
            return;
        }

        if(this._statementlist_ == oldChild)
        {
            setStatementlist((PStatementlist) newChild);
            return;
        }

        if(this._rBr_ == oldChild)
        {
            setRBr((TRBr) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
