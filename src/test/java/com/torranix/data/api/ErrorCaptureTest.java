/*
 * Drives the vehicles screen's sync against three kinds of failure and checks what the app does
 * with each. Every test opens the screen as driver1 through VehiclesHost. It then points the
 * ServiceInterceptor's session at a bad token or at a local HttpServer from
 * SignedIn.failingServer, runs syncData, and waits with Screen.await for the outcome. The outcome
 * is a started login activity, an ErrorLog row or a CriticalError row in the ObjectBox store. The
 * last two tests then restore the user's own URL and token and sync again, expecting the stored
 * row to be sent and its shouldUpdate flag cleared.
 */
package com.torranix.data.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import com.torranix.data.database.objectbox.entities.CriticalError;
import com.torranix.data.database.objectbox.entities.ErrorLog;
import com.torranix.domain.synchronization.SignedIn;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginActivity2;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowApplication;
import unnamed.LogSettingsStore;
import unnamed.UserEntity;
import unnamed.UserRepository2;
import unnamed.UserSessionProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a failed call of the menu's sync leads to once signed in: an expired session back to the login, a failed call stored and uploaded, a server error stored and reported. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ErrorCaptureTest {

    /**
     * Set only by the tests that start a local failing server; it stays null otherwise, which
     * stopApp checks before stopping it.
     */
    private HttpServer failing;

    @Before
    public void host() throws Exception {
        // Builds the app and its Koin context for this test; stopApp stops that context so the
        // next test's start begins a fresh one.
        TestHost.start();
        // Firebase starts with the app, as its provider does on a device: the sync's uploads begin with the push token.
        TestHost.installProviders();
    }

    @After
    public void stopApp() {
        // Koin's global context outlives a single test, so it is stopped here before the next
        // test's host is started.
        GlobalContext.INSTANCE.stopKoin();
        if (failing != null) {
            // A delay of 0 closes the server at once, without waiting for exchanges still running.
            failing.stop(0);
        }
    }

    /** The next started activity or service of this class, skipping the others. */
    private static Intent started(boolean service, Class<?> type) throws InterruptedException {
        // Robolectric keeps every started intent in a queue on the shadow application, and each
        // getNext call removes the head. Intents of other classes are therefore consumed and
        // dropped during the search.
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda hand its match out, since a local captured by a
        // lambda must be effectively final.
        Intent[] found = new Intent[1];
        // The drain runs inside the condition given to Screen.await, so each evaluation takes the
        // intents queued since the last one. Once found[0] is set, the loop takes no more.
        Screen.await(() -> {
            Intent next;
            while (found[0] == null && (next = service ? app.getNextStartedService() : app.getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // Callers check the result with assertNotNull.
        return found[0];
    }

    @Test
    public void expiredSessionSendsTheDriverBackToTheLogin() throws Exception {
        Activity vehicles = VehiclesHost.vehicles("driver1");
        UserEntity user = SignedIn.get(UserRepository2.class).getUser();
        // Keeps the user's own URL but replaces the token with one the server does not know, so
        // the sync's calls are refused as unauthorised.
        SignedIn.get(ServiceInterceptor.class).updateSession(user.getUrl(), "expired-token");

        VehiclesHost.syncData(vehicles);

        Intent login = started(false, LoginActivity2.class);
        assertNotNull(login);
        // FLAG_ACTIVITY_CLEAR_TOP is one bit of the flags mask; the AND is non-zero only when the
        // login intent carries it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The logout flag is awaited rather than read at once, so the asserts below see the
        // session after the sync's handling of the refusal.
        Screen.await(() -> SignedIn.get(UserSessionProvider.class).getUserSession().getLogout());
        assertTrue(SignedIn.get(UserSessionProvider.class).getUserSession().getLogout());
        assertFalse(SignedIn.get(UserSessionProvider.class).getUserSession().getLogin());
    }

    @Test
    public void failedCallIsStoredThenUploadedByTheNextSync() throws Exception {
        Activity vehicles = VehiclesHost.vehicles("driver1");
        // The local server from SignedIn.failingServer(503); the stored log's status is expected
        // to carry the same 503.
        failing = SignedIn.failingServer(503);
        UserEntity user = SignedIn.get(UserRepository2.class).getUser();
        ServiceInterceptor interceptor = SignedIn.get(ServiceInterceptor.class);
        // Points the session at the failing server on loopback while keeping the real token, so
        // the error comes from that server's answer.
        interceptor.updateSession("http://127.0.0.1:" + failing.getAddress().getPort() + "/", user.getToken());

        VehiclesHost.syncData(vehicles);
        Box<ErrorLog> logs = SignedIn.get(BoxStore.class).boxFor(ErrorLog.class);
        // The row is written by the sync's work after syncData returns; waiting on the count
        // avoids reading an empty box.
        Screen.await(() -> logs.count() > 0);
        ErrorLog stored = logs.getAll().get(0);
        assertEquals(503, stored.getStatus());
        assertEquals(user.getDriverId(), stored.getUserId());
        // shouldUpdate marks the row as not yet sent; the second sync is expected to clear it.
        assertTrue(stored.getShouldUpdate());
        // The error details' lookup finds the stored error by its row id (the screen's "errorId").
        assertEquals(503, SignedIn.get(LogSettingsStore.class).getErrorLog(stored.getId()).getStatus());

        // Back to the user's own server and token, so the next sync can upload the pending log.
        interceptor.updateSession(user.getUrl(), user.getToken());
        // The server's count before the upload. With 1 local row, a count of 2 must become 3, so
        // every row is sent and none twice.
        int before = TestHost.serverState("errorLogs").getAsJsonArray().size();
        VehiclesHost.syncData(vehicles);
        assertEquals(before + logs.count(), TestHost.serverState("errorLogs").getAsJsonArray().size());
        // Read again by id so the flag reflects the store after the second sync.
        assertFalse(logs.get(stored.getId()).getShouldUpdate());
    }

    @Test
    public void serverErrorIsStoredThenReportedByTheNextSync() throws Exception {
        Activity vehicles = VehiclesHost.vehicles("driver1");
        // A 500 answer is expected to land in the CriticalError box rather than in ErrorLog.
        failing = SignedIn.failingServer(500);
        UserEntity user = SignedIn.get(UserRepository2.class).getUser();
        ServiceInterceptor interceptor = SignedIn.get(ServiceInterceptor.class);
        interceptor.updateSession("http://127.0.0.1:" + failing.getAddress().getPort() + "/", user.getToken());

        VehiclesHost.syncData(vehicles);
        Box<CriticalError> errors = SignedIn.get(BoxStore.class).boxFor(CriticalError.class);
        Screen.await(() -> errors.count() > 0);
        CriticalError stored = errors.getAll().get(0);
        // The stored code carries the HTTP status of the failed call.
        assertEquals(500, stored.getCode());
        assertEquals(user.getDriverId(), stored.getDriverId());
        assertTrue(stored.getShouldUpdate());

        // Restores the user's own URL and token so the second sync reaches the real server and can
        // report the stored error.
        interceptor.updateSession(user.getUrl(), user.getToken());
        VehiclesHost.syncData(vehicles);
        // The report is a LoggingService start; started() skips any other services the sync
        // started first.
        Intent report = started(true, com.torranix.device.tools.LoggingService.class);
        assertNotNull(report);
        // The extra's text also serves as the assertion message, so a failure shows what was sent.
        assertTrue(report.getStringExtra("slack_message"), report.getStringExtra("slack_message").contains("code: 500"));
        // After the report the row must be marked as handled.
        assertFalse(errors.get(stored.getId()).getShouldUpdate());
    }
}
