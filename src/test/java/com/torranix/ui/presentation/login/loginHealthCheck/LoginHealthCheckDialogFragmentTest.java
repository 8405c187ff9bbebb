package com.torranix.ui.presentation.login.loginHealthCheck;

import android.app.Activity;
import android.content.Intent;
import com.torranix.domain.synchronization.SignedIn;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.DriverSignatureProvider;
import unnamed.UserSessionProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginHealthCheckDialogFragmentTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        // Koin's global context is stopped after each test so that the next test's TestHost.start
        // can start a new one instead of finding this one still running.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The registry's questions answered right and the driver's signature lead on to the
     * vehicles screen; the login sync uploads the kept signature and keeps its address instead.
     */
    @Test
    public void rightAnswersAndSignatureLeadToVehicles() throws Exception {
        // Firebase starts with the app, as on a device: the login sync's uploads begin with the push token.
        TestHost.installProviders();
        Intent next = LoginSteps.logInAndPassHealthCheck("driver1");
        assertEquals(VehiclesActivity2.class.getName(), next.getComponent().getClassName());

        // The signature upload happens inside the LOGIN sync, so the provider and the server's
        // uploads are only read once that sync has finished.
        SignedIn.awaitFinished(SyncRequestType.LOGIN);
        DriverSignatureProvider signatures = KoinJavaComponent.get(DriverSignatureProvider.class);
        String uploads = TestHost.serverState("uploads").toString();
        assertTrue(uploads, uploads.contains("carrier_signatures"));
        // The kept signature stays tied to driver 501 but drops its image (null) once uploaded,
        // holding only the address the upload returned.
        assertEquals(501, signatures.getDriverSignature().getDriverId());
        assertNull(signatures.getDriverSignature().getDriverSignature());
        String url = signatures.getDriverSignature().getSignatureUrl();
        // A non-empty address that also appears in the server's uploads shows the kept address is
        // the one the server recorded.
        assertTrue(url, !url.isEmpty() && uploads.contains(url));
    }

    /** A wrong answer ends on the refusal screen; its logout leaves the driver logged out. */
    @Test
    public void wrongAnswerRefusesToDrive() throws Exception {
        Activity login = StartApp.launch();
        LoginSteps.logIn(login, "driver1", "driver1-pass");
        Screen.await(() -> LoginSteps.shows("YES"));
        // The first question is answered NO here, where LoginSteps.signIn answers YES; that one
        // wrong answer is what leads to the refusal screen.
        Screen.click(login, "NO");
        Screen.click(login, "NO");
        Screen.click(login, "NO");
        // The signature step still comes after a wrong answer; the refusal only shows once Confirm
        // is tapped.
        Screen.click(login, "OK");
        Screen.draw(R.id.doodleView);
        Screen.click(login, "Confirm");
        Screen.await(() -> LoginSteps.shows("OK LOGOUT"));
        assertTrue(LoginSteps.shows("You are not allowed to drive"));

        Screen.click(login, "OK LOGOUT");
        assertFalse(LoginSteps.shows("OK LOGOUT"));
        // No activity is started after the logout, so the driver stays on the login screen rather
        // than reaching the vehicles screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        UserSessionProvider sessions = KoinJavaComponent.get(UserSessionProvider.class);
        assertFalse(sessions.getUserSession().getLogin());
    }

    /** The signature page's prompt, once the driver taps its OK, stays away while the driver signs. */
    @Test
    public void signaturePromptGoesOnOk() throws Exception {
        Activity login = StartApp.launch();
        LoginSteps.logIn(login, "driver1", "driver1-pass");
        Screen.await(() -> LoginSteps.shows("YES"));
        // These are the same right answers LoginSteps.signIn gives, which bring up the signature
        // page.
        Screen.click(login, "YES");
        Screen.click(login, "NO");
        Screen.click(login, "NO");
        assertTrue(LoginSteps.shows("Your electronic signature"));
        Screen.click(login, "OK");
        assertFalse(LoginSteps.shows("Your electronic signature"));
    }
}
