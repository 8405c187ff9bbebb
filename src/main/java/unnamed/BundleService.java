/*
 * Binder interface that sends one Bundle to the remote side and returns a Bundle, or throws
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleService extends IInterface {
  public abstract Bundle sendBundle(Bundle callingBundle) throws RemoteException;
}
