package com.torranix.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginActivity2;
import com.torranix.ui.presentation.login.LoginSteps;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.OrderSyncDao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The vehicle's bin round, opened from the jobs screen's menu, re-ordered by dragging a stop, saved and sent with the logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
@LazyApplication(LazyLoad.ON)
public class BMROrdersActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() throws Exception {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void roundIsReorderedSavedAndUploaded() throws Exception {
        MainActivity main = Jobs.open(0);
        BMROrdersActivity round = openRound(main);
        assertArrayEquals(new long[] {80001L, 80002L, 80003L}, ids(round));
        // The driver holds the third stop and drags it above the first.
        drag(round, 2, 0);
        assertArrayEquals(new long[] {80003L, 80001L, 80002L}, ids(round));
        Jobs.press(round.binding.saveButton);
        Screen.await(round::isFinishing);

        // The round's new order goes up with the logout (LogoutSync).
        JsonArray sorted = logOut(main);
        java.util.Map<Long, Integer> sort = new java.util.HashMap<>();
        for (int i = 0; i < sorted.size(); i++) {
            sort.put(sorted.get(i).getAsJsonObject().get("orderId").getAsLong(), sorted.get(i).getAsJsonObject().get("sort").getAsInt());
        }
        assertEquals(java.util.Map.of(80003L, 100, 80001L, 200, 80002L, 300), sort);
    }

    @Test
    public void anUnchangedRoundKeepsItsSortOrderAndSendsNoOrders() throws Exception {
        MainActivity main = Jobs.open(0);
        BMROrdersActivity round = openRound(main);
        Jobs.press(round.binding.saveButton);
        Screen.await(round::isFinishing);

        OrderSyncDao rounds = KoinJavaComponent.get(OrderSyncDao.class);
        java.util.List<unnamed.VehicleShift> stored = rounds.getOrdersForBRID(101L, 301L, Weighing.dayIndex());
        assertEquals(java.util.List.of(1, 2, 3), java.util.List.of(stored.get(0).getSortOrder(), stored.get(1).getSortOrder(), stored.get(2).getSortOrder()));
        assertEquals(0, logOut(main).size());
    }

    /** TX21 ABC runs a bin round and driver1 may re-order it: the jobs screen's menu offers it. */
    private static BMROrdersActivity openRound(MainActivity main) throws InterruptedException {
        Jobs.press(main.getBaseBinding().toolbar.btnMenu);
        Jobs.tap("BMR orders");
        BMROrdersActivity round = Robolectric.buildActivity(BMROrdersActivity.class, LoginSteps.nextActivity()).setup().get();
        Screen.await(() -> round.ordersAdapter != null);
        Screen.idle();
        return round;
    }

    /**
     * Back from the jobs screen to the vehicles, the menu's logout; returns the sorted orders of
     * the last round the server stand-in received.
     */
    private static JsonArray logOut(MainActivity main) throws InterruptedException {
        Jobs.press(main.getBaseBinding().toolbar.btnBackTop);
        LoginSteps.openMenu();
        Screen.click(null, "LOGOUT");
        assertEquals(LoginActivity2.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());
        JsonArray updates = Driver.serverState("bmrUpdates");
        return updates.get(updates.size() - 1).getAsJsonObject().getAsJsonArray("sortedOrders");
    }

    /**
     * A finger presses the {@code from}-th stop shown (from 0), moves it onto the place of the
     * {@code to}-th and lets go: the drag manager moves the row, the adapter the order.
     */
    private static void drag(BMROrdersActivity round, int from, int to) {
        RecyclerView list = round.binding.ordersRecyclerView;
        View row = list.getChildAt(from);
        View target = list.getChildAt(to);
        assertNotNull("stop " + (from + 1) + " is not on the screen", row);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        float end = y + target.getTop() - row.getTop() - row.getHeight() / 2f;
        // Frames come with the clock, as on a device: the drag redraws its row on every frame while held.
        ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        round.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            round.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 20, 0));
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        round.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowChoreographer.setPaused(false);
    }

    private static long[] ids(BMROrdersActivity activity) {
        long[] ids = new long[activity.orders.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = activity.orders.get(i).getId();
        }
        return ids;
    }
}
