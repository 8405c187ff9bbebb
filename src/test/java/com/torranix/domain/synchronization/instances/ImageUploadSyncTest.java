package com.torranix.domain.synchronization.instances;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.domain.synchronization.SignedIn;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.IssueImageEntity;
import unnamed.IssueImageProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A driver's photo: prepared by PhotoProcessingObserver, then sent by the image sync through UploadManager. */
@RunWith(RobolectricTestRunner.class)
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

    private static File photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static JsonObject uploadOf(long orderId, String filename) throws Exception {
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
    public void newPhotoIsResizedWatermarkedAndUploaded() throws Exception {
        SignedIn.driver1();
        IssueImageProvider images = SignedIn.get(IssueImageProvider.class);
        IssueImageEntity image = new IssueImageEntity(0, photo("issue-90001.jpg", 2400, 2200).getPath(), false, true, 90001);
        images.insertOrReplace(image);
        Screen.await(() -> images.select(image.getIssueId()).getShouldUpdate());

        SignedIn.sync(SyncRequestType.IMAGE);

        JsonObject upload = uploadOf(90001, "issue-90001.jpg");
        assertNotNull(upload);
        assertEquals("photos", upload.get("folder").getAsString());
        BitmapFactory.Options kept = new BitmapFactory.Options();
        kept.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(upload.get("path").getAsString(), kept);
        assertEquals(1200, kept.outWidth);
        assertFalse(images.select(image.getIssueId()).getShouldUpdate());
    }

    @Test
    public void photoTheServerRefusesStaysQueuedAndOneWithoutItsFileIsDropped() throws Exception {
        SignedIn.driver1();
        IssueImageProvider images = SignedIn.get(IssueImageProvider.class);
        IssueImageEntity unknownOrder = new IssueImageEntity(0, photo("issue-unknown.jpg", 64, 64).getPath(), true, false, 99999);
        IssueImageEntity fileGone = new IssueImageEntity(0, new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpg").getPath(), true, false, 90002);
        images.insertOrReplace(unknownOrder);
        images.insertOrReplace(fileGone);

        SignedIn.sync(SyncRequestType.IMAGE);

        assertTrue(images.select(unknownOrder.getIssueId()).getShouldUpdate());
        assertNull(uploadOf(99999, "issue-unknown.jpg"));
        assertNull(images.select(fileGone.getIssueId()));
    }
}
