/*
 * Process-wide map of SharedPrefsCache instances keyed by an ID string, guarded by the class lock.
 * getInstance throws when called on the main thread and returns a cached instance when one exists.
 * Otherwise it temporarily allows disk reads under StrictMode. clearAll works on the same map
 * under the same lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;

public final class SharedPrefsCache implements Storage {

    // Cache instances
    public static final Map<String, SharedPrefsCache> instances = new fc<>();
    public SharedPreferences preferences;

    public static SharedPrefsCache getInstance(Context context, String downloadId) {
        if (ThreadChecks.isMainThread()) {
            throw null;
        }

        synchronized (SharedPrefsCache.class) {
            SharedPrefsCache cache = instances.get(downloadId);
            if (cache != null) {
                return cache;
            }
            // allowThreadDiskReads returns the prior policy, which the finally block restores even
            // when the block throws.
            StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                StrictMode.setThreadPolicy(originalPolicy);
            }
        }
    }

    /**
     * static synchronized locks SharedPrefsCache.class, the same monitor getInstance uses, so the
     * two never interleave.
     */
    public static synchronized void clearAll() {
        Map<String, SharedPrefsCache> caches = instances;
        Iterator<SharedPrefsCache> iterator = caches.values().iterator();
        if (iterator.hasNext()) {
            SharedPreferences preferences = iterator.next().preferences;
            throw null;
        }
        caches.clear();
    }

    @Override
    public Object getValue(String s) {
        throw null;
    }
}
