/*
 * loading is checked when this runs, not when it is posted, so a load that finished in between
 * shows no dialog.
 */
package unnamed;

/**
 * Shows the article's progress dialog while a page of its content loads.
 */
final class LoadStartedRunnable implements Runnable {
	private ContentShowWebViewClient client;

	LoadStartedRunnable(ContentShowWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		if (client.view.loading) {
			client.view.progressDialog.show();
		}
	}
}
