package com.torranix.device.tools;

import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.torranix.device.ProgramHost;
import com.torranix.device.gcm.PushService;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoggingServiceTest {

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

    @Test
    public void loggingPushSendsTheLogZipToTheChatUpload() throws Exception {
        long t0 = System.currentTimeMillis();
        ProgramHost.loginToVehicles("driver1");
        System.out.println("login took " + (System.currentTimeMillis() - t0) + " apps " + com.google.firebase.FirebaseApp.getApps(org.robolectric.RuntimeEnvironment.getApplication()));
        int before = ProgramHost.serverState("chat").size();
        PushService push = Robolectric.buildService(PushService.class).create().get();
        push.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("code", "7").addData("logging_state", "3").build());
        Intent started = ProgramHost.startedService(LoggingService.class);
        Robolectric.buildService(LoggingService.class, started).create().startCommand(0, 1);
        Screen.await(() -> { try { return ProgramHost.serverState("chat").size() > before; } catch (Exception e) { throw new RuntimeException(e); } });
        JsonArray chat = ProgramHost.serverState("chat");
        System.out.println("chat " + chat);
        System.out.println("uploads " + ProgramHost.serverState("uploads"));
        System.out.println("push tokens " + ProgramHost.serverState("pushTokens"));
        assertEquals(before + 1, chat.size());
    }
}
