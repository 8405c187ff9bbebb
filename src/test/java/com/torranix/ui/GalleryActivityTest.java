/*
 * Drives a plain order, cleared with an issue, to the sign-off screen, takes one photo there and
 * opens it from its thumbnail in the gallery, then deletes it. The deletion is checked in three
 * places: the gallery's own path list, the image provider's rows for order 90006, and the file on
 * disk. Each test starts the host first and stops Koin afterwards, so every test begins with a
 * fresh module graph.
 */
package com.torranix.ui;

import android.app.Activity;
import android.content.Intent;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import unnamed.IssueImageProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo taken on the sign-off screen that the jobs screen's "Next" opened, opened from its thumbnail in the gallery and deleted there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
@LazyApplication(LazyLoad.ON)
public class GalleryActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void photoTakenOnSignOffIsBrowsedAndDeleted() throws Exception {
        Driver.plainOrder(90006L, "Corner Shop", 1000, "\"transactionType\": \"SALE\", \"account\": true");
        // The order has no weights or containers, so the screen "Next" opens is the sign-off,
        // which makes this cast hold.
        SignatureActivity signOff = (SignatureActivity) Driver.cleared(Jobs.open(0), "Corner Shop");
        Jobs.press(signOff.binding.photoButton);
        // The camera app writes the photo, then hands back.
        ShadowActivity.IntentForResult camera = shadowOf(signOff).peekNextStartedActivityForResult();
        File photo = new File(signOff.getCameraImagePath());
        // A 64x48 JPEG is written to the path the sign-off asked for before the result is handed
        // back, as a camera app would do.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(signOff).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The image list fills only after the result is handled, so the test waits for one entry
        // before it asserts.
        Screen.await(() -> signOff.images.size() == 1);
        assertEquals(1, signOff.images.size());

        Jobs.press(signOff.binding.imagesRecyclerView.getChildAt(0));
        // The thumbnail tap queues the gallery intent behind the camera intent, which carries no
        // component, so the loop below skips intents until one names an activity.
        Intent next = LoginSteps.nextActivity();
        // past the camera's, started before
        while (next.getComponent() == null) {
            next = LoginSteps.nextActivity();
        }
        GalleryActivity gallery = (GalleryActivity) StartApp.start(next);
        assertEquals(photo.getAbsolutePath(), gallery.imagePaths.get(0));
        Jobs.press(gallery.binding.deleteButton);
        assertTrue(gallery.imagePaths.isEmpty());
        // The provider comes from Koin, so this checks the stored rows for the order, not just the
        // gallery's list.
        assertTrue(KoinJavaComponent.<IssueImageProvider>get(IssueImageProvider.class).getImagesForOrder(90006L).isEmpty());
        assertFalse(photo.exists());
    }
}
