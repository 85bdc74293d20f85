/*
 * Splits a character stream into tokens with table-driven automata, one per lexer mode (VIEW,
 * PARAMETER, VALUE), whose tables are read once from the lexer.dat resource when the class loads.
 * Callers pull tokens through peek and next, which fill a one-token buffer from getToken and run
 * the filter hook on each new token. getToken takes the longest match, pushes back any characters
 * read past it and switches mode by the kind of token it returns. The line and column counters
 * advance as characters are read and are rewound whenever text is pushed back, so each token
 * carries its 1-based start position.
 */
package com.adobe.xmp.zeveparse.lexer;

import com.adobe.xmp.zeveparse.node.EOF;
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
import com.adobe.xmp.zeveparse.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;

public class Lexer
{
    /**
     * One-token lookahead filled by peek or next; null means the next call must scan a new token.
     */
    protected Token token;
    /**
     * Its id selects which goto and accept tables getToken uses, and getToken may change it after
     * each accepted token.
     */
    protected State state = State.VIEW;

    private PushbackReader in;
    /**
     * Zero-based line and column of the next character to read; tokens report these values plus
     * one.
     */
    private int line;
    private int pos;
    /**
     * True when the last character read was a carriage return, so that a following line feed does
     * not count a second line break.
     */
    private boolean cr;
    /**
     * Set once the reader has returned -1, so that later getChar calls return -1 without reading
     * again; cleared whenever characters are pushed back.
     */
    private boolean eof;
    /**
     * Every character read during the current getToken call, including any read past the longest
     * match; it is emptied at the start of each call.
     */
    private final StringBuffer text = new StringBuffer();

    /**
     * Runs after each scanned token; an override may inspect or replace this.token, and leaving it
     * null makes peek and next scan again.
     */
    protected void filter() throws LexerException, IOException
    {
        // Do nothing
    }

    public Lexer(PushbackReader in)
    {
        this.in = in;
    }
 
    /**
     * Repeated calls return the same token until next consumes it.
     */
    public Token peek() throws LexerException, IOException
    {
        while(this.token == null)
        {
            this.token = getToken();
            filter();
        }

        return this.token;
    }

    /**
     * Clears the buffer after taking the token, so the following call scans a new one.
     */
    public Token next() throws LexerException, IOException
    {
        while(this.token == null)
        {
            this.token = getToken();
            filter();
        }

        Token result = this.token;
        this.token = null;
        return result;
    }

