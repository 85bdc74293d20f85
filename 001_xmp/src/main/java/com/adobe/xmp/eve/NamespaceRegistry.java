package com.adobe.xmp.eve;

import com.adobe.xmp.mxml.MXMLPanel;
import com.adobe.xmp.zeveparse.ViewItem;

import java.util.Map;
import java.util.TreeMap;

/**
 * A helper class to convert eve paths into prefixed property names
 * 
 * The resolution order is:
 * - property name and additional infos ( namespace, prefix ) are extracted from the eve definition
 * - the namespace is resolved from known eve variables
 * - If no prefix is given, the prefix of the path is used, otherwise a default prefix is guessed, based on the namespace
 * - The namespace is registered in the panel
 * - The prefixed property is returned to the caller
 */
public class NamespaceRegistry {

	private static Map<String, String> eveVariables;
	private static Map<String, String> defaultPrefixes;
	private static int count;

	// Known eve namespace variables and their default prefixes
	static {
		// Generated prefixes start at ns1; the counter is static, so numbering continues across
		// conversions in one process.
		count = 1;
		eveVariables = new TreeMap<String, String>();
		defaultPrefixes = new TreeMap<String, String>();

		String ns;

		ns = "http://ns.adobe.com/xap/1.0/";
		eveVariables.put("xap_ns_xap", ns);
		defaultPrefixes.put(ns, "xmp");

		ns = "http://ns.adobe.com/xap/1.0/g/img/";
		eveVariables.put("xap_ns_xap_g_img", ns);
		defaultPrefixes.put(ns, "xmpGImg");

		ns = "http://ns.adobe.com/xap/1.0/t/";
		eveVariables.put("xap_ns_xap_t", ns);
		defaultPrefixes.put(ns, "xmpT");

		ns = "http://ns.adobe.com/xap/1.0/t/pg/";
		eveVariables.put("xap_ns_xap_t_pg", ns);
		defaultPrefixes.put(ns, "xmpTPg");

		ns = "http://ns.adobe.com/xap/1.0/rights/";
		eveVariables.put("xap_ns_xap_rights", ns);
		defaultPrefixes.put(ns, "xmpRights");

		ns = "http://ns.adobe.com/xap/1.0/mm/";
		eveVariables.put("xap_ns_xap_mm", ns);
		defaultPrefixes.put(ns, "xmpMM");

		ns = "http://ns.adobe.com/xap/1.0/bj/";
		eveVariables.put("xap_ns_xap_bj", ns);
		defaultPrefixes.put(ns, "xmpBJ");

		ns = "http://ns.adobe.com/pdf/1.3/";
		eveVariables.put("xap_ns_pdf", ns);
		defaultPrefixes.put(ns, "pdf");

		ns = "http://ns.adobe.com/photoshop/1.0/";
		eveVariables.put("xap_ns_photoshop", ns);
		eveVariables.put("photoshop", ns);
		defaultPrefixes.put(ns, "photoshop");

		ns = "http://ns.adobe.com/exif/1.0/";
		eveVariables.put("xap_ns_exif", ns);
		defaultPrefixes.put(ns, "exif");

		ns = "http://ns.adobe.com/tiff/1.0/";
		eveVariables.put("xap_ns_tiff", ns);
		defaultPrefixes.put(ns, "tiff");

		ns = "http://purl.org/dc/elements/1.1/";
		eveVariables.put("xap_ns_dc", ns);
		defaultPrefixes.put(ns, "dc");
		
		ns = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
		eveVariables.put("xap_ns_rdf", ns);
		defaultPrefixes.put(ns, "rdf");

		ns = "http://ns.adobe.com/xap/1.0/sType/Dimensions#";
		eveVariables.put("xap_ns_st_dimensions", ns);
		defaultPrefixes.put(ns, "stDim");

		ns = "http://ns.adobe.com/xap/1.0/sType/ResourceRef#";
		eveVariables.put("xap_ns_st_resource_ref", ns);
		defaultPrefixes.put(ns, "stRef");

		ns = "http://ns.adobe.com/xap/1.0/sType/Version#";
		eveVariables.put("xap_ns_st_version", ns);
		defaultPrefixes.put(ns, "stVer");

		ns = "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#";
		eveVariables.put("xap_ns_st_event", ns);
		defaultPrefixes.put(ns, "stEvt");

		ns = "http://ns.adobe.com/xap/1.0/sType/Job#";
		eveVariables.put("xap_ns_st_job", ns);
		defaultPrefixes.put(ns, "stJob");

		// Same namespace as xap_ns_xap_rights, so the second put on defaultPrefixes only repeats
		// the same prefix.
		ns = "http://ns.adobe.com/xap/1.0/rights/";
		eveVariables.put("xap_ns_st_right", ns);
		defaultPrefixes.put(ns, "xmpRights");
	}

	/**
	 * Returns "prefix:path" or null when the item has no xmp_path. Prefix order: xmp_ns_prefix,
	 * then the prefix in the path, then the namespace's default, then a new nsN. Example: xmp_path
	 * 'dc:title' with no namespace gives "dc:title" but registers dc against the xmp namespace. A
	 * null panel resolves without registering.
	 */
	public static String resolveXMPPath(ViewItem item, MXMLPanel panel) {

		// First resolve eve items to variables

		// There can be 3 cases to resolve from item directly
		// - path, namespace and prefix
		// - namespace and prefix
		// - no namespace and prefix
		String xmpPath = Utils.stripQuotes(item.getParameter("xmp_path"));
		String ns = item.getParameter("xmp_namespace");
		String prefix = Utils.stripQuotes(item.getParameter("xmp_ns_prefix"));

		if (xmpPath == null || xmpPath.length() == 0) {
			// we don't care without path.
			return null;
		}

		// Resolve namespace definitions
		if (ns == null || ns.length() == 0) {
			// A missing namespace defaults to the basic XMP namespace.
			ns = "xap_ns_xap";
		}
		ns = resolveEveVariables(ns);
		// An unknown variable is kept as written; a quoted literal URI is unquoted. An empty
		// string cannot reach here because of the default above.
		if (ns.charAt(0) == '\'') {
			ns = Utils.stripQuotes(ns);
		}

		String pathPrefix = null;
		int pos = xmpPath.indexOf(':');
		// pos > 0 so a leading colon is kept as part of the name rather than yielding an empty
		// prefix.
		if (pos > 0) {
			pathPrefix = xmpPath.substring(0, pos);
			xmpPath = xmpPath.substring(pos + 1);
		}

		if (prefix == null || prefix.length() == 0) {
			prefix = pathPrefix;
		}
		
		if (prefix == null || prefix.length() == 0) {
			prefix = getDefaultPrefix(ns);
		}

		// Register prefix-namespace pair
		if (panel != null) {
			panel.registerNamespace(prefix, ns);
		}
		
		return prefix + ":" + xmpPath;
	}

	private static String resolveEveVariables(String variable) {
		String result = eveVariables.get(variable);
		if (result != null) {
			return result;
		} else {
			return variable;
		}
	}
	
	private static synchronized String getDefaultPrefix(String ns) {
		String prefix = defaultPrefixes.get(ns);
		if (prefix != null) {
			return prefix;
		} else {
			prefix = createPrefix();
			defaultPrefixes.put(ns, prefix);
			return prefix;
		}
	}
	
	/**
	 * Each call yields a new prefix; getDefaultPrefix keeps it for its namespace, so every item
	 * bound to one unknown namespace gets the same prefix.
	 */
	private static String createPrefix() {
		return "ns" + count++;
	}

}
