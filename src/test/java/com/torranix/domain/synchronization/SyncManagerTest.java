package com.torranix.domain.synchronization;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.gson.JsonElement;
import com.torranix.data.database.objectbox.entities.BinLift;
import com.torranix.data.database.objectbox.entities.BinLifts;
import com.torranix.data.database.objectbox.entities.DriverOrder;
import com.torranix.data.database.objectbox.entities.GradeRegistry;
import com.torranix.data.database.objectbox.entities.Notification;
import com.torranix.data.database.objectbox.entities.OrderProgressLog;
import com.torranix.data.database.objectbox.entities.Vehicle;
import com.torranix.data.database.objectbox.entities.VehicleOrderNextDay;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.TestHost;
import io.objectbox.Box;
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
import com.torranix.data.database.objectbox.repositories.DriverOrderUpdateQueueRepository;
import com.torranix.data.api.ServiceInterceptor;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import unnamed.DateUtilsKt;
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

/** The sync queue as the program runs it: login, upload, single-order and logout syncs, and a request made offline. */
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
        assertTrue(orders.toString(), orders.containsAll(Set.of(90001L, 90002L, 90003L, 90011L, 90012L, 90013L)));
        assertTrue(store.boxFor(VehicleOrderNextDay.class).count() > 0);
        assertTrue(store.boxFor(GradeRegistry.class).count() > 0);
    }

    @Test
    public void uploadSyncSendsQueuedLiftsAndProgressAndClearsThem() throws Exception {
        SignedIn.driver1();
        BoxStore store = SignedIn.get(BoxStore.class);
        Box<OrderProgressLog> progress = store.boxFor(OrderProgressLog.class);
        progress.put(new OrderProgressLog(0, 90002, 501, 101, DateUtilsKt.getTodayDate(), 3, "2026-01-01T08:00:00", 0, 0));
        Box<BinLifts> lifts = store.boxFor(BinLifts.class);
        BinLifts queued = new BinLifts(0, 90001, 501, 101, 1, true, "", true, true);
        lifts.put(queued);
        BinLift lift = new BinLift(0, "1200", "1200 kg", true, 1, 1, queued.getId(), 1, "2026-01-01T08:05:00", 0);
        lift.binLifts.setTarget(queued);
        store.boxFor(BinLift.class).put(lift);
        int liftsBefore = TestHost.serverState("lifts").getAsJsonArray().size();

        SignedIn.sync(SyncRequestType.UPLOAD);

        long flag = -1;
        for (JsonElement order : TestHost.serverState(null).getAsJsonObject().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("id").getAsLong() == 90002L) {
                flag = order.getAsJsonObject().get("progressFlagId").getAsLong();
            }
        }
        assertEquals(3, flag);
        assertEquals(0, progress.count());
        assertEquals(liftsBefore + 1, TestHost.serverState("lifts").getAsJsonArray().size());
        assertFalse(lifts.get(queued.getId()).getShouldUpdate());
    }

    @Test
    public void singleOrderSyncRefreshesTheQueuedOrderFromTheServer() throws Exception {
        SignedIn.driver1();
        Box<DriverOrder> orders = SignedIn.get(BoxStore.class).boxFor(DriverOrder.class);
        String customer = orders.get(90003L).getCustomer();
        DriverOrder stale = orders.get(90003L);
        stale.setCustomer("stale");
        orders.put(stale);
        // What a push message about the order does
        SignedIn.get(DriverOrderUpdateQueueDao.class).insertOrReplace(new DriverOrderUpdate(90003L));

        assertTrue(SignedIn.sync(SyncRequestType.SINGLE_ORDER).isSuccess());

        assertEquals(customer, orders.get(90003L).getCustomer());
        assertEquals(0, SignedIn.get(DriverOrderUpdateQueueRepository.class).selectAll().size());
    }

    @Test
    public void logoutSyncSendsTheLogoutTimeAndClearsTheLocalData() throws Exception {
        SignedIn.driver1();
        int before = TestHost.serverState("logoutTimes").getAsJsonArray().size();
        Box<Notification> notifications = SignedIn.get(BoxStore.class).boxFor(Notification.class);
        notifications.put(new Notification(0, "Order changed", "", false, "", 0, 0));

        SignedIn.sync(SyncRequestType.LOGOUT);

        assertEquals(before + 1, TestHost.serverState("logoutTimes").getAsJsonArray().size());
        assertEquals(0, notifications.count());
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
            interceptor.updateSession("http://127.0.0.1:" + failing.getAddress().getPort() + "/", user.getToken());
            SignedIn.get(DriverOrderUpdateQueueDao.class).insertOrReplace(new DriverOrderUpdate(90003L));
            assertFalse(SignedIn.sync(SyncRequestType.SINGLE_ORDER).isSuccess());
            assertFalse(SignedIn.sync(SyncRequestType.SYNC).isSuccess());
        } finally {
            failing.stop(0);
        }
        interceptor.updateSession(user.getUrl(), user.getToken());
        SyncLooperTest.Started started = new SyncLooperTest.Started();
        EventBus.getDefault().register(started);

        assertTrue(SignedIn.after(() -> SignedIn.get(SyncManager.class).enqueueRetries(), SyncRequestType.SINGLE_ORDER).isSuccess());

        EventBus.getDefault().unregister(started);
        assertEquals(List.of(SyncRequestType.SINGLE_ORDER), started.types);
    }

    @Test
    public void requestMadeOfflineWaitsUntilTheNetworkReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore sync = SignedIn.get(SessionStore.class);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        NetworkInfo online = manager.getActiveNetworkInfo();

        shadow.setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        sync.requestSync(SyncRequestType.IMAGE);
        Thread.sleep(500);
        assertNull(sync.getCurrentStatus());

        shadow.setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        assertEquals(SyncRequestType.IMAGE, SignedIn.awaitFinished(SyncRequestType.IMAGE).getSyncRequestType());
    }
}
