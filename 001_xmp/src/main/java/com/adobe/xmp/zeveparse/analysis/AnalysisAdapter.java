/*
 * Base visitor that does nothing on its own. Every case method forwards to defaultCase, which is
 * empty, so a subclass overrides only the cases it needs. The in and out attributes live in two
 * Hashtables keyed by node, created on the first set call. No case here visits children, so
 * traversal order comes from subclasses such as DepthFirstAdapter.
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
import com.adobe.xmp.zeveparse.node.EOF;
import com.adobe.xmp.zeveparse.node.Node;
import com.adobe.xmp.zeveparse.node.Start;
import com.adobe.xmp.zeveparse.node.TBlank;
import com.adobe.xmp.zeveparse.node.TDoub;
import com.adobe.xmp.zeveparse.node.TLBr;
import com.adobe.xmp.zeveparse.node.TLPar;
import com.adobe.xmp.zeveparse.node.TParameter;
import com.adobe.xmp.zeveparse.node.TParmsep;
import com.adobe.xmp.zeveparse.node.TRBr;
import com.adobe.xmp.zeveparse.node.TRPar;
import com.adobe.xmp.zeveparse.node.TSem;
import com.adobe.xmp.zeveparse.node.TSvalue;
import com.adobe.xmp.zeveparse.node.TValue;
import com.adobe.xmp.zeveparse.node.TViewtype;

import java.util.Hashtable;

public class AnalysisAdapter implements Analysis {
    /**
     * Both tables stay null until the first setIn/setOut, and the getters return null in that
     * state.
     */
    private Hashtable<Node, Object> in;
    private Hashtable<Node, Object> out;

    /**
     * Returns null both for a node never set and for one whose value was cleared. A null node
     * gives null only while the table does not exist; after that Hashtable throws
     * NullPointerException.
     */
    public Object getIn(Node node) {
        if (this.in == null) {
            return null;
        }

        return this.in.get(node);
    }

    public void setIn(Node node, Object o) {
        if (this.in == null) {
            // An initial capacity of 1 keeps the table small for visitors that store few
            // attributes.
            this.in = new Hashtable<Node, Object>(1);
        }

        // Hashtable does not accept null values, so passing null removes the entry instead;
        // reading it then gives null, the same as never set.
        if (o != null) {
            this.in.put(node, o);
        } else {
            this.in.remove(node);
        }
    }

    public Object getOut(Node node) {
        if (this.out == null) {
            return null;
        }

        return this.out.get(node);
    }

    /**
     * Works the same way as setIn, but on the separate out table, so a node can carry one in value
     * and one out value at once.
     */
    public void setOut(Node node, Object o) {
        if (this.out == null) {
            this.out = new Hashtable<Node, Object>(1);
        }

        if (o != null) {
            this.out.put(node, o);
        } else {
            this.out.remove(node);
        }
    }

    /**
     * Only forwards to defaultCase; it does not descend into the panel or EOF, so an
     * AnalysisAdapter subclass sees just the node it is applied to.
     */
    public void caseStart(Start node) {
        defaultCase(node);
    }

    public void caseASdefPanel(ASdefPanel node) {
        defaultCase(node);
    }

    public void caseAMdefPanel(AMdefPanel node) {
        defaultCase(node);
    }

    public void caseAViewDefinition(AViewDefinition node) {
        defaultCase(node);
    }

    public void caseAViewgroupDefinition(AViewgroupDefinition node) {
        defaultCase(node);
    }

    public void caseAClassdecl(AClassdecl node) {
        defaultCase(node);
    }

    public void caseASstateStatementlist(ASstateStatementlist node) {
        defaultCase(node);
    }

    public void caseAMstateStatementlist(AMstateStatementlist node) {
        defaultCase(node);
    }

    public void caseASparamParameterlist(ASparamParameterlist node) {
        defaultCase(node);
    }

    public void caseAMparamParameterlist(AMparamParameterlist node) {
        defaultCase(node);
    }

    public void caseARegvalueParam(ARegvalueParam node) {
        defaultCase(node);
    }

    public void caseAStrvalueParam(AStrvalueParam node) {
        defaultCase(node);
    }

    public void caseANovalueParam(ANovalueParam node) {
        defaultCase(node);
    }

    public void caseTViewtype(TViewtype node) {
        defaultCase(node);
    }

    public void caseTLPar(TLPar node) {
        defaultCase(node);
    }

    public void caseTRPar(TRPar node) {
        defaultCase(node);
    }

    public void caseTLBr(TLBr node) {
        defaultCase(node);
    }

    public void caseTRBr(TRBr node) {
        defaultCase(node);
    }

    public void caseTBlank(TBlank node) {
        defaultCase(node);
    }

    public void caseTSem(TSem node) {
        defaultCase(node);
    }

    /**
     * Token cases are never overridden in DepthFirstAdapter, so during a depth-first walk tokens
     * reach defaultCase unless a subclass overrides them.
     */
    public void caseTDoub(TDoub node) {
        defaultCase(node);
    }

    public void caseTParmsep(TParmsep node) {
        defaultCase(node);
    }

    public void caseTParameter(TParameter node) {
        defaultCase(node);
    }

    public void caseTValue(TValue node) {
        defaultCase(node);
    }

    public void caseTSvalue(TSvalue node) {
        defaultCase(node);
    }

    public void caseEOF(EOF node) {
        defaultCase(node);
    }

    /**
     * The single fallback for every node kind, tokens and EOF included; overriding it gives one
     * handler for all cases that are not overridden.
     */
    public void defaultCase(@SuppressWarnings("unused") Node node) {
        // do nothing
    }
}
