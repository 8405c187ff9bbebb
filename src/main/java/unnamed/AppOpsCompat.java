/*
 * Checks app ops modes, choosing the calls by API level; the nested classes wrap the raw
 * AppOpsManager calls. On API 29 and up, checkPermissionOp first checks the op for the binder
 * calling uid with the caller's package, then for the given uid with this context's op package;
 * below 29 it falls back to checkOp. From API 23, checkOp notes a proxy op without throwing, and
 * below 23 it returns MODE_IGNORED. permissionToOp returns null below 23.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

/**
 * Utilities for interacting with the app ops Android framework service.
 */

public final class AppOpsCompat {

    public static class AppOpsApi29 {
        public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            // A missing manager yields MODE_IGNORED instead of a call through a null reference.
            if (appOpsManager == null) {
                return AppOpsManager.MODE_IGNORED;
            }
            return appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }

        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }
    }

    public static class AppOpsLegacy {

        public static int noteProxyOp(AppOpsManager appOpsManager, String op, String packageName) {
            return appOpsManager.noteProxyOp(op, packageName);
        }

        public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String packageName) {
            return appOpsManager.noteProxyOpNoThrow(op, packageName);
        }

        public static String toOpString(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }

        public static <T> T getSystemService(Context context, Class<T> appOpsManagerClass) {
            return context.getSystemService(appOpsManagerClass);
        }
    }

    /**
     * Checks the app ops operation for the calling uid and then for the given uid.
     * Below API 29 this falls back to {@link #checkOp(Context, String, String)}.
     */
    public static int checkPermissionOp(
            Context context, int uid, String op, String callingPackageName) {
        if (Build.VERSION.SDK_INT >= 29) {
            AppOpsManager appOpsManager = AppOpsApi29.getAppOpsManager(context);
            // Check that the app has op permission itself.
            int status =
                    AppOpsApi29.checkOpNoThrow(
                            appOpsManager, op, Binder.getCallingUid(), callingPackageName);
            // Any mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_ERRORED, is returned
            // as is, and the second check is skipped.
            if (status != AppOpsManager.MODE_ALLOWED) {
                return status;
            }
            // Only reached when the first check allowed the op; this second mode becomes the
            // result.
            return AppOpsApi29.checkOpNoThrow(
                    appOpsManager, op, uid, AppOpsApi29.getOpPackageName(context));
        } else {
            return checkOp(context, op, callingPackageName);
        }
    }

    public static int checkOp(Context context, String op, String callingPackageName) {
        if (Build.VERSION.SDK_INT >= 23) {
            AppOpsManager appOpsManager = AppOpsLegacy.getSystemService(context,
                            android.app.AppOpsManager.class);
            // Unlike the API 29 path, this notes the op as performed on behalf of
            // callingPackageName rather than only checking it, and the uid given to
            // checkPermissionOp plays no part.
            return AppOpsLegacy.noteProxyOpNoThrow(appOpsManager, op, callingPackageName);
        } else {
            return AppOpsManager.MODE_IGNORED;
        }
    }

    /**
     * Compat code for {@link AppOpsManager#permissionToOp}.
     */
    public static String permissionToOp(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return AppOpsLegacy.toOpString(permission);
        }
        return null;
    }
}
