package com.torranix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.View;
import com.google.gson.JsonArray;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.BluetoothIndicatorLink;
import stubdevices.UsbLink;
import stubdevices.WeighingIndicatorStandIn;
import stubdevices.WeighingIndicatorStandIn.Kind;

/**
 * J7/J38 from the start: TX19 SKP's check-out reads its indicator, whose empty buffer passes the
 * equipment step; the wired indicator's lifts become the read-weights section's lift weights and
 * reach the server; a Bluetooth indicator picked in the device list clears the check the same way.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = UsbLink.class, qualifiers = "w411dp-h1600dp")
public class EquipmentSectionsTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        Weighing.unplug();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theWiredIndicatorsEmptyBufferPassesTheCheckOutAndItsLiftsReachTheServer() throws Exception {
        // The truck's VWS indicator is on its cable; its check-out asks it for its buffer, which is empty.
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        Activity check = Weighing.checkOut(indicator);
        assertTrue(String.join("", indicator.written).startsWith("$GPVWS?\r\n"));
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Odometer reading"));
        assertFalse(Screen.texts().contains("Equipment issue"));
        MainActivity main = Weighing.jobs(check);

        WeightOrdersActivity weights = Weighing.lifts(main, "Hill Builders yard");
        Screen.await(() -> !weights.wiredFirstConnect);
        indicator.weigh(80);
        indicator.weigh(95);
        View wiredButton = weights.findViewById(R.id.buttonWired);
        assertEquals(View.VISIBLE, wiredButton.getVisibility());
        Jobs.press(wiredButton);
        Screen.await(() -> weights.readWeightsFragment.getWeightViews().get(0).binding.layoutLifts.getChildCount() == 2);
        Jobs.press(weights.binding.btnSubmit);
        Weighing.sign(LoginSteps.nextActivity());

        JsonArray lifts = Weighing.synced(main, "lifts", 90014L).getAsJsonArray("lifts");
        assertEquals(2, lifts.size());
        assertEquals("80", lifts.get(0).getAsJsonObject().get("weight").getAsString());
        assertEquals("95", lifts.get(1).getAsJsonObject().get("weight").getAsString());
    }

    @Test
    public void theBluetoothIndicatorPickedInTheDeviceListPassesTheCheckOut() throws Exception {
        // The office has fitted TX19 SKP with a Bluetooth VWS indicator, paired with the device.
        Weighing.officeSets(102, "vws_bt_only");
        BluetoothIndicatorLink link = new BluetoothIndicatorLink(Weighing.bluetooth(), "00:11:22:33:44:66", "VWS-BT", new WeighingIndicatorStandIn(Kind.VWS));
        Activity check = Weighing.checkOutPicking("VWS-BT");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Odometer reading"));
        assertFalse(Screen.texts().contains("Equipment issue"));
        // It was asked in its own protocol, the vehicle's equipment.
        assertTrue(String.join("", link.indicator.written).startsWith("$GPVWS?\r\n"));
    }

    @Test
    public void aPairedTerbergIndicatorsEmptyBufferPassesTheCheckOut() throws Exception {
        // The office has fitted TX19 SKP with a Terberg indicator, paired with the device.
        Weighing.officeSets(102, "terberg_bt");
        BluetoothIndicatorLink link = new BluetoothIndicatorLink(Weighing.bluetooth(), "00:11:22:33:44:77", "TERBERG-BT", new WeighingIndicatorStandIn(Kind.TERBERG));
        Weighing.checkOutPicking("TERBERG-BT");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Odometer reading"));
        assertFalse(Screen.texts().contains("Equipment issue"));
        // It was asked in its protocol: its time and date (the handshake), then its records.
        String asked = String.join("", link.indicator.written);
        assertTrue(asked, asked.startsWith("$GPVWS,05w,") && asked.contains("*##\r\n$GPVWS,03r,FFFF*##\r\n"));
    }
}
