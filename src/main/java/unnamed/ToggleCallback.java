/*
 * Binder interface with one remote call that passes an on or off flag.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ToggleCallback extends IInterface {
    void setEnabled(boolean bool) throws RemoteException;
}
