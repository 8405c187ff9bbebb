package com.torranix.ui.presentation.vehicles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.torranix.driverapp.Screen;
import java.util.ArrayList;
import java.util.List;

/** The texts every window shows (views' and Compose semantics'), for the vehicle screens' tests. */
public final class Seen {

    private Seen() {
    }

    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View window : Screen.windows()) {
            collect(window, out);
        }
        return out;
    }

    /** Clicks the {@code nth} (from 0) node described as {@code description}, as a finger on that image would. */
    public static void clickDescribed(String description, int nth) {
        List<SemanticsNode> all = new ArrayList<>();
        for (View window : Screen.windows()) {
            nodes(window, all);
        }
        for (SemanticsNode node : all) {
            List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            if (described != null && described.contains(description) && nth-- == 0) {
                while (!node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
                    node = node.getParent();
                }
                androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                        node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                Screen.idle();
                return;
            }
        }
        throw new AssertionError("nothing described as " + description);
    }

    /** Whether the control that shows {@code text} takes a click (not disabled). */
    public static boolean enabled(String text) {
        List<SemanticsNode> all = new ArrayList<>();
        for (View window : Screen.windows()) {
            nodes(window, all);
        }
        for (SemanticsNode node : all) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && !texts.isEmpty() && texts.get(0).getText().equals(text)) {
                while (!node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
                    node = node.getParent();
                }
                return !node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static void nodes(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            tree(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void tree(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            tree(child, out);
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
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
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
