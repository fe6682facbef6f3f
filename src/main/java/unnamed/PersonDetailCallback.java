/*
 * When the person changes, hands the page's stored HTML result to its activity's handleResult; the
 * callback keeps only the page view.
 */
package unnamed;

import cn.ralrotra.client59.view.PersonDetailPageView;

public final class PersonDetailCallback implements Action {
	private PersonDetailPageView view;
	public PersonDetailCallback(PersonDetailPageView view){this.view=view;}
	@Override
    public final void onPersonChanged(){PersonDetailPageView.getActivity(view).handleResult(PersonDetailPageView.getHtmlResult(view));}
}
