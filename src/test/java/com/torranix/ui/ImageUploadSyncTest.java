/*
 * Takes a blue 2400x2200 photo on Hill Builders' sign-off, waits until the app has processed it
 * and marked it for update, then asks for an image sync from the menu. It checks that the upload
 * the server kept is halved to 1200x1100, carries red marks at its top left and keeps blue in its
 * middle. A second test queues two images directly in the provider. One is for order 99999 and
 * stays queued with no upload. The other has no file on disk and is dropped from the provider.
 * uploadOf and photo are shared helpers for these checks.
 */
package com.torranix.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.domain.synchronization.SignedIn;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import unnamed.IssueImageEntity;
import unnamed.IssueImageProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photo taken on an order's sign-off, resized and watermarked by PhotoProcessingObserver, then
 * sent by the image sync the driver asks for. Native graphics, as the start runs, so the pixels are real.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class ImageUploadSyncTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Writes a solid blue JPEG of the given size to the app's files directory and returns the
     * file.
     */
    private static File photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Scans every upload the server kept and keeps the last one matching both order and file name,
     * or null if none matches.
     */
    private static JsonObject uploadOf(long orderId, String filename) {
        JsonObject found = null;
        for (JsonElement e : TestHost.serverState("uploads").getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("orderId").getAsLong() == orderId && u.get("filename").getAsString().equals(filename)) {
                found = u;
            }
        }
        return found;
    }

    @Test
    public void photoOfTheSignOffIsResizedWatermarkedAndUploaded() throws Exception {
        // Hill Builders' skip, cleared with an issue, goes through its quantity to the sign-off.
        MainActivity main = Jobs.open(1);
        // Clearing the skip opens its quantity screen. A quantity of 1 and Submit then start the
        // sign-off.
        WeightOrdersActivity quantity = (WeightOrdersActivity) Driver.cleared(main, "Hill Builders");
        Screen.idle();
        quantity.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("1");
        Jobs.press(quantity.binding.btnSubmit);
        // The sign-off is built through a controller rather than StartApp, so the test can pause,
        // stop and restart it around the camera result.
        ActivityController<SignatureActivity> controller = Robolectric.buildActivity(SignatureActivity.class, LoginSteps.nextActivity()).setup();
        SignatureActivity signOff = controller.get();
        Screen.idle();

        // The camera app writes a 2400x2200 photo where the app asked, while the sign-off is stopped.
        Jobs.press(signOff.binding.photoButton);
        ShadowActivity.IntentForResult camera = shadowOf(signOff).peekNextStartedActivityForResult();
        Bitmap shot = Bitmap.createBitmap(2400, 2200, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (OutputStream out = signOff.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        controller.pause().stop();
        shadowOf(signOff).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The result arrives while the activity is stopped. Restarting and resuming it lets the
        // sign-off act on that result.
        controller.restart().resume();
        IssueImageProvider images = SignedIn.get(IssueImageProvider.class);
        // Both conditions are needed: the row must exist and also be marked for update before the
        // sync has anything to send.
        Screen.await(() -> !images.getImagesForOrder(90011L).isEmpty() && images.getImagesForOrder(90011L).get(0).getShouldUpdate());

        Jobs.press(signOff.getBaseBinding().toolbar.btnMenu);
        Jobs.tap("Image sync");
        IssueImageEntity taken = images.getImagesForOrder(90011L).get(0);
        // The image sync clears the row's update flag once the upload is done, so waiting on the
        // flag waits for the sync itself.
        Screen.await(() -> !images.select(taken.getIssueId()).getShouldUpdate());

        JsonObject upload = uploadOf(90011L, new File(taken.getImageUrl()).getName());
        assertNotNull(upload);
        assertEquals("photos", upload.get("folder").getAsString());
        assertFalse(images.select(taken.getIssueId()).getShouldUpdate());
        // Sampled by powers of two while both sides stay at least 1080.
        Bitmap kept = BitmapFactory.decodeFile(upload.get("path").getAsString());
        // Halving 2400x2200 once gives 1200x1100. Halving again would give 600x550, which is under
        // 1080, so sampling stops at one halving.
        assertEquals(1200, kept.getWidth());
        assertEquals(1100, kept.getHeight());
        // The date and the order id are written in red at the top left; the rest of the photo is as taken.
        int red = 0;
        // This scans the left half of the top 100 rows, 600x100 = 60,000 pixels. The photo is pure
        // blue, so any strongly red pixel must come from the watermark.
        for (int x = 0; x < kept.getWidth() / 2; x++) {
            for (int y = 0; y < 100; y++) {
                int c = kept.getPixel(x, y);
                red += Color.red(c) > 150 && Color.blue(c) < 100 ? 1 : 0;
            }
        }
        assertTrue("no watermark in the upload", red > 100);
        // The centre pixel, (600, 550), must still be blue, which shows the watermark did not
        // recolour the whole image.
        int middle = kept.getPixel(600, 550);
        assertTrue(Integer.toHexString(middle), Color.blue(middle) > 200 && Color.red(middle) < 50);
    }

    @Test
    public void photoTheServerRefusesStaysQueuedAndOneWithoutItsFileIsDropped() throws Exception {
        TestHost.installProviders();
        Activity vehicles = StartApp.start(LoginSteps.logInAndPassHealthCheck("driver1"));
        IssueImageProvider images = SignedIn.get(IssueImageProvider.class);
        // One image has a real file but belongs to order 99999. The other points at gone.jpg,
        // which is never written.
        IssueImageEntity unknownOrder = new IssueImageEntity(0, photo("issue-unknown.jpg", 64, 64).getPath(), true, false, 99999);
        IssueImageEntity fileGone = new IssueImageEntity(0, new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpg").getPath(), true, false, 90002);
        images.insertOrReplace(unknownOrder);
        images.insertOrReplace(fileGone);

        LoginSteps.openMenu();
        // The click runs inside SignedIn.after with the IMAGE sync type, so the assertions below
        // run after that sync.
        SignedIn.after(() -> Screen.click(vehicles, "SYNC IMAGES"), SyncRequestType.IMAGE);

        // The refused image keeps its update flag, and the server kept no upload of it. The image
        // whose file is missing no longer has a row in the provider.
        assertTrue(images.select(unknownOrder.getIssueId()).getShouldUpdate());
        assertNull(uploadOf(99999, "issue-unknown.jpg"));
        assertNull(images.select(fileGone.getIssueId()));
    }
}
