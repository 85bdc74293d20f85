/*
 * Walks a parsed tree and builds a forest of ViewItem objects, one for each view or view group
 * definition, using mCurrent as a stack pointer. Entering a definition creates an item with the
 * enclosing item as its parent. Leaving it attaches the item to that parent, or to mItems at top
 * level, and steps back out. Class declarations and valued parameters met inside a definition are
 * recorded on the current item.
 */
package com.adobe.xmp.zeveparse.analysis;

import com.adobe.xmp.zeveparse.ViewItem;
import com.adobe.xmp.zeveparse.node.AClassdecl;
import com.adobe.xmp.zeveparse.node.ARegvalueParam;
import com.adobe.xmp.zeveparse.node.AStrvalueParam;
import com.adobe.xmp.zeveparse.node.AViewDefinition;
import com.adobe.xmp.zeveparse.node.AViewgroupDefinition;
import com.adobe.xmp.zeveparse.node.Start;

import java.util.ArrayList;

public class Translation extends DepthFirstAdapter {
	private ArrayList<ViewItem> mItems;
	private ViewItem mCurrent;

	/**
	 * Null until a walk has passed through inStart; returns the live list rather than a copy.
	 */
	public ArrayList<ViewItem> getItems() {
		return mItems;
	}
	
	@Override
	public void inStart(Start node) {
		mCurrent = null;
		mItems = new ArrayList<ViewItem>();
	}

	@Override
	public void outStart(Start node) {
	}

	@Override
	public void inAViewDefinition(AViewDefinition node) {
		mCurrent = new ViewItem(mCurrent);
	}

	@Override
	public void outAViewDefinition(AViewDefinition node) {
		ViewItem p = mCurrent.getParent();
		if (p != null)
			p.addItem(mCurrent);
		else
			mItems.add(mCurrent);
		mCurrent = p;
	}

	@Override
	public void inAViewgroupDefinition(AViewgroupDefinition node) {
		mCurrent = new ViewItem(mCurrent);
	}
	
	@Override
	public void outAViewgroupDefinition(AViewgroupDefinition node) {
		ViewItem p = mCurrent.getParent();
		if (p != null)
			p.addItem(mCurrent);
		else
			mItems.add(mCurrent);
		mCurrent = p;
	}
	
	/**
	 * Needs an enclosing definition, since mCurrent is null at top level.
	 */
	@Override
	public void inAClassdecl(AClassdecl node) {
		mCurrent.setType(node.getViewtype().getText());
	}
	
	@Override
	public void inARegvalueParam(ARegvalueParam node) {
		mCurrent.addParam(node.getParameter().getText(),
				node.getValue().getText());
	}
	
	@Override
	public void inAStrvalueParam(AStrvalueParam node) {
		mCurrent.addParam(node.getParameter().getText(),
				node.getSvalue().getText());
	}
	
}
