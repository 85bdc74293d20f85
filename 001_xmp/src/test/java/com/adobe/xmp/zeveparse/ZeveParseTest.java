/*
 * Checks that ZeveParse.parse returns true and builds a tree of ViewItem objects, or returns false
 * and leaves a positioned message for getError. Parameter values keep their source text, including
 * quotes and signs. An item's toString reprints it in a normalized layout.
 */
package com.adobe.xmp.zeveparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.xmp.eve.Utils;

import java.util.ArrayList;

import org.junit.Test;

public class ZeveParseTest {

	@Test
	public void parsesSourceIntoViewItems() {
		ZeveParse parser = new ZeveParse();
		assertTrue(parser.parse("group(placement: place_row)\n{\n\tstatic_text(name: 'Title:');\n"
				+ "\tedit_text(xmp_path: 'title', width: 120);\n}\n"));
		ArrayList<ViewItem> items = parser.getItems();
		assertEquals(1, items.size());
		ViewItem group = items.get(0);
		assertEquals("group", group.getType());
		assertEquals("place_row", group.getParameter("placement"));
		assertEquals("static_text", group.getItems().get(0).getType());
		assertEquals("'title'", group.getItems().get(1).getParameter("xmp_path"));
		String lf = Utils.linefeed;
		// The reprint indents children by a tab and reorders parameters: width now comes before
		// xmp_path, the reverse of the source order.
		assertEquals("group(placement: place_row)" + lf + "{" + lf + "\tstatic_text(name: 'Title:');" + lf
				+ "\tedit_text(width: 120, xmp_path: 'title');" + lf + "}" + lf, group.toString());
	}

	@Test
	public void reportsLexerAndParserErrorsWithTheirPlace() {
		ZeveParse parser = new ZeveParse();
		assertFalse(parser.parse("edit_text(xmp_path: 'x);"));
		// The unterminated quote makes the lexer report everything from the opening quote at
		// column 21 to the end of the input.
		assertEquals("[1,21] Unknown token: 'x);", parser.getError());
		// After a failed parse, getItems is null.
		assertNull(parser.getItems());

		assertFalse(parser.parse("group()\n{\n\tedit_text(a: b)\n}"));
		assertEquals("[4,1] expecting: '{', ';'", parser.getError());
	}

	@Test
	public void parsesEmptyListsNestedGroupsAndQuotedStrings() {
		ZeveParse parser = new ZeveParse();
		// Quoted strings may hold the other quote kind, ';' and '}' without ending the item. Empty
		// parentheses, signed decimal numbers and a second top-level item after a group are all
		// accepted.
		assertTrue(parser.parse("g(a: 'x \"y\" ; }', b: \"it's\") { separator(); g() { t(n: -1.5); } } last();"));
		ArrayList<ViewItem> items = parser.getItems();
		assertEquals(2, items.size());
		ViewItem outer = items.get(0);
		assertEquals("'x \"y\" ; }'", outer.getParameter("a"));
		assertEquals("\"it's\"", outer.getParameter("b"));
		assertEquals("separator();" + Utils.linefeed, outer.getItems().get(0).toString());
		ViewItem inner = outer.getItems().get(1);
		assertEquals("-1.5", inner.getItems().get(0).getParameter("n"));
		assertEquals("last", items.get(1).getType());
	}
}
