package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the server. Every answer is one JSON object.
 */
public final class HttpHelper {
	private static final int TIMEOUT = 15000;

	/**
	 * GETs the url and parses the answer. The last three arguments are kept for the callers' shape.
	 */
	public static JsonNode request(Context context, String url, int retries, boolean session, boolean passport) throws Exception {
		return new JsonNode(new JSONObject(new String(read(url), "UTF-8")));
	}

	public static JsonNode requestJson(Context context, String url, int retries, boolean session, boolean passport) throws Exception {
		return request(context, url, retries, session, passport);
	}

	public static JsonNode get(Context context, String url, int retries, boolean session, boolean passport) throws Exception {
		return request(context, url, retries, session, passport);
	}

	public static Bitmap loadBitmap(Context context, String url) throws Exception {
		byte[] data = read(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception {
		return loadBitmap(context, url);
	}

	private static byte[] read(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
