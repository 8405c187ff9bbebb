/*
 * Checks that the vehicles screen opened by the login hides its GO TO JOBS text while a sync runs
 * and shows the text again when the sync ends. A local server kept in a field holds every call
 * until the release latch is counted down, so the sync lasts as long as the test needs. stopApp
 * releases the latch and stops the server even when the test fails.
 */
package com.torranix.domain.synchronization;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import com.torranix.data.api.ServiceInterceptor;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.SessionStore;
import unnamed.UserEntity;
import unnamed.UserRepository2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sync status as the queue posts it reaches the vehicles screen the login opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncStatusOnScreenTest {

    private HttpServer slow;
    /**
     * One countDown releases every call the server holds.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
        if (slow != null) {
            // Releases the held calls before stopping the server, so no handler thread is left
            // waiting on the latch.
            release.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void vehiclesScreenWaitsWhileASyncRunsAndComesBackWhenItEnds() throws Exception {
        SignedIn.driver1();
        Application app = RuntimeEnvironment.getApplication();
        Intent vehicles = null;
        // Drains every activity the app started and keeps the last vehicles intent, so the screen
        // is built as the login launched it.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(VehiclesActivity2.class.getName())) {
                vehicles = next;
            }
        }
        Activity screen = Robolectric.buildActivity(VehiclesActivity2.class, vehicles).setup().get();
        // The text must be showing before the sync begins, so its later absence can only come from
        // the sync.
        Screen.await(() -> Screen.shows("GO TO JOBS"));
        assertTrue(Screen.shows("GO TO JOBS"));

        // A server that holds the sync's calls until the test lets them go
        slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Once released, every held call is answered with 500 and no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // With the default executor the server handles calls on its own thread, so one held call
        // would keep later calls from being handled.
        slow.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        slow.start();
        UserEntity user = SignedIn.get(UserRepository2.class).getUser();
        ServiceInterceptor interceptor = SignedIn.get(ServiceInterceptor.class);
        interceptor.updateSession("http://127.0.0.1:" + slow.getAddress().getPort() + "/", user.getToken());
        SessionStore sync = SignedIn.get(SessionStore.class);
        SyncStatus before = sync.getCurrentStatus();
        // The driver asks for a sync from the vehicles screen's menu.
        LoginSteps.openMenu();
        Screen.click(screen, "SYNC DATA");
        // Waits for both a new status from the queue and the text to disappear, which ties the
        // screen's change to this sync.
        Screen.await(() -> sync.getCurrentStatus() != before && !Screen.shows("GO TO JOBS"));
        assertFalse(Screen.shows("GO TO JOBS"));

        release.countDown();
        Screen.await(() -> Screen.shows("GO TO JOBS"));
        assertTrue(Screen.shows("GO TO JOBS"));
    }
}
