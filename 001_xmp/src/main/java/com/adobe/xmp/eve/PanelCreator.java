/*
 * Walks the normalized ViewItem tree and builds MXML components into nested containers. A group
 * becomes a FormItemComponent when Utils.isWidgetGroup holds and a LayoutBoxComponent otherwise;
 * its direction comes from the placement parameter. A cluster with a non-empty name also gets a
 * headline placed ahead of its box. Leaf widgets are mapped by type in generateComponent, which
 * resolves each XMP path through NamespaceRegistry with the panel as generator, so every namespace
 * used is registered on that panel. mruSet decides which text inputs offer MRU lists.
 */
package com.adobe.xmp.eve;

import com.adobe.xmp.mxml.CheckBoxComponent;
import com.adobe.xmp.mxml.ComboBoxComponent;
import com.adobe.xmp.mxml.CommentComponent;
import com.adobe.xmp.mxml.DateEditComponent;
import com.adobe.xmp.mxml.FormItemComponent;
import com.adobe.xmp.mxml.HeadlineComponent;
import com.adobe.xmp.mxml.IMXMLContainer;
import com.adobe.xmp.mxml.LayoutBoxComponent;
import com.adobe.xmp.mxml.MXMLPanel;
import com.adobe.xmp.mxml.SeparatorComponent;
import com.adobe.xmp.mxml.StaticTextComponent;
import com.adobe.xmp.mxml.TextDisplayComponent;
import com.adobe.xmp.mxml.TextEnumComponent;
import com.adobe.xmp.mxml.TextInputComponent;
import com.adobe.xmp.mxml.XMPArrayType;
import com.adobe.xmp.mxml.XMPType;
import com.adobe.xmp.zeveparse.ViewItem;

import java.util.ArrayList;
import java.util.Set;

public class PanelCreator {

	public static void generateComponentList(ArrayList<ViewItem> items, Set<String> mruSet, IMXMLContainer container, MXMLPanel generator) {

		for (ViewItem item : items) {
			if (Utils.isGroup(item)) {
				// direction stays null when placement is neither place_column nor place_row.
				String direction = null;
				if ("place_column".equals(item.getParameter("placement"))) {
					direction = IMXMLContainer.DIRECTION_VERTICAL;
				} else if ("place_row".equals(item.getParameter("placement"))) {
					direction = IMXMLContainer.DIRECTION_HORIZONTAL;
				}

				String name = item.getParameter("name");
				if (item.getType().equals("cluster") && name != null && name.length() > 0) {
					name = Utils.stripQuotes(name);
					container.addComponent(new HeadlineComponent(name));
				}

				if (Utils.isWidgetGroup(item)) {
					// processLabels may remove children from the group before the recursive call,
					// so that call sees the trimmed list and the lifted label is not emitted
					// twice.
					String label = processLabels(item);
					FormItemComponent formItem = new FormItemComponent(label, direction);
					container.addComponent(formItem);
					generateComponentList(item.getItems(), mruSet, formItem, generator);
				} else {
					LayoutBoxComponent layoutBox = new LayoutBoxComponent(direction);
					container.addComponent(layoutBox);
					generateComponentList(item.getItems(), mruSet, layoutBox, generator);
				}
			} else if (item.getType().equals("separator")) {
				container.addComponent(new SeparatorComponent());
			} else if (Utils.isWidget(item)) {
				// Items that match no branch are skipped silently unless assertions are enabled,
				// in which case the assert fails.
				generateComponent(item, mruSet, container, generator);
			} else {
				// we should never have other elements ( assert )
				assert false : "No other items expected!";
			}
		}

	}

