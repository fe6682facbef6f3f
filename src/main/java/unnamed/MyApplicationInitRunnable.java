/*
 * When run, clears the application's initializing flag through MyApplication's static setter and
 * does nothing else.
 */
package unnamed;

import cn.ralrotra.client59.MyApplication;

public final class MyApplicationInitRunnable implements Runnable {
	
	private MyApplication application;

	public MyApplicationInitRunnable(MyApplication application) {
		this.application 	= application;
	}

	public final void run() {
		MyApplication.setInitializing(application, false);
	}
}
