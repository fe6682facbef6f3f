/*
 * Animates an offset on the user info view in timed steps. execute takes two Integers: a total
 * distance and a signed step. doInBackground publishes one update per step, 10 ms apart.
 * onProgressUpdate, on the UI thread, turns each update into the offset to apply. That offset is
 * the step itself, except the last one, which is trimmed to what remains.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client59.view.WeShopUserInfoView;

public final class ProgressTask extends AsyncTask {
	 
    protected final Object doInBackground(Object[] paramVarArgs) {
    	Void result = null;
    	
    	int total = ((Integer[])paramVarArgs)[0];
    	int step = ((Integer[])paramVarArgs)[1];
    	// Example: total 100 and step -30 give 100/30 = 3, and the remainder of 10 adds a step,
    	// making 4. A step of 0 would divide by zero.
    	int totalSteps = total / Math.abs(step);
    	
    	if (total % Math.abs(step) != 0)
    		totalSteps++;
    	
    	for (int current = 0; current < totalSteps; current++) {
    		publishProgress(new Integer[]{((Integer[])paramVarArgs)[0],
    						((Integer[])paramVarArgs)[1], current + 1});
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    	}
    	
        return result;
    }
    
    protected final void onProgressUpdate(Object[] arrayOfInteger) {
    	int currentStep;

		// Example, total 100 and step -30: updates 1 to 3 leave 100 - 30n > 0 and apply -30.
		// Update 4 reaches 120, 20 past the total, so it applies -(30 - 20) = -10, for a sum of
		// -100.
		currentStep = Math.abs(((Integer[]) arrayOfInteger)[1]) * ((Integer[]) arrayOfInteger)[2];
		if (((Integer[]) arrayOfInteger)[0] - currentStep > 0) {
			currentStep = ((Integer[]) arrayOfInteger)[1];
		} else if (((Integer[]) arrayOfInteger)[1] < 0) {
			currentStep = -(Math.abs(((Integer[]) arrayOfInteger)[1]) - Math.abs(((Integer[]) arrayOfInteger)[0] - currentStep));
		} else {
			currentStep = Math.abs(((Integer[]) arrayOfInteger)[1]) - Math.abs(((Integer[]) arrayOfInteger)[0] - currentStep);
		}
		
		WeShopUserInfoView.applyOffset(userInfoView, currentStep);
	}
    
    protected final void onPreExecute() {
    	// onPreExecute runs on the thread that calls execute, so that thread's priority is raised.
    	Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    	super.onPreExecute();
    }

	public ProgressTask(WeShopUserInfoView userInfoView) {
        super();
		this.userInfoView = userInfoView;
	}

	private WeShopUserInfoView userInfoView;
}