	private static void generateComponent(ViewItem item, Set<String> mruSet, IMXMLContainer container, MXMLPanel generator) {
		if ("static_text".equals(item.getType()) || "static_text_number".equals(item.getType())
				|| "date_static_text".equals(item.getType())) {
			// With a usable XMP path the text becomes a bound display. When xmp_path is missing or
			// empty, resolveXMPPath returns null, and the item becomes a fixed label taken from
			// its name.
			String xmpPath = NamespaceRegistry.resolveXMPPath(item, generator);
			if (xmpPath != null && xmpPath.length() > 0) {
				TextDisplayComponent component = new TextDisplayComponent();
				component.xmpPath = xmpPath;
				if ("static_text_number".equals(item.getType())) {
					// A format of "whole" gives INTEGER; any other value or none gives REAL.
					component.type = "whole".equals(item.getParameter("format")) ? XMPType.INTEGER : XMPType.REAL;
				} else if ("date_static_text".equals(item.getType())) {
					component.type = XMPType.DATE;
				}
				component.arrayType = resolveArrayType(item);
				component.multiline = resolveMultiline(item);
				container.addComponent(component);
			} else {
				StaticTextComponent component = new StaticTextComponent();
				component.label = Utils.stripQuotes(item.getParameter("name"));
				component.multiline = resolveMultiline(item);
				container.addComponent(component);
			}
		} else if ("static_text_enum".equals(item.getType())) {
			TextEnumComponent component = new TextEnumComponent();
			component.xmpPath = NamespaceRegistry.resolveXMPPath(item, generator);
			component.itemsString = Utils.stripQuotes(item.getParameter("items"));
			container.addComponent(component);
		} else if ("edit_text".equals(item.getType()) || "edit_number".equals(item.getType())) {
			String xmpPath = NamespaceRegistry.resolveXMPPath(item, generator);
			boolean multiline = resolveMultiline(item);
			XMPArrayType arrayType = resolveArrayType(item);
			TextInputComponent component = new TextInputComponent();
			component.xmpPath = xmpPath;
			// Any locked value other than exactly "true", including a missing one, leaves the
			// field editable.
			component.editable = !"true".equals(item.getParameter("locked"));
			if ("edit_number".equals(item.getType())) {
				component.type = "whole".equals(item.getParameter("format")) ? XMPType.INTEGER : XMPType.REAL;
			} else {
				// For plain edit_text, an alt_struct container means a localized text; bag and seq
				// containers stay TEXT.
				if (arrayType == XMPArrayType.ALT) {
					component.type = XMPType.LOCALIZED;
				} else {
					component.type = XMPType.TEXT;
				}
			}
			component.multiline = multiline;
			// The lookup uses the resolved prefixed path, for example "dc:title". The normalizer
			// stored MRU paths resolved the same way, only with a null panel.
			component.useMRU = mruSet.contains(xmpPath);
			component.width = resolveWidth(item);
			component.maxChars = resolveMaxChars(item);
			container.addComponent(component);
		} else if ("date_edit_text".equals(item.getType())) {
			DateEditComponent component = new DateEditComponent();
			component.xmpPath = NamespaceRegistry.resolveXMPPath(item, generator);
			container.addComponent(component);
		} else if ("cat_container_edit_text".equals(item.getType())) {
			String xmpPath = NamespaceRegistry.resolveXMPPath(item, generator);
			boolean multiline = resolveMultiline(item);
			TextInputComponent component = new TextInputComponent();
			component.xmpPath = xmpPath;
			component.type = XMPType.TEXT;
			component.arrayType = resolveArrayType(item);
			component.preserveCommas = "true".equals(item.getParameter("preserve_commas"));
			// A category container with no recognised container_type defaults to a bag.
			if (component.arrayType == XMPArrayType.NONE) {
				component.arrayType = XMPArrayType.BAG;
			}
			component.multiline = multiline;
			component.useMRU = mruSet.contains(xmpPath);
			container.addComponent(component);
		} else if ("check_box".equals(item.getType())) {
			CheckBoxComponent component = new CheckBoxComponent();
			component.xmpPath = NamespaceRegistry.resolveXMPPath(item, generator);
			component.label = Utils.stripQuotes(item.getParameter("name"));
			container.addComponent(component);
		} else if ("popup".equals(item.getType()) || "tristate_popup".equals(item.getType())) {
			String xmpPath = NamespaceRegistry.resolveXMPPath(item, generator);
			ComboBoxComponent component = new ComboBoxComponent();
			component.xmpPath = xmpPath;
			component.itemsString = Utils.stripQuotes(item.getParameter("items"));
			container.addComponent(component);
		} else {
			// An unrecognised widget type is kept in the output as a comment holding the item's
			// text.
			CommentComponent comment = new CommentComponent(item.toString());
			container.addComponent(comment);
		}
	}

