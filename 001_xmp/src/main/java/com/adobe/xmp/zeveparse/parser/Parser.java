/*
 * Runs a table-driven shift-reduce parse over the lexer's tokens and returns the Start root of the
 * tree. Four tables loaded from the resource parser.dat when the class initialises drive it:
 * actionTable picks shift, reduce, accept or error for the current state and token index,
 * gotoTable gives the state after a reduction, and errorMessages with errors build the failure
 * text. The stack holds State entries whose node lists carry the partial tree; each reduction
 * method pops its right-hand side and builds one node, and parse pushes that node with the state
 * from goTo. Tokens that TokenIndex does not index are set aside and recorded in ignoredTokens
 * against the next indexed token.
 */
package com.adobe.xmp.zeveparse.parser;

import com.adobe.xmp.zeveparse.analysis.Analysis;
import com.adobe.xmp.zeveparse.analysis.AnalysisAdapter;
import com.adobe.xmp.zeveparse.lexer.Lexer;
import com.adobe.xmp.zeveparse.lexer.LexerException;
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
import com.adobe.xmp.zeveparse.node.PClassdecl;
import com.adobe.xmp.zeveparse.node.PDefinition;
import com.adobe.xmp.zeveparse.node.PPanel;
import com.adobe.xmp.zeveparse.node.PParam;
import com.adobe.xmp.zeveparse.node.PParameterlist;
import com.adobe.xmp.zeveparse.node.PStatementlist;
import com.adobe.xmp.zeveparse.node.Start;
import com.adobe.xmp.zeveparse.node.Switchable;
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
import com.adobe.xmp.zeveparse.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class Parser
{
    /**
     * Collects skipped tokens: parse calls setIn with the next indexed token as key and the list
     * of tokens skipped before it.
     */
    public final Analysis ignoredTokens = new AnalysisAdapter();

    /**
     * The node list being pushed; push sets it before calling filter and stores whatever it holds
     * afterwards, so an overriding filter can swap it.
     */
    protected ArrayList nodeList;

    private final Lexer lexer;
    /**
     * Parser stack kept as a cursor over a linked list: entries before the cursor are live, and
     * entries after it are popped State objects kept for reuse.
     */
    private final ListIterator stack = new LinkedList().listIterator();
    private int last_pos;
    private int last_line;
    private Token last_token;
    /**
     * Maps a token to its column index through apply; tokens it leaves at -1 are treated as
     * ignored.
     */
    private final TokenIndex converter = new TokenIndex();
    /**
     * Current action as kind (SHIFT, REDUCE, ACCEPT or ERROR) in slot 0 and its argument in slot
     * 1: target state, reduction number or error row.
     */
    private final int[] action = new int[2];

    private final static int SHIFT = 0;
    private final static int REDUCE = 1;
    private final static int ACCEPT = 2;
    private final static int ERROR = 3;

    public Parser(Lexer lexer)
    {
        this.lexer = lexer;
    }

    /**
     * Hook run on each push except the first; subclasses may read or replace nodeList before it is
     * stored.
     */
    protected void filter() throws ParserException, LexerException, IOException
    {
        // Empty body
    }

    /**
     * With no State after the cursor it adds a new one, which sits just before the cursor and so
     * becomes the top; otherwise it steps onto the next spare State left by an earlier pop and
     * overwrites its fields instead of allocating.
     */
    private void push(int numstate, ArrayList listNode, boolean hidden) throws ParserException, LexerException, IOException
    {
        this.nodeList = listNode;

        if(!hidden)
        {
            filter();
        }

        if(!this.stack.hasNext())
        {
            this.stack.add(new State(numstate, this.nodeList));
            return;
        }

        State s = (State) this.stack.next();
        s.state = numstate;
        s.nodes = this.nodeList;
    }

    /**
     * Binary search over entries 1 onward of goto row index, which must be sorted by their state
     * column; entry 0 holds the default. Example with row {{-1, 4}, {3, 9}, {8, 15}} and state 8:
     * low 1, high 2, middle 1 gives 3 < 8 so low becomes 2, then middle 2 matches and 15 is
     * returned; state 5 finds no match and returns 4.
     */
    private int goTo(int index)
    {
        int state = state();
        int low = 1;
        int high = gotoTable[index].length - 1;
        int value = gotoTable[index][0][1];

        while(low <= high)
        {
            int middle = (low + high) / 2;

            if(state < gotoTable[index][middle][0])
            {
                high = middle - 1;
            }
            else if(state > gotoTable[index][middle][0])
            {
                low = middle + 1;
            }
            else
            {
                value = gotoTable[index][middle][1];
                break;
            }
        }

        return value;
    }

    /**
     * Peeks at the top state: previous moves the cursor back onto the top entry and next restores
     * it, so the stack is unchanged.
     */
    private int state()
    {
        State s = (State) this.stack.previous();
        this.stack.next();
        return s.state;
    }

    /**
     * Moves the cursor back one entry and returns that entry's nodes; the State object stays in
     * the list for push to reuse.
     */
    private ArrayList pop()
    {
        return ((State) this.stack.previous()).nodes;
    }

    /**
     * Resets the shared converter's index to -1 first, so a token the converter does not set keeps
     * -1 rather than the previous token's value.
     */
    private int index(Switchable token)
    {
        this.converter.index = -1;
        token.apply(this.converter);
        return this.converter.index;
    }

    /**
     * Repeats one step per action: skip unindexed tokens, look up the action for the top state and
     * the next token, then shift, reduce, accept or fail. Reductions do not consume input, so the
     * same token is looked up again under the new state until it is shifted.
     */
    public Start parse() throws ParserException, LexerException, IOException
    {
        // Seeds the stack with state 0 and no nodes; hidden keeps filter from running for this
        // entry.
        push(0, null, true);
        List<Node> ign = null;
        while(true)
        {
            // peek leaves the token in place and only next consumes one, so skipped tokens are
            // gathered until an indexed token appears.
            while(index(this.lexer.peek()) == -1)
            {
                if(ign == null)
                {
                    ign = new LinkedList<Node>();
                }

                ign.add(this.lexer.next());
            }

            // Attaches the skipped run to the indexed token that follows it, then starts a fresh
            // list for the next run.
            if(ign != null)
            {
                this.ignoredTokens.setIn(this.lexer.peek(), ign);
                ign = null;
            }

            // Remembered before acting so an error reports the token that could not be handled.
            this.last_pos = this.lexer.peek().getPos();
            this.last_line = this.lexer.peek().getLine();
            this.last_token = this.lexer.peek();

            int index = index(this.lexer.peek());
            // Entry 0 of the row is the fallback action used when the token index is not among the
            // row's later entries.
            this.action[0] = Parser.actionTable[state()][0][1];
            this.action[1] = Parser.actionTable[state()][0][2];

            int low = 1;
            int high = Parser.actionTable[state()].length - 1;

            // Binary search on entries 1 onward, which must be sorted by token index; a match
            // replaces the fallback with that entry's kind and argument.
            while(low <= high)
            {
                int middle = (low + high) / 2;

                if(index < Parser.actionTable[state()][middle][0])
                {
                    high = middle - 1;
                }
                else if(index > Parser.actionTable[state()][middle][0])
                {
                    low = middle + 1;
                }
                else
                {
                    this.action[0] = Parser.actionTable[state()][middle][1];
                    this.action[1] = Parser.actionTable[state()][middle][2];
                    break;
                }
            }

            switch(this.action[0])
            {
                // Consumes the token, wraps it in a one-element list and pushes it with the target
                // state from the table.
                case SHIFT:
		    {
		        ArrayList list = new ArrayList();
		        list.add(this.lexer.next());
                        push(this.action[1], list, false);
                    }
		    break;
                // Each case calls the matching newN method, which pops the entries of its
                // right-hand side, and only then does goTo read the state uncovered by those pops;
                // reductions that build the same kind of node share a goto row, such as row 0 for
                // panels and row 5 for parameters.
                case REDUCE:
                    switch(this.action[1])
                    {
                    case 0: /* reduce ASdefPanel */
		    {
			ArrayList list = new0();
			push(goTo(0), list, false);
		    }
		    break;
                    case 1: /* reduce AMdefPanel */
		    {
			ArrayList list = new1();
			push(goTo(0), list, false);
		    }
		    break;
                    case 2: /* reduce AViewDefinition */
		    {
			ArrayList list = new2();
			push(goTo(1), list, false);
		    }
		    break;
                    case 3: /* reduce AViewgroupDefinition */
		    {
			ArrayList list = new3();
			push(goTo(1), list, false);
		    }
		    break;
                    case 4: /* reduce AClassdecl */
		    {
			ArrayList list = new4();
			push(goTo(2), list, false);
		    }
		    break;
                    case 5: /* reduce ASstateStatementlist */
		    {
			ArrayList list = new5();
			push(goTo(3), list, false);
		    }
		    break;
                    case 6: /* reduce AMstateStatementlist */
		    {
			ArrayList list = new6();
			push(goTo(3), list, false);
		    }
		    break;
                    case 7: /* reduce ASparamParameterlist */
		    {
			ArrayList list = new7();
			push(goTo(4), list, false);
		    }
		    break;
                    case 8: /* reduce AMparamParameterlist */
		    {
			ArrayList list = new8();
			push(goTo(4), list, false);
		    }
		    break;
                    case 9: /* reduce ARegvalueParam */
		    {
			ArrayList list = new9();
			push(goTo(5), list, false);
		    }
		    break;
                    case 10: /* reduce AStrvalueParam */
		    {
			ArrayList list = new10();
			push(goTo(5), list, false);
		    }
		    break;
                    case 11: /* reduce ANovalueParam */
		    {
			ArrayList list = new11();
			push(goTo(5), list, false);
		    }
		    break;
                    }
                    break;
                // Takes the end token from the lexer, pops the single list holding the finished
                // panel, and wraps both in Start.
                case ACCEPT:
                    {
                        EOF node2 = (EOF) this.lexer.next();
                        PPanel node1 = (PPanel) pop().get(0);
                        Start node = new Start(node1, node2);
                        return node;
                    }
                // The action argument picks an entry of errors, which picks the message; the text
                // is prefixed with the remembered line and position, for example [3,14].
                case ERROR:
                    throw new ParserException(this.last_token,
                        "[" + this.last_line + "," + this.last_pos + "] " +
                        Parser.errorMessages[Parser.errors[this.action[1]]]);
            }
        }
    }

    /**
     * Pops one entry and wraps its definition as a one-definition panel.
     */
    ArrayList new0() /* reduce ASdefPanel */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList1 = pop();
        PPanel ppanelNode1;
        {
            // Block
        PDefinition pdefinitionNode2;
        pdefinitionNode2 = (PDefinition)nodeArrayList1.get(0);

        ppanelNode1 = new ASdefPanel(pdefinitionNode2);
        }
	nodeList.add(ppanelNode1);
        return nodeList;
    }

    /**
     * Pops the later symbol first: nodeArrayList2 holds the new definition and nodeArrayList1 the
     * panel built so far, so the existing panel becomes the first child of the new one.
     */
    ArrayList new1() /* reduce AMdefPanel */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList2 = pop();
        ArrayList nodeArrayList1 = pop();
        PPanel ppanelNode1;
        {
            // Block
        PPanel ppanelNode2;
        PDefinition pdefinitionNode3;
        ppanelNode2 = (PPanel)nodeArrayList1.get(0);
        pdefinitionNode3 = (PDefinition)nodeArrayList2.get(0);

        ppanelNode1 = new AMdefPanel(ppanelNode2, pdefinitionNode3);
        }
	nodeList.add(ppanelNode1);
        return nodeList;
    }

    /**
     * Pops the TSem entry first, then the class declaration, and passes them in source order.
     */
    ArrayList new2() /* reduce AViewDefinition */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList2 = pop();
        ArrayList nodeArrayList1 = pop();
        PDefinition pdefinitionNode1;
        {
            // Block
        PClassdecl pclassdeclNode2;
        TSem tsemNode3;
        pclassdeclNode2 = (PClassdecl)nodeArrayList1.get(0);
        tsemNode3 = (TSem)nodeArrayList2.get(0);

        pdefinitionNode1 = new AViewDefinition(pclassdeclNode2, tsemNode3);
        }
	nodeList.add(pdefinitionNode1);
        return nodeList;
    }

    /**
     * Pops four entries in reverse source order, so nodeArrayList4 holds the TRBr and
     * nodeArrayList1 the class declaration; numbering the lists by source position keeps the
     * constructor arguments in order.
     */
    ArrayList new3() /* reduce AViewgroupDefinition */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList4 = pop();
        ArrayList nodeArrayList3 = pop();
        ArrayList nodeArrayList2 = pop();
        ArrayList nodeArrayList1 = pop();
        PDefinition pdefinitionNode1;
        {
            // Block
        PClassdecl pclassdeclNode2;
        TLBr tlbrNode3;
        PStatementlist pstatementlistNode4;
        TRBr trbrNode5;
        pclassdeclNode2 = (PClassdecl)nodeArrayList1.get(0);
        tlbrNode3 = (TLBr)nodeArrayList2.get(0);
        pstatementlistNode4 = (PStatementlist)nodeArrayList3.get(0);
        trbrNode5 = (TRBr)nodeArrayList4.get(0);

        pdefinitionNode1 = new AViewgroupDefinition(pclassdeclNode2, tlbrNode3, pstatementlistNode4, trbrNode5);
        }
	nodeList.add(pdefinitionNode1);
        return nodeList;
    }

    /**
     * Same reverse popping for a declaration: the TRPar comes off first and the TViewtype last,
     * each taken from element 0 of its list.
     */
    ArrayList new4() /* reduce AClassdecl */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList4 = pop();
        ArrayList nodeArrayList3 = pop();
        ArrayList nodeArrayList2 = pop();
        ArrayList nodeArrayList1 = pop();
        PClassdecl pclassdeclNode1;
        {
            // Block
        TViewtype tviewtypeNode2;
        TLPar tlparNode3;
        PParameterlist pparameterlistNode4;
        TRPar trparNode5;
        tviewtypeNode2 = (TViewtype)nodeArrayList1.get(0);
        tlparNode3 = (TLPar)nodeArrayList2.get(0);
        pparameterlistNode4 = (PParameterlist)nodeArrayList3.get(0);
        trparNode5 = (TRPar)nodeArrayList4.get(0);

        pclassdeclNode1 = new AClassdecl(tviewtypeNode2, tlparNode3, pparameterlistNode4, trparNode5);
        }
	nodeList.add(pclassdeclNode1);
        return nodeList;
    }

    /**
     * A single definition starts a statement list.
     */
    ArrayList new5() /* reduce ASstateStatementlist */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList1 = pop();
        PStatementlist pstatementlistNode1;
        {
            // Block
        PDefinition pdefinitionNode2;
        pdefinitionNode2 = (PDefinition)nodeArrayList1.get(0);

        pstatementlistNode1 = new ASstateStatementlist(pdefinitionNode2);
        }
	nodeList.add(pstatementlistNode1);
        return nodeList;
    }

    /**
     * The list built so far comes from the deeper entry and the new definition from the top,
     * giving a left-nested chain.
     */
    ArrayList new6() /* reduce AMstateStatementlist */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList2 = pop();
        ArrayList nodeArrayList1 = pop();
        PStatementlist pstatementlistNode1;
        {
            // Block
        PStatementlist pstatementlistNode2;
        PDefinition pdefinitionNode3;
        pstatementlistNode2 = (PStatementlist)nodeArrayList1.get(0);
        pdefinitionNode3 = (PDefinition)nodeArrayList2.get(0);

        pstatementlistNode1 = new AMstateStatementlist(pstatementlistNode2, pdefinitionNode3);
        }
	nodeList.add(pstatementlistNode1);
        return nodeList;
    }

    ArrayList new7() /* reduce ASparamParameterlist */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList1 = pop();
        PParameterlist pparameterlistNode1;
        {
            // Block
        PParam pparamNode2;
        pparamNode2 = (PParam)nodeArrayList1.get(0);

        pparameterlistNode1 = new ASparamParameterlist(pparamNode2);
        }
	nodeList.add(pparameterlistNode1);
        return nodeList;
    }

    /**
     * Three pops: the new parameter, then the TParmsep token, then the list built so far, which
     * becomes the first constructor argument.
     */
    ArrayList new8() /* reduce AMparamParameterlist */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList3 = pop();
        ArrayList nodeArrayList2 = pop();
        ArrayList nodeArrayList1 = pop();
        PParameterlist pparameterlistNode1;
        {
            // Block
        PParameterlist pparameterlistNode2;
        TParmsep tparmsepNode3;
        PParam pparamNode4;
        pparameterlistNode2 = (PParameterlist)nodeArrayList1.get(0);
        tparmsepNode3 = (TParmsep)nodeArrayList2.get(0);
        pparamNode4 = (PParam)nodeArrayList3.get(0);

        pparameterlistNode1 = new AMparamParameterlist(pparameterlistNode2, tparmsepNode3, pparamNode4);
        }
	nodeList.add(pparameterlistNode1);
        return nodeList;
    }

    /**
     * Same shape as new10 but with a TValue as the third token.
     */
    ArrayList new9() /* reduce ARegvalueParam */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList3 = pop();
        ArrayList nodeArrayList2 = pop();
        ArrayList nodeArrayList1 = pop();
        PParam pparamNode1;
        {
            // Block
        TParameter tparameterNode2;
        TDoub tdoubNode3;
        TValue tvalueNode4;
        tparameterNode2 = (TParameter)nodeArrayList1.get(0);
        tdoubNode3 = (TDoub)nodeArrayList2.get(0);
        tvalueNode4 = (TValue)nodeArrayList3.get(0);

        pparamNode1 = new ARegvalueParam(tparameterNode2, tdoubNode3, tvalueNode4);
        }
	nodeList.add(pparamNode1);
        return nodeList;
    }

    /**
     * Pops TSvalue, TDoub and TParameter in that order and passes them back in source order.
     */
    ArrayList new10() /* reduce AStrvalueParam */
    {
        ArrayList nodeList = new ArrayList();

        ArrayList nodeArrayList3 = pop();
        ArrayList nodeArrayList2 = pop();
        ArrayList nodeArrayList1 = pop();
        PParam pparamNode1;
        {
            // Block
        TParameter tparameterNode2;
        TDoub tdoubNode3;
        TSvalue tsvalueNode4;
        tparameterNode2 = (TParameter)nodeArrayList1.get(0);
        tdoubNode3 = (TDoub)nodeArrayList2.get(0);
        tsvalueNode4 = (TSvalue)nodeArrayList3.get(0);

        pparamNode1 = new AStrvalueParam(tparameterNode2, tdoubNode3, tsvalueNode4);
        }
	nodeList.add(pparamNode1);
        return nodeList;
    }

    /**
     * Empty right-hand side: pops nothing and builds a parameter with no children, so the goTo
     * that follows reads the state already on top.
     */
    ArrayList new11() /* reduce ANovalueParam */
    {
        ArrayList nodeList = new ArrayList();

        PParam pparamNode1;
        {
            // Block

        pparamNode1 = new ANovalueParam();
        }
	nodeList.add(pparamNode1);
        return nodeList;
    }

    /**
     * Rows indexed by state; each entry is {token index, action kind, argument}, with entry 0 as
     * the row's fallback. Like gotoTable, errorMessages and errors, it is filled only by the
     * static initialiser.
     */
    private static int[][][] actionTable;
