/*
 * Shows the given error description, unchanged, as a short toast, taking the context from the
 * client's view field.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells the reader that the web view could not load a page.
 */
final class WebErrorRunnable implements Runnable {
	private ContentShowWebViewClient client;
	private String description;

	WebErrorRunnable(ContentShowWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.view.context, description, Toast.LENGTH_SHORT).show();
	}
}
