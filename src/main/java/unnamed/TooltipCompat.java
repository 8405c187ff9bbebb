/*
 * Sets a view's tooltip text. On API 26 and later it uses the platform View method. On older
 * versions it delegates to TooltipHandler.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipCompat {

  public static void setTooltipText(View view, CharSequence tooltipText) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Api26Impl.setTooltipText(view, tooltipText);
    } else {
      TooltipHandler.setTooltipText(view, tooltipText);
    }
  }

  public static class Api26Impl {

    public static void setTooltipText(View view, CharSequence tooltipText) {
      view.setTooltipText(tooltipText);
    }
  }
}
