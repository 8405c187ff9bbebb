/*
 * Stand-in for the map engine that Google Play services hands to the Maps SDK on a device; the
 * tests' host (Robolectric) has no Play services, so the SDK's served classes (SupportMapFragment,
 * GoogleMap, Marker, CameraUpdateFactory, BitmapDescriptorFactory) find no engine and never call
 * onMapReady. This shadow of the SDK's engine loader answers with a plain engine instead: it draws
 * nothing, keeps the markers the app adds with their tag and position and the listeners the app
 * sets, and lets a test do what a driver's finger does on the map: tap a point, tap a marker, drag
 * a draggable marker. The SDK calls its engine
 * through interfaces with short generated names; the comments name the SDK call each one serves.
 */
package stubmaps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.ILocationSourceDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gms.maps.internal.zzca", isInAndroidSdk = false)
public class MapEngineStandIn {

    private interface Calls {
        Object call(Method method, Object[] args) throws Exception;
    }

    /** A marker on the map, as the app added it and the driver moved it. */
    public static final class Pin {
        public LatLng position;
        public Object tag;
        final boolean draggable;
        zzx delegate;

        Pin(MarkerOptions options) {
            position = options.getPosition();
            draggable = options.isDraggable();
            delegate = proxy(zzx.class, (method, args) -> {
                switch (method.getName()) {
                    case "zzi": return position;                                     // getPosition
                    case "zzu": position = (LatLng) args[0]; return null;            // setPosition
                    case "zzh": return ObjectWrapper.wrap(tag);                      // getTag
                    case "zzx": tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null; // setTag
                    case "zzn": current.pins.remove(this); return null;              // remove
                    case "zzD": return draggable;                                    // isDraggable
                    case "zzC": return args[0] == delegate;                          // equals
                    default: return null;                                            // icon, z-index, title, ...
                }
            });
        }
    }

    /** The map that the last map fragment was handed. */
    private static final class Map {
        final List<Pin> pins = new ArrayList<>();
        zzal onMapClick;
        zzat onMarkerClick;
        zzav onMarkerDrag;
        Location myLocation;
        final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "addMarker": Pin pin = new Pin((MarkerOptions) args[0]); pins.add(pin); return pin.delegate;
                case "clear": pins.clear(); return null;
                case "setOnMapClickListener": onMapClick = (zzal) args[0]; return null;
                case "setOnMarkerClickListener": onMarkerClick = (zzat) args[0]; return null;
                case "setOnMarkerDragListener": onMarkerDrag = (zzav) args[0]; return null;
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (m, a) -> null);
                case "getMyLocation": return myLocation;
                case "setLocationSource":
                    // The engine listens to the app's location source and shows its fixes.
                    if (args[0] != null) ((ILocationSourceDelegate) args[0]).activate(
                            proxy(com.google.android.gms.maps.internal.zzaj.class, (m, a) -> myLocation = (Location) a[0]));
                    return null;
                default: return null;
            }
        });
    }

    private static Map current;

    /** The SDK's engine loader: the engine that MapsInitializer and SupportMapFragment use. */
    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return proxy(zzf.class, (method, args) -> {
            Class<?> type = method.getReturnType();
            if (type == ICameraUpdateFactoryDelegate.class || type == zzi.class) {
                // CameraUpdateFactory and BitmapDescriptorFactory: nothing is drawn, so an update or
                // an icon is only what it was made from (the point and zoom, the bitmap).
                return proxy(type, (m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a.length == 1 ? a[0] : List.of(a)));
            }
            return type == IMapFragmentDelegate.class ? fragment() : null;
        });
    }

    private static IMapFragmentDelegate fragment() {
        Map map = new Map();
        return proxy(IMapFragmentDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "onCreateView":
                    android.view.LayoutInflater inflater = (android.view.LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return ObjectWrapper.wrap(new FrameLayout(inflater.getContext()));
                case "getMap": return map.delegate;
                case "isReady": return true;
                case "getMapAsync":
                    // As on a device, the map is handed over later on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        current = map;
                        try {
                            ((zzar) args[0]).zzb(map.delegate);
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                default: return null;
            }
        });
    }

    /** The markers on the map that was handed over last, in the order they were added. */
    public static List<Pin> pins() {
        return new ArrayList<>(current.pins);
    }

    /** The driver taps the map at a point with no marker. */
    public static void tap(double latitude, double longitude) throws Exception {
        if (current.onMapClick != null) current.onMapClick.zzb(new LatLng(latitude, longitude));
    }

    /** The driver taps a marker; without a listener the engine would only show its title. */
    public static void tap(Pin pin) throws Exception {
        if (current.onMarkerClick != null) current.onMarkerClick.zzb(pin.delegate);
    }

    /** The driver long-presses a marker and drags it to a point; markers not made draggable stay. */
    public static void drag(Pin pin, double latitude, double longitude) throws Exception {
        if (!pin.draggable) return;
        if (current.onMarkerDrag != null) current.onMarkerDrag.zzd(pin.delegate);   // onMarkerDragStart
        pin.position = new LatLng(latitude, longitude);
        if (current.onMarkerDrag != null) {
            current.onMarkerDrag.zzb(pin.delegate);                                  // onMarkerDrag
            current.onMarkerDrag.zzc(pin.delegate);                                  // onMarkerDragEnd
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Calls calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "equals": return self == args[0];
                case "hashCode": return System.identityHashCode(self);
                case "toString": return type.getSimpleName() + " stand-in";
                default:
                    Object result = calls.call(method, args);
                    Class<?> returns = method.getReturnType();
                    if (result != null || !returns.isPrimitive() || returns == void.class) return result;
                    return returns == boolean.class ? (Object) false : returns == float.class ? (Object) 0f
                            : returns == double.class ? (Object) 0d : returns == long.class ? (Object) 0L : (Object) 0;
                }
        });
    }
}
