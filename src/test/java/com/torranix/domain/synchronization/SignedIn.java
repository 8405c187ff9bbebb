package com.torranix.domain.synchronization;

import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import org.koin.java.KoinJavaComponent;
import unnamed.SessionStore;

/**
 * The driver signs in on the launcher as on a device (login, health check, signature) and the
 * login sync runs; plus what the tests read afterwards: the program's Koin objects.
 */
public final class SignedIn {

    private SignedIn() {
    }

    /** driver1 signed in; returns once the login sync has finished. */
    public static void driver1() throws Exception {
        // Firebase starts with the app, as its provider does on a device: the login sync asks it for the push token.
        TestHost.installProviders();
        LoginSteps.signIn("driver1", true);
        awaitFinished(SyncRequestType.LOGIN);
    }

    /** Waits until the sync queue has published FINISHED for a request of this type. */
    public static SyncStatus awaitFinished(SyncRequestType type) throws InterruptedException {
        SessionStore store = get(SessionStore.class);
        Screen.await(() -> {
            SyncStatus s = store.getCurrentStatus();
            return s != null && s.getSyncRequestType() == type && s.getStatus() == SyncStatus.Status.FINISHED;
        });
        return store.getCurrentStatus();
    }

    /** Requests a sync as the screens do and waits until that request has finished. */
    public static SyncStatus sync(SyncRequestType type) throws InterruptedException {
        return after(() -> get(SessionStore.class).requestSync(type), type);
    }

    /** Runs {@code request} and waits until the queue has finished a new request of this type. */
    public static SyncStatus after(Runnable request, SyncRequestType type) throws InterruptedException {
        SessionStore store = get(SessionStore.class);
        SyncStatus before = store.getCurrentStatus();
        request.run();
        Screen.await(() -> {
            SyncStatus s = store.getCurrentStatus();
            return s != null && s != before && s.getSyncRequestType() == type && s.getStatus() == SyncStatus.Status.FINISHED;
        });
        return store.getCurrentStatus();
    }

    /** A server that answers every call with {@code code}. */
    public static com.sun.net.httpserver.HttpServer failingServer(int code) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        failing.start();
        return failing;
    }

    public static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }
}
