/*
 * Walks a parsed syntax tree depth first, visiting each node's children last to first; for
 * AMdefPanel and AViewDefinition, for instance, that is the opposite of the order their
 * constructors take them. Each case method calls the node's in hook, then calls apply(this) on
 * every non-null child, then calls the out hook. A child's apply calls back into the matching case
 * method of this same object, which is how the walk recurses. Every in and out hook forwards to
 * defaultIn or defaultOut, both empty, so a subclass overrides either the hooks it needs or the
 * two defaults to see every node.
 */
package com.adobe.xmp.zeveparse.analysis;

import com.adobe.xmp.zeveparse.node.AClassdecl;
import com.adobe.xmp.zeveparse.node.AMdefPanel;
import com.adobe.xmp.zeveparse.node.AMparamParameterlist;
import com.adobe.xmp.zeveparse.node.AMstateStatementlist;
import com.adobe.xmp.zeveparse.node.ANovalueParam;
import com.adobe.xmp.zeveparse.node.ARegvalueParam;
import com.adobe.xmp.zeveparse.node.ASdefPanel;
import com.adobe.xmp.zeveparse.node.ASparamParameterlist;
import com.adobe.xmp.zeveparse.node.ASstateStatementlist;
import com.adobe.xmp.zeveparse.node.AStrvalueParam;
import com.adobe.xmp.zeveparse.node.AViewDefinition;
import com.adobe.xmp.zeveparse.node.AViewgroupDefinition;
import com.adobe.xmp.zeveparse.node.Node;
import com.adobe.xmp.zeveparse.node.Start;