    /**
     * Runs the current mode's automaton, remembering the last accepting state it passes, until no
     * transition applies or input ends. It then returns the longest accepted token, returns EOF
     * when nothing was read, or throws when characters were read but no prefix of them was
     * accepted.
     */
    protected Token getToken() throws IOException, LexerException
    {
        // State 0 is the start state in every mode; -1 means no transition was found.
        int dfa_state = 0;

        // Captured before reading, so the token reports where it began even after the counters
        // move past it.
        int start_pos = this.pos;
        int start_line = this.line;

        // Details of the longest match so far; accept_state stays -1 until some prefix is
        // accepted.
        int accept_state = -1;
        int accept_token = -1;
        int accept_length = -1;
        int accept_pos = -1;
        int accept_line = -1;

        int[][][] gotoTable = Lexer.gotoTable[this.state.id()];
        int[] accept = Lexer.accept[this.state.id()];
        this.text.setLength(0);

        while(true)
        {
            int c = getChar();

            if(c != -1)
            {
                // Character 10 is a line feed and 13 a carriage return. A CR starts a new line,
                // while an LF right after a CR only clears the flag, so CRLF counts as one break
                // and a lone LF counts as one too. Any other character moves one column.
                switch(c)
                {
                case 10:
                    if(this.cr)
                    {
                        this.cr = false;
                    }
                    else
                    {
                        this.line++;
                        this.pos = 0;
                    }
                    break;
                case 13:
                    this.line++;
                    this.pos = 0;
                    this.cr = true;
                    break;
                default:
                    this.pos++;
                    this.cr = false;
                    break;
                }

                // Characters beyond the eventual match are kept as well, so that pushBack can
                // return them to the reader.
                this.text.append((char) c);

                // Each row of the goto table holds ranges {low, high, target}, and the binary
                // search needs them sorted by range. A target below -1 means the transition is
                // looked up in another state's row: -9 gives -2 - (-9) = 7, so row 7 is searched
                // with the same character, and the loop repeats until a real state or -1 results.
                do
                {
                    int oldState = (dfa_state < -1) ? (-2 -dfa_state) : dfa_state;

                    dfa_state = -1;

                    int[][] tmp1 =  gotoTable[oldState];
                    int low = 0;
                    int high = tmp1.length - 1;

                    while(low <= high)
                    {
                        int middle = (low + high) / 2;
                        int[] tmp2 = tmp1[middle];

                        if(c < tmp2[0])
                        {
                            high = middle - 1;
                        }
                        else if(c > tmp2[1])
                        {
                            low = middle + 1;
                        }
                        else
                        {
                            dfa_state = tmp2[2];
                            break;
                        }
                    }
                }while(dfa_state < -1);
            }
            else
            {
                // End of input behaves like a character with no transition, which forces the
                // pending match, an EOF or an error out.
                dfa_state = -1;
            }

            // Only states whose accept entry is not -1 update the remembered match, so passing
            // through non-accepting states keeps the earlier, shorter match available.
            if(dfa_state >= 0)
            {
                if(accept[dfa_state] != -1)
                {
                    accept_state = dfa_state;
                    accept_token = accept[dfa_state];
                    accept_length = this.text.length();
                    accept_pos = this.pos;
                    accept_line = this.line;
                }
            }
            else
            {
                // Dead end: the remembered accept entry is the token kind, and each case builds
                // its token from the first accept_length characters.
                if(accept_state != -1)
                {
                    // Kind 1 in VIEW switches to PARAMETER, kind 2 in PARAMETER or VALUE switches
                    // to VIEW, kind 7 in PARAMETER switches to VALUE and kind 8 in VALUE switches
                    // to PARAMETER. Every other pairing of kind and mode, and kind 5 in any mode,
                    // leaves the mode unchanged.
                    switch(accept_token)
                    {
                    case 0:
                        {
                            Token token = new0(
                                getText(accept_length),
                                start_line + 1,
                                start_pos + 1);
                            // The overshoot goes back to the reader and the counters return to
                            // their values at the end of the match, so the next call starts right
                            // after this token. For example, if five characters were read and the
                            // match is three long, the last two are unread.
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 0: state = State.VIEW; break;
                            }
                            return token;
                        }
                    case 1:
                        {
                            Token token = new1(
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 0: state = State.PARAMETER; break;
                            }
                            return token;
                        }
                    case 2:
                        {
                            Token token = new2(
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 1: state = State.VIEW; break;
                                case 2: state = State.VIEW; break;
                            }
                            return token;
                        }
                    case 3:
                        {
                            Token token = new3(
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 0: state = State.VIEW; break;
                            }
                            return token;
                        }
                    case 4:
                        {
                            Token token = new4(
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 0: state = State.VIEW; break;
                            }
                            return token;
                        }
                    case 5:
                        {
                            Token token = new5(
                                getText(accept_length),
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            // This kind has no mode switch at all.
                            return token;
                        }
                    case 6:
                        {
                            Token token = new6(
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 0: state = State.VIEW; break;
                            }
                            return token;
                        }
                    case 7:
                        {
                            Token token = new7(
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 1: state = State.VALUE; break;
                            }
                            return token;
                        }
                    case 8:
                        {
                            Token token = new8(
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 1: state = State.PARAMETER; break;
                                case 2: state = State.PARAMETER; break;
                            }
                            return token;
                        }
                    case 9:
                        {
                            Token token = new9(
                                getText(accept_length),
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 1: state = State.PARAMETER; break;
                            }
                            return token;
                        }
                    case 10:
                        {
                            Token token = new10(
                                getText(accept_length),
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 2: state = State.VALUE; break;
                            }
                            return token;
                        }
                    case 11:
                        {
                            Token token = new11(
                                getText(accept_length),
                                start_line + 1,
                                start_pos + 1);
                            pushBack(accept_length);
                            this.pos = accept_pos;
                            this.line = accept_line;
                            switch(state.id())
                            {
                                case 2: state = State.VALUE; break;
                            }
                            return token;
                        }
                    }
                }
                else
                {
                    // With no accepted prefix, any read text is an error reported at its 1-based
                    // start, and that text is not pushed back; an empty buffer means input ended
                    // between tokens.
                    if(this.text.length() > 0)
                    {
                        throw new LexerException(
                            "[" + (start_line + 1) + "," + (start_pos + 1) + "]" +
                            " Unknown token: " + this.text);
                    }

                    // Later calls return EOF again, because getChar keeps returning -1 while eof
                    // is set and nothing was pushed back.
                    EOF token = new EOF(
                        start_line + 1,
                        start_pos + 1);
                    return token;
                }
            }
        }
    }

