/*
 * The stub server's web pages and media for the HTML mode, PhoneGap and media player screens. The
 * state keeps the pages under "webPages" (a title, a text and the names of the pages it links to)
 * and the media under "media" (a length in seconds and a tone in Hz). /web/<name>.html renders a
 * page with its links, a file upload field and a button that alerts the text; /media/<name>.wav is
 * a WAV file of the tone. /search.aspx?kw=<words> lists the shop's items whose title holds every
 * word, with their prices, or says that none does.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HtmlModePages {
	private static final Pattern FILE = Pattern.compile("/(web|media)/(\\w+)\\.(html|wav)");
	private static final int RATE = 8000;

	/**
	 * The file at path, or null when it is not one of these pages or media.
	 */
	static byte[] file(StubServer server, String path, Map<String, String> query) throws Exception {
		if (path.equals("/search.aspx")) {
			return search(server, query.getOrDefault("kw", "").trim().split("\\s+"));
		}
		Matcher m = FILE.matcher(path);
		if (!m.matches()) {
			return null;
		}
		synchronized (server.state) {
			boolean web = m.group(1).equals("web");
			JSONObject all = server.state.getJSONObject(web ? "webPages" : "media");
			JSONObject item = all.optJSONObject(m.group(2));
			if (item == null || web != m.group(3).equals("html")) {
				return null;
			}
			return web ? page(all, item) : wav(item.getInt("seconds"), item.getInt("hz"));
		}
	}

	private static byte[] page(JSONObject all, JSONObject page) throws Exception {
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(page.getString("title")).append("</title></head><body><h1>").append(page.getString("title"))
				.append("</h1><p>").append(page.getString("text")).append("</p>");
		JSONArray links = page.getJSONArray("links");
		for (int i = 0; i < links.length(); i++) {
			html.append("<p><a href=\"").append(links.getString(i)).append(".html\">")
					.append(all.getJSONObject(links.getString(i)).getString("title")).append("</a></p>");
		}
		html.append("<p><input type=\"file\" accept=\"image/*\"></p><p><button onclick=\"alert(document.querySelector('p').textContent)\">")
				.append(page.getString("title")).append("</button></p></body></html>");
		return html.toString().getBytes("UTF-8");
	}

	private static byte[] search(StubServer server, String[] words) throws Exception {
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>搜索结果</title></head><body>");
		int found = 0;
		synchronized (server.state) {
			JSONObject items = server.state.getJSONObject("shopItems");
			for (Iterator<String> ids = items.keys(); ids.hasNext();) {
				JSONObject item = items.getJSONObject(ids.next());
				boolean all = true;
				for (String word : words) {
					all &= item.getString("title").contains(word);
				}
				if (all) {
					found++;
					html.append("<p>").append(item.getString("title")).append(" ").append(server.state.getString("currency"))
							.append(item.getString("price")).append("</p>");
				}
			}
		}
		return html.append(found == 0 ? "<p>没有找到相关商品</p>" : "").append("</body></html>").toString().getBytes("UTF-8");
	}

	/**
	 * 8-bit mono PCM at 8 kHz.
	 */
	private static byte[] wav(int seconds, int hz) throws Exception {
		int n = seconds * RATE;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write("RIFF".getBytes("US-ASCII"));
		le(out, 36 + n);
		out.write("WAVEfmt ".getBytes("US-ASCII"));
		le(out, 16);
		le(out, 1 | 1 << 16);
		le(out, RATE);
		le(out, RATE);
		le(out, 1 | 8 << 16);
		out.write("data".getBytes("US-ASCII"));
		le(out, n);
		for (int i = 0; i < n; i++) {
			out.write((int) (128 + 100 * Math.sin(2 * Math.PI * hz * i / RATE)));
		}
		return out.toByteArray();
	}

	private static void le(ByteArrayOutputStream out, int v) {
		for (int i = 0; i < 4; i++) {
			out.write(v >> 8 * i);
		}
	}
}
