/*
 * Replaces the factories of LocationServices with a dynamic proxy built on the platform
 * LocationManager, so Robolectric's simulated GPS fixes reach code written against the fused
 * client. Each call to the factory builds a new proxy with its own map from callbacks to the
 * listeners that wrap them. removeLocationUpdates therefore finds only callbacks registered
 * through the same client. Calls are routed by method name plus argument count, and any method not
 * matched throws UnsupportedOperationException.
 */
package com.torranix.device;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Google Play services' fused location provider, which is missing under Robolectric
 * (the served client only binds to the Play services app): LocationServices hands out a client that
 * takes its fixes from the device's GPS provider, i.e. Robolectric's location shadows
 * (ShadowLocationManager.simulateLocation). It serves what the app calls: requestLocationUpdates
 * with a callback and a looper, removeLocationUpdates and getLastLocation. Installed for every test
 * (src/test/resources/robolectric.properties), as the host the whole program runs on.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Owned by this one client; a callback registered here cannot be removed through another
        // client.
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // The key joins the name and the argument count. For example,
                    // requestLocationUpdates(request, callback, looper) gives
                    // "requestLocationUpdates3", and a null args array counts as 0. Overloads with
                    // the same count share a key, hence the type checks below.
                    switch (method.getName() + (args == null ? 0 : args.length)) {
                        case "requestLocationUpdates3":
                            // Only the (LocationRequest, LocationCallback, Looper) form is served;
                            // other three-argument overloads break out to the exception.
                            if (args[1] instanceof LocationCallback && args[2] instanceof Looper) {
                                LocationCallback callback = (LocationCallback) args[1];
                                // Each platform fix is wrapped in a one-element LocationResult and
                                // handed to the caller's callback.
                                LocationListener listener = location -> callback.onLocationResult(
                                        LocationResult.create(Collections.singletonList(location)));
                                listeners.put(callback, listener);
                                // The request's interval becomes the minimum time between fixes. A
                                // minimum distance of 0 lets every fix through, delivered on the
                                // caller's looper.
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                        ((LocationRequest) args[0]).getIntervalMillis(), 0f, listener, (Looper) args[2]);
                                // An already completed task, so a caller's success listener does
                                // not wait on anything.
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates1":
                            // Removing a callback that was never registered does nothing and still
                            // returns a completed task.
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) {
                                manager.removeUpdates(listener);
                            }
                            return Tasks.forResult(null);
                        case "getLastLocation0":
                            // The latest simulated GPS fix, or null while none has been given.
                            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            return Tasks.forResult(last);
                        // Object methods also pass through the handler; identity-based hashCode
                        // and equals let the proxy work as a map key.
                        case "hashCode0":
                            return System.identityHashCode(proxy);
                        case "equals1":
                            return proxy == args[0];
                        case "toString0":
                            return "LocationManager-backed fused client";
                        default:
                    }
                    throw new UnsupportedOperationException(method + " is not served by the stand-in");
                });
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        // An Activity is a Context, so this overload builds the same kind of client.
        return getFusedLocationProviderClient((Context) activity);
    }
}
