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

    /** The first semantics node whose text, editable text or label is {@code text}. */
    public static SemanticsNode node(Activity activity, String text) {
        for (SemanticsNode node : nodes()) {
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

    /** Clicks {@code node}, or its nearest ancestor that takes a click. */
    public static void press(SemanticsNode node) {
        clickable(node).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    private static SemanticsNode clickable(SemanticsNode node) {
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getParent() != null) {
            node = node.getParent();
        }
        return node;
    }

    /** Clicks the {@code nth} (from 0) node described (contentDescription) as {@code description}. */
    public static void clickDescribed(String description, int nth) {
        for (SemanticsNode node : nodes()) {
            List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            if (described != null && described.contains(description) && nth-- == 0) {
                press(node);
                return;
            }
        }
        throw new AssertionError("nothing described as " + description);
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
        for (View window : windows()) {
            view = view != null ? view : window.findViewById(id);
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
        idle();
    }

    /** Every window's root view, the activity's and its dialogs', newest last. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SemanticsNode node) {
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
