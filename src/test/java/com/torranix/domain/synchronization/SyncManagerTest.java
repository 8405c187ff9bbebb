/*
 * Runs the sync queue against the test host. The login sync fills ObjectBox with driver1's
 * vehicles, orders, next-day orders and grades. After a SINGLE_ORDER request and a SYNC request
 * both fail on a server answering 500, enqueueRetries runs only the SINGLE_ORDER again. An IMAGE
 * request made offline posts no status until the network callbacks report a network again.
 */
package com.torranix.domain.synchronization;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.torranix.data.database.objectbox.entities.DriverOrder;
import com.torranix.data.database.objectbox.entities.GradeRegistry;
import com.torranix.data.database.objectbox.entities.Vehicle;
import com.torranix.data.database.objectbox.entities.VehicleOrderNextDay;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.TestHost;
import io.objectbox.BoxStore;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import com.torranix.data.api.ServiceInterceptor;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserEntity;
import unnamed.UserRepository2;
import unnamed.DriverOrderUpdate;
import unnamed.DriverOrderUpdateQueueDao;
import unnamed.SessionStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sync queue as the program runs it: the login sync, the retries of failed requests, and a request made offline. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncManagerTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void loginSyncFillsTheStoreWithTheDriversDay() throws Exception {
        SignedIn.driver1();

        BoxStore store = SignedIn.get(BoxStore.class);
        assertEquals(Set.of(101L, 102L), store.boxFor(Vehicle.class).getAll().stream()
                .map(Vehicle::getVehicleId).collect(Collectors.toSet()));
        Set<Long> orders = store.boxFor(DriverOrder.class).getAll().stream().map(DriverOrder::getId).collect(Collectors.toSet());
        // containsAll allows more orders than these six, and the set is printed if the check
        // fails.
        assertTrue(orders.toString(), orders.containsAll(Set.of(90001L, 90002L, 90003L, 90011L, 90012L, 90013L)));
        assertTrue(store.boxFor(VehicleOrderNextDay.class).count() > 0);
        assertTrue(store.boxFor(GradeRegistry.class).count() > 0);
    }

    @Test
    public void onlyFailedRequestsOfTheRetriedTypesRunAgain() throws Exception {
        SignedIn.driver1();
        SessionStore sync = SignedIn.get(SessionStore.class);
        sync.reset();
        UserEntity user = SignedIn.get(UserRepository2.class).getUser();
        ServiceInterceptor interceptor = SignedIn.get(ServiceInterceptor.class);
        com.sun.net.httpserver.HttpServer failing = SignedIn.failingServer(500);
        try {
            // Requests now go to the failing server with the user's real token, so both requests
            // below fail on the server's answer.
            interceptor.updateSession("http://127.0.0.1:" + failing.getAddress().getPort() + "/", user.getToken());
            // Queues an update for order 90003, one of driver1's orders from the login, before the
            // SINGLE_ORDER request.
            SignedIn.get(DriverOrderUpdateQueueDao.class).insertOrReplace(new DriverOrderUpdate(90003L));
            assertFalse(SignedIn.sync(SyncRequestType.SINGLE_ORDER).isSuccess());
            assertFalse(SignedIn.sync(SyncRequestType.SYNC).isSuccess());
        } finally {
            // The server is stopped in finally, so its port is released even when an assertion
            // above fails.
            failing.stop(0);
        }
        // The interceptor goes back to the user's own server so that the retry can succeed.
        interceptor.updateSession(user.getUrl(), user.getToken());
        SyncLooperTest.Started started = new SyncLooperTest.Started();
        // The listener is registered only after both failures, so it records nothing but what the
        // retries start.
        EventBus.getDefault().register(started);

        assertTrue(SignedIn.after(() -> SignedIn.get(SyncManager.class).enqueueRetries(), SyncRequestType.SINGLE_ORDER).isSuccess());

        EventBus.getDefault().unregister(started);
        // Only SINGLE_ORDER started again; the failed SYNC request was not rerun.
        assertEquals(List.of(SyncRequestType.SINGLE_ORDER), started.types);
    }

    @Test
    public void requestMadeOfflineWaitsUntilTheNetworkReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore sync = SignedIn.get(SessionStore.class);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        // The active network is saved so it can be restored later.
        NetworkInfo online = manager.getActiveNetworkInfo();

        // The network is taken away both in the active network info and through every registered
        // callback, so the program sees no network whichever way it checks.
        shadow.setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        sync.requestSync(SyncRequestType.IMAGE);
        // Half a second of real time passes. With no login in this test, a null status shows the
        // request has not run.
        Thread.sleep(500);
        assertNull(sync.getCurrentStatus());

        shadow.setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // Once a network is available, the waiting IMAGE request runs without being requested
        // again.
        assertEquals(SyncRequestType.IMAGE, SignedIn.awaitFinished(SyncRequestType.IMAGE).getSyncRequestType());
    }
}
