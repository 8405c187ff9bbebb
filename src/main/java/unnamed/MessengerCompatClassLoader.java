/*
 * Class loader that returns the local MessengerCompat class when the Google Play services
 * MessengerCompat name is asked for, and passes every other name to the standard loading.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class MessengerCompatClassLoader extends ClassLoader {
    @Override
    public Class<?> loadClass(String str, boolean z) throws ClassNotFoundException {
        // A reference check first, then equals behind a null test, so a null name falls through to
        // the parent.
        if (str == "com.google.android.gms.iid.MessengerCompat" || (str != null && str.equals("com.google.android.gms.iid.MessengerCompat"))) {
            String str2 = "CloudMessengerCompat";
            if (!Log.isLoggable(str2, 3) && Build.VERSION.SDK_INT == 23) {
                Log.isLoggable(str2, 3);
            }
            return MessengerCompat.class;
        }
        return super.loadClass(str, z);
    }
}
