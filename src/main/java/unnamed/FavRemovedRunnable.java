/*
 * Runs the same update as FavAddedRunnable through its static show, with the favourite flag false
 * and the result's count applied.
 */
package unnamed;

/**
 * After a favourite was removed: the item is no favourite, with the server's count.
 */
final class FavRemovedRunnable implements Runnable {
	private final FavTask task;
	private final FavoriteResult result;

	FavRemovedRunnable(FavTask task, FavoriteResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		FavAddedRunnable.show(task, result, false);
	}
}
