/*
 * Checks SyncLooper's timed sync requests. A login leaves its timer job active, and a later launch
 * with a valid session replaces that job with a new active one. On a virtual clock, SYNC repeats
 * every five minutes and IMAGE every ten, and Started records each request type as its STARTED
 * status is posted on the EventBus.
 */
package com.torranix.domain.synchronization;

import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.DeveloperSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The timed syncs: started by a login and by a restored session, each request type on its own interval. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncLooperTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Reads SyncLooper's private job field by reflection, so the tests break if that field is
     * renamed or changes type.
     */
    private static Job timer(SyncLooper looper) throws ReflectiveOperationException {
        Field job = SyncLooper.class.getDeclaredField("job");
        job.setAccessible(true);
        return (Job) job.get(looper);
    }

    @Test
    public void loginAndRestoredSessionStartTheTimedSyncs() throws Exception {
        SignedIn.driver1();
        SyncLooper looper = SignedIn.get(SyncLooper.class);
        Job afterLogin = timer(looper);
        assertTrue(afterLogin != null && afterLogin.isActive());

        // The app is opened again while the session is still valid
        StartApp.launch();
        // Waiting for the launch's SYNC to finish makes sure the restore has run before the timer
        // field is read again.
        SignedIn.awaitFinished(SyncRequestType.SYNC);
        Job restored = timer(looper);
        assertTrue(restored.isActive());
        // A different Job instance shows that the restore started a new timer instead of keeping
        // the one from the login.
        assertNotSame(afterLogin, restored);
    }

    public static final class Started {
        /**
         * The list is synchronized because the sync queue may post statuses on a thread other than
         * the test's, which reads this list.
         */
        final List<SyncRequestType> types = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(SyncStatus status) {
            // Only STARTED statuses are kept, so each request is recorded once, whatever else it
            // posts.
            if (status.getStatus() == SyncStatus.Status.STARTED) {
                types.add(status.getSyncRequestType());
            }
        }
    }

    @Test
    public void eachRequestTypeComesOnItsOwnInterval() throws Exception {
        SignedIn.driver1();
        // The program's own timer and the login's leftovers are set aside; this timer runs on a virtual clock
        SignedIn.get(unnamed.SessionStore.class).stop();
        SignedIn.get(unnamed.SessionStore.class).reset();
        DeveloperSettings settings = SignedIn.get(DeveloperSettings.class);
        assertEquals(5, settings.getSyncMinutes());
        assertEquals(10, settings.getImagesMinutes());
        VirtualClock clock = new VirtualClock();
        // The looper gets the program's settings and sync manager but a scope on the virtual
        // clock, so its delays pass only when advance is called.
        SyncLooper looper = new SyncLooper(settings, SignedIn.get(SyncManager.class), CoroutineScopeKt.CoroutineScope(clock));
        Started started = new Started();
        EventBus.getDefault().register(started);
        looper.start();

        // After the first minute all three types have started, in this order; NEXT_DAY is the one
        // waited for because it comes last.
        clock.advance(60_000);
        SignedIn.awaitFinished(SyncRequestType.NEXT_DAY);
        assertEquals(List.of(SyncRequestType.SYNC, SyncRequestType.IMAGE, SyncRequestType.NEXT_DAY), started.types);

        started.types.clear();
        // At minute 6 only SYNC is due again, five minutes after its first run.
        clock.advance(5 * 60_000);
        SignedIn.awaitFinished(SyncRequestType.SYNC);
        assertEquals(List.of(SyncRequestType.SYNC), started.types);

        started.types.clear();
        // At minute 11, SYNC runs for the third time and IMAGE for the second, ten minutes after
        // its first run.
        clock.advance(5 * 60_000);
        SignedIn.awaitFinished(SyncRequestType.IMAGE);
        assertEquals(List.of(SyncRequestType.SYNC, SyncRequestType.IMAGE), started.types);

        looper.stop();
        EventBus.getDefault().unregister(started);
    }
}
