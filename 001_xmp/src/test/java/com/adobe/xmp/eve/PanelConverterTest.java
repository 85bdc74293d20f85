/*
 * Tests the panel-to-MXML conversion on a whole panel through PanelConverter.convert, and through
 * EvePanelConverterApp.main on files in a temporary folder. It also tests the steps the conversion
 * uses: ZeveParse parsing, EveNormalizer restructuring and NamespaceRegistry prefix resolution
 * against an MXMLPanel. Most checks look for substrings rather than whole documents, so the layout
 * between the expected fragments can change without failing them.
 */
package com.adobe.xmp.eve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adobe.xmp.EvePanelConverterApp;
import com.adobe.xmp.mxml.MXMLPanel;
import com.adobe.xmp.zeveparse.ViewItem;
import com.adobe.xmp.zeveparse.ZeveParse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PanelConverterTest {

	/**
	 * Covers a cluster heading, a static_text used as a label, an edit_text followed by an
	 * mru_popup on the same path, a check box followed by its text, a popup with items and an
	 * unknown widget whose '<' and '&' are expected back unescaped.
	 */
	private static final String PANEL = "<?xml version=\"1.0\" encoding=\"UTF-8\">\n"
			+ "<!DOCTYPE panel SYSTEM \"http://example.invalid/panel.dtd\">\n"
			+ "<panel title=\"Description\">\n"
			+ "group(placement: place_column)\n{\n"
			+ "\tcluster(name: 'Document', placement: place_column)\n\t{\n"
			+ "\tgroup(placement: place_row)\n\t{\n"
			+ "\t\tstatic_text(name: 'Author:');\n"
			+ "\t\tedit_text(xmp_path: 'creator', xmp_namespace: xap_ns_dc, width: 120);\n"
			+ "\t\tmru_popup(xmp_path: 'creator', xmp_namespace: xap_ns_dc);\n\t}\n"
			+ "\tgroup(placement: place_row)\n\t{\n"
			+ "\t\tcheck_box(xmp_path: 'Marked', xmp_namespace: xap_ns_xap_rights);\n"
			+ "\t\tstatic_text(name: \"Copyrighted\");\n\t}\n\t}\n"
			+ "\tseparator();\n"
			+ "\tgroup(placement: place_row)\n\t{\n"
			+ "\t\tpopup(xmp_path: 'Rating', items: 'one;two');\n"
			+ "\t\tfancy_widget(name: '<b> & c');\n\t}\n}\n"
			+ "</panel>\n";

	/**
	 * Each test gets a fresh folder that is deleted afterwards, so files written by one test never
	 * reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void convertsAPanel() {
		PanelConverter converter = new PanelConverter();
		String mxml = converter.convert(PANEL);
		// An empty string, not null, means the conversion met no error.
		assertEquals("", converter.getError());
		// The dc and xmpRights declarations come from xap_ns_dc and xap_ns_xap_rights. 'Rating'
		// has no namespace and is expected under the xmp prefix. The popup items become a
		// dataProvider binding, with the literal "one;two" on a separate line.
		String[] expected = { "label=\"Description\">",
				"<fi:XMPNamespace prefix=\"dc\" value=\"http://purl.org/dc/elements/1.1/\"/>",
				"<fi:XMPNamespace prefix=\"xmpRights\" value=\"http://ns.adobe.com/xap/1.0/rights/\"/>",
				"<mx:FormHeading label=\"Document\"/>", "<mx:VBox>",
				"<fi:XMPFormItem label=\"Author:\">",
				"<fi:XMPTextInputMRU xmpPath=\"dc:creator\" width=\"120\"/>",
				"<fi:XMPCheckBox xmpPath=\"xmpRights:Marked\" label=\"Copyrighted\"/>",
				"<fi:XMPSeparator/>",
				"<fi:XMPComboBox xmpPath=\"xmp:Rating\" dataProvider=\"{xmpRatingItems}\">",
				"\"one;two\");",
				"fancy_widget(name: '<b> & c');" };
		for (String line : expected) {
			// The fragment is the assertion message, so a failure names the fragment that is
			// missing.
			assertTrue(line, mxml.contains(line));
		}
		// The closing form tag, followed by Utils.linefeed, must be the very last line.
		assertTrue(mxml.endsWith("</fi:XMPForm>" + Utils.linefeed));
	}

	@Test
	public void convertsAFileFromTheCommandLine() throws Exception {
		File in = folder.newFile("panel.txt");
		File out = new File(folder.getRoot(), "panel.mxml");
		Files.write(in.toPath(), PANEL.getBytes(StandardCharsets.UTF_8));
		// main runs in-process; the file it writes, read back as UTF-8, must equal convert's
		// output exactly.
		EvePanelConverterApp.main(new String[] { in.getPath(), out.getPath() });
		assertEquals(new PanelConverter().convert(PANEL), new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void commandLineWritesNothingOnErrorsAndNothingForNothing() throws Exception {
		File in = folder.newFile("bad.txt");
		File out = new File(folder.getRoot(), "bad.mxml");
		Files.write(in.toPath(), "<panel>edit_text(a: b)</panel>".getBytes(StandardCharsets.UTF_8));
		EvePanelConverterApp.main(new String[] { in.getPath(), out.getPath() });
		assertFalse(out.exists());

		// The widget syntax here is valid, but without a panel element no output file is written.
		Files.write(in.toPath(), "edit_text(a: b);".getBytes(StandardCharsets.UTF_8));
		EvePanelConverterApp.main(new String[] { in.getPath(), out.getPath() });
		assertFalse(out.exists());

		EvePanelConverterApp.main(new String[] { new File(folder.getRoot(), "missing.txt").getPath(), out.getPath() });
		assertFalse(out.exists());

		File empty = folder.newFile("empty.txt");
		EvePanelConverterApp.main(new String[] { empty.getPath(), out.getPath() });
		assertEquals(0, out.length());
		assertTrue(out.exists());
	}

	@Test
	public void endsTheOutputWithTheSyntaxError() {
		PanelConverter converter = new PanelConverter();
		String mxml = converter.convert("<panel title=\"x\">edit_text(a: b)</panel>");
		// Column 16 is just past the 15-character edit_text(a: b), so positions are counted from
		// the start of the panel body, not from the panel tag.
		assertEquals("[1,16] expecting: '{', ';'" + Utils.linefeed, converter.getError());
		// Expected ending: the error text, with its own line ending, sits inside an XML comment
		// just before the closing form tag.
		assertTrue(mxml.endsWith("<!-- not supported component" + Utils.linefeed + "\t\t" + converter.getError() + "\t-->"
				+ Utils.linefeed + Utils.linefeed + "</fi:XMPForm>" + Utils.linefeed));
	}

	@Test
	public void unwrapsSingleGroupsFlattensWidgetGroupsAndCollectsMruPaths() {
		ZeveParse parser = new ZeveParse();
		// Three nested groups surround a cluster that holds more groups, and an mru_popup sits
		// beside the cluster.
		parser.parse("group() { group() { cluster() { a(); group() { b(); group() { c(); } } }"
				+ " mru_popup(xmp_path: 'dc:title'); } }");
		ArrayList<ViewItem> items = parser.getItems();
		Set<String> mru = new HashSet<String>();
		// The set is filled with the xmp_path values of mru_popup items, with their quotes
		// stripped: the parameter 'dc:title' is stored as dc:title.
		new EveNormalizer(mru).process(items);
		// Expected result: one top-level cluster, with the mru_popup taken out and the nested
		// groups inside the cluster flattened, so a, b and c are its direct children in source
		// order.
		assertEquals(1, items.size());
		assertEquals("cluster", items.get(0).getType());
		// toString of a leaf prints its call, then ';' and a line ending.
		assertEquals("a();" + Utils.linefeed, items.get(0).getItems().get(0).toString());
		assertEquals("b();" + Utils.linefeed, items.get(0).getItems().get(1).toString());
		assertEquals("c();" + Utils.linefeed, items.get(0).getItems().get(2).toString());
		assertTrue(mru.contains("dc:title"));
	}

	@Test
	public void givesAnUnknownNamespaceOnePrefixSoItsMruPathsMatch() {
		// The edit_text and the mru_popup both name the same unknown namespace URI.
		String mxml = new PanelConverter().convert("<panel>group() { edit_text(xmp_path: 'tag', xmp_namespace: 'http://example.invalid/tags/');"
				+ " mru_popup(xmp_path: 'tag', xmp_namespace: 'http://example.invalid/tags/'); }</panel>");
		// A single XMPTextInputMRU with a generated ns-plus-digits prefix shows that both items
		// resolved to the same path.
		assertTrue(mxml, mxml.matches("(?s).*<fi:XMPTextInputMRU xmpPath=\"ns\\d+:tag\"/>.*"));
	}

	@Test
	public void takesLabelsFromStaticTexts() {
		// Three rows. A static_text before an edit_text becomes the form item label, but a
		// static_text not followed by an input stays an mx:Label. A check_box without a name takes
		// the next static_text as its label; one that has a name keeps it, and the text after it
		// stays a Label.
		String mxml = new PanelConverter().convert("<panel>group() {"
				+ " group() { static_text(name: 'Label:'); edit_text(xmp_path: 'a'); }"
				+ " group() { static_text(name: 'Not a label'); static_text(name: 'b'); }"
				+ " group() { check_box(xmp_path: 'c'); static_text(name: 'Box'); check_box(xmp_path: 'd', name: 'Own'); static_text(name: 'Text'); } }</panel>");
		assertTrue(mxml.contains("<fi:XMPFormItem label=\"Label:\">"));
		assertTrue(mxml.contains("<mx:Label text=\"Not a label\"/>"));
		assertTrue(mxml.contains("<fi:XMPCheckBox xmpPath=\"xmp:c\" label=\"Box\"/>"));
		assertTrue(mxml.contains("<fi:XMPCheckBox xmpPath=\"xmp:d\" label=\"Own\"/>"));
		assertTrue(mxml.contains("<mx:Label text=\"Text\"/>"));
	}

	@Test
	public void resolvesPrefixesInOrder() {
		MXMLPanel panel = new MXMLPanel();
		assertEquals("my:title", resolve("xmp_path: 'dc:title', xmp_ns_prefix: 'my', xmp_namespace: xap_ns_dc", panel));
		assertEquals("dc:City", resolve("xmp_path: 'dc:City', xmp_namespace: xap_ns_photoshop", panel));
		assertEquals("photoshop:State", resolve("xmp_path: 'State', xmp_namespace: xap_ns_photoshop", panel));
		assertTrue(resolve("xmp_path: 'x', xmp_namespace: 'http://example.invalid/ns/'", panel).matches("ns\\d+:x"));
		// All four resolutions share one panel, so its output declares each binding they made,
		// including dc bound to the photoshop URI.
		String mxml = panel.serializeToString();
		assertTrue(mxml.contains("prefix=\"my\" value=\"http://purl.org/dc/elements/1.1/\""));
		assertTrue(mxml.contains("prefix=\"dc\" value=\"http://ns.adobe.com/photoshop/1.0/\""));
		assertTrue(mxml.contains("value=\"http://example.invalid/ns/\""));
	}

	/**
	 * Wraps the parameters in a single item, t(...);, so they are written exactly as in panel
	 * source, quotes included, before resolving against the given panel.
	 */
	private static String resolve(String params, MXMLPanel panel) {
		ZeveParse parser = new ZeveParse();
		parser.parse("t(" + params + ");");
		return NamespaceRegistry.resolveXMPPath(parser.getItems().get(0), panel);
	}
}
