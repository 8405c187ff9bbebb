package com.torranix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.BluetoothIndicatorLink;
import stubdevices.UsbLink;
import stubdevices.WeighingIndicatorStandIn;
import stubdevices.WeighingIndicatorStandIn.Kind;

/**
 * From the start: TX19 SKP's check-out reads its indicator, whose empty buffer passes the
 * equipment step; the lifts weighed after it become the read-weights section's lift weights on the
 * lifts screen and reach the server: a VWS or a Barry Napper on the cable (whose lifts come when the
 * driver prints them), a VWS or a Terberg paired over Bluetooth and picked in the check's device list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = {UsbLink.class, BluetoothIndicatorLink.Socket.class}, qualifiers = "w411dp-h1600dp")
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
        passed();
        MainActivity main = Weighing.jobs(check);
        WeightOrdersActivity weights = Weighing.lifts(main, "Hill Builders yard");
        Screen.await(() -> !weights.wiredFirstConnect);
        View wiredButton = weights.findViewById(R.id.buttonWired);
        assertEquals(View.VISIBLE, wiredButton.getVisibility());
        Weighing.liftsReachTheServer(main, weights, indicator, () -> Jobs.press(wiredButton));
    }

    @Test
    public void theBarryNappersEmptyBufferPassesTheCheckOutAndItsPrintedLiftsReachTheServer() throws Exception {
        // The office has fitted TX19 SKP with a Barry Napper on its cable; the check-out's "A" finds its buffer empty.
        Weighing.officeSets(102, "bn_bin");
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.BARRY_NAPPER);
        Activity check = Weighing.checkOut(indicator);
        assertTrue(indicator.written.contains("A"));
        passed();
        // Its order's card reads weights; the lifts come when the driver prints them on the indicator.
        MainActivity main = Weighing.jobs(check);
        WeightOrdersActivity weights = Weighing.lifts(main, "Hill Builders yard");
        Screen.await(() -> !weights.wiredFirstConnect);
        assertEquals(View.VISIBLE, weights.findViewById(R.id.buttonWired).getVisibility());
        Weighing.liftsReachTheServer(main, weights, indicator, indicator::print);
    }

    @Test
    public void theBluetoothIndicatorPickedInTheDeviceListPassesTheCheckOutAndItsLiftsReachTheServer() throws Exception {
        // The office has fitted TX19 SKP with a Bluetooth VWS indicator, paired with the device.
        Weighing.officeSets(102, "vws_bt_only");
        BluetoothIndicatorLink link = new BluetoothIndicatorLink(Weighing.bluetooth(), "00:11:22:33:44:66", "VWS-BT", new WeighingIndicatorStandIn(Kind.VWS));
        Activity check = Weighing.checkOutPicking("VWS-BT");
        passed();
        // It was asked in its own protocol, the vehicle's equipment.
        assertTrue(String.join("", link.indicator.written).startsWith("$GPVWS?\r\n"));
        bluetoothLiftsReachTheServer(check, link);
    }

    @Test
    public void aPairedTerbergIndicatorsEmptyBufferPassesTheCheckOutAndItsLiftsReachTheServer() throws Exception {
        // The office has fitted TX19 SKP with a Terberg indicator, paired with the device.
        Weighing.officeSets(102, "terberg_bt");
        BluetoothIndicatorLink link = new BluetoothIndicatorLink(Weighing.bluetooth(), "00:11:22:33:44:77", "TERBERG-BT", new WeighingIndicatorStandIn(Kind.TERBERG));
        Activity check = Weighing.checkOutPicking("TERBERG-BT");
        passed();
        // It was asked in its protocol: its time and date (the handshake), then its records.
        String asked = String.join("", link.indicator.written);
        assertTrue(asked, asked.startsWith("$GPVWS,05w,") && asked.contains("*##\r\n$GPVWS,03r,FFFF*##\r\n"));
        bluetoothLiftsReachTheServer(check, link);
    }

    /** The check-out went on to the start mileage, not to the equipment issue. */
    private static void passed() {
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Odometer reading"));
        assertFalse(Screen.texts().contains("Equipment issue"));
    }

    /** The lifts screen connects again to the indicator picked at the check; its lifts are read with the Bluetooth button. */
    private static void bluetoothLiftsReachTheServer(Activity check, BluetoothIndicatorLink link) throws Exception {
        MainActivity main = Weighing.jobs(check);
        WeightOrdersActivity weights = Weighing.lifts(main, "Hill Builders yard");
        Screen.await(() -> !weights.btFirstConnect);
        Weighing.liftsReachTheServer(main, weights, link.indicator, () -> Jobs.press(weights.findViewById(R.id.buttonBt)));
    }
}
