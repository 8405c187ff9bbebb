/*
 * Chooses once, at class load, the flag value for immutable PendingIntents, and offers a
 * pass-through to PendingIntent.getBroadcast. immutableFlag holds FLAG_IMMUTABLE on API 31 and
 * later. On API 30 it holds the flag only when the codename is a single letter from S to Z.
 * Everywhere else it is 0.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentUtils {
    public static final int immutableFlag;


    /**
     * flags go through unchanged; immutableFlag is not added here.
     */
    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    static {

        var sdkInt = Build.VERSION.SDK_INT;
        var flag = PendingIntent.FLAG_IMMUTABLE;
        if (sdkInt < Build.VERSION_CODES.S) {
            if (sdkInt >= Build.VERSION_CODES.R) {
                var codename = Build.VERSION.CODENAME;
                // On API 30 only a single-letter preview codename from 'S' to 'Z' keeps the flag
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }

        immutableFlag = flag;
    }
}
