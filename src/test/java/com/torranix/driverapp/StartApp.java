package com.torranix.driverapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Starts the program under Robolectric as a device would: the Application from the manifest, then
 * the launcher activity from its intent filter. Writes target/start.png and prints the texts the
 * screen shows. Its name doesn't end in Test, so only `mvn test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class StartApp {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Launcher: " + activity.getClass().getName());
        for (String text : Screen.texts()) {
            System.out.println("  shows: " + text);
        }
        File png = new File("target/start.png");
        screenshot(activity, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The activity {@code intent} names, created, started and resumed. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        Screen.idle();
        return activity;
    }

    static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
