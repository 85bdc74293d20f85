/*
 * Turns a source string into a list of top-level ViewItems. A Lexer over a pushback reader feeds
 * the Parser, and the resulting tree is walked by a Translation visitor whose items are kept. Each
 * parse call resets the state, and getItems and getError report the last call.
 */
package com.adobe.xmp.zeveparse;

import com.adobe.xmp.zeveparse.analysis.Translation;
import com.adobe.xmp.zeveparse.lexer.Lexer;
import com.adobe.xmp.zeveparse.node.Start;
import com.adobe.xmp.zeveparse.parser.Parser;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * The main class for the zeve parser.
 * 
 * 
 */
public class ZeveParse {
	
	private String mSource;
	private ArrayList<ViewItem> mItems = null;
	private String mError;
	
	
	public boolean parse(String src) {
		boolean ret = false;
		mItems = null;
		mSource = src;
		mError = "";
		
        Lexer l = new Lexer(new PushbackReader(new StringReader(mSource), 1024));
        Parser p = new Parser(l);
        Start tree = null;
		
		// A lexer or parser exception is caught and its message stored; tree stays null, so parse
		// returns false and getItems returns null.
		try {
			tree = p.parse();
		} catch (Exception e) {
			mError = e.getMessage();
		}
		
		if (tree != null) {
			Translation tr = new Translation();
			tree.apply(tr);
			mItems = tr.getItems();
			
			ret = true;
		}
		
		return ret;
	}
	
	public ArrayList<ViewItem> getItems() {
		return mItems;
	}
	
	public String getError() {
		return mError;
	}
}
