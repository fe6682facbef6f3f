/*
 * Displays web content described by a WebModeInfo from the intent, with an optional AdvInfo.
 * onCreate applies the full-screen and orientation options, inflates html_mode, creates a new
 * readyLatch and starts an HtmlLoadTask on a separate thread. The static accessors let that task
 * and the view helpers set and read the WebView toolbar buttons, drag state, ad state and upload
 * callback. Back walks the WebView history before asking the application to confirm exit.
 * onActivityResult completes file uploads and acts on result codes from REQUEST_ACTION screens.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ApiClient;
import unnamed.ContentHelper;
import unnamed.HtmlFadeOutRunnable;
import unnamed.HtmlLoadTask;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity {
    public AdvInfo advInfo;
    private ImageView backButton;
    private LinearLayout toolbar;
    public WebView webView;
    public WebModeInfo webInfo;
    /**
     * dragY, dragging and moved hold touch-drag state. In this class only the static accessors
     * read or write them.
     */
    private int dragY = 0;
    private int screenHeight = 0;
    public String appName = "";
    /**
     * Created on the thread that constructs the activity, so anything posted to it runs on that
     * thread.
     */
    public Handler handler = new Handler();
    public String url;
    /**
     * Set while a page waits for a file choice. onActivityResult gives it the result for request
     * code 1 and then clears it, so the callback is answered exactly once.
     */
    private ValueCallback uploadCallback = null;
    public String title;
    public Stack history = new Stack();
    private ImageView forwardButton = null;
    private ImageView refreshButton = null;
    private ImageView stopButton = null;
    private ImageView homeButton = null;
    private ImageView menuButton = null;
    private ContentHelper contentHelper = null;
    private LinearLayout adContainer = null;
    /**
     * Static, so the loader task reaches it; each new screen starts a fresh one, since a
     * CountDownLatch cannot be reset.
     */
    private static CountDownLatch readyLatch = new CountDownLatch(1);
    private boolean dragging = false;
    private boolean moved = false;
    private boolean adShown = false;
    /**
     * Built once with this activity and handed out by getHideAdTask.
     */
    private Runnable hideAdTask = new HtmlFadeOutRunnable(this);

    // Accessors used by the loader task and the view helpers
    public static int setDragY(HtmlModeActivity activity, int dragY) {
        activity.dragY = dragY;
        return dragY;
    }

    public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback) {
        activity.uploadCallback = uploadCallback;
        return uploadCallback;
    }

    public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
        activity.backButton = backButton;
        return backButton;
    }

    public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
        activity.toolbar = toolbar;
        return toolbar;
    }

    public static ContentHelper setContentHelper(HtmlModeActivity activity, ContentHelper contentHelper) {
        activity.contentHelper = contentHelper;
        return contentHelper;
    }

    public static Runnable getHideAdTask(HtmlModeActivity activity) {
        return activity.hideAdTask;
    }

    public static CountDownLatch getReadyLatch() {
        return readyLatch;
    }

    public static boolean setDragging(HtmlModeActivity activity, boolean dragging) {
        activity.dragging = dragging;
        return dragging;
    }

    public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
        activity.forwardButton = forwardButton;
        return forwardButton;
    }

    public static LinearLayout getAdContainer(HtmlModeActivity activity) {
        return activity.adContainer;
    }

    public static boolean setMoved(HtmlModeActivity activity, boolean moved) {
        activity.moved = moved;
        return moved;
    }

    public static ImageView setMenuButton(HtmlModeActivity activity, ImageView menuButton) {
        activity.menuButton = menuButton;
        return menuButton;
    }

    public static ContentHelper getContentHelper(HtmlModeActivity activity) {
        return activity.contentHelper;
    }

    // The argument is ignored; the flag is always set
    public static boolean setAdShown(HtmlModeActivity activity, boolean adShown) {
        activity.adShown = true;
        return true;
    }

    public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton) {
        activity.refreshButton = refreshButton;
        return refreshButton;
    }

    public static boolean isAdShown(HtmlModeActivity activity) {
        return activity.adShown;
    }

    public static ImageView getHomeButton(HtmlModeActivity activity) {
        return activity.homeButton;
    }

    public static ImageView setStopButton(HtmlModeActivity activity, ImageView stopButton) {
        activity.stopButton = stopButton;
        return stopButton;
    }

    public static ImageView getBackButton(HtmlModeActivity activity) {
        return activity.backButton;
    }

    public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton) {
        activity.homeButton = homeButton;
        return homeButton;
    }

    public static ImageView getForwardButton(HtmlModeActivity activity) {
        return activity.forwardButton;
    }

    public static ImageView getRefreshButton(HtmlModeActivity activity) {
        return activity.refreshButton;
    }

    public static ImageView getStopButton(HtmlModeActivity activity) {
        return activity.stopButton;
    }

    public static int getDragY(HtmlModeActivity activity) {
        return activity.dragY;
    }

    public static ImageView getMenuButton(HtmlModeActivity activity) {
        return activity.menuButton;
    }

    public static boolean isDragging(HtmlModeActivity activity) {
        return activity.dragging;
    }

    public static int getScreenHeight(HtmlModeActivity activity) {
        return activity.screenHeight;
    }

    public static boolean isMoved(HtmlModeActivity activity) {
        return activity.moved;
    }

    public static LinearLayout getToolbar(HtmlModeActivity activity) {
        return activity.toolbar;
    }

    public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
        return activity.uploadCallback;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
        // Only the ApiClient backend needs an init here; onResume starts its session afterwards.
        if (getString(R.string.analytics_backend).equals("2")) {
            ApiClient.init(this);
        }
        Intent intent = getIntent();
        this.webInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
        this.advInfo = (AdvInfo) intent.getSerializableExtra("advInfo");
        // Example: on a display 800 pixels high, screenHeight becomes 730.
        this.screenHeight = getResources().getDisplayMetrics().heightPixels - 70;
        // webInfo is null if the intent lacks the WebModeInfo extra, and this line then throws.
        // requestWindowFeature must come before setContentView, so the window options are set
        // here, ahead of the layout.
        if (this.webInfo.fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            setTitle(R.string.html_mode_title);
        }
        // landscape wins when both flags are set; with neither set, the requested orientation is
        // left as it is.
        if (this.webInfo.landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (this.webInfo.portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.html_mode);
        this.adContainer = (LinearLayout) findViewById(R.id.ad_container);
        // A fresh latch is made for each created screen before the loader thread starts. The task
        // therefore sees this screen's latch, not an earlier one that was already counted down.
        readyLatch = new CountDownLatch(1);
        new Thread(new HtmlLoadTask(this)).start();
    }

    protected void onPause() {
        super.onPause();
        if (getString(R.string.analytics_backend).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.analytics_backend).equals("2")) {
            ApiClient.stopSession(this);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int orientation = getResources().getConfiguration().orientation;
        }
    }

    protected void onResume() {
        super.onResume();
        try {
            if (getString(R.string.analytics_backend).equals("1")) {
                NdAnalytics.onStartSession(this);
            } else if (getString(R.string.analytics_backend).equals("2")) {
                ApiClient.startSession(this);
            }
            // When the activity has no parent, getParent() is null and the exception is swallowed
            // below, so the title is simply left unchanged.
            if (!this.webInfo.fullScreen) {
                getParent().setTitle(Html.fromHtml(String.valueOf(getString(R.string.app_name)) + "-" + this.appName));
            } else {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back first steps through the WebView's own history. Only when nothing is left does it
        // ask the application to confirm exit, and it returns false so the event is not consumed
        // here.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        MyApplication.instance.confirmExit();
        return false;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                if (this.uploadCallback != null) {
                    Uri result = null;
                    // A cancelled pick or a missing intent gives a null Uri. The callback still
                    // receives that null, so the page learns that no file was chosen.
                    if (intent != null && resultCode == RESULT_OK) {
                        result = intent.getData();
                    }
                    this.uploadCallback.onReceiveValue(result);
                    this.uploadCallback = null;
                    return;
                }
                return;
            // For REQUEST_ACTION, the result code selects the action: 1 closes this screen, 2
            // reloads the page, 6 passes result 2 to the caller and closes, 7 brings main to the
            // front, and 8 does the same with a RELOAD extra. Any other code does nothing.
            case BaseActivity.REQUEST_ACTION:
                switch (resultCode) {
                    case 1:
                        finish();
                        return;
                    case 2:
                        this.webView.reload();
                        return;
                    case 6:
                        setResult(2);
                        finish();
                        return;
                    case 7:
                        Intent i = new Intent(this, main.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // With the standard launch mode, CLEAR_TOP plus SINGLE_TOP hands the
                        // intent to the existing main. Case 8 omits SINGLE_TOP, so main is
                        // finished and started again with RELOAD.
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                        return;
                    case 8:
                        Intent intent2 = new Intent(this, main.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.putExtra("RELOAD", true);
                        startActivity(intent2);
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }
}
