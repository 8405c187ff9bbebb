/*
 * Records GPS fixes tagged with driver, vehicle, bin round and shift date, and uploads the ones
 * still pending. createLog builds an unsaved point already marked for upload. updateToService
 * loads every stored point still marked, sends them in one request, and for each point the server
 * echoes back clears the flag and stores the returned server id. It then writes the list back in
 * one transaction. The static repository is created on first use and shared by all calls.
 */
package com.torranix.driverapp.database.entities;

import android.location.Location;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.DateTimeUtils;
import unnamed.DriverOrderApi;
import unnamed.LocationPointRepository;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;
import unnamed.ServerLocation;

public class LocationPoint {

    /**
     * Built by the first getRepository call; later calls reuse it whatever session they pass.
     */
    private static LocationPointRepository repository;
    private Long id;
    private Long vehicleId;
    private Long driverId;
    private Long binRoundId;
    private String shiftDate;
    private String timestamp;
    private Double latitude;
    private Double longitude;
    private Boolean shouldUpdate;
    /**
     * Starts at 0. updateToService replaces it with the id from the server response, and
     * setServerId never overwrites it with null.
     */
    private Long serverId = 0L;

    public LocationPoint() { }

    public LocationPoint(Long id, Long vehicleId, Long driverId, Long binRoundId, String shiftDate, String timestamp, Double latitude, Double longitude, Boolean shouldUpdate, Long serverId) {
        this.id = id;
        this.vehicleId = vehicleId;
        this.driverId = driverId;
        this.binRoundId = binRoundId;
        this.shiftDate = shiftDate;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.shouldUpdate = shouldUpdate;
        this.serverId = serverId;
    }

    public LocationPoint(Long id) {
        this.id = id;
    }

    public static LocationPoint createLog(
            Long driverId,
            Long vehicleId,
            Long binRoundId,
            String shiftDate,
            Location location,
            DaoSession session) {

        LocationPoint retVal = null;
        // Both ids must be above zero, otherwise null is returned and nothing is built, so
        // driverId 0 gives null. The ids are unboxed for the comparison, so a null id throws
        // NullPointerException. location is only read once both checks pass.
        if (driverId > 0 && vehicleId > 0) {
            retVal = new LocationPoint();

            // The point is built but not saved here. Its id stays null, so the database assigns
            // one when the point is inserted.
            retVal.serverId = 0L;
            retVal.driverId = driverId;
            retVal.vehicleId = vehicleId;
            retVal.binRoundId = binRoundId;
            retVal.shiftDate = shiftDate;
            retVal.latitude = location.getLatitude();
            retVal.longitude = location.getLongitude();
            retVal.timestamp = DateTimeUtils.now();
            // A new point starts as pending, which is what updateToService selects on.
            retVal.shouldUpdate = true;
        }

        return retVal;
    }

    public static LocationPointRepository getRepository(
            DaoSession daoSession) {

        // Lazy initialisation without locking; only the first caller's session supplies the dao.
        if (repository == null) {
            repository = new LocationPointRepository(daoSession.getLocationPointDao());
        }

        return(repository);
    }

    /**
     * Sends all location points marked for update to the server using the DriverOrderApi object.
     * After a successful call, the field "shouldUpdate" is set to false and the server id is
     * stored for each LocationPoint the server returned.
     *
     * @param apiService {@link DriverOrderApi}
     * @param daoSession {@link DaoSession}
     */
    public static void updateToService(DriverOrderApi apiService, DaoSession daoSession) {
        LocationPointRepository rep = getRepository(daoSession);
        // Only rows still flagged for upload are fetched; rows the server has already acknowledged
        // are skipped.
        QueryCondition condition = LocationPointDao.Properties.ShouldUpdate.eq(true);
        QueryBuilder queryBuilder = rep.dao.queryBuilder();
        // The empty array adds no further conditions beyond the shouldUpdate match.
        queryBuilder.where(condition, new QueryCondition[0]);
        List<LocationPoint> locationRecords = queryBuilder.list();
        ApiResponse<List<ServerLocation>> apiResponse = null;

        // With no pending points, no request is made.
        if (locationRecords.size() > 0) {
            try {
                // All pending points are sent in one request, and the method waits for the
                // response before going on.
                apiResponse = apiService.sendLocations(locationRecords).execute();
                if (apiResponse.isSuccessful()) {
                    // Points are matched on the local id that the server echoes back, and the
                    // first match wins. For example, a server item with id 7 and server id 120
                    // clears the flag on local point 7 and sets its serverId to 120. Points
                    // missing from the response stay pending and are sent again on the next call.
                    for (ServerLocation serverItem : apiResponse.data) {
                        for (LocationPoint item : locationRecords) {
                            if (serverItem.getId().equals(item.id)) {
                                item.setShouldUpdate(false);
                                item.setServerId(serverItem.getServerId());
                                break;
                            }
                        }
                    }

                    // Every fetched record is written back in one transaction, including the ones
                    // that are still pending.
                    rep.dao.updateInTx(locationRecords);
                }
            } catch (IOException e) {
                // Network failures are swallowed; no point was changed, so all of them are retried
                // on the next call.
                e.getLocalizedMessage();
                int errorCode = AppConstants.errorCode;
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                int errorCode = AppConstants.errorCode;
                e.printStackTrace();
                // Only WLUnauthorizedException reaches the caller; every other failure is printed
                // and swallowed.
                if (e instanceof WLUnauthorizedException)
                throw e;
            }
        }
    }

    public Location getAndroidLocation() {
        // The timestamp string becomes the Location's provider name. Latitude and longitude are
        // unboxed, so a null coordinate throws.
        Location loc = new Location(timestamp);
        loc.setLatitude(latitude);
        loc.setLongitude(longitude);
        return loc;
    }

    public Long getBinRoundId() {
        return binRoundId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public Long getId() {
        return this.id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Long getServerId() {
        // Maps a null serverId to 0, so callers and the dao's bindValues always get a value.
        return (serverId == null) ? 0 : serverId;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setBinRoundId(Long binRoundId) {
        this.binRoundId = binRoundId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setServerId(Long serverId) {
        // A null from a server response is ignored, so the previous value stays (0 for a new
        // point).
        if (serverId == null) {
            return;
        }
        this.serverId = serverId;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LocationPoint{");
        sb.append("id=").append(id);
        sb.append(", vehicleId=").append(vehicleId);
        sb.append(", driverId=").append(driverId);
        sb.append(", binRoundId=").append(binRoundId);
        sb.append(", shiftDate='").append(shiftDate).append('\'');
        sb.append(", timestamp='").append(timestamp).append('\'');
        sb.append(", latitude=").append(latitude);
        sb.append(", longitude=").append(longitude);
        sb.append(", shouldUpdate=").append(shouldUpdate);
        sb.append(", serverId=").append(serverId);
        sb.append('}');
        return sb.toString();
    }
}
