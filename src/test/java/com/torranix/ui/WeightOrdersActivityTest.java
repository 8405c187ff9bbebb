package com.torranix.ui;

import android.content.Intent;
import com.google.gson.JsonObject;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.Bin;
import unnamed.BinLiftRepository2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WeightOrdersActivityTest {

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
    public void quantityOrderIsConfirmedSignedAndItsLiftsUploaded() throws Exception {
        // Greenway Bakery's order has a container: its section is the actual quantity.
        WeightOrdersActivity activity = Weighing.weigh(0, 90001L);
        activity.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("2");
        activity.binding.btnSubmit.performClick();
        Screen.idle();

        Intent signature = Weighing.next();
        assertEquals(SignatureActivity.class.getName(), signature.getComponent().getClassName());
        assertEquals(90001L, signature.getLongExtra("orderId", 0));
        BinLiftRepository2 binLifts = KoinJavaComponent.get(BinLiftRepository2.class);
        Bin stored = binLifts.getBinLiftsForOrder(90001L);
        assertTrue(stored.getConfirmed());
        assertEquals(2, stored.getActualQuantity());

        Weighing.upload(binLifts::updateToService);
        JsonObject lift = Weighing.received("lifts").get(0).getAsJsonObject();
        assertEquals(90001L, lift.get("orderId").getAsLong());
        assertEquals(2, lift.get("actualQuantity").getAsInt());
        assertEquals(2, lift.getAsJsonArray("lifts").size());
    }
}
