/*
 * Loads the image named by the SourceID extra into a zoomable WebView, with the window's progress
 * bar, and keeps a two-row list of fallback actions. onCreate wires the web and chrome clients,
 * the touch and button listeners and the row adapter, passing each one this activity. It starts
 * ImageActionTask last, once every view the task may reach has been set.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.ImageActionTask;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerControls;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.RefreshClickListener;

/**
 * Shows the image of the "SourceID" extra in a web view, zoomable, with the load's progress in the
 * window. A touch shows the close and refresh buttons for a while; when the image cannot be had,
 * rows offer to load it again or to go home.
 */
public class ImageViewerActivity extends Activity {
	/**
	 * These public fields and the static getImageSource are how the objects built in onCreate,
	 * each given this activity, reach its state.
	 */
	public ImageViewerControls controller;
	public WebView webView;
	/**
	 * The rows of the reload (105) and home (100) actions.
	 */
	public ListView actionList;
	/**
	 * Null when the intent has no SourceID; the same value is passed to ImageActionTask.
	 */
	private String imageSource;

	public static String getImageSource(ImageViewerActivity activity) {
		return activity.imageSource;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform refuses window features once
		// content has been set.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.image_viewer);
		imageSource = getIntent().getStringExtra("SourceID");
		controller = new ImageViewerControls(this, findViewById(R.id.viewer_controls));
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		findViewById(R.id.viewer_controls).setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.viewer_refresh).setOnClickListener(new RefreshClickListener(this));
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		// The rows appear in this order, reload first and home second, and each item carries only
		// its type.
		for (int type : new int[] { 105, 100 }) {
			ActionItem item = new ActionItem();
			item.actionType = type;
			actions.add(item);
		}
		actionList = (ListView) findViewById(R.id.viewer_actions);
		actionList.setAdapter(new ImageListAdapter(this, this, actions));
		new ImageActionTask(this, imageSource).execute();
	}
}
