/*
 * Stand-in for Cordova 2.x's plugin manager (see CordovaWebView): it records each service name
 * with the class that serves it.
 */
package org.apache.cordova.api;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
	/**
	 * Service name to class name.
	 */
	public final Map<String, String> services = new HashMap<String, String>();

	public void addService(String service, String className) {
		services.put(service, className);
	}
}
