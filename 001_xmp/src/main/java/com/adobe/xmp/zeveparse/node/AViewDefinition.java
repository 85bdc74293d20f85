/*
 * Tree node for a view definition: a class declaration plus a semicolon token. Translation turns
 * each one into a ViewItem, and ReversedDepthFirstAdapter visits the semicolon before the class
 * declaration.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class AViewDefinition extends PDefinition
{
    private PClassdecl _classdecl_;
    private TSem _sem_;

    public AViewDefinition()
    {
    }

    public AViewDefinition(
        PClassdecl _classdecl_,
        TSem _sem_)
    {
        setClassdecl(_classdecl_);

        setSem(_sem_);

    }

    public Object clone()
    {
        return new AViewDefinition(
            cloneNode(_classdecl_),
            cloneNode(_sem_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAViewDefinition(this);
    }

    public PClassdecl getClassdecl()
    {
        return _classdecl_;
    }

    public void setClassdecl(PClassdecl node)
    {
        if(_classdecl_ != null)
        {
            _classdecl_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                ((Node) node).parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        _classdecl_ = node;
    }

    public TSem getSem()
    {
        return _sem_;
    }

    /**
     * Takes a TSem token, whose text is fixed to a semicolon. The detach-then-adopt order keeps
     * the parent pointers of both the old and the new token correct.
     */
    public void setSem(TSem node)
    {
        if(_sem_ != null)
        {
            _sem_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                ((Node) node).parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        _sem_ = node;
    }

    /**
     * Joins toString of the class declaration and then of the semicolon; the leading empty string
     * makes + build a string.
     */
    public String toString()
    {
        return ""
             + toString(_classdecl_)
             + toString(_sem_);
    }

    void removeChild(Node child)
    {
        if(_classdecl_ == child)
        {
            _classdecl_ = null;
            return;
        }

        if(_sem_ == child)
        {
            _sem_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Either child can be swapped. The casts ensure the class declaration slot only gets a
     * PClassdecl and the semicolon slot only gets a TSem.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(_classdecl_ == oldChild)
        {
            setClassdecl((PClassdecl) newChild);
            return;
        }

        if(_sem_ == oldChild)
        {
            setSem((TSem) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
