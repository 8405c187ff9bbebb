package unnamed;

import android.os.RemoteException;

public interface RemoteCallbackHandler {
    /**
     * May throw RemoteException, so callers must handle a failed remote call.
     */
    void onRemoteCall(CommandArgs commandArgs,
                      ServiceConnector.Connection serviceConnection,
                      boolean blocking,
                      ExecutorOverride executorOverride) throws RemoteException;
}
