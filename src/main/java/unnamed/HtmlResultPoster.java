/*
 * Passes a person detail action result, together with the page's activity, to the view's
 * showResult.
 */
package unnamed;

import cn.ralrotra.client59.view.PersonDetailPageView;

final class HtmlResultPoster implements Runnable {
	private PersonDetailLoadTask task;private ActionResult result;HtmlResultPoster(PersonDetailLoadTask task,ActionResult result){
		this.task=task;this.result=result;
	}
	@Override
	public final void run(){task.view.showResult(PersonDetailPageView.getActivity(task.view), result);
		
	}
}
