/*
 * Callback that receives a RectF describing changed bounds.
 */
package unnamed;

import android.graphics.RectF;

public interface BoundsListener {
    void onRectChanged(RectF rectF);
}
