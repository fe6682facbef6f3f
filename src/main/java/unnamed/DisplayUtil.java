/*
 * Static helpers with no shared state. They cover dp-to-pixel rounding, MD5 cache keys, a network
 * check and resource id lookups by name. There is also a width fit, price formatting, and
 * conversions between drawables, bitmaps and encoded bytes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

/**
 * Screen units, resource lookups by name and cache keys.
 */
public final class DisplayUtil {
	public static int dipToPx(Context context, float dip) {
		// Adds 0.5 before truncating, so positive values round half up: 41 dp at density 1.5 is
		// 61.5, plus 0.5 gives 62.0, so 62.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * A file-safe name for a key: the MD5 of it in hex.
	 */
	public static String toCacheKey(String key) {
		try {
			StringBuilder hex = new StringBuilder();
			// An MD5 digest is 16 bytes, so the key is 32 lowercase hex characters. %02x keeps
			// leading zeros and prints a negative byte unsigned, so -1 gives ff.
			for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 lookup throws, the key falls back to a decimal hashCode, which may
			// start with a minus sign. A null key still throws, from hashCode here.
			return String.valueOf(key.hashCode());
		}
	}

	/**
	 * Whether a network is connected.
	 */
	public static boolean isAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, hence the null check before
		// isConnected.
		return info != null && info.isConnected();
	}

	public static int dpToPx(Context context, float dp) {
		// Delegates to dipToPx, so both names round identically.
		return dipToPx(context, dp);
	}

	/**
	 * The id of the drawable with the name, 0 when there is none.
	 */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * The id of the app's layout with the given name.
	 */
	public static int getLayoutId(Context context, String name) {
		// Returns 0 when no layout has that name, as getIdentifier does for drawables.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/**
	 * The width to show a picture at in room of the given width: the room, or the picture's own
	 * width when it is smaller and shrinkOnly is set.
	 */
	public static int fitWidth(int room, int width, boolean shrinkOnly) {
		// With room 720: width 500 and shrinkOnly gives 500; width 900, width 0, or shrinkOnly
		// false all give 720.
		return shrinkOnly && width > 0 && width < room ? width : room;
	}

	/**
	 * The drawable drawn at its own size, as PNG bytes.
	 */
	public static byte[] fromDrawable(Drawable drawable) {
		// The max with 1 covers drawables with no intrinsic size, such as colors reporting -1;
		// these become a 1x1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new Canvas(bitmap));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static Bitmap toBitmap(byte[] data) {
		// Returns null when the bytes are not a decodable image; a null array throws on
		// data.length.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * A price with two decimals ("199" gives "199.00"); text that is no number stays as it is.
	 */
	public static String formatPrice(String price) {
		try {
			// Locale.US keeps a dot as the decimal separator on any device; "3.5" gives "3.50". A
			// null price throws NullPointerException, which this catch does not take.
			return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
		} catch (NumberFormatException e) {
			return price;
		}
	}

	/**
	 * The bitmap as JPEG bytes; recycle frees the bitmap afterwards.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG drops any alpha channel; the quality is fixed at 90.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		if (recycle) {
			// Recycled only after compress has read the pixels; the caller must not use the bitmap
			// after passing true.
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
