/*
 * Works as a visitor: applying it to a token node runs the matching case method, which stores that
 * token's fixed column number in index, and the caller then reads index. Each of the twelve
 * handled token kinds gets its own number, from 0 to 11.
 */
package com.adobe.xmp.zeveparse.parser;

import com.adobe.xmp.zeveparse.analysis.AnalysisAdapter;
import com.adobe.xmp.zeveparse.node.EOF;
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

// Maps each token type to its column index in the parser's action table.
class TokenIndex extends AnalysisAdapter
{
    /**
     * Result of the most recent case method. Each visit overwrites it, so read it right after
     * applying the visitor and before reusing the same instance.
     */
    int index;

    public void caseTViewtype(TViewtype node)
    {
        index = 0;
    }

    public void caseTLPar(TLPar node)
    {
        index = 1;
    }

    public void caseTRPar(TRPar node)
    {
        index = 2;
    }

    public void caseTLBr(TLBr node)
    {
        index = 3;
    }

    public void caseTRBr(TRBr node)
    {
        index = 4;
    }

    public void caseTSem(TSem node)
    {
        index = 5;
    }

    public void caseTDoub(TDoub node)
    {
        index = 6;
    }

    public void caseTParmsep(TParmsep node)
    {
        index = 7;
    }

    public void caseTParameter(TParameter node)
    {
        index = 8;
    }

    public void caseTValue(TValue node)
    {
        index = 9;
    }

    public void caseTSvalue(TSvalue node)
    {
        index = 10;
    }

    /**
     * End of input takes the last column, 11, after the eleven other tokens.
     */
    public void caseEOF(EOF node)
    {
        index = 11;
    }
}
