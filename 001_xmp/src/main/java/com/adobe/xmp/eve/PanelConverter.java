/*
 * Turns an XML document containing a panel element into serialized panel markup. convert first
 * repairs the first processing instruction, then encodes the text and parses it with a DOM
 * builder. The eve source is the value of the first child of the first panel element. That source
 * passes through ZeveParse, then EveNormalizer, which fills mruSet, then PanelCreator, which fills
 * the MXMLPanel. XML or eve parse errors are kept in mError and are also appended to the panel as
 * a comment component.
 */
package com.adobe.xmp.eve;

import com.adobe.xmp.mxml.CommentComponent;
import com.adobe.xmp.mxml.MXMLPanel;
import com.adobe.xmp.zeveparse.ViewItem;
import com.adobe.xmp.zeveparse.ZeveParse;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PanelConverter {

	private MXMLPanel mxmlPanel = null;
	private String mError = null;
	private Set<String> mruSet;

	public PanelConverter() {
		this.mruSet = new HashSet<String>();
	}

	/**
	 * Each call starts a fresh panel and error text, but mruSet is kept across calls on the same
	 * converter. Errors are appended to the output as a comment component, so output is produced
	 * even on failure.
	 */
	public String convert(String eveDescription) {
		mxmlPanel = new MXMLPanel();
		mError = "";

		eveDescription = fixDeclaration(eveDescription);
		eveDescription = Utils.encodeXMLContent(eveDescription);
		
		Node panel = null;
		try {
			panel = extractPanelElement(eveDescription);
		} catch (Exception e) {
			mError = e.getMessage();
		}

		// From here on, panel points at the panel element's first child, whose node value is the
		// eve source; a panel element with no children produces no components.
		if (panel != null) {
			panel = panel.getFirstChild();
		}
		
		if (panel != null) {
			String eveSrc = panel.getNodeValue();

			String title = "";
			Node titleAttr = null;
			// The title is read from the parent, which is the panel element itself, because panel
			// now refers to its child.
			NamedNodeMap attr = panel.getParentNode().getAttributes();
			if (attr != null) {
				titleAttr = attr.getNamedItem("title");
			}
			if (titleAttr != null) {
				title = titleAttr.getNodeValue();
			}
			if (title.length() > 0) {
				mxmlPanel.panelName = title;
			}

			ZeveParse parser = new ZeveParse();
			if (parser.parse(eveSrc)) {

				ArrayList<ViewItem> tree = parser.getItems();

				// The normalizer must run before PanelCreator: it removes MRU popups and records
				// their paths in mruSet, which edit fields then look up.
				EveNormalizer normalizer = new EveNormalizer(mruSet);
				normalizer.process(tree);
				PanelCreator.generateComponentList(tree, mruSet, mxmlPanel, mxmlPanel);
			} else {
				mError += parser.getError() + Utils.linefeed;
			}
		}

		if (mError != null && mError.length() > 0) {
			CommentComponent comment = new CommentComponent(mError);
			mxmlPanel.addComponent(comment);
		}

		return mxmlPanel.serializeToString();
	}

	private Node extractPanelElement(String src) throws ParserConfigurationException, SAXException, IOException {
		Node panel = null;

		InputSource xmlsrc = new InputSource(new StringReader(src));
	    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    DocumentBuilder db = dbf.newDocumentBuilder();
	    // Entity lookups during parsing, such as external DTD references, go to DTDHandler instead
	    // of the builder's default resolution.
	    db.setEntityResolver(new DTDHandler());
	    Document doc = db.parse(xmlsrc);
		NodeList panels = doc.getElementsByTagName("panel");
		if (panels != null && panels.getLength() > 0) {
			panel = panels.item(0);
		}
		
		return panel;
	}

	/**
	 * Only the first "<?" is examined. For example, in "<?xml version='1.0'>" the character before
	 * '>' is a quote, so '?' is inserted to give "'1.0'?>". Text that already ends in "?>", or
	 * whose '>' lies within three characters of "<?", is left unchanged.
	 */
	private String fixDeclaration(String src) {
		String ret = src;
		int posStart = src.indexOf("<?");
		if (posStart >= 0) {
			int posEnd = src.indexOf(">", posStart + 2);
			if (posEnd > posStart + 3 && src.charAt(posEnd - 1) != '?') {
				StringBuffer buffer = new StringBuffer(src);
				buffer.insert(posEnd, '?');
				ret = buffer.toString();
			}
		}
		return ret;
	}

	public String getError() {
		return this.mError;
	}

}
