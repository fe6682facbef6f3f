/*
 * time and content come from the server. The constructor never sets dayLabel, so it stays "" until
 * another class assigns it.
 */
package unnamed;

import java.io.Serializable;

/**
 * One logistics event: its time "yyyy-MM-dd HH:mm:ss", its text, and the day heading the list
 * shows above it ("" for none).
 */
public final class LogisticEntry implements Serializable {
	public String time;
	public String content;
	/**
	 * It starts as "" rather than null, so a reader can test its length directly.
	 */
	public String dayLabel = "";

	LogisticEntry(JsonNode node) {
		time = node.getString("time");
		content = node.getString("content");
	}
}