public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Runs once per caseStart call, before anything beneath the root is visited, which makes it
     * the place to reset per-walk state.
     */
    public void inStart(Start node)
    {
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Shared fallback for every in hook in this class; it is empty, so a walk with nothing
     * overridden only traverses.
     */
    public void defaultIn(Node node)
    {
    }

    /**
     * Shared fallback for every out hook; it runs after all of that node's children have been
     * visited.
     */
    public void defaultOut(Node node)
    {
    }

    /**
     * The end-of-file token is dispatched before the top panel, in keeping with the last-to-first
     * order of the other cases; neither child is null-checked here, so both must be set.
     */
    @Override
	public void caseStart(Start node)
    {
        inStart(node);
        node.getEOF().apply(this);
        node.getPPanel().apply(this);
        outStart(node);
    }

    public void inASdefPanel(ASdefPanel node)
    {
        defaultIn(node);
    }

    public void outASdefPanel(ASdefPanel node)
    {
        defaultOut(node);
    }

    @Override
	public void caseASdefPanel(ASdefPanel node)
    {
        inASdefPanel(node);
        if(node.getDefinition() != null)
        {
            node.getDefinition().apply(this);
        }
        outASdefPanel(node);
    }

    public void inAMdefPanel(AMdefPanel node)
    {
        defaultIn(node);
    }

    public void outAMdefPanel(AMdefPanel node)
    {
        defaultOut(node);
    }

    /**
     * Visits the definition held here before recursing into the nested panel. For
     * AMdefPanel(AMdefPanel(ASdefPanel(d1), d2), d3), the definitions are reached as d3, then d2,
     * then d1, and the out hook of each inner panel fires before the outer panel's out hook.
     */
    @Override
	public void caseAMdefPanel(AMdefPanel node)
    {
        inAMdefPanel(node);
        if(node.getDefinition() != null)
        {
            node.getDefinition().apply(this);
        }
        if(node.getPanel() != null)
        {
            node.getPanel().apply(this);
        }
        outAMdefPanel(node);
    }

    public void inAViewDefinition(AViewDefinition node)
    {
        defaultIn(node);
    }

    public void outAViewDefinition(AViewDefinition node)
    {
        defaultOut(node);
    }

    /**
     * The semicolon token is visited before the class declaration, the reverse of the
     * constructor's (classdecl, sem) order.
     */
    @Override
	public void caseAViewDefinition(AViewDefinition node)
    {
        inAViewDefinition(node);
        if(node.getSem() != null)
        {
            node.getSem().apply(this);
        }
        if(node.getClassdecl() != null)
        {
            node.getClassdecl().apply(this);
        }
        outAViewDefinition(node);
    }

    public void inAViewgroupDefinition(AViewgroupDefinition node)
    {
        defaultIn(node);
    }

    public void outAViewgroupDefinition(AViewgroupDefinition node)
    {
        defaultOut(node);
    }

    /**
     * Visits four children in sequence: RBr, the statement list, LBr, then the class declaration.
     * The class declaration is therefore reached after everything inside the group's statement
     * list.
     */
    @Override
	public void caseAViewgroupDefinition(AViewgroupDefinition node)
    {
        inAViewgroupDefinition(node);
        if(node.getRBr() != null)
        {
            node.getRBr().apply(this);
        }
        if(node.getStatementlist() != null)
        {
            node.getStatementlist().apply(this);
        }
        if(node.getLBr() != null)
        {
            node.getLBr().apply(this);
        }
        if(node.getClassdecl() != null)
        {
            node.getClassdecl().apply(this);
        }
        outAViewgroupDefinition(node);
    }

    public void inAClassdecl(AClassdecl node)
    {
        defaultIn(node);
    }

    public void outAClassdecl(AClassdecl node)
    {
        defaultOut(node);
    }

    /**
     * Reaches the view type token last, after RPar, the parameter list and LPar, so a hook on the
     * view type runs after every parameter has been walked.
     */
    @Override
	public void caseAClassdecl(AClassdecl node)
    {
        inAClassdecl(node);
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getParameterlist() != null)
        {
            node.getParameterlist().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getViewtype() != null)
        {
            node.getViewtype().apply(this);
        }
        outAClassdecl(node);
    }

    public void inASstateStatementlist(ASstateStatementlist node)
    {
        defaultIn(node);
    }

    public void outASstateStatementlist(ASstateStatementlist node)
    {
        defaultOut(node);
    }

    @Override
	public void caseASstateStatementlist(ASstateStatementlist node)
    {
        inASstateStatementlist(node);
        if(node.getDefinition() != null)
        {
            node.getDefinition().apply(this);
        }
        outASstateStatementlist(node);
    }

    public void inAMstateStatementlist(AMstateStatementlist node)
    {
        defaultIn(node);
    }

    public void outAMstateStatementlist(AMstateStatementlist node)
    {
        defaultOut(node);
    }

    /**
     * Visits the definition first, then the remaining statement list, so a chain of these nodes
     * yields its definitions from the outermost node inward, as caseAMdefPanel does.
     */
    @Override
	public void caseAMstateStatementlist(AMstateStatementlist node)
    {
        inAMstateStatementlist(node);
        if(node.getDefinition() != null)
        {
            node.getDefinition().apply(this);
        }
        if(node.getStatementlist() != null)
        {
            node.getStatementlist().apply(this);
        }
        outAMstateStatementlist(node);
    }

    public void inASparamParameterlist(ASparamParameterlist node)
    {
        defaultIn(node);
    }

    public void outASparamParameterlist(ASparamParameterlist node)
    {
        defaultOut(node);
    }

    @Override
	public void caseASparamParameterlist(ASparamParameterlist node)
    {
        inASparamParameterlist(node);
        if(node.getParam() != null)
        {
            node.getParam().apply(this);
        }
        outASparamParameterlist(node);
    }

    public void inAMparamParameterlist(AMparamParameterlist node)
    {
        defaultIn(node);
    }

    public void outAMparamParameterlist(AMparamParameterlist node)
    {
        defaultOut(node);
    }

    /**
     * Visits the param, then the separator token, then recurses into the rest of the list.
     */
    @Override
	public void caseAMparamParameterlist(AMparamParameterlist node)
    {
        inAMparamParameterlist(node);
        if(node.getParam() != null)
        {
            node.getParam().apply(this);
        }
        if(node.getParmsep() != null)
        {
            node.getParmsep().apply(this);
        }
        if(node.getParameterlist() != null)
        {
            node.getParameterlist().apply(this);
        }
        outAMparamParameterlist(node);
    }

    public void inARegvalueParam(ARegvalueParam node)
    {
        defaultIn(node);
    }

    public void outARegvalueParam(ARegvalueParam node)
    {
        defaultOut(node);
    }

    /**
     * Visits the value token, then the doub token, then the parameter token; caseAStrvalueParam
     * follows the same order with its svalue.
     */
    @Override
	public void caseARegvalueParam(ARegvalueParam node)
    {
        inARegvalueParam(node);
        if(node.getValue() != null)
        {
            node.getValue().apply(this);
        }
        if(node.getDoub() != null)
        {
            node.getDoub().apply(this);
        }
        if(node.getParameter() != null)
        {
            node.getParameter().apply(this);
        }
        outARegvalueParam(node);
    }

    public void inAStrvalueParam(AStrvalueParam node)
    {
        defaultIn(node);
    }

    public void outAStrvalueParam(AStrvalueParam node)
    {
        defaultOut(node);
    }

    @Override
	public void caseAStrvalueParam(AStrvalueParam node)
    {
        inAStrvalueParam(node);
        if(node.getSvalue() != null)
        {
            node.getSvalue().apply(this);
        }
        if(node.getDoub() != null)
        {
            node.getDoub().apply(this);
        }
        if(node.getParameter() != null)
        {
            node.getParameter().apply(this);
        }
        outAStrvalueParam(node);
    }

    public void inANovalueParam(ANovalueParam node)
    {
        defaultIn(node);
    }

    public void outANovalueParam(ANovalueParam node)
    {
        defaultOut(node);
    }

    /**
     * A no-value parameter has no children to dispatch, so only its in and out hooks run.
     */
    @Override
	public void caseANovalueParam(ANovalueParam node)
    {
        inANovalueParam(node);
        outANovalueParam(node);
    }
}
