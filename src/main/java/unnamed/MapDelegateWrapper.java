/*
 * Lets callers switch location on or off without handling a checked exception, because the
 * RemoteException from the delegate is rethrown as the Maps library's unchecked
 * RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapDelegateWrapper {
    public final ToggleCallback delegate;

    public MapDelegateWrapper(ToggleCallback delegate) {this.delegate = delegate;}

    public void setLocationEnabled(boolean enabled) {
        try {
            delegate.setEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
