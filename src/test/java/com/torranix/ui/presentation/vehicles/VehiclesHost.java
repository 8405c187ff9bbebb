package com.torranix.ui.presentation.vehicles;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import org.junit.After;
import org.junit.Before;
import org.koin.java.KoinJavaComponent;
import unnamed.SessionStore;
import unnamed.Vehicle2;

/** The host of the vehicle screens' tests: the device, the server stand-in, and what reached it. */
public abstract class VehiclesHost {

    @Before
    public void host() throws Exception {
        TestHost.loadNativeLibraries();
        TestHost.startServer();
        TestHost.deviceId();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The store's id of the driver's vehicle with the server's id {@code serverId}. */
    public static long storeId(long serverId) {
        for (Vehicle2 vehicle : KoinJavaComponent.<VehicleUseCase>get(VehicleUseCase.class).getVehicles()) {
            if (vehicle.getVehicleId() == serverId) {
                return vehicle.getId();
            }
        }
        throw new AssertionError("no vehicle " + serverId + " in the store");
    }

    /** Runs the app's upload sync and returns what the server stand-in keeps under {@code kind}. */
    public static JsonArray uploaded(String kind) throws Exception {
        KoinJavaComponent.<SessionStore>get(SessionStore.class).requestSync(SyncRequestType.UPLOAD);
        JsonArray[] items = new JsonArray[1];
        Screen.await(() -> (items[0] = received(kind)).size() > 0);
        return items[0];
    }

    public static JsonArray received(String kind) {
        try {
            JsonObject received = JsonParser.parseString(Session.serverState()).getAsJsonObject().getAsJsonObject("received");
            JsonElement items = received == null ? null : received.get(kind);
            return items == null ? new JsonArray() : items.getAsJsonArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
