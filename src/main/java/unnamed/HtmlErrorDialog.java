/*
 * Shows an alert with the message of an exception from a person detail load. Retry restarts the
 * load and OK finishes the activity. Any exception thrown while building or showing the dialog is
 * only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.PersonDetailPageView;

final class HtmlErrorDialog implements Runnable {
	final PersonDetailLoadTask task;private Exception error;
	HtmlErrorDialog(PersonDetailLoadTask task,Exception error){this.task=task;this.error=error;}
	@Override
    public final void run(){
    	try{
    		new AlertDialog.Builder(PersonDetailPageView.getActivity(task.view)).setIcon(R.drawable.icon50).setTitle(R.string.prompt)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry,new ErrorRetryListener(this))
			.setNegativeButton(R.string.ok, new ErrorFinishListener(this))
			.show();
    	}catch(Exception err){
    		err.printStackTrace();
    	}
	}
}
