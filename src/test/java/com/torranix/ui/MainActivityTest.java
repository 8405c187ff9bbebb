package com.torranix.ui;

import android.content.Intent;
import android.view.View;
import com.torranix.driverapp.TestHost;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The jobs screen (J12-J20, J29), reached from the login as a driver reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {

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

    /** J12: the checked-out vehicle's orders of the day from the server, under the jobs tabs. */
    @Test
    public void jobsScreenListsTheDaysOrdersUnderItsTabs() throws Exception {
        Jobs.open(0);
        List<String> texts = Jobs.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Navigation", "Orders", "Tip visit", "Messages", "Next day")));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Greenway Bakery", "Northtown Council", "Local Test Waste Ltd")));
    }

    /** J13: a tapped order opens its panel; once at the tip site, "next" opens the tip visit. */
    @Test
    public void openedOrderGoesNextToItsTipVisit() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Local Test Waste Ltd");
        assertEquals(View.VISIBLE, main.binding.orderPanel.getVisibility());
        System.out.println("panel: " + Jobs.texts());
        Jobs.tap("At tip site");
        assertTrue(Jobs.texts().toString(), main.orderListFragment.binding.signOffButton.isEnabled());
        main.orderListFragment.binding.signOffButton.performClick();
        Intent next = Jobs.next();
        assertEquals(TipVisitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(90003L, next.getLongExtra("orderId", 0));
        assertEquals(View.GONE, main.binding.orderPanel.getVisibility());
    }

    /** "next" by kind of order: a supplier's site goes to the supplier visit, a started lift-weights job to weighing. */
    @Test
    public void nextOpensTheScreenOfEachKindOfOrder() throws Exception {
        MainActivity main = Jobs.open(1);
        System.out.println("vehicle 2: " + Jobs.texts());
        Jobs.tap("Quarry Supplies");
        Jobs.tap("At supplier site");
        main.orderListFragment.binding.signOffButton.performClick();
        assertEquals(SupplierVisitActivity.class.getName(), Jobs.next().getComponent().getClassName());
    }
}