    /**
     * There is one factory for each accept value from 0 to 11. Kinds 0, 5, 9, 10 and 11 receive
     * the matched text; the others are built from position alone.
     */
    Token new0(String text, int line, int pos) { return new TViewtype(text, line, pos); }
    Token new1(int line, int pos) { return new TLPar(line, pos); }
    Token new2(int line, int pos) { return new TRPar(line, pos); }
    Token new3(int line, int pos) { return new TLBr(line, pos); }
    Token new4(int line, int pos) { return new TRBr(line, pos); }
    Token new5(String text, int line, int pos) { return new TBlank(text, line, pos); }
    Token new6(int line, int pos) { return new TSem(line, pos); }
    Token new7(int line, int pos) { return new TDoub(line, pos); }
    Token new8(int line, int pos) { return new TParmsep(line, pos); }
    Token new9(String text, int line, int pos) { return new TParameter(text, line, pos); }
    Token new10(String text, int line, int pos) { return new TValue(text, line, pos); }
    Token new11(String text, int line, int pos) { return new TSvalue(text, line, pos); }

    /**
     * After the first -1, the reader is not touched again until pushBack or unread clears eof.
     */
    private int getChar() throws IOException
    {
        if(this.eof)
        {
            return -1;
        }

        int result = this.in.read();

        if(result == -1)
        {
            this.eof = true;
        }

        return result;
    }

    /**
     * Unreads from the last character down to index acceptLength, back to front, so the reader
     * returns them in their original order. The PushbackReader needs room for the longest
     * overshoot, since java.io.PushbackReader throws IOException when its buffer is full.
     */
    private void pushBack(int acceptLength) throws IOException
    {
        int length = this.text.length();
        for(int i = length - 1; i >= acceptLength; i--)
        {
            this.eof = false;

            this.in.unread(this.text.charAt(i));
        }
    }

    /**
     * Rewinds the counters to the token's start by turning its 1-based line and position back into
     * 0-based values. The mode is not restored, so the text is rescanned in whatever mode is
     * current.
     */
    protected void unread(Token token) throws IOException
    {
        String text = token.getText();
        int length = text.length();

        for(int i = length - 1; i >= 0; i--)
        {
            this.eof = false;

            this.in.unread(text.charAt(i));
        }

        this.pos = token.getPos() - 1;
        this.line = token.getLine() - 1;
    }

    /**
     * Yields the matched token text without any overshoot characters.
     */
    private String getText(int acceptLength)
    {
        StringBuffer s = new StringBuffer(acceptLength);
        for(int i = 0; i < acceptLength; i++)
        {
            s.append(this.text.charAt(i));
        }

        return s.toString();
    }

