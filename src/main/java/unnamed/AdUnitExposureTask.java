/*
 * Task that, on execute, asks the measurement service reached through the client to begin exposure
 * for one ad unit ID, stamped with the timestamp inherited from MeasurementTask.
 */
package unnamed;

import android.os.RemoteException;

public final class AdUnitExposureTask extends MeasurementTask {
    public final String adUnitId;
    public final MeasurementClient adManager;

    public AdUnitExposureTask(MeasurementClient adManager, String adUnitId) {
        super(adManager, true);
        this.adManager = adManager;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() throws RemoteException {
        Checks.checkNotNull(MeasurementClient.getService(adManager)).beginAdUnitExposure(adUnitId, timestamp);
    }
}
