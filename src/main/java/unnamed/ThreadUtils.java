/*
 * Reports whether the calling thread runs the main Looper; a thread with no Looper gets false.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtils {
  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }
}
