/*
 * Loads a person page's HTML result, stores it on the view, then either shows the person detail or
 * posts the failure to the view's handler. The view's loading flag, checked and set first, is
 * shared by every run, and the view's action item supplies zid, actionId and actionParam for the
 * request.
 */
package unnamed;

import cn.ralrotra.client59.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable{
	final PersonDetailPageView view;public PersonDetailLoadTask(PersonDetailPageView view){this.view=view;}
	@Override
    public final void run(){
		// The loading flag keeps a second run from loading while one is in progress.
		if(!PersonDetailPageView.isLoading(view)){
			PersonDetailPageView.setLoading(view, true);
			ApiClient.debugLog("AppDebug","StartLoadingHtml");
			try{				
				// The result is stored on the view before it is checked, so the lines below read
				// it back through getHtmlResult.
				PersonDetailPageView.setHtmlResult(view,ApiClient.loadHtmlPage(PersonDetailPageView.getActivity(view),PersonDetailPageView.getActionItem(view).zid,PersonDetailPageView.getActionItem(view).actionId, "", PersonDetailPageView.getActionItem(view).actionParam,1,0, "", "",200,PersonDetailPageView.getActionItem(view),true));		
				ApiClient.debugLog("AppDebug","EndLoadingHtml");
				// An unsuccessful result is posted through the view's handler to be shown, not
				// shown from this thread.
				if(PersonDetailPageView.getHtmlResult(view).result.success==false){
					ActionResult result=PersonDetailPageView.getHtmlResult(view).result;
					PersonDetailPageView.getHandler(view).post(new HtmlResultPoster(this,result));
				}else{
					// On success the flag is cleared and the dialog closed only after the detail
					// is shown.
					PersonDetailPageView.showPersonDetail(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getHtmlResult(view).content.personDetail);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getLoadingDialog(view).dismiss();					
				}
			}catch(Exception err){
				err.printStackTrace();
				// Any exception clears the loading flag and closes the dialog, so a later run can
				// load again.
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getLoadingDialog(view).dismiss();
				// The error is posted through the handler rather than shown here, the same way as
				// an unsuccessful result.
				PersonDetailPageView.getHandler(view).post(new HtmlErrorDialog(this,err));
			}
		}
	}
}
