/*
 * Walks the syntax tree depth first, left to right. Each production's case calls its in-hook,
 * applies this visitor to each non-null child in source order, then calls its out-hook. Every hook
 * falls back to defaultIn or defaultOut, which do nothing, so a subclass can act before children
 * by overriding an in-hook, after them with an out-hook, or for all nodes with the defaults. Token
 * nodes are applied as children, but their cases still come from AnalysisAdapter and reach
 * defaultCase.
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

public class DepthFirstAdapter extends AnalysisAdapter {
    public DepthFirstAdapter() {
        super();
    }

    /**
     * The in/out hook pair for each production is where subclasses add behaviour; the case methods
     * only fix the visiting order.
     */
    public void inStart(Start node) {
        defaultIn(node);
    }

    public void outStart(Start node) {
        defaultOut(node);
    }

    /**
     * Shared fallbacks: overriding these changes every in-hook or out-hook that is not overridden
     * itself.
     */
    public void defaultIn(@SuppressWarnings("unused") Node node) {
        // Do nothing
    }

    public void defaultOut(@SuppressWarnings("unused") Node node) {
        // Do nothing
    }

    /**
     * Unlike the other cases there is no null check here, so the root is expected to always have
     * both a panel and an EOF token.
     */
    @Override
    public void caseStart(Start node) {
        inStart(node);
        node.getPPanel().apply(this);
        node.getEOF().apply(this);
        outStart(node);
    }

    public void inASdefPanel(ASdefPanel node) {
        defaultIn(node);
    }

    public void outASdefPanel(ASdefPanel node) {
        defaultOut(node);
    }

    @Override
    public void caseASdefPanel(ASdefPanel node) {
        inASdefPanel(node);
        if (node.getDefinition() != null) {
            node.getDefinition().apply(this);
        }
        outASdefPanel(node);
    }

    public void inAMdefPanel(AMdefPanel node) {
        defaultIn(node);
    }

    public void outAMdefPanel(AMdefPanel node) {
        defaultOut(node);
    }

    /**
     * The nested panel is visited before this node's own definition. So a chain shaped
     * AMdefPanel(AMdefPanel(ASdefPanel(A), B), C) visits A, then B, then C, in the order they
     * appear.
     */
    @Override
    public void caseAMdefPanel(AMdefPanel node) {
        inAMdefPanel(node);
        if (node.getPanel() != null) {
            node.getPanel().apply(this);
        }
        if (node.getDefinition() != null) {
            node.getDefinition().apply(this);
        }
        outAMdefPanel(node);
    }

    public void inAViewDefinition(AViewDefinition node) {
        defaultIn(node);
    }

    public void outAViewDefinition(AViewDefinition node) {
        defaultOut(node);
    }

    @Override
    public void caseAViewDefinition(AViewDefinition node) {
        inAViewDefinition(node);
        if (node.getClassdecl() != null) {
            node.getClassdecl().apply(this);
        }
        if (node.getSem() != null) {
            node.getSem().apply(this);
        }
        outAViewDefinition(node);
    }

    public void inAViewgroupDefinition(AViewgroupDefinition node) {
        defaultIn(node);
    }

    public void outAViewgroupDefinition(AViewgroupDefinition node) {
        defaultOut(node);
    }

    /**
     * The class declaration, with its type and parameters, is fully visited before any child in
     * the statement list, and the out-hook fires after all children. A subclass can therefore open
     * a group in inAViewgroupDefinition and close it in outAViewgroupDefinition.
     */
    @Override
    public void caseAViewgroupDefinition(AViewgroupDefinition node) {
        inAViewgroupDefinition(node);
        if (node.getClassdecl() != null) {
            node.getClassdecl().apply(this);
        }
        if (node.getLBr() != null) {
            node.getLBr().apply(this);
        }
        if (node.getStatementlist() != null) {
            node.getStatementlist().apply(this);
        }
        if (node.getRBr() != null) {
            node.getRBr().apply(this);
        }
        outAViewgroupDefinition(node);
    }

    public void inAClassdecl(AClassdecl node) {
        defaultIn(node);
    }

    public void outAClassdecl(AClassdecl node) {
        defaultOut(node);
    }

    /**
     * Visits the view type token, the parentheses and then the parameter list, so the type is seen
     * before any parameter.
     */
    @Override
    public void caseAClassdecl(AClassdecl node) {
        inAClassdecl(node);
        if (node.getViewtype() != null) {
            node.getViewtype().apply(this);
        }
        if (node.getLPar() != null) {
            node.getLPar().apply(this);
        }
        if (node.getParameterlist() != null) {
            node.getParameterlist().apply(this);
        }
        if (node.getRPar() != null) {
            node.getRPar().apply(this);
        }
        outAClassdecl(node);
    }

    public void inASstateStatementlist(ASstateStatementlist node) {
        defaultIn(node);
    }

    public void outASstateStatementlist(ASstateStatementlist node) {
        defaultOut(node);
    }

    @Override
    public void caseASstateStatementlist(ASstateStatementlist node) {
        inASstateStatementlist(node);
        if (node.getDefinition() != null) {
            node.getDefinition().apply(this);
        }
        outASstateStatementlist(node);
    }

    public void inAMstateStatementlist(AMstateStatementlist node) {
        defaultIn(node);
    }

    public void outAMstateStatementlist(AMstateStatementlist node) {
        defaultOut(node);
    }

    /**
     * Same left-first order as the panels: the earlier statements in the nested list come before
     * this node's definition.
     */
    @Override
    public void caseAMstateStatementlist(AMstateStatementlist node) {
        inAMstateStatementlist(node);
        if (node.getStatementlist() != null) {
            node.getStatementlist().apply(this);
        }
        if (node.getDefinition() != null) {
            node.getDefinition().apply(this);
        }
        outAMstateStatementlist(node);
    }

    public void inASparamParameterlist(ASparamParameterlist node) {
        defaultIn(node);
    }

    public void outASparamParameterlist(ASparamParameterlist node) {
        defaultOut(node);
    }

    @Override
    public void caseASparamParameterlist(ASparamParameterlist node) {
        inASparamParameterlist(node);
        if (node.getParam() != null) {
            node.getParam().apply(this);
        }
        outASparamParameterlist(node);
    }

    public void inAMparamParameterlist(AMparamParameterlist node) {
        defaultIn(node);
    }

    public void outAMparamParameterlist(AMparamParameterlist node) {
        defaultOut(node);
    }

    /**
     * Nested list, then the TParmsep token, then this param. For the parameters x, y, z this
     * visits x, y and z in that order.
     */
    @Override
    public void caseAMparamParameterlist(AMparamParameterlist node) {
        inAMparamParameterlist(node);
        if (node.getParameterlist() != null) {
            node.getParameterlist().apply(this);
        }
        if (node.getParmsep() != null) {
            node.getParmsep().apply(this);
        }
        if (node.getParam() != null) {
            node.getParam().apply(this);
        }
        outAMparamParameterlist(node);
    }

    public void inARegvalueParam(ARegvalueParam node) {
        defaultIn(node);
    }

    public void outARegvalueParam(ARegvalueParam node) {
        defaultOut(node);
    }

    /**
     * Visits the TParameter token, the TDoub token and then the TValue token; AStrvalueParam below
     * differs only in ending with a TSvalue.
     */
    @Override
    public void caseARegvalueParam(ARegvalueParam node) {
        inARegvalueParam(node);
        if (node.getParameter() != null) {
            node.getParameter().apply(this);
        }
        if (node.getDoub() != null) {
            node.getDoub().apply(this);
        }
        if (node.getValue() != null) {
            node.getValue().apply(this);
        }
        outARegvalueParam(node);
    }

    public void inAStrvalueParam(AStrvalueParam node) {
        defaultIn(node);
    }

    public void outAStrvalueParam(AStrvalueParam node) {
        defaultOut(node);
    }

    @Override
    public void caseAStrvalueParam(AStrvalueParam node) {
        inAStrvalueParam(node);
        if (node.getParameter() != null) {
            node.getParameter().apply(this);
        }
        if (node.getDoub() != null) {
            node.getDoub().apply(this);
        }
        if (node.getSvalue() != null) {
            node.getSvalue().apply(this);
        }
        outAStrvalueParam(node);
    }

    public void inANovalueParam(ANovalueParam node) {
        defaultIn(node);
    }

    public void outANovalueParam(ANovalueParam node) {
        defaultOut(node);
    }

    /**
     * This form has no children to visit, so only its in and out hooks fire.
     */
    @Override
    public void caseANovalueParam(ANovalueParam node) {
        inANovalueParam(node);
        outANovalueParam(node);
    }
}
