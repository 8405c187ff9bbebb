package com.torranix.ui;

import android.content.Intent;
import com.google.gson.JsonArray;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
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

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BMROrdersActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.loadNativeLibraries();
        TestHost.startServer();
        TestHost.deviceId();
    }

    @After
    public void stop() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void roundIsReorderedSavedAndUploaded() throws Exception {
        Weighing.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMROrdersActivity.class)
                .putExtra("vehicleId", Weighing.vehicle.getId());
        BMROrdersActivity activity = Robolectric.buildActivity(BMROrdersActivity.class, intent).setup().get();
        Screen.await(() -> activity.ordersAdapter != null);
        System.out.println("ORDERS " + activity.orders + " can=" + activity.canRearrangeOrders());
        activity.ordersAdapter.onMoveItem(2, 0);
        activity.binding.saveButton.performClick();
        Screen.await(activity::isFinishing);
        OrderSyncDao rounds = KoinJavaComponent.get(OrderSyncDao.class);
        Weighing.upload(rounds::updateToServiceForced);
        JsonArray received = Weighing.received("bmrUpdates");
        System.out.println("BMR " + received);
    }
}
