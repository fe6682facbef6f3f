/*
 * Wraps HttpURLConnection for the app's server calls. Every call opens its connection through
 * open, which sets both timeouts. It then ends in read, which drains the whole response into
 * memory and always disconnects. request, requestJson and post decode the bytes as UTF-8 into a
 * JsonNode, and loadBitmap decodes them as an image. upload builds its multipart body in memory
 * first so its exact length is known. Network failures, error statuses and bad JSON are all thrown
 * to the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import org.json.JSONObject;

import cn.ralrotra.client59.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the server. Every answer is one JSON object.
 */
public final class HttpHelper {
	/**
	 * Milliseconds, applied to both connecting and reading, so a stalled call fails after 15
	 * seconds at each stage.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * GETs the url and parses the answer. The last three arguments are kept for the callers' shape.
	 */
	public static JsonNode request(Context context, String url, int retries, boolean session, boolean passport) throws Exception {
		// An answer that is not a single JSON object throws a JSONException here.
		return new JsonNode(new JSONObject(new String(read(url), "UTF-8")));
	}

	public static JsonNode requestJson(Context context, String url, int retries, boolean session, boolean passport) throws Exception {
		// The same GET and parse, under the name other callers use.
		return request(context, url, retries, session, passport);
	}

	public static Bitmap loadBitmap(Context context, String url) throws Exception {
		byte[] data = read(url);
		// decodeByteArray returns null rather than throwing when the bytes are not an image, so
		// callers must check for null.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * POSTs the parts as multipart/form-data to the url with params as its query, and parses the
	 * answer. While the bytes go out, the item's progress climbs to 99 and the adapter redraws.
	 */
	public static JsonNode upload(BaseActivity activity, String url, String params, FilePart[] parts, Handler handler,
			PhotoGridAdapter adapter, UploadItem item) throws Exception {
		// nanoTime makes the boundary differ on each call; it must not appear inside any part's
		// data.
		String boundary = "----client59" + System.nanoTime();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (FilePart part : parts) {
			// Each part is made of a delimiter line, the disposition naming the field and file,
			// the content type, a blank line, then the raw bytes and a closing CRLF.
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name + "\"; filename=\"" + part.fileName
					+ "\"\r\nContent-Type: " + part.contentType + "\r\n\r\n").getBytes("UTF-8"));
			// A part with null data is sent empty rather than failing.
			body.write(part.data == null ? new byte[0] : part.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		// The trailing "--" closes the multipart body.
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] bytes = body.toByteArray();
		// params goes after "?" exactly as given, so the caller must pass a ready-formed, encoded
		// query.
		HttpURLConnection connection = open(url + "?" + params);
		connection.setDoOutput(true);
		// Fixed-length streaming sends Content-Length up front and lets the body be written
		// without the connection buffering it all; this is why the body's size had to be known
		// first.
		connection.setFixedLengthStreamingMode(bytes.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		// The body goes out in chunks of 4096 bytes, so progress moves once per chunk.
		for (int sent = 0; sent < bytes.length;) {
			int n = Math.min(4096, bytes.length - sent);
			out.write(bytes, sent, n);
			sent += n;
			// The long multiply avoids int overflow on large bodies. For 10000 bytes the steps are
			// 4096*99/10000 = 40, then 81, then 99; the value never reaches 100 here.
			item.progress = (int) (sent * 99L / bytes.length);
			// Each chunk posts one redraw to the handler's thread, since the adapter may only be
			// touched there.
			handler.post(adapter::notifyDataSetChanged);
		}
		out.close();
		// The output stream is closed before the response is read; reading it is what completes
		// the exchange.
		return new JsonNode(new JSONObject(new String(read(connection), "UTF-8")));
	}

	/**
	 * POSTs the form ("key=value&...", its values URL-encoded) to the url and parses the answer.
	 */
	public static JsonNode post(String url, String form) throws Exception {
		HttpURLConnection connection = open(url);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		// The form is only turned into UTF-8 bytes here, so its values must already be
		// URL-encoded.
		out.write(form.getBytes("UTF-8"));
		out.close();
		return new JsonNode(new JSONObject(new String(read(connection), "UTF-8")));
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection;
	}

	private static byte[] read(String url) throws Exception {
		return read(open(url));
	}

	private static byte[] read(HttpURLConnection connection) throws Exception {
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Copies until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			// Disconnects on success and failure alike, including when getInputStream throws for
			// an error status.
			connection.disconnect();
		}
	}
}
