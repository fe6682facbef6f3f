package unnamed;

/**
 * The "loading more" placeholder at the end of a gallery's cells.
 */
public final class GalleryFooterItem extends GridCellItem {
}
