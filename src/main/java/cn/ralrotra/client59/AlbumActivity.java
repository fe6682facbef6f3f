/*
 * Hosts an AlbumLayout inside the BaseActivity content area. The album state (adapter, gallery,
 * item array, title view and the last touch coordinates) sits in private fields that other classes
 * reach only through the static getters and setters. Each setter returns the value it stored, so a
 * caller can assign and use it in one expression. Touch-event dispatch for the content layout goes
 * to a new ApiClient built on this activity.
 */
package cn.ralrotra.client59;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.ApiClient;

public class AlbumActivity extends BaseActivity {
    private AlbumAdapter adapter;
    private Gallery gallery;
    private String[] items;
    private TextView titleView;
    private float touchX;
    private float touchY;

    // Accessors used by the album layout and its listeners
    public static float getTouchX(AlbumActivity activity) {
        return activity.touchX;
    }

    public static float setTouchX(AlbumActivity activity, float touchX) {
        activity.touchX = touchX;
        return touchX;
    }

    public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
        return gallery;
    }

    public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
        activity.titleView = titleView;
        return titleView;
    }

    public static String[] setItems(AlbumActivity activity, String[] items) {
        activity.items = items;
        return items;
    }

    public static float getTouchY(AlbumActivity activity) {
        return activity.touchY;
    }

    public static float setTouchY(AlbumActivity activity, float touchY) {
        activity.touchY = touchY;
        return touchY;
    }

    public static String[] getItems(AlbumActivity activity) {
        return activity.items;
    }

    public static TextView getTitleView(AlbumActivity activity) {
        return activity.titleView;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    public static AlbumAdapter getAdapter(AlbumActivity activity) {
        return activity.adapter;
    }

    @Override // cn.ralrotra.client59.BaseActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Whatever the base activity placed in the content area is cleared first, so only the
            // AlbumLayout remains.
            contentLayout.removeAllViews();
            contentLayout.addView(new AlbumLayout(this, this));
            contentLayout.setOndispatchTouchEvent(new ApiClient(this));
        } catch (Exception e) {
            finish();
        }
    }
}
