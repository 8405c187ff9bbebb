/*
 * Two-level string map: the outer key is a URI's string form and the inner key is the type.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Lookup table keyed by {@link Uri} and type.
 */
public final class UriLookupTable {
    public final Map<String, Map<String, String>> table;

    public UriLookupTable(Map<String, Map<String, String>> table) {
        this.table = table;
    }

    /**
     * downloadId and region are ignored. A null or unknown URI yields null, and String.valueOf
     * turns a null type into the key "null".
     */
    public final String lookup(Uri uri, String downloadId, String region, String type) {
        if (uri != null) {
            String valueKey = uri.toString();
            Map<String, String> values = table.get(valueKey);
            if (values == null) {
                return null;
            }

            return values.get(String.valueOf(type));
        } else {
            return null;
        }
    }
}
