package com.torranix.driverapp;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function1;

import static org.robolectric.Shadows.shadowOf;

/** What a driver's finger does on a Compose screen: find a node by its text, click it, type into it; and what the windows show. */
public final class Screen {

    private Screen() {
    }

    /** The first semantics node whose text, editable text or label is {@code text}, in the newest window (the one on top) first. */
    public static SemanticsNode node(Activity activity, String text) {
        for (SemanticsNode node : topFirst()) {
            if (text.equals(text(node))) {
                return node;
            }
        }
        throw new AssertionError("no node shows \"" + text + "\" on " + texts() + " windows " + windows());
    }

    /** Whether a semantics node of any window shows {@code text}. */
    public static boolean shows(String text) {
        return nodes().stream().anyMatch(node -> text.equals(text(node)));
    }

    public static void click(Activity activity, String text) {
        press(node(activity, text));
    }

    /**
     * Taps {@code node}, or its nearest ancestor that takes a click, as a finger does: only an
     * enabled control that the screen shows; anything else fails.
     */
    public static void press(SemanticsNode node) {
        SemanticsNode control = clickable(node);
        String what = text(node) != null ? text(node) : String.valueOf(node.getConfig());
        if (!control.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            throw new AssertionError("nothing takes a tap at " + what);
        }
        if (control.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
            throw new AssertionError("disabled: " + what);
        }
        if (!shown(control)) {
            throw new AssertionError("not on the screen: " + what);
        }
        control.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    /** Whether a driver sees {@code node}: placed, not transparent, with some of it inside its window, which is shown. */
    public static boolean shown(SemanticsNode node) {
        View window = ((ViewRootForTest) node.getRoot()).getView();
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
        return node.getLayoutInfo().isPlaced() && !node.isTransparent$ui_release() && window.isShown()
                && bounds.getWidth() > 0 && bounds.getHeight() > 0 && bounds.getRight() > 0 && bounds.getBottom() > 0
                && bounds.getLeft() < window.getWidth() && bounds.getTop() < window.getHeight();
    }

    public static SemanticsNode clickable(SemanticsNode node) {
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getParent() != null) {
            node = node.getParent();
        }
        return node;
    }

    /** Clicks the {@code nth} (from 0) node described (contentDescription) as {@code description}. */
    public static void clickDescribed(String description, int nth) {
        List<SemanticsNode> described = described(description);
        if (described.size() <= nth) {
            throw new AssertionError("nothing described as " + description);
        }
        press(described.get(nth));
    }

