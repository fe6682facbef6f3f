/*
 * Parses the ad settings from one JSON node into public fields; the entries become action items
 * through ActionItem.parseList, and three fields share one value.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop's ad icon, as the launcher's header icon, the HTML mode's ad and the PhoneGap screen's
 * splash show it: its image, the actions a click opens, how often and how long it shows.
 */
public final class AdvInfo implements Serializable {
	/**
	 * One setting under the three names its users read: 0 makes a click on the icon open the first
	 * action.
	 */
	public int clickMode;
	public int linkType;
	public int splashType;
	public String iconUrl;
	public ArrayList actionItems;
	/**
	 * Minutes that must pass before the ad shows again.
	 */
	public long popupInterval;
	/**
	 * Milliseconds the ad stays.
	 */
	public int displayTime;
	public int backgroundColor;
	/**
	 * Whether a touch on the splash skips it.
	 */
	public boolean touchToSkip;

	AdvInfo(JsonNode node) {
		clickMode = node.getInt("iconClickMode");
		// linkType and splashType copy clickMode at parse time, so setting one later leaves the
		// others unchanged.
		linkType = clickMode;
		splashType = clickMode;
		iconUrl = node.getString("iconUrl");
		actionItems = ActionItem.parseList(node, "entries");
		// Example: popupInterval 30 keeps the ad from showing again for 30 minutes, and
		// displayTime 3000 keeps it on screen for three seconds.
		popupInterval = node.getLong("advPopupInterval");
		displayTime = node.getInt("advDisplayTime");
		backgroundColor = node.getInt("advBackgroundColor");
		touchToSkip = node.getBoolean("advTouchToSkip");
	}
}
