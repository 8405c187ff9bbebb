package com.torranix.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screens on a phone of 360 by 740 dp, walked by touch from the launcher to the jobs screen and its
 * tabs, order panels and menu: every control a screen shows has a size, lies on the screen (or in a list
 * or form that scrolls to it) and is the view a finger at its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class PhoneScreenWalkTest {

    @After
    public void stop() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void everyControlOnTheWayToTheJobsIsOnTheScreenAndTakesATouch() throws Exception {
        TestHost.start();
        TestHost.installProviders();
        StartApp.launch();
        fits("login");
        Screen.type(null, "Username", "driver1");
        Screen.type(null, "Password", "driver1-pass");
        touch("Login");
        Screen.await(() -> Screen.shows("YES"));
        touch("YES");
        touch("NO");
        touch("NO");
        if (Screen.shows("OK")) {
            touch("OK");
            Screen.draw(R.id.doodleView);
            touch("Confirm");
        }
        Activity vehicles = StartApp.start(LoginSteps.nextActivity());
        Screen.await(() -> Screen.shows("TX21 ABC") && !Screen.shows("Initial update"));
        fits("vehicles");

        touch("CHECK OUT");
        Activity checks = StartApp.start(shadowOf(vehicles).getNextStartedActivity());
        Screen.await(() -> Screen.shows("Hydraulics"));
        fits("vehicle check");
        for (String check : VehiclesHost.CHECKS) {
            touch(check);
        }
        touch("CHECK OUT");
        Activity resolve = StartApp.start(shadowOf(checks).getNextStartedActivity());
        Screen.await(() -> Screen.shows("Headlight out"));
        fits("resolve issue");
        touch("Headlight out");
        touch("Repaired");
        touch("RESOLVE ISSUE");
        touch("SAVE");
        VehiclesHost.finish(checks, resolve.getIntent(), resolve);
        for (char digit : String.valueOf(VehiclesHost.START_MILEAGE).toCharArray()) {
            touch(String.valueOf(digit));
        }
        touch("CONFIRM");
        VehiclesHost.finish(vehicles, checks.getIntent(), checks);

        MainActivity main = (MainActivity) StartApp.start(LoginSteps.nextActivity());
        Screen.await(() -> Screen.texts().contains("Greenway Bakery"));
        // The day's new orders come as notices over the list, each confirmed in turn.
        View notices = main.getBaseBinding().notificationsPanel;
        for (int i = 0; i < 50 && notices.isShown(); i++) {
            fits("new order notices", notices);
            touch(Screen.view(notices, "Confirm", false));
        }
        fits("jobs");
        for (String tab : new String[] {"Navigation", "Tip visit", "Messages", "Next day", "Orders"}) {
            TextView title = Screen.view(main.getBaseBinding().toolbar.customViewContainer, tab, false);
            swipeTo(title);
            touch(title);
            fits("tab " + tab);
        }
        touch("Greenway Bakery");
        fits("order panel", main.binding.orderPanel);
        touch(main.orderListFragment.binding.orderDetailButton);
        fits("order detail", main.binding.detailPanel);
        touchEdge(main.binding.detailPanel);
        touch(main.orderListFragment.binding.addIssueButton);
        fits("issues panel", main.binding.issuesPanel);
        main.onBackPressed();
        Screen.idle();
        touch(main.getBaseBinding().toolbar.btnMenu);
        fits("menu");
    }

    /** {@link #fits(String, View)} for the window on top. */
    private static void fits(String screen) {
        List<View> windows = Screen.windows();
        fits(screen, windows.get(windows.size() - 1));
    }

    /**
     * Fails, naming {@code screen}, for each control under {@code root} (a window, or a panel over the
     * screen) that has no size, lies off the screen or that a touch at its middle misses.
     */
    private static void fits(String screen, View root) {
        Screen.idle();
        List<String> faults = new ArrayList<>();
        check(root, faults);
        if (!faults.isEmpty()) {
            throw new AssertionError(screen + ":\n  " + String.join("\n  ", faults));
        }
    }

    private static void check(View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            for (SemanticsNode node : Screen.nodes(view)) {
                if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
                        && node.getLayoutInfo().isPlaced() && !Screen.shown(node) && !scrolled(node)) {
                    faults.add("control " + describe(node) + " is not on the screen");
                }
            }
        }
        if (control(view) && view.isShown()) {
            Rect seen = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!view.getGlobalVisibleRect(seen)) {
                if (!inScroller(view)) {
                    faults.add(name(view) + " is off the screen");
                }
            } else {
                View hit = hit(view.getRootView(), seen.centerX(), seen.centerY());
                if (hit != null && !within(hit, view) && !within(view, hit)) {
                    faults.add(name(view) + " is covered by " + name(hit));
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** A view the driver works: one that takes a tap or text, or shows a text. */
    private static boolean control(View view) {
        return view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton
                || view instanceof android.widget.Spinner
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
    }

    /** The deepest view under {@code root} at the screen point, the one drawn last first: the one a finger there reaches. */
    private static View hit(View view, int x, int y) {
        Rect bounds = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.hasOnClickListeners() || control(view) || view.getBackground() != null ? view : null;
    }

    /** Whether {@code inner} is {@code outer} or lies inside it. */
    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view lies in a list, form or pager that scrolls it into sight. */
    private static boolean inScroller(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof RecyclerView || parent instanceof ScrollView || parent instanceof NestedScrollView
                    || parent instanceof HorizontalScrollView || parent instanceof AbsListView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** Whether a Compose node off the screen lies in a list or pager that scrolls to it. */
    private static boolean scrolled(SemanticsNode node) {
        for (SemanticsNode n = node.getParent(); n != null; n = n.getParent()) {
            if (n.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange())
                    || n.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) {
                return true;
            }
        }
        return false;
    }

    /** A finger's tap on the Compose control that shows {@code text}, at its middle. */
    private static void touch(String text) throws InterruptedException {
        Screen.await(() -> Screen.shows(text) || Screen.texts().contains(text));
        if (Screen.shows(text)) {
            SemanticsNode node = Screen.clickable(Screen.node(null, text));
            if (!Screen.shown(node)) {
                throw new AssertionError("not on the screen: " + describe(node));
            }
            View root = ((ViewRootForTest) node.getRoot()).getView();
            androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
            tap(root, (bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2);
            return;
        }
        touch(Screen.view(text));
    }

    /** A finger's tap at the middle of the part of {@code view} the screen shows: it fails where the view has no size, is off the screen or under another. */
    private static void touch(View view) {
        Rect seen = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen)) {
            throw new AssertionError("not on the screen: " + name(view));
        }
        View root = view.getRootView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        tap(root, seen.centerX() - at[0], seen.centerY() - at[1]);
    }

    /** A finger's tap on the strip a panel leaves bare at its start side, which closes it. */
    private static void touchEdge(View panel) {
        Rect seen = new Rect();
        panel.getGlobalVisibleRect(seen);
        tap(panel.getRootView(), seen.left + 10, seen.centerY());
    }

    /** Swipes the strip that holds {@code view} sideways, as a finger does, until all of it shows. */
    private static void swipeTo(View view) {
        View strip = view;
        while (!(strip instanceof HorizontalScrollView)) {
            strip = (View) strip.getParent();
        }
        Rect seen = new Rect(), whole = new Rect();
        strip.getGlobalVisibleRect(whole);
        for (int i = 0; i < 10 && !(view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth()); i++) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            float from = whole.exactCenterX(), to = from + Math.signum(whole.centerX() - at[0] - view.getWidth() / 2f) * whole.width() / 3f;
            View root = strip.getRootView();
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, whole.exactCenterY(), 0));
            for (int step = 1; step <= 10; step++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, whole.exactCenterY(), 0));
            }
            // The finger rests before it lifts, so the strip stops where it is put instead of flinging on.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, to, whole.exactCenterY(), 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, to, whole.exactCenterY(), 0));
            settle(root);
        }
    }

    private static void tap(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(root);
    }

    /**
     * Lets the main looper run on for the length of an animation, then draws the window as a device's
     * next frame does: a pager or strip scrolled by the touch moves to its new place in the draw
     * (Robolectric draws no frames of its own).
     */
    private static void settle(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Screen.idle();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        Screen.idle();
    }

    private static String name(View view) {
        String id = "";
        if (view.getId() > 0) {
            try {
                id = " " + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    private static String describe(SemanticsNode node) {
        String text = Screen.text(node);
        for (SemanticsNode child : node.getChildren()) {
            text = text != null ? text : Screen.text(child);
        }
        return text != null ? "\"" + text + "\"" : node.getConfig().toString();
    }
}
