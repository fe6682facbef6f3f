/*
 * Adds nothing of its own; it passes the adapter's activity and the cell to CellClickListener.
 */
package unnamed;

/**
 * A tap on a grid's picture: opens its cell's default action.
 */
final class GridImageClickListener extends CellClickListener {
	GridImageClickListener(GridImageAdapter adapter, GridCellItem cell) {
		super(adapter.activity, cell);
	}
}
