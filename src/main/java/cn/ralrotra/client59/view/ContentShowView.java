/*
 * Shows an article's server HTML in a web view with its own paging, history, toolbar and settings
 * menu. The constructor wires the web view's listeners and immediately runs loadContent on a new
 * thread under the progress dialog. contentLoaded reads contentshowInfo, which must already hold
 * the loaded page, appends its HTML to webcontent and runs ContentShowLoadDataRunnable; getHtml
 * wraps webcontent in the styles chosen in the "htmlshow" preferences. onScrollChange requests
 * later pages by raising CurrentPage. back and open move HistoryItem entries between the two
 * stacks, and an entry marked orgUrl is loaded straight into the web view rather than fetched from
 * the server.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ContentShowActionClickListener;
import unnamed.ContentShowBackClickListener;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowImageMenuListener;
import unnamed.ContentShowLoadDataRunnable;
import unnamed.ContentShowLoadRunnable;
import unnamed.ContentShowMenuHolder;
import unnamed.ContentShowNightModeMenuListener;
import unnamed.ContentShowNoOptimizeMenuListener;
import unnamed.ContentShowOpenInfoAction;
import unnamed.ContentShowOpenUrlListener;
import unnamed.ContentShowReloadAction;
import unnamed.ContentShowTextSizeMenuListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.DialogShowRunnable;
import unnamed.HistoryItem;
import unnamed.LoadingDialog;
import unnamed.NavigationItem;
import unnamed.PageContent;
import unnamed.PageResult;

/**
 * An article: the server's HTML in a web view, later pages appended as the reader reaches the
 * end, with its own back and forward history, a toolbar and a menu of display settings.
 */
public class ContentShowView extends RelativeLayout implements View.OnClickListener, View.OnScrollChangeListener {
	public BaseActivity context;
	public Runnable loadContent;
	public WebView webView;
	public Handler mHandler = new Handler();
	public Menu mMenu;
	public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
	public Stack<HistoryItem> historyforward = new Stack<HistoryItem>();
	/**
	 * The page last requested. Only page 1 sets the title, the original address and the back
	 * history in contentLoaded.
	 */
	public int CurrentPage = 1;
	public int screenwidth;
	public boolean loading;
	public boolean NightMode;
	public boolean IsOrgURL;
	public float x1;
	public float x2;
	public String Refresh = "0";
	public String url = "";
	public String NavID = "";
	public String OrgURL = "";
	public String webUrl;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences preferences;
	public PageResult contentshowInfo;
	public ActionItem actionItem;
	public LoadingDialog progressDialog;
	public AlertDialog dialog;
	public View toolbar;
	public View menu;
	public View goback;
	public ImageView forward;
	private final NavigationItem navigation = new NavigationItem();
	private final ContentShowMenuHolder menuHolder = new ContentShowMenuHolder(this);
	/**
	 * The last page whose content arrived. While CurrentPage is ahead of it a request is
	 * outstanding, and onScrollChange starts no other.
	 */
	private int shownPage;
	/**
	 * Zero until the first page arrives, so no paging is attempted before that.
	 */
	private int pageCount;

