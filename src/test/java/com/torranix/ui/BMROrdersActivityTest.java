package com.torranix.ui;

import android.content.Intent;
import com.google.gson.JsonArray;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.OrderSyncDao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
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
        Weighing.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMROrdersActivity.class)
                .putExtra("vehicleId", Weighing.vehicle.getId());
        BMROrdersActivity activity = Robolectric.buildActivity(BMROrdersActivity.class, intent).setup().get();
        Screen.await(() -> activity.ordersAdapter != null);
        assertArrayEquals(new long[] {80001L, 80002L, 80003L}, ids(activity));
        // The drag manager moves the adapter's item when the driver drops it: 3rd to the top.
        activity.ordersAdapter.onMoveItem(2, 0);
        activity.binding.saveButton.performClick();
        Screen.await(activity::isFinishing);
        OrderSyncDao rounds = KoinJavaComponent.get(OrderSyncDao.class);
        // The round's new order goes up with the logout (LogoutSync).
        Weighing.upload(rounds::updateToServiceNormal);
        JsonArray updates = Weighing.received("bmrUpdates");
        JsonArray sorted = updates.get(updates.size() - 1).getAsJsonObject().getAsJsonArray("sortedOrders");
        java.util.Map<Long, Integer> sort = new java.util.HashMap<>();
        for (int i = 0; i < sorted.size(); i++) {
            sort.put(sorted.get(i).getAsJsonObject().get("orderId").getAsLong(), sorted.get(i).getAsJsonObject().get("sort").getAsInt());
        }
        assertEquals(java.util.Map.of(80003L, 100, 80001L, 200, 80002L, 300), sort);
    }

    @Test
    public void anUnchangedRoundKeepsItsSortOrderAndSendsNoOrders() throws Exception {
        Weighing.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMROrdersActivity.class)
                .putExtra("vehicleId", Weighing.vehicle.getId());
        BMROrdersActivity activity = Robolectric.buildActivity(BMROrdersActivity.class, intent).setup().get();
        Screen.await(() -> activity.ordersAdapter != null);
        activity.binding.saveButton.performClick();
        Screen.await(activity::isFinishing);

        OrderSyncDao rounds = KoinJavaComponent.get(OrderSyncDao.class);
        java.util.List<unnamed.VehicleShift> stored = rounds.getOrdersForBRID(101L, 301L, Weighing.dayIndex());
        assertEquals(java.util.List.of(1, 2, 3), java.util.List.of(stored.get(0).getSortOrder(), stored.get(1).getSortOrder(), stored.get(2).getSortOrder()));
        Weighing.upload(rounds::updateToServiceNormal);
        JsonArray updates = Weighing.received("bmrUpdates");
        assertEquals(0, updates.get(updates.size() - 1).getAsJsonObject().getAsJsonArray("sortedOrders").size());
    }

    @Test
    public void theJobsScreensMenuOpensTheVehiclesRound() throws Exception {
        // TX21 ABC runs a bin round and driver1 may re-order it: the menu offers the round.
        MainActivity main = Jobs.open(0);
        main.getBaseBinding().toolbar.btnMenu.performClick();
        Screen.idle();
        Jobs.tap("BMR orders");
        Intent round = LoginSteps.nextActivity();
        assertEquals(BMROrdersActivity.class.getName(), round.getComponent().getClassName());
        BMROrdersActivity activity = Robolectric.buildActivity(BMROrdersActivity.class, round).setup().get();
        Screen.await(() -> activity.ordersAdapter != null);
        assertArrayEquals(new long[] {80001L, 80002L, 80003L}, ids(activity));
    }

    private static long[] ids(BMROrdersActivity activity) {
        long[] ids = new long[activity.orders.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = activity.orders.get(i).getId();
        }
        return ids;
    }
}
