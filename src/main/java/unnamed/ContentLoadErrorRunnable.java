/*
 * After an article fails to load, builds an ActionResult from a JsonNode made from null. It sets
 * the result's message to the exception's text and passes it to the view's GetActionDialog.
 */
package unnamed;

/**
 * Offers retry or cancel after an article's load failed, titled with the failure.
 */
final class ContentLoadErrorRunnable implements Runnable {
	private ContentShowLoadRunnable loader;
	private Exception error;

	ContentLoadErrorRunnable(ContentShowLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		ActionResult result = new ActionResult(new JsonNode(null));
		// String.valueOf gives "null" when the exception has no message.
		result.message = String.valueOf(error.getMessage());
		loader.view.GetActionDialog(loader.view.context, result);
	}
}