    /**
     * Indexed by mode id, then automaton state, then range, each range being {low, high, target};
     * the accept table below is indexed by mode id and state and gives a token kind or -1.
     */
    private static int[][][][] gotoTable;
/*  {
        { // VIEW
            {{9, 9, 1}, {10, 10, 2}, {13, 13, 3}, {32, 32, 4}, {40, 40, 5}, {59, 59, 6}, {65, 90, 7}, {95, 95, 8}, {97, 122, 9}, {123, 123, 10}, {125, 125, 11}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {},
            {},
            {{48, 57, 12}, {65, 90, 13}, {95, 95, 14}, {97, 122, 15}, },
            {{48, 122, -9}, },
            {{48, 122, -9}, },
            {},
            {},
            {{48, 122, -9}, },
            {{48, 122, -9}, },
            {{48, 122, -9}, },
            {{48, 122, -9}, },
        }
        { // PARAMETER
            {{9, 9, 1}, {10, 10, 2}, {13, 13, 3}, {32, 32, 4}, {41, 41, 5}, {44, 44, 6}, {58, 58, 7}, {65, 90, 8}, {95, 95, 9}, {97, 122, 10}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {},
            {},
            {},
            {{48, 57, 11}, {65, 90, 12}, {95, 95, 13}, {97, 122, 14}, },
            {{48, 122, -10}, },
            {{48, 122, -10}, },
            {{48, 122, -10}, },
            {{48, 122, -10}, },
            {{48, 122, -10}, },
            {{48, 122, -10}, },
        }
        { // VALUE
            {{9, 9, 1}, {10, 10, 2}, {13, 13, 3}, {32, 32, 4}, {34, 34, 5}, {39, 39, 6}, {41, 41, 7}, {44, 44, 8}, {45, 45, 9}, {46, 46, 10}, {48, 57, 11}, {65, 90, 12}, {95, 95, 13}, {97, 122, 14}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {{9, 32, -2}, },
            {{0, 33, 15}, {34, 34, 16}, {35, 65535, 15}, },
            {{0, 38, 17}, {39, 39, 18}, {40, 65535, 17}, },
            {},
            {},
            {{45, 122, -2}, },
            {{45, 122, -2}, },
            {{45, 122, -2}, },
            {{45, 122, -2}, },
            {{45, 122, -2}, },
            {{45, 122, -2}, },
            {{0, 65535, -7}, },
            {},
            {{0, 65535, -8}, },
            {},
        }
    };*/

    private static int[][] accept;
/*  {
        // VIEW
        {-1, 5, 5, 5, 5, 1, 6, 0, 0, 0, 3, 4, 0, 0, 0, 0, },
        // PARAMETER
        {-1, 5, 5, 5, 5, 2, 8, 7, 9, 9, 9, 9, 9, 9, 9, },
        // VALUE
        {-1, 5, 5, 5, 5, -1, -1, 2, 8, 10, 10, 10, 10, 10, 10, -1, 11, -1, 11, },

    };*/

    public static class State
    {
        /**
         * These ids index the first dimension of both tables, so the resource must hold at least
         * three modes.
         */
        public final static State VIEW = new State(0);
        public final static State PARAMETER = new State(1);
        public final static State VALUE = new State(2);

        private int id;

        private State(int id)
        {
            this.id = id;
        }

        public int id()
        {
            return this.id;
        }
    }

    /**
     * Reads lexer.dat from beside this class through DataInputStream as big-endian ints. Every
     * array is written as its length followed by its elements, with the goto table first and each
     * range as exactly three ints, then the accept table.
     */
    static 
    {
        try
        {
            DataInputStream s = new DataInputStream(
                new BufferedInputStream(
                Lexer.class.getResourceAsStream("lexer.dat")));

            // read gotoTable
            int length = s.readInt();
            gotoTable = new int[length][][][];
            for(int i = 0; i < gotoTable.length; i++)
            {
                length = s.readInt();
                gotoTable[i] = new int[length][][];
                for(int j = 0; j < gotoTable[i].length; j++)
                {
                    length = s.readInt();
                    gotoTable[i][j] = new int[length][3];
                    for(int k = 0; k < gotoTable[i][j].length; k++)
                    {
                        for(int l = 0; l < 3; l++)
                        {
                            gotoTable[i][j][k][l] = s.readInt();
                        }
                    }
                }
            }

            // read accept
            length = s.readInt();
            accept = new int[length][];
            for(int i = 0; i < accept.length; i++)
            {
                length = s.readInt();
                accept[i] = new int[length];
                for(int j = 0; j < accept[i].length; j++)
                {
                    accept[i][j] = s.readInt();
                }
            }

            s.close();
        }
        catch(Exception e)
        {
            // Any failure, whether a missing resource or a short file, becomes this
            // RuntimeException, so the class fails to initialize and no Lexer can be created.
            throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted.");
        }
    }
}
