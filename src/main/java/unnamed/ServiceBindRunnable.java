/*
 * Defers binding to a service: when run, it passes the connector's connection and the target
 * component name to ServiceBinder.bind.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceBindRunnable implements Runnable {
	public final ServiceConnector service;
	public final ComponentName serviceName;

	public ServiceBindRunnable(ServiceConnector service, ComponentName serviceName) {
		this.service = service;
		this.serviceName = serviceName;
	}

	@Override
	public final void run() {
		ServiceBinder.bind(service.connection, serviceName);
	}
}
