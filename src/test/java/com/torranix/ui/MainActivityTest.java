package com.torranix.ui;

import android.content.pm.PackageManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.torranix.data.database.objectbox.entities.OrderProgressLog;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.healthAndSafetyChecks.HealthAndSafetyCheckDialogFragment;
import com.torranix.ui.presentation.healthAndSafetyChecks.HealthAndSafetyRegistryView;
import com.torranix.ui.presentation.healthAndSafetyChecks.review.HealthAndSafetyChecksReviewActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import stubmaps.MapEngineStandIn;
import unnamed.HealthAndSafetyCheckProvider;
import unnamed.IssueRepository;
import unnamed.OrderIssueEntity;
import unnamed.PercentageEntity;
import unnamed.PercentageProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs screen, reached from the login as a driver reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The checked-out vehicle's orders of the day from the server, under the jobs tabs. */
    @Test
    public void jobsScreenListsTheDaysOrdersUnderItsTabs() throws Exception {
        Jobs.open(0);
        List<String> texts = Screen.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Navigation", "Orders", "Tip visit", "Messages", "Next day")));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Greenway Bakery", "Northtown Council", "Local Test Waste Ltd")));
        // in the order of the day's round
        assertTrue(texts.indexOf("Greenway Bakery") < texts.indexOf("Northtown Council"));
        assertTrue(texts.indexOf("Northtown Council") < texts.indexOf("Local Test Waste Ltd"));
    }

    /** A tapped order opens its panel and its detail names the tip site; once at the tip site, "next" opens the tip visit. */
    @Test
    public void openedOrderGoesNextToItsTipVisit() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Local Test Waste Ltd");
        assertEquals(View.VISIBLE, main.binding.orderPanel.getVisibility());
        Jobs.press(main.orderListFragment.binding.orderDetailButton);
        assertTrue(Screen.texts(main.binding.detailPanel).toString(), Screen.texts(main.binding.detailPanel).contains("North Transfer Station"));
        Jobs.press(main.binding.detailPanel);
        Jobs.tap("At tip site");
        assertTrue(Screen.texts().toString(), main.orderListFragment.binding.signOffButton.isEnabled());
        Jobs.press(main.orderListFragment.binding.signOffButton);
        Intent next = LoginSteps.nextActivity();
        assertEquals(TipVisitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(90003L, next.getLongExtra("orderId", 0));
        assertEquals(View.GONE, main.binding.orderPanel.getVisibility());
    }

    /** A bin's job starts only once the driver is on site; then "next" opens its weighing. */
    @Test
    public void jobStartedOnSiteGoesNextToTheWeights() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Greenway Bakery");
        assertTrue(Screen.texts(main.binding.orderPanel).toString(), Screen.texts(main.binding.orderPanel).contains("Tonnage: 0.4"));
        Jobs.tap("Job started");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Please put ARRIVED ON SITE before you start the job"));
        Jobs.tap("OK");
        Jobs.tap("Arrived on site");
        Jobs.tap("Job started");
        assertTrue(main.orderListFragment.binding.signOffButton.isEnabled());
        Jobs.press(main.orderListFragment.binding.signOffButton);
        Intent next = LoginSteps.nextActivity();
        assertEquals(WeightOrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(90001L, next.getLongExtra("orderId", 0));
    }

    /** From the order panel the driver calls the customer, reads the order's notes and opens its detail. */
    @Test
    public void orderPanelCallsTheCustomerShowsTheNotesAndTheDetail() throws Exception {
        // The driver's device is a phone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        MainActivity main = Jobs.open(0);
        Jobs.tap("Greenway Bakery");
        Jobs.press(main.orderListFragment.binding.callButton);
        Intent dial = LoginSteps.nextActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("01000000101", dial.getData().getSchemeSpecificPart().replaceAll("[^\\d]", ""));
        Jobs.press(main.orderListFragment.binding.notesText);
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Bins behind the side gate"));
        // "Order detail" of a day's order (not one of the next-day store) shows it in the detail panel.
        Jobs.press(main.orderListFragment.binding.orderDetailButton);
        assertEquals(View.VISIBLE, main.binding.detailPanel.getVisibility());
        assertTrue(Screen.texts(main.binding.detailPanel).toString(),
                Screen.texts(main.binding.detailPanel).contains("12 Mill Lane, Northtown NT1 2AB"));
    }

    /** Clearing a job that was never started needs an issue on the order first; then "next" opens. */
    @Test
    public void clearingAJobNeverStartedNeedsAnIssue() throws Exception {
        MainActivity main = Jobs.open(1);
        assertFalse(Screen.texts(main.fragments.get(1).requireView()).contains("Greenway Bakery"));
        Jobs.tap("Hill Builders");
        Jobs.tap("Cleared");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("If you want to clear order add issue"));
        assertFalse(main.orderListFragment.binding.signOffButton.isEnabled());

        Jobs.issue(main, "Access blocked");
        Jobs.tapIn(main.binding.orderPanel, "Cleared");
        // Cleared closes the panel; the driver opens the order again for "next".
        assertEquals(View.GONE, main.binding.orderPanel.getVisibility());
        Jobs.tap("Hill Builders");
        Jobs.press(main.orderListFragment.binding.signOffButton);
        Intent next = LoginSteps.nextActivity();
        // a cleared skip goes to weighing, which records its containers
        assertEquals(WeightOrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(90011L, next.getLongExtra("orderId", 0));
    }

    /** The next-day tab lists tomorrow's orders; a tapped one opens its detail panel, with its tonnage. */
    @Test
    public void nextDayOrderOpensItsDetailPanel() throws Exception {
        MainActivity main = Jobs.open(0);
        View nextDay = main.fragments.get(4).requireView();
        Jobs.tapIn(nextDay, "12 Mill Lane, Northtown NT1 2AB");
        assertEquals(View.VISIBLE, main.binding.detailPanel.getVisibility());
        List<String> detail = Screen.texts(main.binding.detailPanel);
        assertTrue(detail.toString(), detail.contains("12 Mill Lane, Northtown NT1 2AB") && detail.contains("Tonnage: 0.4"));
    }

    /** An issue reported on an order is stored and reaches the server with the next sync. */
    @Test
    public void reportedIssueIsStoredAndUploaded() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Greenway Bakery");
        Jobs.issue(main, "Access blocked");
        assertEquals(View.GONE, main.binding.issuesPanel.getVisibility());
        List<OrderIssueEntity> stored = ((IssueRepository) KoinJavaComponent.get(IssueRepository.class)).getOrderIssues(90001L);
        assertEquals(1, stored.size());
        Jobs.sync(main);
        Screen.await(() -> Jobs.received("orderIssues").contains("\"orderId\": 90001"));
        assertTrue(Jobs.received("orderIssues"), Jobs.received("orderIssues").contains("\"orderIssueRegistryId\": 5"));
    }

    /** An issue that needs a photo is not saved while the order has none: the driver is told which. */
    @Test
    public void issueNeedingAPhotoWaitsForOne() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Northtown Council");
        Jobs.issue(main, "Bin not presented");
        String warning = String.join("\n", Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(warning, warning.contains("90002") && warning.contains("Bin not presented"));
        assertEquals(View.GONE, main.binding.issuesPanel.getVisibility());
        assertTrue(((IssueRepository) KoinJavaComponent.get(IssueRepository.class)).getOrderIssues(90002L).isEmpty());
    }

    /** A flag the driver sets on an order reaches the server with the next sync, which then drops its queued log. */
    @Test
    public void orderFlagIsUploadedAndItsLogCleared() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Local Test Waste Ltd");
        Jobs.tapIn(main.binding.orderPanel, "On way");
        io.objectbox.Box<OrderProgressLog> logs = KoinJavaComponent.<io.objectbox.BoxStore>get(io.objectbox.BoxStore.class).boxFor(OrderProgressLog.class);
        assertEquals(1, logs.count());
        Jobs.sync(main);
        Screen.await(() -> logs.count() == 0);
        assertEquals(0, logs.count());
        long flag = -1;
        for (com.google.gson.JsonElement order : TestHost.serverState(null).getAsJsonObject().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("id").getAsLong() == 90003L) {
                flag = order.getAsJsonObject().get("progressFlagId").getAsLong();
            }
        }
        assertEquals(3, flag);
    }

    /** An SWP split adding up to 100% is saved per grade and uploaded. */
    @Test
    public void swpSplitIsSavedAndUploaded() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Northtown Council");
        assertFalse(main.orderListFragment.binding.swpButton.isEnabled());
        Jobs.tap("Arrived on site");
        assertTrue(main.orderListFragment.binding.swpButton.isShown() && main.orderListFragment.binding.swpButton.isEnabled());
        Jobs.press(main.orderListFragment.binding.swpButton);
        assertEquals(View.VISIBLE, main.binding.swpPanel.getVisibility());
        Jobs.percent(main.binding.swpPanel, "Cardboard", "60");
        assertFalse(main.swpFragment.binding.saveButton.isEnabled());
        Jobs.percent(main.binding.swpPanel, "Plastics", "40");
        assertTrue(main.swpFragment.binding.saveButton.isEnabled());
        Jobs.press(main.swpFragment.binding.saveButton);
        assertEquals(View.GONE, main.binding.swpPanel.getVisibility());
        List<PercentageEntity> saved = ((PercentageProvider) KoinJavaComponent.get(PercentageProvider.class)).getForOrderId(90002L);
        assertEquals(2, saved.size());
        Jobs.sync(main);
        Screen.await(() -> Jobs.received("percentages").contains("90002"));
        assertTrue(Jobs.received("percentages"), Jobs.received("percentages").contains("60"));
    }

    /** The notes button of an order with a consignment note shows the note's image; its close button closes it. */
    @Test
    public void ecnViewerOpensAndCloses() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Greenway Bakery");
        assertTrue(main.orderListFragment.binding.notesButton.isShown());
        Jobs.press(main.orderListFragment.binding.notesButton);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ECNDialogFragment"));
        Screen.await(() -> ecnImage() != null);
        assertTrue(ecnImage() instanceof android.graphics.drawable.BitmapDrawable);
        Screen.clickDescribed("Close", 0);
        Screen.await(() -> main.getSupportFragmentManager().findFragmentByTag("ECNDialogFragment") == null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ECNDialogFragment"));
    }

    /** The image the ECN viewer ("ecn image") shows, as Glide displays it, or null while none has loaded. */
    private static android.graphics.drawable.Drawable ecnImage() {
        for (androidx.compose.ui.semantics.SemanticsNode node : Screen.nodes()) {
            List<String> described = node.getConfig().getOrElseNullable(
                    androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            kotlin.jvm.functions.Function0<android.graphics.drawable.Drawable> shown = node.getConfig().getOrElseNullable(
                    com.bumptech.glide.integration.compose.GlideModifierKt.getDisplayedDrawableKey(), () -> null);
            if (described != null && described.contains("ecn image") && shown != null) {
                return shown.invoke();
            }
        }
        return null;
    }

    /** A health and safety check of an order is answered, stored and uploaded, then reviewed. */
    @Test
    public void healthAndSafetyCheckIsStoredUploadedAndReviewed() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Greenway Bakery");
        Jobs.press(main.orderListFragment.binding.healthAndSafetyButton);
        HealthAndSafetyCheckDialogFragment check = (HealthAndSafetyCheckDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("HEALTH_AND_SAFETY");
        Jobs.press(check.binding.rbYes);
        for (int i = 0; i < check.binding.llQuestions.getChildCount(); i++) {
            Jobs.press(((HealthAndSafetyRegistryView) check.binding.llQuestions.getChildAt(i)).binding.cbYes);
        }
        Jobs.press(check.binding.btnConfirm);
        Screen.await(() -> main.getSupportFragmentManager().findFragmentByTag("HEALTH_AND_SAFETY") == null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("HEALTH_AND_SAFETY"));
        assertEquals(1, ((HealthAndSafetyCheckProvider) KoinJavaComponent.get(HealthAndSafetyCheckProvider.class)).getAllHealthAndSafetyChecks().size());
        Jobs.sync(main);
        Screen.await(() -> Jobs.received("containerChecks").contains("90001"));
        assertTrue(Jobs.received("containerChecks"), Jobs.received("containerChecks").contains("90001"));

        // The menu's review opens on the screen the app starts.
        Jobs.menu(main, "H&S checks review");
        android.app.Activity reviewScreen = StartApp.start(LoginSteps.nextActivity());
        assertEquals(HealthAndSafetyChecksReviewActivity.class, reviewScreen.getClass());
        Screen.await(() -> Screen.texts(reviewScreen.getWindow().getDecorView()).contains("90001"));
        assertTrue(Screen.texts(reviewScreen.getWindow().getDecorView()).contains("Greenway Bakery"));
    }

    /** The screen comes back on the Messages tab (e.g. after a rotation); on Orders, back closes an opened order's panel. */
    @Test
    public void backClosesTheOrderPanelOfAScreenRestoredOnAnotherTab() throws Exception {
        MainActivity before = Jobs.open(0);
        Jobs.tab(before, "Messages");
        android.os.Bundle saved = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(before, saved);
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, before.getIntent()).setup(saved).get();
        Screen.idle();
        assertEquals("Messages", main.tabStrip.getTabAt(main.binding.viewPager.getCurrentItem()).getText().toString());
        Jobs.tab(main, "Orders");
        Jobs.tapIn(main.binding.viewPager, "Greenway Bakery");
        assertEquals(View.VISIBLE, main.binding.orderPanel.getVisibility());
        main.onBackPressed();
        Screen.idle();
        assertEquals(View.GONE, main.binding.orderPanel.getVisibility());
        assertFalse(main.isFinishing());
    }

    /**
     * The locations button opens the order's location map over the panel, its loader shown while
     * it searches for the device's position and gone at the first fix; back closes it.
     */
    @Test
    public void orderLocationMapOpensAndCloses() throws Exception {
        MainActivity main = Jobs.open(0);
        Jobs.tap("Greenway Bakery");
        Jobs.press(main.orderListFragment.binding.locationsButton);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ORDER_LOCATION"));
        View loader = main.getSupportFragmentManager().findFragmentByTag("ORDER_LOCATION").requireView()
                .findViewById(com.torranix.driverapp.R.id.lvLoader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        com.torranix.device.ProgramHost.gpsFix(0);
        Screen.idle();
        assertEquals(View.GONE, loader.getVisibility());
        main.onBackPressed();
        Screen.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ORDER_LOCATION"));
        assertEquals(View.VISIBLE, main.binding.orderPanel.getVisibility());
    }

    /** On the order's map a tapped point becomes a pin, typed as a bin, dragged, saved, and uploaded with the next sync. */
    @Test
    public void pinPlacedAndMovedOnTheMapIsSavedAndUploaded() throws Exception {
        MainActivity main = Jobs.open(0);
        com.torranix.device.ProgramHost.gpsFix(0);
        Jobs.tap("Greenway Bakery");
        Jobs.press(main.orderListFragment.binding.locationsButton);
        MapEngineStandIn.tap(53.4801, -2.2401);
        Screen.idle();
        assertEquals(1, MapEngineStandIn.pins().size());
        MapEngineStandIn.tap(MapEngineStandIn.pins().get(0));
        Screen.idle();
        Jobs.tap("Bin location");
        assertTrue(Screen.texts().contains("Service pin added"));
        MapEngineStandIn.drag(MapEngineStandIn.pins().get(0), 53.4812, -2.2415);
        Screen.idle();
        assertEquals(53.4812, MapEngineStandIn.pins().get(0).position.latitude, 1e-9);
        Jobs.tapIn(main.getSupportFragmentManager().findFragmentByTag("ORDER_LOCATION").requireView(), "Save");
        Screen.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ORDER_LOCATION"));
        Jobs.sync(main);
        Screen.await(() -> Jobs.received("orderLocations").contains("53.4812"));
        String received = Jobs.received("orderLocations");
        assertTrue(received, received.contains("\"id\": 90001") && received.contains("-2.2415") && !received.contains("53.4801"));
    }

    /** The order's arrival pin takes the device's position and reaches the server with the next sync. */
    @Test
    public void arrivalPinIsStoredAndUploaded() throws Exception {
        MainActivity main = Jobs.open(0);
        com.torranix.device.ProgramHost.gpsFix(0);
        Jobs.tap("Greenway Bakery");
        Jobs.press(main.orderListFragment.binding.arrivalLocationButton);
        Jobs.sync(main);
        Screen.await(() -> Jobs.received("orderLocations").contains("\"id\": 90001") && Jobs.received("orderLocations").contains("\"latitude\""));
        String received = Jobs.received("orderLocations");
        assertTrue(received, received.contains("\"id\": 90001") && received.contains("\"latitude\""));
    }

    /** The day's orders and those the office adds later come with the syncs as new-order notices, in the panel and under Messages; a tapped message is deleted. */
    @Test
    public void messagesListTheSyncsNoticesAndATapDeletesOne() throws Exception {
        MainActivity main = Jobs.open(0);
        assertTrue(Screen.texts(main.getBaseBinding().notificationsPanel).toString(),
                Screen.texts(main.getBaseBinding().notificationsPanel).contains("New order: Greenway Bakery, for vehicle: TX21 ABC"));
        for (String[] order : new String[][] {{"90004", "Mill Lane Cafe"}, {"90005", "Station Kiosk"}}) {
            Jobs.serverAdds("{\"id\": " + order[0] + ", \"vehicleId\": 101, \"dayOffset\": 0, \"sort\": 4, \"serviceId\": 7006,"
                    + " \"categoryId\": 2, \"stateId\": 10, \"progressFlagId\": 1, \"customer\": \"" + order[1] + "\","
                    + " \"itinerary\": \"Mill Lane, Northtown NT1 2AB\", \"transactionType\": \"SALE\", \"account\": true,"
                    + " \"grades\": [{\"gradeId\": 1}]}");
        }
        Jobs.sync(main);
        unnamed.NotificationRepository2 notices = KoinJavaComponent.get(unnamed.NotificationRepository2.class);
        Screen.await(() -> notices.notHiddenNotifications().stream().filter(n -> n.getTitle().matches("New order: (Mill Lane Cafe|Station Kiosk), .*")).count() == 2);
        main = Jobs.reopen(0);
        assertEquals(View.VISIBLE, main.getBaseBinding().notificationsPanel.getVisibility());
        assertTrue(Screen.texts(main.getBaseBinding().notificationsPanel).toString().contains("New order: Mill Lane Cafe"));
        View messages = main.fragments.get(3).requireView();
        String cafe = null;
        for (String text : Screen.texts(messages)) {
            cafe = text.startsWith("New order: Mill Lane Cafe") ? text : cafe;
        }
        assertNotNull(Screen.texts(messages).toString(), cafe);
        Jobs.tapIn(messages, cafe);
        final String tapped = cafe;
        Screen.await(() -> !Screen.texts(messages).contains(tapped));
        assertFalse(Screen.texts(messages).contains(tapped));
        assertTrue(Screen.texts(messages).toString().contains("New order: Station Kiosk"));
    }
}
