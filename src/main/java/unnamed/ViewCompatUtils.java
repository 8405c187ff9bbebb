/*
 * Static view helpers: view rectangles, layout direction, keyboard show and hide, ancestor
 * elevation, content-root lookup and an int-to-blend-mode mapping. Insets handling is layered.
 * applyInsetsFromAttrs reads three boolean style attributes and wraps the caller's listener.
 * setupInsets captures the view's starting relative padding once and gives each insets dispatch a
 * fresh copy. requestApplyInsetsWhenAttached makes sure a dispatch happens even before the view is
 * attached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

public class ViewCompatUtils {

    public static Rect getRect(View view) {
        return getRectWithOffset(view, 0);
    }

    public static Rect getRectWithOffset(View view, int offset) {
        // Only the vertical edges are shifted; a view with top 10 and bottom 50 and offset 5 gives
        // top 15 and bottom 55.
        return new Rect(view.getLeft(), view.getTop() + offset, view.getRight(), view.getBottom() + offset);
    }

    /**
     * Puts relativeTo's bounds into viewToConvert's coordinates using screen positions. relativeTo
     * at screen (100,200) and viewToConvert at (40,50) give left 60 and top 150, then width and
     * height are added.
     */
    public static Rect getRectRelativeTo(View viewToConvert, View relativeTo) {
        int[] relativeToOrigin = new int[]{0, 0};
        relativeTo.getLocationOnScreen(relativeToOrigin);
        int[] viewToConvertOrigin = new int[]{0, 0};
        viewToConvert.getLocationOnScreen(viewToConvertOrigin);
        int left = relativeToOrigin[0] - viewToConvertOrigin[0];
        int top = relativeToOrigin[1] - viewToConvertOrigin[1];
        int right = left + relativeTo.getWidth();
        int bottom = top + relativeTo.getHeight();
        return new Rect(left, top, right, bottom);
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }


    public static void setupInsets(View view, final OnApplyInsetsListener onApplyInsetsListener) {
        // Padding is read once here, so later padding changes outside the listener are not part of
        // the baseline.
        final RelativePadding padding = new RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                // A fresh copy each dispatch makes insets add to the original padding rather than
                // stacking over repeated dispatches.
                return onApplyInsetsListener.onApplyInsets(view, insets, new RelativePadding(padding));
            }
        });
        requestApplyInsetsWhenAttached(view);
    }

    public static void applyInsetsFromAttrs(
            final View view,
            AttributeSet attrs,
            int defStyle,
            int defStyleRes,
            OnApplyInsetsListener onApplyInsetsListener) {
        // The typed array is recycled right after the three flags are read; only the booleans are
        // captured by the listener.
        TypedArray a =
                view.getContext()
                        .obtainStyledAttributes(  attrs, StyleableIds.Insets, defStyle, defStyleRes);
        final boolean paddingBottomSystemWindowInsets =
                a.getBoolean(StyleableIds.Insets_paddingBottomSystemWindowInsets, false);
        final boolean paddingLeftSystemWindowInsets =
                a.getBoolean(StyleableIds.Insets_paddingLeftSystemWindowInsets, false);
        final boolean paddingRightSystemWindowInsets =
                a.getBoolean(StyleableIds.Insets_paddingRightSystemWindowInsets, false);
        a.recycle();

        setupInsets(
                view,
                new OnApplyInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyInsets(
                            View view, WindowInsetsCompat insets, RelativePadding initialPadding) {
                        if (paddingBottomSystemWindowInsets) {
                            initialPadding.bottom += insets.getSystemWindowInsetBottom();
                        }
                        // Physical left and right insets go to start or end by layout direction.
                        // In LTR a left inset of 24 raises start by 24; in RTL it raises end.
                        boolean rtl = isRtl(view);
                        if (paddingLeftSystemWindowInsets) {
                            if (rtl) {
                                initialPadding.end += insets.getSystemWindowInsetLeft();
                            } else {
                                initialPadding.start += insets.getSystemWindowInsetLeft();
                            }
                        }
                        if (paddingRightSystemWindowInsets) {
                            if (rtl) {
                                initialPadding.start += insets.getSystemWindowInsetRight();
                            } else {
                                initialPadding.end += insets.getSystemWindowInsetRight();
                            }
                        }

                        // Padding is applied before chaining, so a supplied listener sees the
                        // adjusted values and may change them further.
                        initialPadding.applyTo(view);

                        // Without a chained listener the insets are returned unconsumed.
                        return onApplyInsetsListener != null
                                ? onApplyInsetsListener.onApplyInsets(view, insets, initialPadding)
                                : insets;
                    }
                });
    }

    /**
     * With a display density of 2, 16 dp becomes 32 px.
     */
    public static float dpToPx(Context context, int dps) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
    }

    /**
     * Returns null when the background yields no color state list; otherwise its default color.
     */
    public static Integer getBackgroundColor(View view) {
        ColorStateList backgroundTintList = DrawableUtils.getColorStateListOrNull(view.getBackground());
        return backgroundTintList != null ? backgroundTintList.getDefaultColor() : null;
    }

    public static void requestFocusAndShowKeyboard(View view, boolean hasAttachedWindowListeners) {
        view.requestFocus();
        // Posting defers the keyboard request to a later message on the view's queue, after the
        // focus request.
        view.post(() -> showKeyboard(view, hasAttachedWindowListeners));
    }

    public static void showKeyboard(View view, boolean hasAttachedWindowListeners) {
        // The insets controller is tried only when the flag is set and a controller exists;
        // otherwise it falls back to InputMethodManager.
        if (hasAttachedWindowListeners) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsetsCompat.Type.ime());
                return;
            }
        }

        InputMethodManager inputMethodManager = getInputMethodManager(view);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view, boolean hasAttachedWindowListeners) {
        if (hasAttachedWindowListeners) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsetsCompat.Type.ime());
                return;
            }
        }
        InputMethodManager inputMethodManager = getInputMethodManager(view);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static InputMethodManager getInputMethodManager(View view) {
        return ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
    }

    /**
     * Sums the elevation of View ancestors only, leaving out the view's own; the walk stops at the
     * first parent that is not a View.
     */
    public static float getTotalTranslationZ(View view) {
        float z = 0;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            z += ViewCompat.getElevation((View) parent);
            parent = parent.getParent();
        }
        return z;
    }

    public static OverlayHelper getSnackbarHelper(View view) {
        ViewGroup contentRoot = getContentRoot(view);
        return createSnackbarHelper(contentRoot);
    }

    /** Creates an overlay helper for the base view. */
    public static OverlayHelper createSnackbarHelper(View baseView) {
        return baseView != null ? new ViewOverlayHelper(baseView) : null;
    }

    /**
     * Prefers the platform content frame under the root view. Otherwise it uses the root itself
     * when that is a different ViewGroup, and returns null when neither applies.
     */
    public static ViewGroup getContentRoot(View baseView) {
        if (baseView == null) {
            return null;
        }
        View rootViewCandidate = baseView.getRootView();

        ViewGroup contentRoot = rootViewCandidate.findViewById(android.R.id.content);

        if (contentRoot != null) {
            return contentRoot;
        }

        // Try another way to get a content view
        if (rootViewCandidate != baseView && rootViewCandidate instanceof ViewGroup) {
            return (ViewGroup) rootViewCandidate;
        }

        return null;
    }

    /**
     * Values other than the six listed cases return def.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode def) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return def;
        }
    }

    /**
     * When not attached, a one-shot listener removes itself on the first attach and requests
     * insets then.
     */
    public static void requestApplyInsetsWhenAttached(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            v.removeOnAttachStateChangeListener(this);
                            ViewCompat.requestApplyInsets(v);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {}
                    });
        }
    }

    /**
     * Start and end are used instead of left and right so applyTo sets padding that follows layout
     * direction.
     */
    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public RelativePadding(RelativePadding other) {
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }

        public void applyTo(View view) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }

    public interface OnApplyInsetsListener {
        /** Callback to allow view to control its own inset logic. */
        WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }
}
