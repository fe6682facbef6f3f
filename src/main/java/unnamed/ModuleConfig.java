/*
 * Built from one JSON node by key. Entries become ListEntry objects in the node's order, and the
 * two colors are parsed here so panels get ready ARGB ints. Serializable, so it is written out
 * together with the page that holds it.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a module page: the panel type that shows it, how it looks, and its entries.
 */
public final class ModuleConfig implements Serializable {
	public int type;
	public String title;
	/**
	 * The name of the layout that a view panel shows.
	 */
	public String template;
	/**
	 * Holds ListEntry objects, which ModuleEntryAdapter casts back.
	 */
	public ArrayList entries = new ArrayList();
	public int columns;
	public int aspectRatio;
	public boolean hideTitle;
	public int iconStyle;
	public int titleColor;
	public int summaryColor;
	public int imageMode;
	public int style;
	public int dividerMode;
	/**
	 * The search address; {zhuiword} stands for the typed text.
	 */
	public String searchUrl;

	ModuleConfig(JsonNode node) {
		type = node.getInt("type");
		title = node.getString("title");
		template = node.getString("template");
		for (JsonNode entry : node.getList("entries")) {
			entries.add(new ListEntry(entry));
		}
		columns = node.getInt("columns");
		aspectRatio = node.getInt("aspectRatio");
		hideTitle = node.getBoolean("hideTitle");
		iconStyle = node.getInt("iconStyle");
		// An empty color string takes the default. A non-empty one goes to Color.parseColor, which
		// throws IllegalArgumentException for text it cannot parse and so fails the whole
		// constructor.
		titleColor = color(node.getString("titleColor"), 0xff333333);
		summaryColor = color(node.getString("summaryColor"), 0xff888888);
		imageMode = node.getInt("imageMode");
		style = node.getInt("style");
		dividerMode = node.getInt("dividerMode");
		searchUrl = node.getString("searchUrl");
	}

	private static int color(String value, int color) {
		// value must not be null, since length() is called on it.
		return value.length() > 0 ? Color.parseColor(value) : color;
	}
}
