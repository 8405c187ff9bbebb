/*
 * Binder interface for a remote creator that is initialized with wrapped resources, or with a
 * wrapped context plus a version or renderer value, reports its version, and produces delegates
 * for map views, map fragments, Street View panorama views and factories. Every call can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface MapFragmentDelegate extends IInterface {
    void init(ObjectWrapper resources) throws RemoteException;

    void initWithVersion(ObjectWrapper context, int version) throws RemoteException;

    MapViewDelegate newMapViewDelegate(ObjectWrapper context, GoogleMapOptions options) throws RemoteException;

    MapFragmentImpl newMapFragmentDelegate(ObjectWrapper activity) throws RemoteException;

    void initWithRenderer(ObjectWrapper context, int renderer) throws RemoteException;

    int getVersion() throws RemoteException;

    FactoryDelegate newFactoryDelegate() throws RemoteException;

    StreetViewPanoramaViewDelegate newStreetViewPanoramaViewDelegate(ObjectWrapper context, StreetViewPanoramaOptions options) throws RemoteException;

    DescriptorFactoryDelegate newDescriptorFactoryDelegate() throws RemoteException;
}
