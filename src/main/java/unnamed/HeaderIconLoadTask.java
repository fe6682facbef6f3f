/*
 * AsyncTask that turns an icon address into a bitmap, scaled to 60% of the display width. It reads
 * from a file cache when one exists and otherwise downloads. onPostExecute, on the UI thread, sets
 * the bitmap, may attach a HeaderIconClickListener reading this task's entries and activity, and
 * tells main the icon is shown. main's latch is counted down there whether or not a bitmap came
 * back; a cancelled task never reaches onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client59.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads an icon from a url on a background thread, caches it as a PNG in app-private files, shows
 * it and then releases the latch.
 */
public final class HeaderIconLoadTask extends AsyncTask
{
    private Context context;
    private ImageView imageView;
    /**
     * Package-private so HeaderIconClickListener can read the entries when clicked.
     */
    ArrayList entries;
    final main activity;
    
    public HeaderIconLoadTask(main activity, Context context, ImageView imageView, ArrayList entries)
    {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.entries = entries;
    }

    //---------------------------------------------------------------------------------------------------
    protected final Object doInBackground(Object params[])
    {
        // Params must be a String array; its first element is the url.
        return loadIcon((String[])params);
    }

    /**
     * Runs on the UI thread.
     */
    protected final void onPostExecute(Object obj)
    {
        // Null when the cache read or the download failed.
        Bitmap icon = (Bitmap)obj;
        if(icon != null)
        {
            imageView.setImageBitmap(icon);
            // The icon opens the first entry only when clickMode is 0.
            if (main.getSettings(activity).iconOptions.clickMode == 0){
                imageView.setOnClickListener(new HeaderIconClickListener(this));
            }
            // Set only on success; a failed load leaves the flag as it was.
            main.setIconShown(activity, true);
        }
        // Counted down whether or not an icon loaded, so waiters are released even on failure.
        main.getLatch().countDown();
    }
    //---------------------------------------------------------------------------------------------------
    
    //将网络地址转换成位图
    private Bitmap loadIcon(String... urls)
    {
        Bitmap icon = null;
        try
        {
            // Only the first element is used; an empty array throws here, is caught below and
            // yields null.
            String url = urls[0];
            // Cache file name: prefix + toCacheKey(url) + ".png".
            StringBuilder stringbuilder = (new StringBuilder()).append("ZHUI_ICONCACHE_");
            // The same address always maps to the same file name, so later runs read the cached
            // PNG instead of downloading.
            String cacheKey = DisplayUtil.toCacheKey(url);
            String fileName = stringbuilder.append(cacheKey).append(".png").toString();
            
            //Read it from cache
            if (activity.getFileStreamPath(fileName).exists())
            {
                String cache_png = activity.getFileStreamPath(fileName).getAbsolutePath();
                // A cached icon is used as stored; it was scaled when written and is not rescaled
                // to the current display width. decodeFile returns null for a file it cannot
                // decode.
                icon = BitmapFactory.decodeFile(cache_png);
            }
            else
            {
                //read it from internet
                Bitmap bitmap = HttpHelper.loadBitmap(context, url);
                // If loadBitmap returns null, this line throws and the catch returns a null icon.
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // Scales to 60% of the display width and keeps the aspect ratio: display 1080
                // gives a width of 648, and a 400x200 bitmap becomes 648x324.
                int scaledWidth = 60 * activity.getWindowManager().getDefaultDisplay().getWidth() / 100; //set width to 60%
                // The height division truncates: a 300x101 bitmap at width 648 gives 648 * 101 /
                // 300 = 218.16, so 218.
                icon = Bitmap.createScaledBitmap(bitmap, scaledWidth, (scaledWidth * height) / width, true);
                // The source is recycled once the scaled copy exists, since only the copy is shown
                // and cached.
                bitmap.recycle();
                //create a png to cache
                FileOutputStream fileoutputstream = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                // The cache is written only after a download, so a hit never rewrites it; PNG
                // ignores the quality 90.
                icon.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                fileoutputstream.close();
            }
        }
        catch(Exception exception)
        {
            // Any exception returns whatever icon holds: null if reading or downloading failed, or
            // the scaled bitmap if only the cache write failed.
            exception.printStackTrace();
        }
        return icon;
    }
}