	/**
	 * Only groups with at least two children are changed. First, each unnamed check box directly
	 * followed by a static_text takes that text's name, and the text item is removed. For example,
	 * [check_box, static_text name='Flag', edit_text] becomes [check_box name='Flag', edit_text].
	 * Then a leading static_text without xmp_path is lifted out as the group label, but only when
	 * the next child does have an xmp_path.
	 */
	private static String processLabels(ViewItem componentGroup) {
		String label = null;

		if (componentGroup.getItems().size() > 1) {
			for (int i = 0; i < componentGroup.getItems().size(); i++) {
				// Special Case check boxes: Associate each check box with the label behind it (if existing)
				ViewItem checkBox = componentGroup.getItems().get(i);
				if (checkBox.getType().equals("check_box")
						&& (checkBox.getParameter("name") == null || checkBox.getParameter("name").length() == 0)
						&& i < componentGroup.getItems().size() - 1
						&& componentGroup.getItems().get(i + 1).getType().equals("static_text")) {
					String cbLabel = componentGroup.getItems().get(i + 1).getParameter("name");
					checkBox.addParam("name", cbLabel);
					// The list size is re-read at each loop test, so removing the following item
					// keeps the index bounds valid.
					componentGroup.getItems().remove(i + 1);
				}
			}

			// Extract a group level label
			if (componentGroup.getItems().get(0).getType().equals("static_text")
					&& componentGroup.getItems().get(0).getParameter("xmp_path") == null
					&& componentGroup.getItems().get(1).getParameter("xmp_path") != null) {
				label = componentGroup.getItems().get(0).getParameter("name");
				// The label item is removed from the group so it is not generated again as a
				// separate static text.
				componentGroup.getItems().remove(0);
			}
		}

		if (label != null) {
			label = Utils.stripQuotes(label);
		}

		return label;
	}

	private static XMPArrayType resolveArrayType(ViewItem item) {
		String arrayType = item.getParameter("container_type");
		if ("bag_struct".equals(arrayType)) {
			return XMPArrayType.BAG;
		} else if ("seq_struct".equals(arrayType)) {
			return XMPArrayType.SEQ;
		} else if ("alt_struct".equals(arrayType)) {
			return XMPArrayType.ALT;
		}
		return XMPArrayType.NONE;
	}

	/**
	 * A missing or non-numeric max_chars makes resolveInteger return -1, which this maps to 0.
	 */
	private static int resolveMaxChars(ViewItem item) {
		int maxChars = resolveInteger(item.getParameter("max_chars"));
		return (maxChars > 0 ? maxChars : 0);
	}

	private static boolean resolveMultiline(ViewItem item) {
		// Either the gTextViewHeight height value or align_fill vertical alignment marks the field
		// as multiline.
		if ("gTextViewHeight".equals(item.getParameter("height")) || "align_fill".equals(item.getParameter("vertical"))) {
			return true;
		}
		return false;
	}

	private static int resolveWidth(ViewItem item) {
		int width = resolveInteger(item.getParameter("width"));
		// Only widths from 1 to 299 are kept. For example, 350 or a missing width both yield 0.
		if (width > 0 && width < 300) {
			return width;
		}
		return 0;
	}

	private static int resolveInteger(String param) {
		try {
			// Integer.parseInt throws NumberFormatException for a null argument too, so a missing
			// parameter also ends in -1.
			return Integer.parseInt(param);
		} catch (NumberFormatException e) {
			// ignore exception, we will not convert
		}
		return -1;
	}

}
