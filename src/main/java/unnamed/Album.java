/*
 * Holds an album's name and image list, both starting empty rather than null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An album: its name, and its images after the first entry, the first image its cover.
 */
public final class Album implements Serializable {
	public String name = "";
	public ArrayList images = new ArrayList();
}
