/*
 * Service call that ends exposure for one ad unit: endExposure fetches the parent client's
 * service, requires it to be non-null, and passes the stored ad unit id with exposureId.
 */
package unnamed;

import android.os.RemoteException;

public final class AdExposureEndTask extends ServiceCall {
  public final MeasurementClient parentService;
  public final String adUnitId;

  public AdExposureEndTask(MeasurementClient parentService, String adUnitId) {
    super(parentService, true);
    this.parentService = parentService;
    this.adUnitId = adUnitId;
  }

  @Override
  public final void endExposure() throws RemoteException {
    NullChecks.checkNotNull(MeasurementClient.getService(parentService)).endAdUnitExposure(adUnitId, exposureId);
  }
}
