/*
 * A Robolectric test of the vehicle's own tip visit, entered on the jobs screen's "Tip visit" tab.
 * It finds the tab's VehicleTipVisitFragment, picks grade id 1, types ticket, gross and tare,
 * checks the net weight and saves. Loading earlier tip visits must then list the new one. After a
 * sync, the test finds the uploaded visit by its ticket reference and checks its ids and paid
 * weight.
 */
package com.torranix.ui;

import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.fragments.VehicleTipVisitFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A tip visit of the vehicle itself, on the jobs screen's tip visit tab (vehicle 101 has tip orders), then
 * listed among the vehicle's earlier tip visits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
@LazyApplication(LazyLoad.ON)
public class VehicleTipVisitsTabTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopKoin() {
        // Koin's global context is stopped after the test so the next test's host starts without
        // this one's definitions.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void vehicleTipVisitReachesServer() throws Exception {
        MainActivity jobs = Jobs.open(0);
        Jobs.tab(jobs, "Tip visit");
        VehicleTipVisitFragment tab = null;
        // The support fragment manager's list is scanned for the tab's fragment; if there were
        // several, the last one would be kept.
        for (Fragment fragment : jobs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VehicleTipVisitFragment) {
                tab = (VehicleTipVisitFragment) fragment;
            }
        }
        assertNotNull("tip visit tab", tab);
        VehicleTipVisitFragment form = tab;
        // The grade spinner gets its adapter later than the tab, so grades are picked only once it
        // is set.
        Screen.await(() -> form.binding.gradesSpinner.getAdapter() != null);
        Spinner grades = form.binding.gradesSpinner;
        for (int i = 0; i < grades.getCount(); i++) {
            // The grade is picked by item id, not by position, so the order of the grade list does
            // not matter.
            if (grades.getItemIdAtPosition(i) == 1L) {
                grades.setSelection(i);
            }
        }
        Screen.idle();
        form.binding.ticketNumberEditText.setText("VT-9");
        form.binding.grossEditText.setText("15000");
        form.binding.tareEditText.setText("11000");
        // Idling lets the typed weights be handled before the net is read: 15000 − 11000 = 4000.
        Screen.idle();
        assertEquals("4000", form.binding.netText.getText().toString());
        Jobs.press(form.binding.saveButton);
        // Save turning disabled is taken as the sign that the visit was saved.
        Screen.await(() -> !form.binding.saveButton.isEnabled());

        // The saved visit is listed among the vehicle's earlier tip visits.
        Jobs.press(form.binding.loadTipButton);
        RecyclerView earlier = form.tipVisitsFragment.binding.recyclerView;
        // Exactly one earlier visit is expected: the one just saved.
        assertEquals(1, earlier.getAdapter().getItemCount());
        assertEquals("North Transfer Station", ((TextView) earlier.getChildAt(0).findViewById(R.id.titleView)).getText().toString());

        Jobs.sync(jobs);
        // Waits until the received tipVisits include the ticket text before scanning the server
        // state for it.
        Screen.await(() -> Jobs.received("tipVisits").contains("VT-9"));
        JsonObject visit = null;
        for (JsonElement item : Driver.serverState("tipVisits")) {
            // The visit is matched by ticket reference rather than by order, because this visit
            // belongs to the vehicle.
            if (item.getAsJsonObject().get("ticketReference").getAsString().equals("VT-9")) {
                visit = item.getAsJsonObject();
            }
        }
        assertNotNull("uploaded", visit);
        assertEquals(401, visit.get("tipSiteId").getAsLong());
        assertEquals(1, visit.get("gradeId").getAsLong());
        assertEquals(101, visit.get("vehicleId").getAsLong());
        assertEquals(501, visit.get("driverId").getAsLong());
        // No deductions were added, so the paid weight equals the 4000 net shown on the tab.
        assertEquals(4000, visit.get("paidWeight").getAsInt());
    }
}
