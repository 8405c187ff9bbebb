package com.torranix.ui.presentation.vehicles;

import com.torranix.domain.model.NetworkResult;
import com.torranix.domain.usecases.LoginUseCase;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.driverapp.Screen;
import java.util.List;
import kotlinx.coroutines.flow.FlowKt;
import org.koin.java.KoinJavaComponent;
import unnamed.SessionStore;
import unnamed.UserEntity;

/** A driver's log-in as the login screen does it (LoginUseCase from Koin), up to the login sync's vehicles in the store. */
public final class Session {

    private Session() {
    }

    public static void login(String username, String password) throws Exception {
        LoginUseCase login = KoinJavaComponent.get(LoginUseCase.class);
        login.refreshSession(false);
        kotlinx.coroutines.flow.Flow<Object> flow = (kotlinx.coroutines.flow.Flow) login.login(false, username, password,
                "3.8.0", "robolectric-device-1", "robolectric", "robolectric", "15");
        List<Object> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Collected as the login screen does, on the main looper, which the wait below runs.
        FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
            results.add(value);
            return kotlin.Unit.INSTANCE;
        }), kotlinx.coroutines.GlobalScope.INSTANCE);
        Screen.await(() -> !results.isEmpty() && !(results.get(results.size() - 1) instanceof NetworkResult.Loading));
        Object last = results.isEmpty() ? null : results.get(results.size() - 1);
        if (!(last instanceof NetworkResult.Success)) {
            throw new AssertionError("login of " + username + " gave " + last);
        }
        SessionStore sync = KoinJavaComponent.get(SessionStore.class);
        sync.reset();
        login.persistUser(((NetworkResult.Success<UserEntity>) last).getData());
        VehicleUseCase vehicles = KoinJavaComponent.get(VehicleUseCase.class);
        vehicles.resetAllProgressStatuses();
        // The login sync has run to its end: the driver's vehicles, registries and orders are in the store.
        Screen.await(() -> sync.getCurrentStatus() != null && sync.getCurrentStatus().getSyncRequestType() == SyncRequestType.LOGIN
                && sync.getCurrentStatus().getStatus() == SyncStatus.Status.FINISHED);
        if (vehicles.getVehicles().isEmpty()) {
            throw new AssertionError("the login sync stored no vehicle of " + username);
        }
    }
}
