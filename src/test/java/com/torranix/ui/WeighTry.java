package com.torranix.ui;

import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartAppAccess;
import com.torranix.driverapp.TestHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.Bin;
import unnamed.BinLiftRepository2;
import unnamed.RfidBinRepository;
import unnamed.TagScanner;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WeighTry {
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

    static TagScanner.ScanIdFactory tag(String id) {
        return new TagScanner.ScanIdFactory() {
            public String getId() { return id; }
            public String getTimestamp() { return "2026-12-16T09:00:00"; }
        };
    }

    @Test
    public void weigh() throws Exception {
        WeightOrdersActivity a = Weighing.weigh(1, 90014L);
        try {
            a.findViewById(unnamed.ResourceIds.icPlus).performClick();
            a.findViewById(unnamed.ResourceIds.icPlus).performClick();
            Screen.idle();
            System.out.println("TEXTS2 " + StartAppAccess.texts(a));
            a.binding.btnSubmit.performClick();
            Screen.idle();
            android.content.Intent n = Weighing.next();
            System.out.println("NEXT " + n);
            SignatureActivity s = Robolectric.buildActivity(SignatureActivity.class, n).setup().get();
            Screen.idle();
            System.out.println("STEXTS " + StartAppAccess.texts(s));
            s.binding.saveButton.performClick();
            Screen.idle();
            Weighing.tap("OK");
            System.out.println("STEXTS2 " + StartAppAccess.texts(s) + " finishing=" + s.isFinishing());
            Bin b = KoinJavaComponent.<BinLiftRepository2>get(BinLiftRepository2.class).getBinLiftsForOrder(90014L);
            System.out.println("BIN " + b.getShouldUpdate() + " " + b.getActualQuantity() + " " + b.getLifts().size());
            BinLiftRepository2 repo = KoinJavaComponent.get(BinLiftRepository2.class);
            Weighing.upload(repo::updateToService);
            System.out.println("LIFTS " + Weighing.received("lifts"));
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            android.content.Intent rfid = new android.content.Intent(a, WeightOrdersActivity.class).putExtra("orderId", 90015L).putExtra("vehicleId", Weighing.vehicle.getId());
            WeightOrdersActivity r = Robolectric.buildActivity(WeightOrdersActivity.class, rfid).setup().get();
            Screen.idle();
            r.onOrderSelected(KoinJavaComponent.<unnamed.OrderRepository>get(unnamed.OrderRepository.class).select(90015L));
            Screen.idle();
            System.out.println("RTEXTS " + StartAppAccess.texts(r));
            r.rfidScanningFragment.onScanResult(tag("E2000101"));
            r.rfidScanningFragment.onScanResult(tag("E2000101"));
            r.rfidScanningFragment.onScanResult(tag("E2000102"));
            Screen.idle();
            System.out.println("RTEXTS2 " + StartAppAccess.texts(r) + " valid=" + r.rfidScanningFragment.countValidBins());
            r.rfidScanningFragment.binding.submitButton.performClick();
            Screen.idle();
            r.binding.btnSubmit.performClick();
            Screen.idle();
            android.content.Intent n = Weighing.next();
            System.out.println("RNEXT " + n + " " + n.getExtras());
            SignatureActivity s = Robolectric.buildActivity(SignatureActivity.class, n).setup().get();
            Screen.idle();
            s.binding.saveButton.performClick();
            Screen.idle();
            Weighing.tap("OK");
            System.out.println("RSTEXTS2 " + StartAppAccess.texts(s) + " finishing=" + s.isFinishing());
            RfidBinRepository repo = KoinJavaComponent.get(RfidBinRepository.class);
            Weighing.upload(repo::updateToService);
            System.out.println("RFIDBINS " + Weighing.received("rfidBins"));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
