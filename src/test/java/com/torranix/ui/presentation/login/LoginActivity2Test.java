package com.torranix.ui.presentation.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import com.google.firebase.messaging.RemoteMessage;
import com.torranix.device.gcm.PushService;
import com.torranix.domain.usecases.LoginUseCase;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.Jobs;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import unnamed.DateUtilsKt;
import unnamed.LogSettingsStore;
import unnamed.UserSessionProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginActivity2Test {

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        TimeZone.setDefault(zone);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The seeded driver's right password leads on to the health check. */
    @Test
    public void rightPasswordLeadsToHealthCheck() throws Exception {
        Activity login = StartApp.launch();
        LoginSteps.logIn(login, "driver1", "driver1-pass");
        Screen.await(() -> LoginSteps.shows("Are you fit and healthy?"));
        assertTrue(LoginSteps.shows("Health and safety check 1/3"));
    }

    /** An empty field is refused on the device; a wrong password is refused by the server. */
    @Test
    public void emptyFieldAndWrongPasswordShowTheirMessages() throws Exception {
        Activity login = StartApp.launch();
        Screen.type(login, "Username", "driver1");
        Screen.click(login, "Login");
        assertTrue(LoginSteps.shows("Please enter username or password"));
        Jobs.tap("OK");

        Screen.type(login, "Password", "wrong-pass");
        Screen.click(login, "Login");
        Screen.await(() -> LoginSteps.shows("Authorization error"));
        assertTrue(LoginSteps.shows("Authorization error"));
        assertFalse(LoginSteps.shows("Are you fit and healthy?"));
    }

    /**
     * A night shift chosen before 8 pm asks whether it started yesterday and, if so, logs in for
     * yesterday; after 8 pm it logs in for today without asking.
     */
    @Test
    public void nightShiftAsksForYesterdayOnlyBeforeEightPm() throws Exception {
        UserSessionProvider sessions = KoinJavaComponent.get(UserSessionProvider.class);
        localHour(10);
        Activity login = StartApp.launch();
        LoginSteps.clickToggle();
        LoginSteps.logIn(login, "driver1", "driver1-pass");
        assertTrue(LoginSteps.shows(DateUtilsKt.getYesterdayShortDate()));
        Jobs.tap("Yes");
        assertEquals(DateUtilsKt.getYesterdayDate(), sessions.getUserSession().getShiftDate());
        Screen.await(() -> LoginSteps.shows("Are you fit and healthy?"));

        localHour(21);
        Activity evening = StartApp.launch();
        LoginSteps.clickToggle();
        LoginSteps.logIn(evening, "driver1", "driver1-pass");
        assertFalse(LoginSteps.shows(DateUtilsKt.getYesterdayShortDate()));
        assertEquals(DateUtilsKt.getTodayDate(), sessions.getUserSession().getShiftDate());
    }

    /** The night shift ticked before the screen turns is still ticked after it. */
    @Test
    public void nightShiftStaysTickedWhenTheScreenTurns() throws Exception {
        ActivityController<LoginActivity2> controller = Robolectric.buildActivity(LoginActivity2.class).setup();
        Screen.idle();
        LoginSteps.clickToggle();
        controller.recreate();
        Screen.idle();
        assertTrue(Screen.nodes(controller.get().getWindow().getDecorView()).stream().anyMatch(node -> node.getConfig()
                .getOrElseNullable(SemanticsProperties.INSTANCE.getToggleableState(), () -> null) == ToggleableState.On));
    }

    /** The server's answer that comes while the driver is away from the app leads on to the health check on return. */
    @Test
    public void answerWhileAwayLeadsToHealthCheckOnReturn() throws Exception {
        ActivityController<LoginActivity2> controller = Robolectric.buildActivity(LoginActivity2.class).setup();
        Activity login = controller.get();
        Screen.idle();
        Screen.type(login, "Username", "driver1");
        Screen.type(login, "Password", "driver1-pass");
        // Login is tapped, and the driver leaves before the app handles the answer.
        SemanticsNode button = Screen.clickable(Screen.node(login, "Login"));
        button.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        controller.pause().stop();
        Screen.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        controller.restart().resume();
        Screen.await(() -> LoginSteps.shows("Are you fit and healthy?"));
        assertTrue(LoginSteps.shows("Are you fit and healthy?"));
    }

    /**
     * The version the server announces in a push (code 4) is compared with the app's (3.8.0) number
     * by number; only a newer one shows the update link, whose release notes are the push's message.
     */
    @Test
    public void updateLinkOnlyForNewerVersion() throws Exception {
        LoginUseCase loginUseCase = KoinJavaComponent.get(LoginUseCase.class);
        TestHost.installProviders();
        PushService push = Robolectric.buildService(PushService.class).create().get();
        assertFalse(loginUseCase.isUpdateRequired("3.8.0"));
        announce(push, "3.8.0", "");
        assertFalse(loginUseCase.isUpdateRequired("3.8.0"));
        announce(push, "3.7.9", "");
        assertFalse(loginUseCase.isUpdateRequired("3.8.0"));
        announce(push, "3.8.1", "");
        assertTrue(loginUseCase.isUpdateRequired("3.8.0"));

        announce(push, "3.10.0", "Faster photo sync");
        Activity login = StartApp.launch();
        Screen.click(login, "New version available");
        Screen.await(() -> LoginSteps.shows("There is a new version for download"));
        assertTrue(LoginSteps.shows("There is a new version for download"));
        assertTrue(LoginSteps.shows("Faster photo sync"));
    }

    /** A newer version with fewer digits than the app's (4.0 against 3.8.0) still needs the update. */
    @Test
    public void newerVersionWithFewerDigitsNeedsTheUpdate() throws Exception {
        LoginUseCase loginUseCase = KoinJavaComponent.get(LoginUseCase.class);
        TestHost.installProviders();
        announce(Robolectric.buildService(PushService.class).create().get(), "4.0", "");
        assertTrue(loginUseCase.isUpdateRequired("3.8.0"));
    }

    /** The server's push that announces {@code version}, delivered as the host does: the service built by the system is handed the message. */
    private static void announce(PushService push, String version, String message) {
        push.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("code", "4").addData("metadata", version).addData("message", message).build());
    }

    /** The auto-login: with a live session the login screen hands straight on to the vehicles. */
    @Test
    public void liveSessionSkipsTheForm() throws Exception {
        LoginSteps.logInAndPassHealthCheck("driver1");
        Activity again = StartApp.launch();
        Intent next = LoginSteps.nextActivity();
        assertEquals(VehiclesActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** The logo's hidden action: the tenth tap, not the ninth, turns on the logging settings. */
    @Test
    public void tenthLogoTapTurnsOnLogging() throws Exception {
        LogSettingsStore settings = KoinJavaComponent.get(LogSettingsStore.class);
        StartApp.launch();
        for (int i = 0; i < 9; i++) {
            Screen.clickDescribed("top banner", 0);
        }
        assertFalse(settings.isBackupServerEnabled() || settings.isReadOnlyModeEnabled());
        Screen.clickDescribed("top banner", 0);
        assertTrue(settings.isBackupServerEnabled() && settings.isReadOnlyModeEnabled());
    }

    /** Sets the default zone so that the local hour now is {@code hour}. */
    private static void localHour(int hour) {
        int offset = ((hour - ZonedDateTime.now(ZoneOffset.UTC).getHour()) % 24 + 24) % 24;
        if (offset > 12) {
            offset -= 24;
        }
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }
}
