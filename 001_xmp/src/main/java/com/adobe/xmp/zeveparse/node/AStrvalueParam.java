/*
 * Tree node for a parameter made of three tokens in source order: a TParameter, a TDoub and a
 * TSvalue. The parser's reduction builds it from three popped stack entries through the full
 * constructor, whose setters make each token a child of this node. When a setter on another node
 * adopts one of these tokens, it calls removeChild here, so the token is dropped from this node's
 * slot before it moves. Visitors reach it through apply, which casts the switch to Analysis.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class AStrvalueParam extends PParam
{
    private TParameter _parameter_;
    private TDoub _doub_;
    private TSvalue _svalue_;

    public AStrvalueParam()
    {
        // Constructor
    }

    public AStrvalueParam(
        TParameter _parameter_,
        TDoub _doub_,
        TSvalue _svalue_)
    {
        // Constructor
        setParameter(_parameter_);

        setDoub(_doub_);

        setSvalue(_svalue_);

    }

    /**
     * Deep copy: cloneNode copies each child or keeps null, and the constructor's setters make the
     * copies children of the new node, leaving this node's tree untouched.
     */
    @Override
    public Object clone()
    {
        return new AStrvalueParam(
            cloneNode(this._parameter_),
            cloneNode(this._doub_),
            cloneNode(this._svalue_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStrvalueParam(this);
    }

    public TParameter getParameter()
    {
        return this._parameter_;
    }

    /**
     * Unlinks the old child, then detaches the new node from any previous parent through that
     * parent's removeChild before adopting it; null simply empties the slot.
     */
    public void setParameter(TParameter node)
    {
        if(this._parameter_ != null)
        {
            this._parameter_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._parameter_ = node;
    }

    public TDoub getDoub()
    {
        return this._doub_;
    }

    public void setDoub(TDoub node)
    {
        if(this._doub_ != null)
        {
            this._doub_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._doub_ = node;
    }

    public TSvalue getSvalue()
    {
        return this._svalue_;
    }

    public void setSvalue(TSvalue node)
    {
        if(this._svalue_ != null)
        {
            this._svalue_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._svalue_ = node;
    }

    /**
     * Joins the children's text in order; an empty slot adds nothing, and each token adds its text
     * plus one space.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this._parameter_)
            + toString(this._doub_)
            + toString(this._svalue_);
    }

    /**
     * Matches by identity and clears only the field; the calling setter then sets the child's new
     * parent. Any other node raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._parameter_ == child)
        {
            this._parameter_ = null;
            return;
        }

        if(this._doub_ == child)
        {
            this._doub_ = null;
            return;
        }

        if(this._svalue_ == child)
        {
            this._svalue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through the matching setter so the new child gets the usual parent handling; a newChild
     * of the wrong type for that slot fails the cast with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._parameter_ == oldChild)
        {
            setParameter((TParameter) newChild);
            return;
        }

        if(this._doub_ == oldChild)
        {
            setDoub((TDoub) newChild);
            return;
        }

        if(this._svalue_ == oldChild)
        {
            setSvalue((TSvalue) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
