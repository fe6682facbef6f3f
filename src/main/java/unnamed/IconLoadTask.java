/*
 * Background task that fetches an icon image for the HTML mode screen and shows it in the given
 * ImageView. The bitmap comes from a private file cache keyed by the URL. On a miss it is
 * downloaded, scaled to 60 percent of the screen width and written to that cache. The activity's
 * shared ready latch is counted down whether or not loading succeeded, so code waiting on it is
 * released either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client59.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

    public IconLoadTask(HtmlModeActivity htmlmodeactivity, Context context, ImageView imageview, ArrayList arraylist) {
        activity = htmlmodeactivity;
        this.context = context;
        imageView = imageview;
        items = arraylist;
    }

    // loads the icon from the local cache, or downloads, scales and caches it
    private Bitmap loadIcon(String... as) {
        Bitmap bitmap = null;
        try {
            String iconUrl = as[0];
            String fileName = (new StringBuilder()).append("ZHUI_ICONCACHE_").append(DisplayUtil.toCacheKey(iconUrl)).append(".png").toString();
            if (activity.getFileStreamPath(fileName).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                Bitmap iconBitmap = HttpHelper.loadBitmap(context, iconUrl);
                int height = iconBitmap.getHeight();
                int width = iconBitmap.getWidth();
                int newWidth = (60 * activity.getWindowManager().getDefaultDisplay().getWidth()) / 100;
                // Height keeps the aspect ratio. On a 1080-wide display, a 200 by 100 icon gets
                // width 648 and height 100*648/200 = 324.
                bitmap = Bitmap.createScaledBitmap(iconBitmap, newWidth, (height * newWidth) / width, true);
                iconBitmap.recycle();
                FileOutputStream fileoutputstream = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                fileoutputstream.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    protected final Object doInBackground(Object aobj[]) {
        return loadIcon((String[]) aobj);
    }

    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // Only link type 0 attaches the click handler; other link types leave the icon without
            // a click action.
            if (activity.advInfo.linkType == 0) {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setAdShown(activity, true);
        }
        HtmlModeActivity.getReadyLatch().countDown();
    }

    private Context context;
    private ImageView imageView;
    ArrayList items;
    final HtmlModeActivity activity;
}
