/*
 * Forwards to the loader's view when run, calling its contentLoaded; the loader given to the
 * constructor is all it keeps.
 */
package unnamed;

/**
 * Shows an article page that has just loaded.
 */
final class ContentLoadedRunnable implements Runnable {
	private ContentShowLoadRunnable loader;

	ContentLoadedRunnable(ContentShowLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.view.contentLoaded();
	}
}
