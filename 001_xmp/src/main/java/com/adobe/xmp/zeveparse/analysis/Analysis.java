/*
 * Visitor contract for the syntax tree, with one case method for each node kind. The kinds are the
 * root Start, the panel, definition and class-declaration productions, the statement and parameter
 * lists, three parameter forms, each token type and EOF. It also defines in and out slots, which
 * let a visitor attach any object to a node during a walk.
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
import com.adobe.xmp.zeveparse.node.Switch;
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

public interface Analysis extends Switch {
    /**
     * getIn/setIn and getOut/setOut each keep one object per node, so values can be passed down to
     * children or up to parents while walking.
     */
    Object getIn(Node node);

    void setIn(Node node, Object o);

    Object getOut(Node node);

    void setOut(Node node, Object o);

    /**
     * Handles the root, whose children are the panel and the EOF token.
     */
    void caseStart(Start node);

    /**
     * Two panel forms; in the depth-first walk, AMdefPanel holds a nested panel plus a definition,
     * and ASdefPanel holds only a definition.
     */
    void caseASdefPanel(ASdefPanel node);

    void caseAMdefPanel(AMdefPanel node);

    /**
     * A view definition is a class declaration ending in a TSem token; a view group adds braces
     * around a statement list.
     */
    void caseAViewDefinition(AViewDefinition node);

    void caseAViewgroupDefinition(AViewgroupDefinition node);

    void caseAClassdecl(AClassdecl node);

    void caseASstateStatementlist(ASstateStatementlist node);

    void caseAMstateStatementlist(AMstateStatementlist node);

    void caseASparamParameterlist(ASparamParameterlist node);

    void caseAMparamParameterlist(AMparamParameterlist node);

    /**
     * Three parameter forms: a name with a TValue, a name with a TSvalue, and a form with no
     * children in the depth-first walk.
     */
    void caseARegvalueParam(ARegvalueParam node);

    void caseAStrvalueParam(AStrvalueParam node);

    void caseANovalueParam(ANovalueParam node);

    /**
     * From here on there is one case per token type, including TBlank, so a visitor can react to
     * any terminal.
     */
    void caseTViewtype(TViewtype node);

    void caseTLPar(TLPar node);

    void caseTRPar(TRPar node);

    void caseTLBr(TLBr node);

    void caseTRBr(TRBr node);

    void caseTBlank(TBlank node);

    void caseTSem(TSem node);

    void caseTDoub(TDoub node);

    void caseTParmsep(TParmsep node);

    void caseTParameter(TParameter node);

    void caseTValue(TValue node);

    void caseTSvalue(TSvalue node);

    /**
     * The end-of-input token, reached last from Start.
     */
    void caseEOF(EOF node);
}
