/*
 * Stand-in for the app's server: a small HTTP server on this machine that keeps the shop's state
 * in memory, seeded from stubs/server/seed.json, and computes each answer from that state and the
 * request. Every answer is one JSON object with a "StatusInfo" part; images are solid PNGs whose
 * colour comes from their name.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
	private static final Pattern SIZE = Pattern.compile("/(\\d+)x(\\d+)/");
	/**
	 * The pages of each area of the app, asked in turn for a page that is not the launcher's.
	 */
	private static final Pages[] AREAS = { new PushPages(), new AccountPages(), new ModulePages(), new ContentPages(), new ListPages(),
			new CommentPages(), new ShopPages(), new OrderPages() };

	/**
	 * The query key under which a POST's body comes to the pages, as ISO-8859-1 text.
	 */
	static final String BODY = "#body";

	/**
	 * One area's pages: the answer to a page of its own, or null.
	 */
	interface Pages {
		JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception;
	}

	private final HttpServer server;
	/**
	 * The shop's state: the launcher settings and everything the app reads.
	 */
	public final JSONObject state;

	public StubServer(int port, String seedFile) throws Exception {
		state = new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), "UTF-8"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			if (exchange.getRequestMethod().equals("POST")) {
				query.put(BODY, new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1"));
			}
			if (path.startsWith("/images/")) {
				reply(exchange, 200, "image/png", image(path, query));
				return;
			}
			byte[] file = HtmlModePages.file(this, path, query);
			if (file != null) {
				reply(exchange, 200, path.endsWith(".wav") ? "audio/wav" : "text/html; charset=utf-8", file);
				return;
			}
			JSONObject answer = answer(path.replaceFirst("\\.[a-z]+$", ""), query);
			reply(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8",
					(answer == null ? status(false, "no such page: " + path, new JSONObject()) : answer).toString().getBytes("UTF-8"));
		} catch (Exception e) {
			try {
				reply(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * The answer to one page, or null when there is no such page.
	 */
	JSONObject answer(String page, Map<String, String> query) throws Exception {
		synchronized (state) {
			switch (page) {
			case "/api/loadSettings":
				JSONObject settings = new JSONObject(state.toString());
				AccountPages.removeAccounts(settings);
				return status(true, "", settings);
			default:
				for (Pages area : AREAS) {
					JSONObject answer = area.answer(this, page, query);
					if (answer != null) {
						return answer;
					}
				}
				return null;
			}
		}
	}

	static JSONObject status(boolean success, String message, JSONObject answer) throws Exception {
		return answer.put("StatusInfo", new JSONObject().put("success", success).put("message", message));
	}

	static JSONObject ok(String message) throws Exception {
		return status(true, message, new JSONObject());
	}

	static JSONObject fail(String message) throws Exception {
		return status(false, message, new JSONObject());
	}

	/**
	 * The first object of the array whose key holds the value, or null.
	 */
	static JSONObject find(JSONArray array, String key, Object value) throws Exception {
		for (int i = 0; array != null && i < array.length(); i++) {
			if (String.valueOf(array.getJSONObject(i).opt(key)).equals(String.valueOf(value))) {
				return array.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * A failure whose actions are the launcher's entries of the given type.
	 */
	static JSONObject failure(StubServer server, String message, int type) throws Exception {
		JSONArray actions = new JSONArray();
		JSONArray entries = server.state.getJSONArray("entries");
		for (int i = 0; i < entries.length(); i++) {
			if (entries.getJSONObject(i).optInt("type") == type) {
				actions.put(entries.getJSONObject(i));
			}
		}
		JSONObject answer = status(false, message, new JSONObject());
		answer.getJSONObject("StatusInfo").put("actions", actions);
		return answer;
	}

	static Map<String, String> parse(String rawQuery) throws Exception {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return query;
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * A solid PNG: its size the w and h asked for, else from a "WxH" folder in the path (32
	 * otherwise), its colour from the name.
	 */
	static byte[] image(String path, Map<String, String> query) throws Exception {
		Matcher m = SIZE.matcher(path);
		boolean sized = m.find();
		int w = Integer.parseInt(query.getOrDefault("w", "0"));
		int h = Integer.parseInt(query.getOrDefault("h", "0"));
		if (w <= 0 || h <= 0) {
			w = sized ? Integer.parseInt(m.group(1)) : 32;
			h = sized ? Integer.parseInt(m.group(2)) : 32;
		}
		int rgb = path.substring(path.lastIndexOf('/')).hashCode() & 0xffffff;
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		DeflaterOutputStream deflate = new DeflaterOutputStream(pixels);
		for (int y = 0; y < h; y++) {
			deflate.write(0);
			for (int x = 0; x < w; x++) {
				deflate.write(new byte[] { (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb });
			}
		}
		deflate.close();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream headerData = new DataOutputStream(header);
		headerData.writeInt(w);
		headerData.writeInt(h);
		headerData.write(new byte[] { 8, 2, 0, 0, 0 });
		chunk(png, "IHDR", header.toByteArray());
		chunk(png, "IDAT", pixels.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws Exception {
		DataOutputStream out = new DataOutputStream(png);
		out.writeInt(data.length);
		byte[] typeBytes = type.getBytes("US-ASCII");
		out.write(typeBytes);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		out.writeInt((int) crc.getValue());
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/server/seed.json");
		System.out.println("stub server on " + server.url());
	}
}
