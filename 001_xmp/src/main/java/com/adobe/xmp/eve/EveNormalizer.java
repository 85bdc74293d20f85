package com.adobe.xmp.eve;

import com.adobe.xmp.zeveparse.ViewItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class EveNormalizer {

	private Set<String> mruSet;

	public EveNormalizer(Set<String> mruSet) {
		this.mruSet = mruSet;
	}

	/**
	 * A single top level group is unwrapped repeatedly until the list holds its children, so the
	 * panel has no redundant outer group.
	 */
	public void process(ArrayList<ViewItem> items) {
		if (items.size() == 1) {
			ViewItem item = items.get(0);
			if (Utils.isGroup(item)) {
				ArrayList<ViewItem> children = item.getItems();
				items.remove(0);
				items.addAll(children);
				process(items);
			} else {
				processItems(items);
			}
		} else {
			processItems(items);
		}
	}

	private void processItems(ArrayList<ViewItem> items) {
		Iterator<ViewItem> it = items.iterator();
		while (it.hasNext()) {
			ViewItem item = it.next();
			// Iterator removal is required here; removing through the list while looping would
			// throw ConcurrentModificationException.
			if (processItem(item)) {
				// that means we remove the item
				it.remove();
			}
		}
	}

	/**
	 * Returns true when the caller must drop the item; MRU popups only contribute their resolved
	 * path to mruSet.
	 */
	private boolean processItem(ViewItem item) {
		if (Utils.isGroup(item)) {
			if (Utils.isWidgetGroup(item)) {
				flattenNestedGroups(item);
			}
			process(item.getItems());
		} else if (item.getType().equals("mru_popup")) {
			// MRU popups only mark their path; the item itself is dropped
			String curie = NamespaceRegistry.resolveXMPPath(item, null);
			mruSet.add(curie);
			return true;
		}
		return false;
	}

	/**
	 * Copies the children before clearing, because the recursion reads the old children while
	 * refilling the same list with leaf widgets.
	 */
	private void flattenNestedGroups(ViewItem item) {
		ArrayList<ViewItem> list = new ArrayList<ViewItem>(item.getItems());
		item.getItems().clear();
		addNestedWidgets(list, item);
	}

	private void addNestedWidgets(ArrayList<ViewItem> list, ViewItem flatItem) {
		for (ViewItem child : list) {
			if (Utils.isGroup(child)) {
				addNestedWidgets(child.getItems(), flatItem);
			} else {
				flatItem.addItem(child);
			}
		}
	}

}
