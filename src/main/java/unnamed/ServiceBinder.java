/*
 * A Binder that only holds the CheckNewService instance it was made with; it has no methods of its
 * own.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client59.CheckNewService;

/**
 * The binder CheckNewService hands to a client that binds to it.
 */
public final class ServiceBinder extends Binder {
	private final CheckNewService service;

	public ServiceBinder(CheckNewService service) {
		this.service = service;
	}
}
