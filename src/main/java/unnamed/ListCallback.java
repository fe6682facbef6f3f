/*
 * Called from ListAdapterBase.getView, so it runs on the UI thread.
 */
package unnamed;

/**
 * Asked for the next page when a list reaches its end.
 */
public interface ListCallback {
	void onLoadMore();
}
