/*
 * Base for calls run against a client of type A: keeps the listener holder given at construction,
 * and subclasses implement execute with a mu3<Boolean> result holder.
 */
package unnamed;

import android.os.RemoteException;

public abstract class ApiCall<A extends com.google.android.gms.common.api.a.b, L> {
    public final gs1.a<L> m_listenerHolder;

    public ApiCall(final gs1.a<L> listenerHolder) {
        m_listenerHolder = listenerHolder;
    }

    public gs1.a<L> getListenerHolder() {
        return m_listenerHolder;
    }

    public abstract void execute(A client, mu3<Boolean> resultHolder) throws RemoteException;
}
