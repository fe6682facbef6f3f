/*
 * Shows one image in a dialog-style screen. onCreate reads SourceID from the intent, gets a URL
 * from ApiClient.getImageUrl sized to four fifths of the display, and has ImageLoader fill the
 * ImageView, passing a placeholder bitmap built from image_placeholder. The close button gets an
 * ImageDialogOpenListener, and any touch that reaches the activity closes it. Analytics sessions
 * follow analytics_backend as in the other screens.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.ImageDialogOpenListener;
import unnamed.ImageLoader;

public class ImageViewDialogActivity extends Activity {
    private ImageButton closeButton;
    private int height;
    private ImageView imageView;
    private ImageLoader imageLoader;
    private Bitmap placeholder;
    private String sourceId;
    private int width;

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
        if (getString(R.string.analytics_backend).equals("2")) {
            ApiClient.init(this);
        }
        setContentView(R.layout.image_view_dialog);
        this.imageLoader = new ImageLoader(this);
        this.placeholder = DisplayUtil.toBitmap(DisplayUtil.fromDrawable(getResources().getDrawable(R.drawable.image_placeholder)));
        this.sourceId = getIntent().getStringExtra("SourceID");
        this.imageView = (ImageView) findViewById(R.id.dialog_image);
        this.closeButton = (ImageButton) findViewById(R.id.dialog_close);
        // Integer arithmetic multiplies before dividing. A 480 by 800 display gives width 384 and
        // height 640, and the same two values go to both the URL and the loader.
        this.width = (getWindowManager().getDefaultDisplay().getWidth() * 4) / 5;
        this.height = (getWindowManager().getDefaultDisplay().getHeight() * 4) / 5;
        this.imageLoader.loadImage(this, ApiClient.getImageUrl(this, this.sourceId, this.width, this.height), this.imageView, this.placeholder, this.width, this.height, null, 0);
        this.closeButton.setOnClickListener(new ImageDialogOpenListener(this));
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        if (getString(R.string.analytics_backend).equals("1")) {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.analytics_backend).equals("2")) {
            ApiClient.startSession(this);
        }
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        if (getString(R.string.analytics_backend).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.analytics_backend).equals("2")) {
            ApiClient.stopSession(this);
        }
    }

    @Override // android.app.Activity
    public boolean onTouchEvent(MotionEvent event) {
        // finish() runs before the base handler. The first touch event of any kind that reaches
        // the activity, including the initial press, closes the screen.
        finish();
        return super.onTouchEvent(event);
    }
}
