/*
 * The single-entry case of a parameter list, holding one PParam. Its setter keeps the parent link
 * consistent, removeChild and replaceChild work by identity, and apply dispatches to an Analysis.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class ASparamParameterlist extends PParameterlist
{
    private PParam _param_;

    public ASparamParameterlist()
    {
        // Constructor
    }

    public ASparamParameterlist(
        PParam _param_)
    {
        // Constructor
        setParam(_param_);

    }

    /**
     * Builds a new node from cloneNode of the parameter.
     */
    @Override
    public Object clone()
    {
        return new ASparamParameterlist(
            cloneNode(this._param_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASparamParameterlist(this);
    }

    public PParam getParam()
    {
        return this._param_;
    }

    /**
     * The old parameter loses its parent, and the new one leaves its former parent before this
     * node adopts it.
     */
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

    @Override
    public String toString()
    {
        return ""
            + toString(this._param_);
    }

    /**
     * Any node other than the parameter makes this throw.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._param_ == child)
        {
            this._param_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through setParam, so the parent links update; a non-PParam node throws
     * ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._param_ == oldChild)
        {
            setParam((PParam) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
