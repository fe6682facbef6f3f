/*
 * Holds a list of actions that starts empty, so it is never null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The actions that a page's "action:" links open, by index.
 */
public final class NavigationItem {
	public ArrayList actionItems = new ArrayList();
}
