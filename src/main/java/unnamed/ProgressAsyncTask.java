/*
 * Slides the activity's content by a total distance in fixed steps and marks it as animating until
 * the last step is done. doInBackground works out the number of steps and publishes one update per
 * step. onProgressUpdate runs on the UI thread and calls moveBy with either the full step or the
 * shorter final remainder.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client59.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask<Integer, Integer, Void> {
	
	private BaseActivity activity;
	
	public ProgressAsyncTask(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Void doInBackground(Integer... progress) {
		// progress[0] is the total distance and progress[1] is the signed step, which must not be
		// zero. The count rounds up: 100 with step -30 gives 3, plus 1 for the remainder, so 4
		// steps.
		int       run		= progress[0] / Math.abs(progress[1]);
		int		  i;
		
		if(progress[0] % Math.abs(progress[1]) != 0)
			run++;
		for(i = 0; i < run; i++)
			publishProgress(progress[0], progress[1], i + 1);
		return null;
	}

	protected final void onPostExecute(Void v) {
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(v);
	}

	protected final void onProgressUpdate(Integer... progress) {
		int prog = Math.abs(progress[1]) * progress[2];
		int max = progress[0] - prog;
		int p;
		
		// The step keeps its sign. For 100 and -30, updates 1 to 3 move by -30, and update 4 sees
		// max = -20 and moves by -(30 - 20) = -10, for a total of -100.
		if(progress[1] < 0) {
			p = max > 0 ? progress[1] : -(Math.abs(progress[1]) - Math.abs(max));
		}
		else {
			p = max > 0 ? progress[1] : Math.abs(progress[1]) - Math.abs(max);
		}
		BaseActivity.moveBy(activity, p);
	}

	protected final void onPreExecute() {
		BaseActivity.setAnimating(activity, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
