/*
 * Checks LoggingService, which the app starts to post to the server's chat. After a logging push
 * to a logged-in driver, it uploads an AES-encrypted zip of the logs folder. Without a login, a
 * logged text is sent as a plain message with no upload. A start with a null intent makes the
 * service stop itself. runLoggingService plays the system's part and returns the single chat entry
 * the run adds.
 */
package com.torranix.device.tools;

import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torranix.core.tools.ConstantsJni;
import com.torranix.device.ProgramHost;
import com.torranix.device.gcm.PushService;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.DeviceServiceControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoggingServiceTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
        TestHost.installProviders();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the LoggingService the app asked to start, as the system would, until the chat service has one more entry. */
    private static JsonObject runLoggingService() throws Exception {
        // The chat entries are counted before the service runs, so the wait below ends on the
        // entry this service adds.
        int before = TestHost.serverState("chat").getAsJsonArray().size();
        Intent started = ProgramHost.startedService(LoggingService.class);
        Robolectric.buildService(LoggingService.class, started).create().startCommand(0, 1);
        Screen.await(() -> TestHost.serverState("chat").getAsJsonArray().size() > before);
        JsonArray chat = TestHost.serverState("chat").getAsJsonArray();
        // Exactly one entry must be added, and it sits at the old size as its index.
        assertEquals(before + 1, chat.size());
        return chat.get(before).getAsJsonObject();
    }

    @Test
    public void loggingPushSendsTheEncryptedLogZipToTheChatUpload() throws Exception {
        StartApp.start(LoginSteps.logInAndPassHealthCheck("driver1"));
        // The push service is created through Robolectric and handed the message directly, as
        // Firebase delivers it. runLoggingService then expects the app to have started
        // LoggingService in response.
        PushService push = Robolectric.buildService(PushService.class).create().get();
        push.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("code", "7").addData("logging_state", "3").build());

        JsonObject message = runLoggingService();
        assertEquals("file", message.get("kind").getAsString());
        assertEquals("driver-app-logs", message.get("channels").getAsString());

        // What arrived: the logs folder's files, AES-encrypted with the strings' zip password:
        // the store dump, ending with the strings' secret, and the log store's file of the day,
        // with the login sync's lines.
        JsonArray uploads = TestHost.serverState("uploads").getAsJsonArray();
        // The last upload on the server is the zip this run sent.
        JsonObject upload = uploads.get(uploads.size() - 1).getAsJsonObject();
        assertTrue(upload.get("filename").getAsString().matches("\\w{5}_driver1@127\\.0\\.0\\.1\\[501]_DApp_release\\.zip"));
        ZipFile zip = new ZipFile(upload.get("path").getAsString());
        ConstantsJni strings = KoinJavaComponent.get(ConstantsJni.class);
        // Every entry is encrypted, so its contents can only be read once the zip password from
        // the strings is set.
        zip.setPassword(strings.zipPassword());
        List<String> names = new ArrayList<>();
        String dump = null;
        String log = "";
        for (Object header : zip.getFileHeaders()) {
            FileHeader file = (FileHeader) header;
            assertTrue(file.isEncrypted());
            names.add(file.getFileName());
            try (InputStream in = zip.getInputStream(file)) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (file.getFileName().equals("db.json")) dump = text;
                // All entries whose names start with log- are joined, so the login sync's lines
                // are found whichever file holds them.
                if (file.getFileName().startsWith("log-")) log += text;
            }
        }
        assertTrue(names.contains("db.json"));
        // The entry names serve as the failure message, so a failing run shows what the zip held.
        assertTrue(names.toString(), log.contains("Launch job"));
        assertTrue(dump.startsWith("{\"driverOrderList\":["));
        assertTrue(dump.endsWith("\n" + strings.secret()));
    }

    @Test
    public void withoutALoginTheMessageGoesToTheHookWithoutAZip() throws Exception {
        StartApp.launch();
        int uploads = TestHost.serverState("uploads").getAsJsonArray().size();
        KoinJavaComponent.<DeviceServiceControl>get(DeviceServiceControl.class).log("Scale fault on vehicle 101", true);

        JsonObject message = runLoggingService();
        assertEquals("message", message.get("kind").getAsString());
        assertEquals("Scale fault on vehicle 101", message.get("text").getAsString());
        // An unchanged upload count shows that no zip went with the message.
        assertEquals(uploads, TestHost.serverState("uploads").getAsJsonArray().size());
    }

    /** The system recreates the sticky service it killed and starts it with no intent: it stops without crashing. */
    @Test
    public void aRestartWithoutAnIntentStopsWithoutCrashing() throws Exception {
        StartApp.launch();
        LoggingService service = Robolectric.buildService(LoggingService.class).create().get();
        service.onStartCommand(null, 0, 1);
        // The wait covers a stop that the service may make after onStartCommand returns.
        Screen.await(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
