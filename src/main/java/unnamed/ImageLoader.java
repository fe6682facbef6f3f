/*
 * Loads bitmaps into image views on a pool of two threads. loadImage tags the view with its url
 * and serves a memory hit at once; otherwise it shows the placeholder and queues fetch. fetch
 * reads a local file, a copy in the cache directory, or the network, and writes network results
 * into that cache. A bitmap that loads goes into the memory cache and is set on the UI thread only
 * if the view's tag still equals its url. The other public methods are shorthands that all end in
 * loadImage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the UI thread through a memory and a file cache. The placeholder shows until
 * the image arrives; an image view that was given another url since keeps that one.
 */
public final class ImageLoader {
	/**
	 * The flag that marks the url as a local file path.
	 */
	public static final int FROM_FILE = 5;

	private final Activity activity;
	/**
	 * LruCache counts each entry as one unless sizeOf is overridden, so this holds up to 64
	 * bitmaps whatever their pixel size.
	 */
	private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(64);
	/**
	 * At most two fetches run at once; further requests wait in the pool's queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(2);

	public ImageLoader(Activity activity) {
		this.activity = activity;
	}

	public void loadImage(Context context, final String url, final ImageView target, Bitmap placeholder, int w, int h, Object callback, final int flags) {
		// The tag is set first, even for a memory hit or a null url, so any earlier load still
		// pending for this view finds a different tag and drops its result.
		target.setTag(url);
		Bitmap cached = url == null ? null : memory.get(url);
		if (cached != null) {
			target.setImageBitmap(cached);
			return;
		}
		// With no placeholder, the view keeps whatever image it last showed until the new one
		// arrives.
		if (placeholder != null) {
			target.setImageBitmap(placeholder);
		}
		// A null or empty url ends here, after the placeholder; nothing is fetched.
		if (url == null || url.length() == 0) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url, flags);
				// A failed fetch is not cached, so the next request for the same url tries again,
				// and the placeholder stays.
				if (bitmap == null) {
					return;
				}
				memory.put(url, bitmap);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// url is non-null here, and a recycled view tagged with another url keeps
						// its own image.
						if (url.equals(target.getTag())) {
							target.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	public void load(Context context, String url, ImageView target, Bitmap placeholder, int w, int h, Object callback, int flags) {
		loadImage(context, url, target, placeholder, w, h, callback, flags);
	}

	private Bitmap fetch(String url, int flags) {
		try {
			// flags must equal FROM_FILE exactly; any other value, such as the 0 the list adapter
			// passes, goes through the cache and the network.
			if (flags == FROM_FILE) {
				return BitmapFactory.decodeFile(url);
			}
			// DisplayUtil.toCacheKey maps the url to the file name, so the same url always finds
			// the same cached file.
			File file = new File(activity.getCacheDir(), DisplayUtil.toCacheKey(url));
			if (file.exists()) {
				return BitmapFactory.decodeFile(file.getPath());
			}
			Bitmap bitmap = HttpHelper.loadBitmap(activity, url);
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality argument has no effect. Later memory misses decode
			// this copy instead of downloading again.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return bitmap;
		} catch (Exception e) {
			ApiClient.log("ImageLoader", url + ": " + e);
			return null;
		}
	}

	/**
	 * displayImage under the name the order list calls it by.
	 */
	public void loadImage(Context context, String url, ImageView target, int w, int h, Object callback, int flags) {
		displayImage(context, url, target, w, h, callback, flags);
	}

	/**
	 * loadImage with no placeholder.
	 */
	public void displayImage(Context context, String url, ImageView target, int w, int h, Object callback, int flags) {
		loadImage(context, url, target, null, w, h, callback, flags);
	}

	/**
	 * The image at url, asked of the server at the thumbnail's size, with no placeholder.
	 */
	public void loadThumbnail(Context context, String url, ImageView target, int w, int h, Object callback, int flags) {
		// The size becomes part of the url, so each size of one image gets its own memory and file
		// cache entry.
		loadImage(context, ApiClient.getImageUrl(context, url, w, h), target, null, w, h, callback, flags);
	}
}
