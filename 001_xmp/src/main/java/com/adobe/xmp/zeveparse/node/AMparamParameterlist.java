/*
 * Extends a parameter list by one entry: a PParameterlist, a TParmsep and one PParam, in that
 * order. Because the first child is itself a list, longer lists nest to the left. For example,
 * three parameters can form two nested nodes of this class, with the innermost wrapping an
 * ASparamParameterlist that holds the first parameter. The setters, removeChild and replaceChild
 * keep the parent links consistent, and apply dispatches to an Analysis.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class AMparamParameterlist extends PParameterlist
{
    private PParameterlist _parameterlist_;
    private TParmsep _parmsep_;
    private PParam _param_;

    public AMparamParameterlist()
    {
        // Constructor
    }

    /**
     * Setting the children through the setters detaches each one from any former parent and links
     * it to this node.
     */
    public AMparamParameterlist(
        PParameterlist _parameterlist_,
        TParmsep _parmsep_,
        PParam _param_)
    {
        // Constructor
        setParameterlist(_parameterlist_);

        setParmsep(_parmsep_);

        setParam(_param_);

    }

    /**
     * Builds a new node from cloneNode of the list, separator and parameter.
     */
    @Override
    public Object clone()
    {
        return new AMparamParameterlist(
            cloneNode(this._parameterlist_),
            cloneNode(this._parmsep_),
            cloneNode(this._param_));
    }

    /**
     * Fails with ClassCastException unless the Switch is an Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMparamParameterlist(this);
    }

    public PParameterlist getParameterlist()
    {
        return this._parameterlist_;
    }

    /**
     * Each setter clears the old child's parent and pulls the new node out of its previous parent
     * before adopting it; the other two setters work the same way.
     */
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

    public TParmsep getParmsep()
    {
        return this._parmsep_;
    }

    public void setParmsep(TParmsep node)
    {
        if(this._parmsep_ != null)
        {
            this._parmsep_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._parmsep_ = node;
    }

    public PParam getParam()
    {
        return this._param_;
    }

    public void setParam(PParam node)
    {
        if(this._param_ != null)
        {
            this._param_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._param_ = node;
    }

    /**
     * Concatenates the text of the list, the separator and the parameter, so the nested lists
     * print left to right.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this._parameterlist_)
            + toString(this._parmsep_)
            + toString(this._param_);
    }

    /**
     * Identity match; only the field is cleared, and a node that is not a child throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._parameterlist_ == child)
        {
            this._parameterlist_ = null;
            return;
        }

        if(this._parmsep_ == child)
        {
            this._parmsep_ = null;
            return;
        }

        if(this._param_ == child)
        {
            this._param_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Casting to the field type throws on a mismatched node; the setters handle the parent links.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._parameterlist_ == oldChild)
        {
            setParameterlist((PParameterlist) newChild);
            return;
        }

        if(this._parmsep_ == oldChild)
        {
            setParmsep((TParmsep) newChild);
            return;
        }

        if(this._param_ == oldChild)
        {
            setParam((PParam) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