/*      {
			{{-1, ERROR, 0}, {0, SHIFT, 1}, },
			{{-1, ERROR, 1}, {1, SHIFT, 5}, },
			{{-1, ERROR, 2}, {0, SHIFT, 1}, {11, ACCEPT, -1}, },
			{{-1, REDUCE, 0}, },
			{{-1, ERROR, 4}, {3, SHIFT, 7}, {5, SHIFT, 8}, },
			{{-1, REDUCE, 11}, {8, SHIFT, 9}, },
			{{-1, REDUCE, 1}, },
			{{-1, ERROR, 7}, {0, SHIFT, 1}, },
			{{-1, REDUCE, 2}, },
			{{-1, ERROR, 9}, {6, SHIFT, 14}, },
			{{-1, ERROR, 10}, {2, SHIFT, 15}, {7, SHIFT, 16}, },
			{{-1, REDUCE, 7}, },
			{{-1, REDUCE, 5}, },
			{{-1, ERROR, 13}, {0, SHIFT, 1}, {4, SHIFT, 17}, },
			{{-1, ERROR, 14}, {9, SHIFT, 19}, {10, SHIFT, 20}, },
			{{-1, REDUCE, 4}, },
			{{-1, REDUCE, 11}, {8, SHIFT, 9}, },
			{{-1, REDUCE, 3}, },
			{{-1, REDUCE, 6}, },
			{{-1, REDUCE, 9}, },
			{{-1, REDUCE, 10}, },
			{{-1, REDUCE, 8}, },
        };*/
    private static int[][][] gotoTable;
