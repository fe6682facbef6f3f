/*
 * Posted by SplashAdTask before it waits for the splash to clear. It initializes the PhoneGap app
 * view, then registers PhoneGapZhuiPlugin with the plugin host's manager under its class name.
 */
package unnamed;

import cn.ralrotra.client59.PhoneGap;

final class PluginRegisterTask implements Runnable {
	
	private SplashAdTask splashTask;
	
	PluginRegisterTask(SplashAdTask aSplashTask) {
		splashTask = aSplashTask;
	}
	
	public final void run() {
		PhoneGap.initAppView(splashTask.gap);
        // 注册JS插件
		PhoneGap.getPluginHost(splashTask.gap).pluginManager.addService(
				"PhoneGapZhuiPlugin",
				"cn.ralrotra.client59.PhoneGapZhuiPlugin");
	}
}
