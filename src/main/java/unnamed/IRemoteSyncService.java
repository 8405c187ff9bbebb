/*
 * Declares the calls a client can make on a sync service reached through Android's binder, which
 * is why it extends IInterface. Every method may throw RemoteException when a call fails across
 * the binder. Many calls take a RemoteCallback along with their data, and registerCallback and
 * unregisterCallback add and remove such a callback at the service.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IRemoteSyncService extends IInterface {
    void registerCallback(RemoteCallback remoteCallback) throws RemoteException;

    void unregisterCallback(RemoteCallback remoteCallback) throws RemoteException;

    byte[] readAttachment(Packet packet, String id) throws RemoteException;

    /**
     * Returns the matching items directly even though a callback is passed too.
     */
    List<Item> queryItems(String serialNumber, String vehicleType, boolean showAll, RemoteCallback remoteCallback) throws RemoteException;

    List<Item> queryEntries(String serialNumber, String vehicleType, String date, boolean showAssigned) throws RemoteException;

    List<Stop> queryStopsByRoute(String routeType, String route, String mList) throws RemoteException;

    void writeAttachment(Packet packet, String prefix, String fileName) throws RemoteException;

    void sendPacket(Packet packet, RemoteCallback remoteCallback) throws RemoteException;

    void updateItem(Item item, RemoteCallback remoteCallback) throws RemoteException;

    void logEvent(long timestamp, String eventType, String details, String stackTrace) throws RemoteException;

    void saveStop(Stop stop) throws RemoteException;

    void notifyResult(Bundle bundle, RemoteCallback remoteCallback) throws RemoteException;

    /**
     * The callback comes first here, while the other methods that take a callback have it as their
     * last parameter.
     */
    List<Item> getItemsForSession(RemoteCallback remoteCallback, boolean showSynced) throws RemoteException;

    void disconnect(RemoteCallback remoteCallback) throws RemoteException;

    void updateStop(Stop stop, RemoteCallback remoteCallback) throws RemoteException;

    void clearSession(RemoteCallback remoteCallback) throws RemoteException;

    String getSessionToken(RemoteCallback remoteCallback) throws RemoteException;

    List<Stop> queryStops(String serial, String stopType, RemoteCallback unfinished) throws RemoteException;
}
