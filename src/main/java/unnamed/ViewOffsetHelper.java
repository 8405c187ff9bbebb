/*
 * Keeps a view shifted by chosen offsets from its last laid-out position. captureOffsets records
 * the layout top and left, and applyOffsets moves the view so its position equals that layout
 * position plus the offsets. Each setter applies at once only when its axis is enabled and the
 * value changes. captureOffsets must run after each layout for the offsets to be measured from the
 * right base.
 */
package unnamed;

import android.view.View;
import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int topAndBottomOffset;
    public int leftAndRightOffset;

    public boolean topAndBottomOffsetEnabled = true;
    public boolean leftAndRightOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Subtracts any shift already applied; with layoutTop 100, current top 110 and offset 20,
        // the view moves 10 to reach 120.
        ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.leftAndRightOffset - (this.view.getLeft() - this.layoutLeft));
    }

    public void captureOffsets() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
    }

    /**
     * Returns false, without moving the view, when the axis is disabled or the offset is
     * unchanged.
     */
    public boolean setLeftAndRightOffset(int leftAndRightOffset) {
        if (this.leftAndRightOffsetEnabled && this.leftAndRightOffset != leftAndRightOffset) {
            this.leftAndRightOffset = leftAndRightOffset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTopAndBottomOffset(int topAndBottomOffset) {
        if (this.topAndBottomOffsetEnabled && this.topAndBottomOffset != topAndBottomOffset) {
            this.topAndBottomOffset = topAndBottomOffset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }
}
