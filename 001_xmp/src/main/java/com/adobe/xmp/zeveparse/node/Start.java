/*
 * Root of a parsed tree, holding the top panel and the end-of-input token. The parser builds it on
 * ACCEPT after taking the EOF token from the lexer and the panel from its stack. Its setters,
 * removeChild and replaceChild keep both children's parent links pointing here, in the same way as
 * the other node classes.
 */
package com.adobe.xmp.zeveparse.node;

import com.adobe.xmp.zeveparse.analysis.Analysis;

public final class Start extends Node
{
    private PPanel _pPanel_;
    private EOF _eof_;

    public Start()
    {
        // Empty body
    }

    public Start(
        PPanel _pPanel_,
        EOF _eof_)
    {
        setPPanel(_pPanel_);
        setEOF(_eof_);
    }

    @Override
    public Object clone()
    {
        return new Start(
            cloneNode(this._pPanel_),
            cloneNode(this._eof_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseStart(this);
    }

    public PPanel getPPanel()
    {
        return this._pPanel_;
    }

    /**
     * Releases the current panel, pulls the new one out of any earlier parent, then adopts it;
     * null leaves the slot empty.
     */
    public void setPPanel(PPanel node)
    {
        if(this._pPanel_ != null)
        {
            this._pPanel_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._pPanel_ = node;
    }

    public EOF getEOF()
    {
        return this._eof_;
    }

    public void setEOF(EOF node)
    {
        if(this._eof_ != null)
        {
            this._eof_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._eof_ = node;
    }

    /**
     * Matches by identity and clears the slot; a node that is neither the panel nor the EOF token
     * raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        if(this._pPanel_ == child)
        {
            this._pPanel_ = null;
            return;
        }

        if(this._eof_ == child)
        {
            this._eof_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Sends the new child through the matching setter, so a node of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._pPanel_ == oldChild)
        {
            setPPanel((PPanel) newChild);
            return;
        }

        if(this._eof_ == oldChild)
        {
            setEOF((EOF) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Text of the panel followed by the EOF token, which contributes a single space because its
     * text is empty.
     */
    @Override
    public String toString()
    {
        return "" +
            toString(this._pPanel_) +
            toString(this._eof_);
    }
}
