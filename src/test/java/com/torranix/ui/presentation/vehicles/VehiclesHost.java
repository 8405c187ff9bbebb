package com.torranix.ui.presentation.vehicles;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsNode;
import com.google.gson.JsonArray;
import com.torranix.domain.synchronization.SignedIn;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import org.junit.After;
import org.junit.Before;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowActivity;
import unnamed.Vehicle2;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host of the vehicle screens' tests (the device, the server stand-in, what reached it) and the
 * driver's walks there: the vehicles screen after the login, a vehicle's check-out, the menu's sync.
 */
public abstract class VehiclesHost {

    /** The walk-round checks the check screen lists. */
    public static final String[] CHECKS = {"Tyres", "Lights", "Brakes", "Mirrors", "Hydraulics"};
    /** The odometer reading the check-out walk enters. */
    public static final long START_MILEAGE = 48311;
    /** The odometer reading the check-in walk enters. */
    public static final long END_MILEAGE = 49111;
    /** The seed's override code of the day (overrideCodes, dayOffset 0). */
    static final String OVERRIDE_CODE = "4821";

    @Before
    public void host() throws Exception {
        TestHost.start();
        // Firebase starts with the app, as its provider does on a device: the sync's uploads begin with the push token.
        TestHost.installProviders();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** {@code driver}'s vehicles screen: the login walk from the launcher, then the screen the app opens, once the login sync has finished. */
    public static Activity vehicles(String driver) throws Exception {
        Activity vehicles = StartApp.start(LoginSteps.logInAndPassHealthCheck(driver));
        SignedIn.awaitFinished(SyncRequestType.LOGIN);
        // The driver waits until the screen's update notice goes.
        Screen.await(() -> !Screen.shows("Initial update"));
        return vehicles;
    }

    /**
     * Checks the vehicle {@code registration} out on the vehicles screen: turns to its card, taps its
     * check-out, ticks the checks on the check screen, CHECK OUT (resolving the seed's open defect and
     * giving the day's override code where asked), the start mileage, CONFIRM; the check screen's result
     * goes back to the vehicles screen, on the vehicle's card, ready for GO TO JOBS. Returns the jobs
     * screen the vehicles screen opens on that result.
     */
    public static Intent checkOut(Activity vehicles, String registration) throws Exception {
        Activity checks = openCheck(vehicles, registration, "CHECK OUT");
        for (String check : CHECKS) {
            Screen.click(checks, check);
        }
        Screen.click(checks, "CHECK OUT");
        Intent resolve = shadowOf(checks).getNextStartedActivity();
        if (resolve != null) {
            // The vehicle's open defect (the seed's, on 101) goes by the resolve screen first: repaired.
            Activity screen = StartApp.start(resolve);
            Screen.await(() -> Screen.shows("Headlight out"));
            Screen.click(screen, "Headlight out");
            Screen.click(screen, "Repaired");
            Screen.click(screen, "RESOLVE ISSUE");
            Screen.click(screen, "SAVE");
            finish(checks, resolve, screen);
        }
        if (Screen.shows("Equipment issue")) {
            Screen.click(checks, "Override Code");
            digits(checks, OVERRIDE_CODE);
            Screen.click(checks, "CONFIRM");
        }
        digits(checks, String.valueOf(START_MILEAGE));
        Screen.click(checks, "CONFIRM");
        finish(vehicles, checks.getIntent(), checks);
        return LoginSteps.nextActivity();
    }

    /**
     * Checks the vehicle {@code registration} in from its card: the checks, CHECK IN, no accident, no
     * injury, the end mileage, NEXT, Check in; the check screen's result goes back to the vehicles screen.
     */
    public static void checkIn(Activity vehicles, String registration) throws Exception {
        Activity checks = checkInReport(vehicles, registration);
        Screen.click(checks, "No");
        Screen.await(() -> Screen.shows("Have you suffered personal injures"));
        Screen.click(checks, "No");
        Screen.await(() -> Screen.shows("Odometer end"));
        digits(checks, String.valueOf(END_MILEAGE));
        Screen.click(checks, "NEXT");
        Screen.await(() -> Screen.shows("Fuel added this shift"));
        Screen.click(checks, "Check in");
        finish(vehicles, checks.getIntent(), checks);
    }

    /** The check screen of the vehicle's check-in, its checks ticked and CHECK IN tapped: the report's first question shows. */
    public static Activity checkInReport(Activity vehicles, String registration) throws Exception {
        Activity checks = openCheck(vehicles, registration, "CHECK IN");
        for (String check : CHECKS) {
            Screen.click(checks, check);
        }
        Screen.click(checks, "CHECK IN");
        Screen.await(() -> Screen.shows("Yes"));
        return checks;
    }

    /** Turns the vehicles screen to the card of {@code registration}, taps its {@code control}; returns the check screen the app opens. */
    public static Activity openCheck(Activity vehicles, String registration, String control) throws Exception {
        Screen.await(() -> Screen.shows(registration));
        // A driver swipes the cards (on, then back) until the vehicle's own is the one in the middle.
        for (int i = 0; i < 8 && !centred(Screen.node(vehicles, registration)); i++) {
            Screen.swipe(Screen.node(vehicles, registration), i < 3);
        }
        // The control of the card that shows the registration.
        SemanticsNode card = Screen.node(vehicles, registration), tap = null;
        while (tap == null) {
            card = card.getParent();
            tap = find(card, control);
        }
        Screen.press(tap);
        Activity checks = StartApp.start(shadowOf(vehicles).getNextStartedActivity());
        Screen.await(() -> Screen.shows("Hydraulics"));
        return checks;
    }

    /** The driver opens the vehicles screen's menu and taps SYNC DATA; returns once that sync has finished. */
    public static void syncData(Activity vehicles) throws Exception {
        SignedIn.after(() -> {
            try {
                LoginSteps.openMenu();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Screen.click(vehicles, "SYNC DATA");
        }, SyncRequestType.SYNC);
    }

    /** Waits until {@code screen} finishes, then hands its result to {@code caller}, which started it with {@code intent}. */
    public static void finish(Activity caller, Intent intent, Activity screen) throws InterruptedException {
        Screen.await(screen::isFinishing);
        ShadowActivity finished = shadowOf(screen);
        shadowOf(caller).receiveResult(intent, finished.getResultCode(), finished.getResultIntent());
        Screen.idle();
    }

    public static void digits(Activity activity, String number) {
        for (char digit : number.toCharArray()) {
            Screen.click(activity, String.valueOf(digit));
        }
    }

    private static boolean centred(SemanticsNode node) {
        android.view.View window = ((androidx.compose.ui.platform.ViewRootForTest) node.getRoot()).getView();
        float middle = (node.getBoundsInRoot().getLeft() + node.getBoundsInRoot().getRight()) / 2;
        return Screen.shown(node) && Math.abs(middle - window.getWidth() / 2f) < window.getWidth() / 8f;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        if (text.equals(Screen.text(node))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    /** The store's id of the driver's vehicle with the server's id {@code serverId}. */
    public static long storeId(long serverId) {
        for (Vehicle2 vehicle : KoinJavaComponent.<VehicleUseCase>get(VehicleUseCase.class).getVehicles()) {
            if (vehicle.getVehicleId() == serverId) {
                return vehicle.getId();
            }
        }
        throw new AssertionError("no vehicle " + serverId + " in the store");
    }

    public static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    public static JsonArray received(String kind) {
        return TestHost.serverState(kind).getAsJsonArray();
    }
}
