package com.torranix.device.gcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import com.torranix.device.ProgramHost;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import java.util.List;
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
import unnamed.NotificationModel;
import unnamed.NotificationRepository2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushServiceTest {

    @Before
    public void host() throws Exception {
        TestHost.loadNativeLibraries();
        TestHost.startServer();
        TestHost.deviceId();
        ProgramHost.installProviders();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void push(PushService service, String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("000000000000@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        service.onMessageReceived(message.build());
    }

    @Test
    public void pushedMessageIsStoredForThePanelAndShown() throws Exception {
        ProgramHost.startLauncher();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        push(service, "code", "0", "title", "Depot closed", "message", "Tip at site B today");

        NotificationRepository2 panel = KoinJavaComponent.get(NotificationRepository2.class);
        Screen.await(() -> !panel.notHiddenNotifications().isEmpty());
        List<NotificationModel> stored = panel.notHiddenNotifications();
        System.out.println("stored " + stored);
        Application app = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        System.out.println("shown " + shown);
        assertEquals(1, stored.size());
        assertTrue(shown.size() >= 1);
    }
}
