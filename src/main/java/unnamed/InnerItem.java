/*
 * Serializable holder whose public fields are set once from the constructor; a receiver reads
 * whichever of category or entry the sender filled.
 */
package unnamed;

import java.io.Serializable;

/**
 * Carries a multi-action entry, a category or a list entry, to the screen that its first action
 * opens.
 */
public final class InnerItem implements Serializable {
	public boolean multiple;
	public CategoryEntry category;
	public ListEntry entry;

	public InnerItem(boolean multiple, CategoryEntry category, ListEntry entry) {
		this.multiple = multiple;
		this.category = category;
		this.entry = entry;
	}
}
