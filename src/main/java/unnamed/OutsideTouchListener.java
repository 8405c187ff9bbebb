/*
 * Forwards touches that fall outside a dialog's content area to the dialog. The content rectangle
 * is the hit rectangle's left and top offset plus the position and size of the
 * android.R.id.content view. Touches inside that rectangle are left unconsumed. All others are
 * copied, adjusted and passed to Dialog.onTouchEvent.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int rectLeft;
    public final int rectTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog parent, Rect hitRect) {
        dialog = parent;
        rectLeft = hitRect.left;
        rectTop = hitRect.top;
        // The window touch slop is used below to push the synthetic event past the window edge.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        int left = rectLeft + content.getLeft();
        int right = left + content.getWidth();
        int top = rectTop + content.getTop();
        int bottom = top + content.getHeight();
        RectF rect = new RectF(left, top, right, bottom);
        // Returning false leaves touches inside the content to normal dispatch.
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent copy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below Android P the copy becomes an ACTION_DOWN, overriding any ACTION_OUTSIDE set
        // above. It is placed at (-1 - slop, -1 - slop), for example (-17, -17) for a slop of 16.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-1 - touchSlop, -1 - touchSlop);
        }
        view.performClick();
        return dialog.onTouchEvent(copy);
    }
}
