/*
 * Hands RemoteMessages straight to a PushService built by Robolectric and checks what each push
 * code leads to. The outcomes are a stored and shown notification, a started sync, a queued order
 * update, a posted FixLiftsEvent, a stored version, the logging toggle, and a token that is stored
 * and then uploaded. The setup gathers two kinds of outcome into one list, posted. It holds the
 * request type of each sync the SyncManager reports STARTED, and each FixLiftsEvent delivered
 * through the EventBus subscription. Teardown cancels that collection, unregisters, resets the
 * static LoggingToggle and then stops Koin.
 */
package com.torranix.device.gcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import com.torranix.data.database.objectbox.entities.PushToken;
import com.torranix.device.ShadowFirebaseMessaging;
import com.torranix.device.tools.LoggingService;
import com.torranix.domain.synchronization.SignedIn;
import com.torranix.domain.synchronization.SyncManager;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.Jobs;
import com.torranix.ui.presentation.login.LoginSteps;
import io.objectbox.BoxStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.DriverOrderUpdate;
import unnamed.DriverOrderUpdateQueueDao;
import unnamed.FixLiftsEvent;
import unnamed.LoggingToggle;
import unnamed.NotificationModel;
import unnamed.NotificationRepository2;
import unnamed.OrderRepository;
import unnamed.SettingsProvider;
import unnamed.UserSession2;
import unnamed.UserSessionProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes delivered as the host does: the service built by the system and handed a RemoteMessage.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushServiceTest {

    /**
     * Written from the sync flow's thread and from EventBus delivery while tests read it, hence a
     * copy-on-write list.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private PushService service;
    private Job syncCollector;

    @Before
    public void host() throws Exception {
        TestHost.start();
        TestHost.installProviders();
        // create() runs the service's onCreate as the system would; the tests then call its
        // callbacks directly.
        service = Robolectric.buildService(PushService.class).create().get();
        EventBus.getDefault().register(this);
        // The syncs this app's sync manager starts (collected at once, on the publishing thread).
        SyncManager syncs = KoinJavaComponent.get(SyncManager.class);
        // launchIn on an Unconfined scope starts collecting at once on this thread. Keeping only
        // STARTED statuses records each sync once, not each of its status changes.
        syncCollector = FlowKt.launchIn(FlowKt.onEach(syncs.getStatusFlowView(), (status, continuation) -> {
            if (status.getStatus() == SyncStatus.Status.STARTED) {
                posted.add(status.getSyncRequestType());
            }
            // The lambda stands in for a Kotlin suspend function, which must return Unit when
            // called from Java.
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
    }

    @After
    public void stop() {
        // Ends the collection started in host, which would otherwise stay subscribed to this
        // test's SyncManager.
        syncCollector.cancel(null);
        EventBus.getDefault().unregister(this);
        // LoggingToggle is static and one test turns it off, so it is turned back on for the tests
        // after.
        LoggingToggle.setEnabled(true);
        GlobalContext.INSTANCE.stopKoin();
    }

    @Subscribe
    public void on(FixLiftsEvent event) {
        posted.add(event);
    }

    /**
     * Arguments are key/value pairs, e.g. push("code", "2", "metadata", "4711") adds code=2 and
     * metadata=4711. An odd count throws on the last key.
     */
    private void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("000000000000@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // Called directly on the test thread, as the host would after building the service.
        service.onMessageReceived(message.build());
    }

    private static List<Notification> shown() {
        Application app = RuntimeEnvironment.getApplication();
        // Every notification posted through the platform NotificationManager, in Robolectric's
        // record.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    // Delivered before any screen, as to a process the push itself started.
    @Test
    public void pushedMessageIsStoredForThePanelAndShown() throws Exception {
        push("code", "0", "title", "Depot closed", "message", "Tip at site B today");

        NotificationRepository2 panel = KoinJavaComponent.get(NotificationRepository2.class);
        Screen.await(() -> !panel.notHiddenNotifications().isEmpty());
        NotificationModel stored = panel.notHiddenNotifications().get(0);
        // The push's title and message become the stored title and subtitle, with type 1 for code
        // 0.
        assertEquals(Arrays.asList("Depot closed", "Tip at site B today", 1),
                Arrays.asList(stored.getTitle(), stored.getSubtitle(), stored.getType()));
        assertEquals("Depot closed", shadowOf(shown().get(0)).getContentTitle());
    }

    // Without a login every sync stops at its first call (the API refuses it), which ends the
    // queue's run; so each test sees the first sync started only.
    @Test
    public void afterLogoutOnlyTheOrderPushRequestsItsSync() throws Exception {
        StartApp.launch();
        UserSessionProvider sessions = KoinJavaComponent.get(UserSessionProvider.class);
        UserSession2 session = sessions.getUserSession();
        // The session is marked logged out and written back through the provider before any push
        // arrives.
        session.setLogout(true);
        sessions.update(session);
        DriverOrderUpdateQueueDao queue = KoinJavaComponent.get(DriverOrderUpdateQueueDao.class);

        // A code-1 push, an order push for id 0, and an order push for order 4711.
        push("code", "1");
        push("code", "2", "metadata", "0");
        push("code", "2", "metadata", "4711");
        Screen.await(() -> !posted.isEmpty());

        // Only one sync started, the order sync.
        assertEquals(Collections.singletonList(SyncRequestType.SINGLE_ORDER), posted);
        List<Long> queued = new ArrayList<>();
        for (DriverOrderUpdate update : queue.selectAll()) {
            queued.add(update.getId());
        }
        // Only order 4711 was queued; the order push with id 0 queued nothing.
        assertEquals(Collections.singletonList(4711L), queued);
    }

    /** An order's push, once signed in: the order's sync brings the office's change of the order into the store. */
    @Test
    public void orderPushBringsTheOfficesChangeOfTheOrder() throws Exception {
        SignedIn.driver1();
        // serverState(null) gives the whole server state. Order 90003 gets a new customer and day
        // offset and is handed to Jobs.serverAdds.
        for (com.google.gson.JsonElement order : TestHost.serverState(null).getAsJsonObject().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("id").getAsLong() == 90003L) {
                order.getAsJsonObject().addProperty("customer", "Quay Waste Ltd");
                order.getAsJsonObject().addProperty("dayOffset", 0);
                Jobs.serverAdds(order.toString());
            }
        }
        // The order push names the changed order by its id.
        push("code", "2", "metadata", "90003");
        OrderRepository orders = KoinJavaComponent.get(OrderRepository.class);
        Screen.await(() -> "Quay Waste Ltd".equals(orders.select(90003L).getCustomer()));
        assertEquals("Quay Waste Ltd", orders.select(90003L).getCustomer());
        // After the order's sync its queued update is gone.
        assertTrue(KoinJavaComponent.<DriverOrderUpdateQueueDao>get(DriverOrderUpdateQueueDao.class).selectAll().isEmpty());
    }

    @Test
    public void fullSyncPushRequestsASync() throws Exception {
        StartApp.launch();
        push("code", "1");
        Screen.await(() -> !posted.isEmpty());
        // Code 1 starts a sync of type SYNC.
        assertEquals(Collections.singletonList(SyncRequestType.SYNC), posted);
    }

    @Test
    public void updatePushPromptsOnlyForAnotherVersionAndVersionPushStoresIt() throws Exception {
        StartApp.launch();
        push("code", "3", "metadata", "3.8.0", "title", "Update", "message", "Version 3.8.0 is out");
        // A code-3 push naming version 3.8.0 must show nothing.
        assertTrue(shown().isEmpty());
        push("code", "3", "metadata", "3.9.0", "title", "Update", "message", "Version 3.9.0 is out");
        assertEquals("Update", shadowOf(shown().get(0)).getContentTitle());
        // The shown prompt has a content intent, so tapping it opens something.
        assertNotNull(shown().get(0).contentIntent);

        SettingsProvider settings = KoinJavaComponent.get(SettingsProvider.class);
        push("code", "4", "message", "Please update");
        // A code-4 push without metadata leaves the stored version unset.
        assertNull(settings.getVersion());
        push("code", "4", "metadata", "3.9.0", "message", "Please update");
        assertEquals("3.9.0", settings.getVersion());
    }

    @Test
    public void fixLiftPushPostsOnlyParsedRequirements() throws Exception {
        StartApp.launch();
        // Invalid JSON, an empty array and one valid entry are sent; only the last may post an
        // event.
        push("code", "6", "metadata", "not json");
        push("code", "6", "metadata", "[]");
        push("code", "6", "metadata", "[{\"orders\":\"4711,4712\",\"lifts_missing\":3}]");

        assertEquals(1, posted.size());
        FixLiftsEvent event = (FixLiftsEvent) posted.get(0);
        assertEquals("4711,4712", event.getRequirements().get(0).getOrders());
        assertEquals(3, event.getRequirements().get(0).getLiftsMissing());
    }

    @Test
    public void loggingPushSetsTheToggleAndStartsTheLogUpload() throws Exception {
        StartApp.launch();
        List<Object> seen = new ArrayList<>();
        // Each state is pushed in turn and the toggle and started service are recorded. Tracing
        // the expected list: 2 gives off and nothing started, 3 gives off and a zipped
        // LoggingService upload, 1 gives on and nothing, 5 gives off and an upload, 4 gives on and
        // an upload.
        for (String state : new String[]{"2", "3", "1", "5", "4"}) {
            push("code", "7", "logging_state", state);
            // Takes the next started service, or null when the push started none.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            seen.add(LoggingToggle.isEnabled());
            seen.add(started == null ? null : started.getComponent().getClassName() + " zip=" + started.getBooleanExtra("zip_logs", false));
        }
        String upload = LoggingService.class.getName() + " zip=true";
        assertEquals(Arrays.asList(false, null, false, upload, true, null, false, upload, true, upload), seen);
    }

    /** A new token is stored, and the login's sync sends the token Firebase answers to the server. */
    @Test
    public void newTokenIsStoredAndSentWithTheLoginSync() throws Exception {
        // Set before onNewToken so getToken, served by ShadowFirebaseMessaging, answers the same
        // token during the login's sync.
        ShadowFirebaseMessaging.issued = "token-from-the-host";
        service.onNewToken("token-from-the-host");
        BoxStore store = KoinJavaComponent.get(BoxStore.class);
        List<PushToken> tokens = store.boxFor(PushToken.class).getAll();
        // Exactly one token row after a single new token.
        assertEquals(1, tokens.size());
        assertEquals("token-from-the-host", tokens.get(0).getToken());

        LoginSteps.signIn("driver1", true);
        // The upload happens in the login's sync after signIn returns, so the server's pushTokens
        // are awaited.
        Screen.await(() -> TestHost.serverState(null).getAsJsonObject().get("pushTokens").toString().contains("token-from-the-host"));
        String sent = TestHost.serverState(null).getAsJsonObject().get("pushTokens").toString();
        assertTrue(sent, sent.contains("token-from-the-host"));
        // The local row is marked uploaded only after the send.
        Screen.await(() -> store.boxFor(PushToken.class).getAll().get(0).getUploaded());
        assertTrue(store.boxFor(PushToken.class).getAll().get(0).getUploaded());
    }
}