	public ContentShowView(BaseActivity context, ActionItem actionItem) {
		super(context);
		this.context = context;
		this.actionItem = actionItem;
		inflate(context, R.layout.content_show, this);
		preferences = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = context.screenWidth;
		progressDialog = LoadingDialog.create(context);
		loadContent = new ContentShowLoadRunnable(this);
		webView = (WebView) findViewById(R.id.content_web);
		toolbar = findViewById(R.id.content_toolbar);
		menu = findViewById(R.id.content_menu);
		goback = findViewById(R.id.content_goback);
		forward = (ImageView) findViewById(R.id.content_forward);
		webView.setWebViewClient(new ContentShowWebViewClient(this, navigation));
		webView.setDownloadListener(new ContentShowDownloadListener(this));
		webView.setOnTouchListener(new ContentShowTouchListener(this, actionItem));
		webView.setOnScrollChangeListener(this);
		ContentShowBackClickListener back = new ContentShowBackClickListener(this);
		findViewById(R.id.content_back).setOnClickListener(back);
		goback.setOnClickListener(back);
		forward.setOnClickListener(this);
		menu.setOnClickListener(this);
		findViewById(R.id.content_toolbar_menu).setOnClickListener(this);
		context.resumeAction = new ContentShowOpenInfoAction(this);
		context.refreshCallback = new ContentShowReloadAction(this);
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/**
	 * Shows the page just loaded: the first page replaces what was shown and enters the back
	 * history, a later one is appended.
	 */
	public void contentLoaded() {
		PageContent content = contentshowInfo.content;
		webcontent.append(content.html);
		navigation.actionItems = content.navigation.actionItems;
		shownPage = CurrentPage;
		pageCount = content.pageCount;
		if (CurrentPage == 1) {
			IsOrgURL = false;
			OrgURL = content.orgUrl;
			// An empty original address leaves webUrl null.
			webUrl = OrgURL.length() > 0 ? OrgURL : null;
			context.setHeaderTitle(content.title, null);
			// An entry is pushed when the history is empty, when the top is an original-address
			// entry, or when the top holds another address. Reloading address u with (u, server)
			// on top therefore adds nothing, while arriving at u from v pushes it.
			if (historyback.isEmpty() || historyback.peek().orgUrl || !historyback.peek().url.equals(url)) {
				historyback.push(new HistoryItem(url, true, false));
			}
		}
		// mMenu is never assigned in this class, so the menu is refreshed only once other code has
		// set it.
		if (mMenu != null) {
			reloadMenu(OrgURL.length() > 0);
		}
		new ContentShowLoadDataRunnable(this).run();
	}

	/**
	 * Leaves the page shown for the one before it; the page left can be gone forward to.
	 */
	public void back() {
		// The top entry is the page shown, so it moves to the forward stack. The entry beneath it
		// is then popped and opened, and it enters the history again as it loads. This needs at
		// least two entries, or pop throws EmptyStackException.
		historyforward.push(historyback.pop());
		open(historyback.pop());
	}

	/**
	 * Shows a history entry, which enters the back history again as it loads.
	 */
	private void open(HistoryItem item) {
		// An original-address entry bypasses the server load. Setting IsOrgURL also stops
		// onScrollChange from paging while that page is shown.
		if (item.orgUrl) {
			IsOrgURL = true;
			webView.loadUrl(item.url);
		} else {
			url = item.url;
			// A server entry always restarts at page 1.
			CurrentPage = 1;
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}

	/**
	 * The page to show: the content loaded so far in the text size, colours and image setting
	 * chosen.
	 */
	public String getHtml() {
		// The default is the small style. Any stored value other than small or medium maps to
		// "large"; for example, TextAppearance_Large gives font-size:large.
		int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		String font = size == android.R.style.TextAppearance_Small ? "small" : size == android.R.style.TextAppearance_Medium ? "medium" : "large";
		// Night colours follow the NightMode field, not the preference the menu reads. A ShowImg
		// of 0 hides images through CSS, and the default of 1 shows them.
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>body{font-size:" + font + ";"
				+ (NightMode ? "background:#000000;color:#b0b0b0;" : "") + "}" + (preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "")
				+ "</style></head><body>" + webcontent + "</body></html>";
	}

	/**
	 * Offers a failed load's actions, retry and cancel. Runs on the loading thread.
	 */
	public void GetActionDialog(Context ctx, ActionResult result) {
		loading = false;
		// The labels follow PageDialogs' order, and the same array goes to the click listener so
		// an index can be matched to its label.
		CharSequence[] items = PageDialogs.choices(ctx, result);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(result.message)
				.setItems(items, new ContentShowActionClickListener(this, result, ctx, items));
		// The dialog is built here but shown through mHandler, so it appears on the handler's
		// thread even though this method runs on the loading thread.
		mHandler.post(new DialogShowRunnable(this, builder));
	}

	/**
	 * Fills the menu: open in the browser when the article has an original address, text size,
	 * night mode, optimisation and images, each titled by what it will do.
	 */
	public void reloadMenu(boolean hasOrgUrl) {
		// Cleared first so that repeated calls rebuild the items rather than add duplicates. Ids 1
		// to 5 stay fixed whichever items appear.
		mMenu.clear();
		if (hasOrgUrl) {
			mMenu.add(0, 1, 0, R.string.menu_open_url).setOnMenuItemClickListener(new ContentShowOpenUrlListener(this));
		}
		mMenu.add(0, 2, 0, R.string.text_size_title).setOnMenuItemClickListener(new ContentShowTextSizeMenuListener(this));
		// Each title reflects the current preference, so it names the opposite of the present
		// state.
		mMenu.add(0, 3, 0, preferences.getBoolean("NightMode", false) ? R.string.menu_night_off : R.string.menu_night_on)
				.setOnMenuItemClickListener(new ContentShowNightModeMenuListener(this));
		mMenu.add(0, 4, 0, preferences.getInt("NoOptimize", 0) == 0 ? R.string.menu_optimize_0 : R.string.menu_optimize_1)
				.setOnMenuItemClickListener(new ContentShowNoOptimizeMenuListener(this));
		mMenu.add(0, 5, 0, preferences.getInt("ShowImg", 1) == 0 ? R.string.menu_images_0 : R.string.menu_images_1)
				.setOnMenuItemClickListener(new ContentShowImageMenuListener(this));
	}

	/**
	 * The menu buttons open the menu; forward goes where back came from.
	 */
	@Override
	public void onClick(View v) {
		// Any view other than forward here is one of the two menu buttons.
		if (v == forward) {
			// The web view's own history comes first, which covers links followed inside an
			// original-address page. Only after that does forward fall back to the server history.
			if (webView.canGoForward()) {
				webView.goForward();
			} else if (!historyforward.isEmpty()) {
				open(historyforward.pop());
			}
			return;
		}
		PopupMenu popup = new PopupMenu(context, v);
		menuHolder.updateMenu(popup.getMenu());
		popup.show();
	}

	/**
	 * Reaching the end of the article loads its next page, once for each page shown.
	 */
	@Override
	public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
		// canScrollVertically(1) is false at the bottom. For example, with pageCount 3 and
		// shownPage equal to CurrentPage at 1, reaching the end sets CurrentPage to 2 and loads
		// it. Later scroll events fail the CurrentPage == shownPage test until page 2 arrives.
		if (!loading && !IsOrgURL && CurrentPage == shownPage && CurrentPage < pageCount && !webView.canScrollVertically(1)) {
			CurrentPage++;
			new Thread(loadContent).start();
		}
	}
}
