/*
 * Rebinds the refreshed home page data to the refresh runnable's view, using that view's own
 * activity and action item.
 */
package unnamed;

/**
 * Shows the home page read again, which reloads its user block and list.
 */
final class PersonalCenterUpdateRunnable implements Runnable {
	private PersonalCenterRefreshRunnable runnable;
	private HomePageData data;

	PersonalCenterUpdateRunnable(PersonalCenterRefreshRunnable runnable, HomePageData data) {
		this.runnable = runnable;
		this.data = data;
	}

	@Override
	public final void run() {
		runnable.view.bindData(runnable.view.getActivity(), runnable.view.getActionItem(), data);
	}
}