    /** Every node described (contentDescription) as {@code description}, the newest window's first. */
    public static List<SemanticsNode> described(String description) {
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode node : topFirst()) {
            List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            if (described != null && described.contains(description)) {
                out.add(node);
            }
        }
        return out;
    }

    /** Whether the control that shows {@code text} takes a click (not disabled). */
    public static boolean enabled(String text) {
        return !clickable(node(null, text)).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }

    public static void type(Activity activity, String label, String value) {
        type(node(activity, label), value);
    }

    /** Types {@code value} into {@code node}, or its nearest ancestor that takes text. */
    public static void type(SemanticsNode node, String value) {
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && node.getParent() != null) {
            node = node.getParent();
        }
        AccessibilityAction<Function1<AnnotatedString, Boolean>> action =
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        action.getAction().invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
        idle();
    }

    /** Runs the main looper until {@code done} holds, letting background work (network, store) finish. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    /** Draws a stroke across the view with id {@code id} in any window, as a finger would. */
    public static void draw(int id) {
        View view = null;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            View found = windows.get(i).findViewById(id);
            view = found != null && found.isShown() ? found : null;
        }
        if (view == null) {
            throw new AssertionError("no view with id " + id);
        }
        float w = view.getWidth(), h = view.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w / 4, h / 4, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE,
                    w / 4 + i * w / 20, h / 4 + i * h / 20, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 3 * w / 4, 3 * h / 4, 0));
        // A device draws the stroke in its next frame (a signature pad learns it is signed as it draws); Robolectric draws no frame.
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max((int) w, 1), Math.max((int) h, 1),
                android.graphics.Bitmap.Config.ARGB_8888)));
        idle();
    }

    /** Swipes a finger to the left or right across the pager (a side-scrolling list) that holds {@code node}, and lets it settle. */
    public static void swipe(SemanticsNode node, boolean left) {
        while (!node.getConfig().contains(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange())) {
            node = node.getParent();
        }
        View window = ((ViewRootForTest) node.getRoot()).getView();
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
        float y = (bounds.getTop() + bounds.getBottom()) / 2, from = window.getWidth() * (left ? 0.9f : 0.1f), to = window.getWidth() - from;
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Every window's root view, the activities' and their dialogs', newest last; not those of a finished
     * activity, which a device removes (Robolectric leaves them).
     */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> windows = new ArrayList<>((List<View>) views.get(instance));
            windows.removeIf(window -> activity(window) != null && activity(window).isFinishing());
            return windows;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity whose window (or dialog's window) {@code root} is, or null. */
    private static Activity activity(View root) {
        android.content.Context context = root.getContext();
        try {
            java.lang.reflect.Field window = root.getClass().getDeclaredField("mWindow");
            window.setAccessible(true);
            context = ((android.view.Window) window.get(root)).getContext();
        } catch (ReflectiveOperationException e) {
            // Not a decor view: its own context leads to its activity.
        }
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Runs the main looper; then lays out the Compose screens that wait for it, as a device's next frame
     * does (a change that asks only for a redraw is laid out in the draw, which Robolectric never makes).
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 5 && layOut(windows().toArray(new View[0])); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays out every Compose root under {@code views} with a measure or layout pending; whether there was one. */
    private static boolean layOut(View... views) {
        boolean pending = false;
        for (View view : views) {
            if (view instanceof ViewRootForTest && ((ViewRootForTest) view).getHasPendingMeasureOrLayout()) {
                ((ViewRootForTest) view).measureAndLayoutForTest();
                pending = true;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    pending |= layOut(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return pending;
    }

    /** The text, else the editable text, that {@code node} shows, or null. */
    public static String text(SemanticsNode node) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && !texts.isEmpty()) {
            return texts.get(0).getText();
        }
        AnnotatedString edit = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edit != null && edit.length() > 0) {
            return edit.getText();
        }
        return null;
    }

    /** Every semantics node of {@code windows} (of every window if none is given). */
    public static List<SemanticsNode> nodes(View... windows) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View window : windows.length > 0 ? List.of(windows) : windows()) {
            roots(window, out);
        }
        return out;
    }

    /** Every semantics node, the newest window's first. */
    private static List<SemanticsNode> topFirst() {
        List<View> windows = windows();
        java.util.Collections.reverse(windows);
        return nodes(windows.toArray(new View[0]));
    }

    private static void roots(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            nodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                roots(group.getChildAt(i), out);
            }
        }
    }

    private static void nodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            nodes(child, out);
        }
    }

    /** The first visible text view whose text is {@code text}, in the newest window (the one on top) first, or null. */
    public static TextView view(String text) {
        TextView view = null;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            view = view(windows.get(i), text, false);
        }
        return view;
    }

    /** The first visible text view under {@code view} whose text is {@code text} (or holds it, if {@code part}), or null. */
    public static TextView view(View view, String text, boolean part) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (part ? ((TextView) view).getText().toString().contains(text)
                : text.contentEquals(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = view(group.getChildAt(i), text, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text the windows show (the activity's and its dialogs'): views' texts (else hints) and Compose semantics texts. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View window : windows()) {
            collect(window, out);
        }
        return out;
    }

    /** As {@link #texts()}, inside {@code root} alone. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString text : texts) {
                out.add(text.getText());
            }
        }
        AnnotatedString edit = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edit != null && edit.length() > 0) {
            out.add(edit.getText());
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
