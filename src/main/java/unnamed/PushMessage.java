/*
 * Carries one pushed message's ids, last id and content. The empty constructor lets callers set
 * the fields one by one, and the node constructor reads them from the server's JSON keys.
 */
package unnamed;

/**
 * One pushed message: the fields the push broadcast, the notification and AlarmAlert carry.
 */
public final class PushMessage {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public PushMessage() {
	}

	/**
	 * A message of the server's check answer, under the same names as the extras.
	 */
	public PushMessage(JsonNode node) {
		scId = node.getInt("SCID");
		softId = node.getInt("SoftID");
		// Only the last id is read as a long; the ids and types are ints and the content is a
		// string.
		newLastId = node.getLong("NewLastID");
		newContent = node.getString("NewContent");
		zhuiType = node.getInt("ZhuiType");
		zhuiId = node.getInt("ZhuiID");
	}
}
