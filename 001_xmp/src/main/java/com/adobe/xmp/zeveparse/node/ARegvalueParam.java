/*
 * Holds a TParameter, a TDoub and a TValue, in that order, as one parameter entry. The setters
 * keep the parent links in step with the three fields, and removeChild and replaceChild find a
 * child by identity. apply passes the node to an Analysis, and clone rebuilds it through the
 * three-argument constructor.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class ARegvalueParam extends PParam
{
    private TParameter _parameter_;
    private TDoub _doub_;
    private TValue _value_;

    public ARegvalueParam()
    {
        // Constructor
    }

    /**
     * The setters attach each child to this node and detach it from any earlier parent; null
     * children are accepted.
     */
    public ARegvalueParam(
        TParameter _parameter_,
        TDoub _doub_,
        TValue _value_)
    {
        // Constructor
        setParameter(_parameter_);

        setDoub(_doub_);

        setValue(_value_);

    }

    /**
     * Builds a new node from cloneNode of each of the three children.
     */
    @Override
    public Object clone()
    {
        return new ARegvalueParam(
            cloneNode(this._parameter_),
            cloneNode(this._doub_),
            cloneNode(this._value_));
    }

    /**
     * The cast requires the Switch to be an Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARegvalueParam(this);
    }

    public TParameter getParameter()
    {
        return this._parameter_;
    }

    /**
     * The old child's parent is cleared, and the new node is removed from its former parent before
     * it is adopted; setDoub and setValue do the same.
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

    public TValue getValue()
    {
        return this._value_;
    }

    public void setValue(TValue node)
    {
        if(this._value_ != null)
        {
            this._value_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._value_ = node;
    }

    /**
     * Concatenates the children's text in field order.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this._parameter_)
            + toString(this._doub_)
            + toString(this._value_);
    }

    /**
     * Clears only the matching field, found by identity, and throws for a node that is not a
     * child.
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

        if(this._value_ == child)
        {
            this._value_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast throws ClassCastException if newChild is not of the field's type.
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

        if(this._value_ == oldChild)
        {
            setValue((TValue) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