/*      {
			{{-1, 2}, },
			{{-1, 3}, {2, 6}, {7, 12}, {13, 18}, },
			{{-1, 4}, },
			{{-1, 13}, },
			{{-1, 10}, },
			{{-1, 11}, {16, 21}, },
        };*/
    private static String[] errorMessages;
/*      {
			"expecting: viewtype",
			"expecting: '('",
			"expecting: viewtype, EOF",
			"expecting: '{', ';'",
			"expecting: ')', ',', parameter",
			"expecting: viewtype, '}', EOF",
			"expecting: ':'",
			"expecting: ')', ','",
			"expecting: viewtype, '}'",
			"expecting: value, svalue",
        };*/
    private static int[] errors;
/*      {
			0, 1, 2, 2, 3, 4, 2, 0, 5, 6, 7, 7, 8, 8, 9, 3, 4, 5, 8, 7, 7, 7, 
        };*/

    static 
    {
        // Loads the tables from parser.dat beside this class as big-endian ints through
        // DataInputStream: for each table a count, then per row a length followed by three ints
        // per action entry or two per goto entry; messages are a length then that many two-byte
        // chars, and errors is a count then ints.
        try
        {
            DataInputStream s = new DataInputStream(
                new BufferedInputStream(
                Parser.class.getResourceAsStream("parser.dat")));

            // read actionTable
            int length = s.readInt();
            Parser.actionTable = new int[length][][];
            for(int i = 0; i < Parser.actionTable.length; i++)
            {
                length = s.readInt();
                Parser.actionTable[i] = new int[length][3];
                for(int j = 0; j < Parser.actionTable[i].length; j++)
                {
                for(int k = 0; k < 3; k++)
                {
                    Parser.actionTable[i][j][k] = s.readInt();
                }
                }
            }

            // read gotoTable
            length = s.readInt();
            gotoTable = new int[length][][];
            for(int i = 0; i < gotoTable.length; i++)
            {
                length = s.readInt();
                gotoTable[i] = new int[length][2];
                for(int j = 0; j < gotoTable[i].length; j++)
                {
                for(int k = 0; k < 2; k++)
                {
                    gotoTable[i][j][k] = s.readInt();
                }
                }
            }

            // read errorMessages
            length = s.readInt();
            errorMessages = new String[length];
            for(int i = 0; i < errorMessages.length; i++)
            {
                length = s.readInt();
                StringBuffer buffer = new StringBuffer();

                for(int j = 0; j < length; j++)
                {
                buffer.append(s.readChar());
                }
                errorMessages[i] = buffer.toString();
            }

            // read errors
            length = s.readInt();
            errors = new int[length];
            for(int i = 0; i < errors.length; i++)
            {
                errors[i] = s.readInt();
            }

            s.close();
        }
        catch(Exception e)
        {
            // Any read failure, including a missing resource, ends here; thrown from a static
            // initialiser, it surfaces as ExceptionInInitializerError on first use of Parser.
            throw new RuntimeException("The file \"parser.dat\" is either missing or corrupted.");
        }
    }
}
