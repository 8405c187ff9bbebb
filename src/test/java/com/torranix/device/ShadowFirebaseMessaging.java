package com.torranix.device;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for Firebase's token service, which Robolectric lacks (no Google server issues this
 * project a token): FirebaseMessaging.getToken() answers the token the host last issued, the one it
 * hands to the app's PushService.onNewToken, and fails as on a device while none is issued.
 * Installed for every test (src/test/resources/robolectric.properties), as the host the whole
 * program runs on.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    public static String issued;

    @Implementation
    protected Task<String> getToken() {
        return issued == null ? Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")) : Tasks.forResult(issued);
    }

    @Resetter
    public static void reset() {
        issued = null;
    }
}
