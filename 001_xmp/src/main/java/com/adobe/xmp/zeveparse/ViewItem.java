/*
 * A tree node for one parsed view item: it holds a type string, a map of named string parameters,
 * an ordered list of child items and the parent passed in at construction. Callers fill it with
 * setType, addParam and addItem, and toString renders the whole subtree as indented text.
 */
package com.adobe.xmp.zeveparse;

import com.adobe.xmp.eve.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * A class for a view item.
 * 
 */
public class ViewItem {
	
	private ViewItem mParent = null;

	private ArrayList<ViewItem> mItems = null;

	private HashMap<String, String> mParams = null;
	
	private String mType = "";

	public ViewItem(ViewItem parent) {
		mItems = new ArrayList<ViewItem>();
		mParams = new HashMap<String, String>();
		mParent = parent;
	}

	public String getType() {
		return mType;
	}
	
	public ArrayList<ViewItem> getItems() {
		return mItems;
	}
	
	public String getParameter(String key) {
		return mParams.get(key);
	}
	
	public ViewItem getParent() {
		return mParent;
	}

	public void addItem(ViewItem item) {
		mItems.add(item);
	}
	
	public void setType(String type) {
		mType = type;
	}

	/**
	 * A repeated key replaces the earlier value, so only the last value for a key is kept.
	 */
	public void addParam(String key, String value) {
		mParams.put(key, value);
	}
	
	public String toString() {
		return toString(0);
	}
	
	/**
	 * Parameters print in sorted key order, so the output does not depend on HashMap order, and a
	 * zero or negative indent gives no tabs. For example, an item of type button with b=2, a=1 and
	 * no children at indent 1 gives a tab, then "button(a: 1, b: 2);" and a linefeed. An item with
	 * children prints "{", each child at indent+1, then "}" at its own indent.
	 */
	public String toString(int indent) {
		String ret = "";
		String ind = "";

		if (indent > 0) {
			for (int i = 0; i < indent; i++) {
				ind += "\t";
			}
		}
		ret += ind + getType();
		ret += "(";

		TreeSet<String> params = new TreeSet<String>(mParams.keySet());
		
		for (Iterator<String> pit = params.iterator(); pit.hasNext(); ) {
			String key = pit.next();
			String value = mParams.get(key);
			
			ret += key;
			ret += ": ";
			ret += value;
			
			// The separator goes only between entries, so there is no trailing comma.
			if (pit.hasNext()) {
				ret += ", ";
			}
		}
		ret += ")";
		
		if (!mItems.isEmpty()) {
			ret += Utils.linefeed + ind + "{" + Utils.linefeed;
			for (Iterator<ViewItem> vit = mItems.iterator(); vit.hasNext(); ) {
				ret += vit.next().toString(indent+1);
			}
			ret += ind + "}" + Utils.linefeed;
		} else {
			ret += ";" + Utils.linefeed;
		}
		
		return ret;
	}

}
