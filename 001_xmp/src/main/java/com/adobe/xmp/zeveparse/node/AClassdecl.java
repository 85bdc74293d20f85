/*
 * Holds four children in a fixed order: a TViewtype, a TLPar, a PParameterlist and a TRPar. The
 * setters keep each child's parent link in step with the fields. removeChild and replaceChild find
 * a child by identity so that it can be detached or swapped. apply hands the node to an Analysis
 * visitor, and clone rebuilds the node through the four-argument constructor.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class AClassdecl extends PClassdecl
{
    private TViewtype _viewtype_;
    private TLPar _lPar_;
    private PParameterlist _parameterlist_;
    private TRPar _rPar_;

    public AClassdecl()
    {
        // Constructor
    }

    /**
     * Each child passes through its setter, so it gets this node as parent and leaves any earlier
     * parent; null children are allowed.
     */
    public AClassdecl(
        TViewtype _viewtype_,
        TLPar _lPar_,
        PParameterlist _parameterlist_,
        TRPar _rPar_)
    {
        // Constructor
        setViewtype(_viewtype_);

        setLPar(_lPar_);

        setParameterlist(_parameterlist_);

        setRPar(_rPar_);

    }

    /**
     * Builds a new node from cloneNode of each child, in the same order.
     */
    @Override
    public Object clone()
    {
        return new AClassdecl(
            cloneNode(this._viewtype_),
            cloneNode(this._lPar_),
            cloneNode(this._parameterlist_),
            cloneNode(this._rPar_));
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAClassdecl(this);
    }

    public TViewtype getViewtype()
    {
        return this._viewtype_;
    }

    /**
     * The old child loses its parent link, and the new node is first removed from any previous
     * parent, so it is not left referenced by two parents. The other setters follow the same
     * steps.
     */
    public void setViewtype(TViewtype node)
    {
        if(this._viewtype_ != null)
        {
            this._viewtype_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._viewtype_ = node;
    }

    public TLPar getLPar()
    {
        return this._lPar_;
    }

    public void setLPar(TLPar node)
    {
        if(this._lPar_ != null)
        {
            this._lPar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lPar_ = node;
    }

    public PParameterlist getParameterlist()
    {
        return this._parameterlist_;
    }

    public void setParameterlist(PParameterlist node)
    {
        if(this._parameterlist_ != null)
        {
            this._parameterlist_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._parameterlist_ = node;
    }

    public TRPar getRPar()
    {
        return this._rPar_;
    }

    public void setRPar(TRPar node)
    {
        if(this._rPar_ != null)
        {
            this._rPar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rPar_ = node;
    }

    /**
     * The children's text is concatenated in field order through the inherited toString(Node)
     * helper.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this._viewtype_)
            + toString(this._lPar_)
            + toString(this._parameterlist_)
            + toString(this._rPar_);
    }

    /**
     * Matches by identity and clears only the field; the child's own parent link is left for the
     * caller to reset. Anything other than the four children throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._viewtype_ == child)
        {
            this._viewtype_ = null;
            return;
        }

        if(this._lPar_ == child)
        {
            this._lPar_ = null;
            return;
        }

        if(this._parameterlist_ == child)
        {
            this._parameterlist_ = null;
            return;
        }

        if(this._rPar_ == child)
        {
            this._rPar_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * newChild is cast to the field's type, so a node of the wrong kind throws ClassCastException;
     * the setter then updates the parent links.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._viewtype_ == oldChild)
        {
            setViewtype((TViewtype) newChild);
            return;
        }

        if(this._lPar_ == oldChild)
        {
            setLPar((TLPar) newChild);
            return;
        }

        if(this._parameterlist_ == oldChild)
        {
            setParameterlist((PParameterlist) newChild);
            return;
        }

        if(this._rPar_ == oldChild)
        {
            setRPar((TRPar) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
