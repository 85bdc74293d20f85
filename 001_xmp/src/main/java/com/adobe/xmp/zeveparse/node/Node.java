/*
 * Base of all tree nodes: keeps the parent link and gives subclasses null-tolerant helpers for
 * text and cloning.
 */
package com.adobe.xmp.zeveparse.node;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class Node implements Switchable, Cloneable
{
    private Node parent;

    @Override
    public abstract Object clone();

    public Node parent()
    {
        return this.parent;
    }

    void parent(Node parent)
    {
        this.parent = parent;
    }

    abstract void removeChild(Node child);
    abstract void replaceChild(Node oldChild, Node newChild);

    /**
     * Delegates to the parent's replaceChild; a node without a parent throws NullPointerException
     * here.
     */
    public void replaceBy(Node node)
    {
        this.parent.replaceChild(this, node);
    }

    protected String toString(Node node)
    {
        if(node != null)
        {
            return node.toString();
        }

        return "";
    }

    protected String toString(List list)
    {
        StringBuffer s = new StringBuffer();

        for(Iterator i = list.iterator(); i.hasNext();)
        {
            s.append(i.next());
        }

        return s.toString();
    }

    /**
     * Returns null for null, otherwise the node's own clone cast to the caller's type.
     */
    protected <T extends Node> T cloneNode(T node)
    {
        if(node != null)
        {
            return (T) node.clone();
        }

        return null;
    }

    /**
     * Returns a new LinkedList holding the same element references; the elements themselves are
     * not cloned.
     */
    protected <T> List<T> cloneList(List<T> list)
    {
        List<T> clone = new LinkedList<T>();

        for(T n : list)
        {
            clone.add(n);
        }

        return clone;
    }
}
