package com.torranix.ui.presentation.vehicles;

import com.google.gson.JsonArray;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.TestHost;
import org.junit.After;
import org.junit.Before;
import org.koin.java.KoinJavaComponent;
import unnamed.Vehicle2;

/** The host of the vehicle screens' tests: the device, the server stand-in, and what reached it. */
public abstract class VehiclesHost {

    @Before
    public void host() throws Exception {
        TestHost.start();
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

    /** One step of the app's upload sync (a store's updateToService). */
    public interface UploadStep {
        Object run(kotlin.coroutines.Continuation continuation);
    }

    /**
     * Runs {@code step} as the upload sync runs it (the sync itself stops at its first step, the push
     * token, while Firebase is not set up under Robolectric) and returns what the server stand-in
     * keeps under {@code kind}.
     */
    public static JsonArray uploaded(String kind, UploadStep step) throws Exception {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> step.run(continuation));
        return received(kind);
    }

    public static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    public static JsonArray received(String kind) {
        return TestHost.serverState(kind).getAsJsonArray();
    }
}
