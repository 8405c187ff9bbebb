/*
 * Prepares the host the way TestHost does, launches the manifest's launcher activity, and checks
 * three things: the application class, the first activity, and the login form's texts. The global
 * Koin context is stopped after each test, so the next test's application starts with none.
 */
package com.torranix.driverapp;

import android.app.Activity;
import com.torranix.ui.presentation.login.LoginActivity2;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program starts as a device starts it: the manifest's application, then its launcher. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {

    @Before
    public void host() throws Exception {
        // This also creates the application, through deviceId, so it must run before launch.
        TestHost.start();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void startsOnTheLoginForm() throws Exception {
        Activity activity = StartApp.launch();

        assertEquals(DriverApp.class, activity.getApplication().getClass());
        assertEquals(LoginActivity2.class, activity.getClass());
        List<String> texts = Screen.texts();
        // Screen.texts counts a field's hint when it has no text, so empty fields labelled only by
        // hints still match; on failure, the message lists every text found.
        assertTrue(texts.toString(), texts.containsAll(List.of("Username", "Password", "Login")));
    }
}
