/*
 * Keeps one NamedComponent per name, built from the shared context and connector provider on the
 * first request for that name and handed back unchanged on every later one.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class InstanceCache {
    public final Context context;
    public final Provider<Connector> provider;
    public final Map<String, NamedComponent> cache = new HashMap<>();

    public InstanceCache(Context context, Provider<Connector> provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Being synchronized means two threads asking for the same new name cannot each create a
     * component.
     */
    public synchronized NamedComponent getOrCreate(String name) {
        if (!cache.containsKey(name)) {
            cache.put(name, create(name));
        }
        return cache.get(name);
    }

    public NamedComponent create(String name) {
        return new NamedComponent(context, provider, name);
    }
}
