package com.torranix.ui;

import android.app.Activity;
import android.content.Intent;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import unnamed.IssueImageProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: a photo taken on the sign-off screen, opened from its thumbnail in the gallery and deleted there. */
@RunWith(RobolectricTestRunner.class)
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
        Driver.signIn("driver1", 90013L);
        ActivityController<SignatureActivity> controller = Robolectric.buildActivity(SignatureActivity.class,
                Driver.order(SignatureActivity.class, 90013L, 102L)).setup();
        SignatureActivity signOff = controller.get();
        Screen.idle();
        signOff.binding.photoButton.performClick();
        // The camera app writes the photo while the sign-off screen is stopped, then hands back.
        ShadowActivity.IntentForResult camera = shadowOf(signOff).peekNextStartedActivityForResult();
        File photo = new File(signOff.getCameraImagePath());
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        controller.pause().stop();
        shadowOf(signOff).receiveResult(camera.intent, Activity.RESULT_OK, null);
        controller.restart().resume();
        Screen.idle();
        assertEquals(1, signOff.images.size());

        signOff.binding.imagesRecyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(signOff.getApplication()).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        Screen.idle();
        assertEquals(photo.getAbsolutePath(), gallery.imagePaths.get(0));
        gallery.binding.deleteButton.performClick();
        Screen.idle();
        assertTrue(gallery.imagePaths.isEmpty());
        assertTrue(KoinJavaComponent.<IssueImageProvider>get(IssueImageProvider.class).getImagesForOrder(90013L).isEmpty());
        assertFalse(photo.exists());
    }
}
