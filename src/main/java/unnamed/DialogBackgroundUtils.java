/*
 * Computes the inset rectangle around a material alert dialog's background and wraps a drawable in
 * such a rectangle. getBackgroundInsets reads four inset attributes from the dialog's style,
 * falling back to dimension resources for any that are unset. It returns them as a Rect in left,
 * top, right, bottom order. insetDrawable then applies a Rect of that shape to a drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public class DialogBackgroundUtils {

    public static Rect getBackgroundInsets(Context context, int defStyleAttr, int defStyleRes) {
        // The null attribute set means only the theme attribute and the default style resource
        // supply the values.
        TypedArray attributes = StyledAttributeUtils.obtain(context, null, StyleableRes.MaterialAlertDialog, defStyleAttr, defStyleRes);
        int insetStart = attributes.getDimensionPixelSize(StyleableRes.MaterialAlertDialog_backgroundInsetStart, context.getResources().getDimensionPixelSize(MaterialDimenRes.mtrl_alert_dialog_background_inset_start));
        int insetTop = attributes.getDimensionPixelSize(StyleableRes.MaterialAlertDialog_backgroundInsetTop, context.getResources().getDimensionPixelSize(MaterialDimenRes.mtrl_alert_dialog_background_inset_top));
        int insetEnd = attributes.getDimensionPixelSize(StyleableRes.MaterialAlertDialog_backgroundInsetEnd, context.getResources().getDimensionPixelSize(MaterialDimenRes.mtrl_alert_dialog_background_inset_end));
        int insetBottom = attributes.getDimensionPixelSize(StyleableRes.MaterialAlertDialog_backgroundInsetBottom, context.getResources().getDimensionPixelSize(MaterialDimenRes.mtrl_alert_dialog_background_inset_bottom));
        // Recycled once all four values are read; the TypedArray must not be used after this.
        attributes.recycle();
        // Right-to-left layout: start and end swap sides
        if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
            int swap = insetEnd;
            insetEnd = insetStart;
            insetStart = swap;
        }

        // Example: start 24 and end 16 under right-to-left become left 16 and right 24.
        return new Rect(insetStart, insetTop, insetEnd, insetBottom);
    }

    public static InsetDrawable insetDrawable(Drawable drawable, Rect background) {
        return new InsetDrawable(drawable, background.left, background.top, background.right, background.bottom);
    }
}
