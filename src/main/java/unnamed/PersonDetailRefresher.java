/*
 * On a refresh request, reloads the person detail page through its static reload with the page's
 * activity.
 */
package unnamed;

import cn.ralrotra.client59.view.PersonDetailPageView;

public final class PersonDetailRefresher implements LoadCallback {
	private PersonDetailPageView view;
	public PersonDetailRefresher(PersonDetailPageView view){this.view=view;}
	@Override
    public final void onPersonRefresh(){PersonDetailPageView.reload(view, PersonDetailPageView.getActivity(view));}
}
