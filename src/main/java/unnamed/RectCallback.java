package unnamed;

import android.graphics.Rect;

public interface RectCallback {
	/**
	 * Receives the new bounds. It has one method, so a lambda can implement it.
	 */
	void onRectChanged(Rect rect);
}
