/*
 * Callable that, when called, makes sure the service's runtime is initialized and then returns the
 * result of querying its storage with the key, value and extra given at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {

    public final ServiceHost service;
    public final String key;
    public final String value;
    public final String extra;

    public ServiceCallTask(ServiceHost service, String key, String value, String extra) {
        this.service = service;
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHost.getRuntime(this.service).ensureInitialized();
        return ServiceHost.getRuntime(this.service).getStorage().query(this.key, this.value, this.extra);
    }
}
