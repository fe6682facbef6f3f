package unnamed;

/**
 * The "loading more" placeholder at the end of a gallery's entries.
 */
public final class EntryFooterItem extends GridEntry {
}
