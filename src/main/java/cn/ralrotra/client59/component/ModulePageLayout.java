/*
 * Builds a vertical stack of panels, one per module of a ModulePage, in the page's order.
 * createPanel picks the panel by module type and wires the matching adapter and click listener.
 * The galleries also get an auto-scroller on a daemon thread. The panels and adapters are handed
 * this layout. Through the static getters they share the host activity, the screen width, the
 * image loader, the placeholder bitmap, the Colors and the two per-gallery state lists.
 * applyItemStyle maps a row style to a background and a title colour.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import unnamed.ApiClient;
import unnamed.FrameImagePanel;
import unnamed.GalleryAutoScroller;
import unnamed.GalleryPanel;
import unnamed.GridPanel;
import unnamed.ImageLoader;
import unnamed.ListEntry;
import unnamed.ListPanel;
import unnamed.ModuleButtonClickListener;
import unnamed.ModuleClickListener;
import unnamed.ModuleConfig;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleEntryAdapter;
import unnamed.ModuleItemClickHandler;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePage;
import unnamed.PageSelectListener;
import unnamed.PointGalleryAutoScroller;
import unnamed.PointGalleryPanel;
import unnamed.RollerPanel;
import unnamed.ScrollListPanel;
import unnamed.SearchBar;
import unnamed.SearchClickListener;
import unnamed.TextLabelLayout;
import unnamed.ViewPanel;

/**
 * The body of a module page: one panel a module, stacked in the page's order, and the state that
 * the panels share (the host, the width, the images, the row colours, and one touched and one
 * first-page flag a gallery).
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * The module types: the panel that shows each.
	 */
	private static final int GALLERY = 1;
	private static final int POINT_GALLERY = 2;
	private static final int GRID = 3;
	private static final int LIST = 4;
	private static final int SCROLL_LIST = 5;
	private static final int ROLLER = 6;
	private static final int FRAME_IMAGE = 7;
	private static final int VIEW = 8;
	private static final int SEARCH = 9;
	private static final int LABEL = 10;
	/**
	 * The background and the title colour of the row styles 0 to 9; style 0 keeps the background.
	 */
	private static final int[] STYLE_BACKGROUNDS = { 0, 0xffffffff, 0xfff5f5f5, 0xffeef4fb, 0xfffff8e6, 0xff333333, 0xff2a5db0,
			0xffe8f5e9, 0xffffffff, 0xff3c4a5c };
	/**
	 * Indexed in parallel with STYLE_BACKGROUNDS, so both arrays need the same length of ten.
	 */
	private static final int[] STYLE_TEXT_COLORS = { 0xff333333, 0xff333333, 0xff333333, 0xff2a5db0, 0xff8a5a00, 0xffffffff,
			0xffffffff, 0xff2e7d32, 0xff333333, 0xffffffff };

	private final BaseActivity activity;
	private final int width;
	/**
	 * One mutable instance per layout, so a change made through getColors affects only this page.
	 */
	private final Colors colors = new Colors();
	/**
	 * This class never adds to these lists; they reach the panels only through getTouchStates and
	 * getFirstPageStates.
	 */
	private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
	private final ArrayList<Boolean> firstPageStates = new ArrayList<Boolean>();

	/**
	 * The divider colours and the alternating row colours of styles 8 and 9.
	 */
	public static final class Colors {
		/**
		 * The plain defaults are light, and the Alt values are the dark counterparts.
		 */
		public int dividerColor = 0xffdddddd;
		public int dividerColorAlt = 0xff2a5db0;
		public int evenRowColor = 0xffffffff;
		public int oddRowColor = 0xfff0f0f0;
		public int evenRowColorAlt = 0xff3c4a5c;
		public int oddRowColorAlt = 0xff2f3a48;
	}

	public ModulePageLayout(BaseActivity activity, ModulePage page) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		// The screen width is taken once at construction and is not updated if it changes later.
		width = activity.screenWidth;
		for (Object module : page.modules) {
			// A module of an unknown type yields null and is skipped, so the page shows the
			// remaining modules in order.
			View panel = createPanel((ModuleConfig) module);
			if (panel != null) {
				addView(panel);
			}
		}
	}

	private View createPanel(ModuleConfig config) {
		Context context = getContext();
		ArrayList entries = config.entries;
		switch (config.type) {
		case GALLERY:
			GalleryPanel gallery = new GalleryPanel(this, context);
			// Banner galleries always use adapter style 2, whatever config.style says.
			showEntries(gallery.gallery, new ModuleGridAdapter(this, context, entries, 2, config), new ModuleItemClickHandler(this, entries));
			startScroller(new GalleryAutoScroller(this, gallery, entries, config));
			return gallery;
		case POINT_GALLERY:
			PointGalleryPanel pointGallery = new PointGalleryPanel(this, context);
			// The dot count is set before the selection listener is attached, so the dots match
			// the entries from the first page on.
			pointGallery.pointPage.setPageCount(entries.size());
			pointGallery.gallery.setOnItemSelectedListener(new PageSelectListener(this, pointGallery));
			showEntries(pointGallery.gallery, new ModuleGridAdapter(this, context, entries, 2, config), new ModuleItemClickHandler(this, entries));
			startScroller(new PointGalleryAutoScroller(this, pointGallery, entries));
			return pointGallery;
		case GRID:
			GridPanel grid = new GridPanel(this, context);
			// A column count of 0 or less falls back to 1, because a grid needs at least one
			// column.
			grid.grid.setNumColumns(Math.max(1, config.columns));
			showEntries(grid.grid, new ModuleGridAdapter(this, context, entries, config.style, config), new ModuleItemClickHandler(this, entries));
			return grid;
		case LIST:
			ListPanel list = new ListPanel(this, context);
			showEntries(list.list, new ModuleItemAdapter(this, context, entries, config), new ModuleItemClickListener(this, entries));
			return list;
		case SCROLL_LIST:
			ScrollListPanel scrollList = new ScrollListPanel(this, context);
			// This panel gets only an adapter here, with no item click listener.
			scrollList.list.setAdapter(new ModuleEntryAdapter(this, context, entries, config, config.titleColor, false));
			return scrollList;
		case ROLLER:
			RollerPanel roller = new RollerPanel(this, context);
			// Each entry becomes one line of the ticker, and its click goes to
			// ModuleButtonClickListener for that entry.
			for (Object entry : entries) {
				TextView line = new TextView(context);
				line.setText(((ListEntry) entry).title);
				line.setGravity(Gravity.CENTER_VERTICAL);
				line.setOnClickListener(new ModuleButtonClickListener(this, (ListEntry) entry));
				roller.roller.addView(line);
			}
			return roller;
		case FRAME_IMAGE:
			FrameImagePanel frame = new FrameImagePanel(this, context);
			if (entries.size() > 0) {
				ListEntry entry = (ListEntry) entries.get(0);
				// The height keeps the first entry's aspect ratio. With width 720 and an entry of
				// 600 by 300, the result is 720*300/600 = 360. An entry width of 0 gives half the
				// screen width instead.
				int height = entry.width > 0 ? width * entry.height / entry.width : width / 2;
				frame.frame.getLayoutParams().height = height;
				activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, entry.imageUrl, width, height), frame.frame,
						activity.defaultImage, width, height, null, 0);
				frame.frame.setOnClickListener(new ModuleClickListener(this, entry));
			}
			return frame;
		case VIEW:
			ViewPanel view = new ViewPanel(this, context, config.template);
			// Only the first entry is clickable here, and the whole panel acts as its target.
			if (entries.size() > 0) {
				view.setOnClickListener(new ModuleClickListener(this, (ListEntry) entries.get(0)));
			}
			return view;
		case SEARCH:
			SearchBar search = new SearchBar(this, context);
			search.input.setHint(config.title);
			search.button.setOnClickListener(new SearchClickListener(this, search, config));
			return search;
		case LABEL:
			TextLabelLayout label = new TextLabelLayout(activity, context);
			label.label.setText(config.title);
			return label;
		}
		// Reached for any type not listed above.
		return null;
	}

	/**
	 * Shared by the adapter-backed panels: the adapter first, then item clicks.
	 */
	private static void showEntries(AdapterView view, Adapter adapter, AdapterView.OnItemClickListener listener) {
		view.setAdapter(adapter);
		view.setOnItemClickListener(listener);
	}

	/**
	 * A gallery's auto-scroller runs for as long as the app does.
	 */
	private static void startScroller(Runnable scroller) {
		// A daemon thread does not keep the process alive once the app's other threads end.
		Thread thread = new Thread(scroller);
		thread.setDaemon(true);
		thread.start();
	}

	public static BaseActivity getHostActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return layout.width;
	}

	public static int getItemWidth(ModulePageLayout layout) {
		// Returns the same screen width as getContentWidth.
		return layout.width;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static Bitmap getPlaceholder(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static Colors getColors(ModulePageLayout layout) {
		return layout.colors;
	}

	/**
	 * Gives a row the background of its style and returns the style's title colour.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View row, int style) {
		// Out-of-range styles fall back to 0. For example, style 12 leaves the background
		// unchanged and returns 0xff333333, while style 5 paints 0xff333333 and returns white.
		int index = style >= 0 && style < STYLE_BACKGROUNDS.length ? style : 0;
		if (index != 0) {
			row.setBackgroundColor(STYLE_BACKGROUNDS[index]);
		}
		return STYLE_TEXT_COLORS[index];
	}

	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
		return layout.touchStates;
	}

	public static ArrayList<Boolean> getFirstPageStates(ModulePageLayout layout) {
		return layout.firstPageStates;
	}
}
