/*
 * Holds one vehicle row for the driver app, links it to its VehicleIndicator rows, and syncs
 * vehicles with the server through DriverOrderApi. Static helpers fetch, post and check vehicles
 * remotely. setupVehicleEquipment rebuilds the indicator rows from the equipment string, and
 * updateToService uploads rows flagged shouldUpdate and saves what the server sends back. Instance
 * methods read the indicators, which are loaded lazily by vehicleId and cached until
 * resetIndicators, to answer equipment and daily-check questions and to mark checks done.
 * Indicator loading and the update, delete and refresh calls need a DaoSession set through
 * __setDaoSession first; a detached entity throws DaoException.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;
import com.torranix.driverapp.model.upload.VehicleUM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.AppConstants;
import unnamed.ObjectUtils;
import unnamed.DriverOrderApi;
import unnamed.ApiResponse;
import unnamed.VehicleIndicatorRepository;
import unnamed.VehicleRepository;

public class Vehicle implements Comparable<Vehicle> {

    /**
     * Traffic light codes stored in trafficLight; of the three, only TRAFFIC_LIGHT_RED is tested
     * in this class, by isVehicleReady.
     */
    public static final int TRAFFIC_LIGHT_GREEN = 101;

    public static final int TRAFFIC_LIGHT_YELLOW = 102;

    public static final int TRAFFIC_LIGHT_RED = 103;

    /**
     * Shared by every Vehicle and built on the first getRepository call; later calls return that
     * same instance whatever DaoSession they pass.
     */
    private static VehicleRepository repository;

    /**
     * Local primary key used by the DAO and by compareTo; indicators are matched on vehicleId
     * instead.
     */
    private Long id;

    private Long vehicleId;
    private String driverName;
    private String regNumber;
    private String equipment;
    private Integer trafficLight;
    private String shiftDate;
    private Long startMileage;
    private Long endMileage;
    private Long binRoundId;
    /**
     * Stored flags; getMorningBufferCleared and getEveningIllegalsChecked do not read them but
     * derive their answers from the indicators.
     */
    private Boolean bufferCleared;
    private Boolean illegalsChecked;
    private Long fuel;
    private Boolean enableTipVisits;
    private Boolean allowManualEntry;

    private Boolean downloadOrders;
    private Boolean downloadDailyUpdate;
    private Boolean downloadIssues;
    /**
     * When TRUE, updateToService picks this row up and sends it to the server.
     */
    private Boolean shouldUpdate;

    public static Long[] vehicleTipVisitsServices = {7005L, 7006L,7007L,7009L};

    /**
     * Lazy cache behind getIndicators; null means not loaded yet or reset.
     */
    private List<VehicleIndicator> indicators;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient VehicleDao myDao;

    public Vehicle() {
    }

    public Vehicle(Long id) {
        this.id = id;
    }

    public Vehicle(Long id, Long vehicleId, String driverName, String regNumber,
                   String equipment, Integer trafficLight, String shiftDate, Long startMileage,
                   Long endMileage, Long binRoundId, Boolean bufferCleared, Boolean illegalsChecked,
                   Long fuel, Boolean enableTipVisits, Boolean allowManualEntry,
                   Boolean downloadOrders, Boolean downloadDailyUpdate, Boolean downloadIssues,
                   Boolean shouldUpdate) {
        this.id = id;
        this.vehicleId = vehicleId;
        this.driverName = driverName;
        this.regNumber = regNumber;
        this.equipment = equipment;
        this.trafficLight = trafficLight;
        this.shiftDate = shiftDate;
        this.startMileage = startMileage;
        this.endMileage = endMileage;
        this.binRoundId = binRoundId;
        this.bufferCleared = bufferCleared;
        this.illegalsChecked = illegalsChecked;
        this.fuel = fuel;
        this.enableTipVisits = enableTipVisits;
        this.allowManualEntry = allowManualEntry;
        this.downloadOrders = downloadOrders;
        this.downloadDailyUpdate = downloadDailyUpdate;
        this.downloadIssues = downloadIssues;
        this.shouldUpdate = shouldUpdate;
    }

    /**
     * A non-null daoSession is needed only on the first call, when the repository is created from
     * its VehicleDao.
     */
    public static VehicleRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new VehicleRepository(daoSession.getVehicleDao());
        }
        return repository;
    }

    /**
     * Returns the server's list, or null when the response is unsuccessful or any exception is
     * thrown, so callers must check for null.
     */
    public static List<Vehicle> getVehiclesFromService(DriverOrderApi api, long serviceNumber, String date) {
        try {
            ApiResponse<List<Vehicle>> response = api.getVehicles(serviceNumber, date).execute();
            if (response.isSuccessful()) {
                return response.body;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.logLevel;
        }
        return null;
    }

    public static boolean postVehiclesUpdateTime(DriverOrderApi api, DaoSession daoSession, long serviceNumber, String date) {
        // Reads the local vehicles through getByDriverId(date) and posts one VehicleUM per
        // vehicle, each carrying serviceNumber, that vehicle's vehicleId and date.
        List<Vehicle> vehicles = Vehicle.getRepository(daoSession).getByDriverId(date);
        // the result is true only if every vehicle was posted
        boolean isUpdated = true;
        // With no vehicles the method returns true. Any vehicle that fails to post makes the
        // result false.
        for (Vehicle vehicle : vehicles) {
            VehicleUM um = new VehicleUM(serviceNumber, vehicle.getVehicleId(), date);
            // Counts as posted only when the response is successful and its body is true; an
            // exception leaves it false.
            boolean posted = false;
            try {
                ApiResponse<Boolean> response = api.postVehicleUpdateTime(um).execute();
                if (response.isSuccessful() && response.body) {
                    posted = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                int logLevel = AppConstants.logLevel;
            }
            // The post has already run by this line, so a failure does not stop later vehicles
            // from being posted. Example: three vehicles where only the second fails give true,
            // false, false, and all three are still sent.
            isUpdated = isUpdated && posted;
        }
        return isUpdated;
    }

    /**
     * Replaces all indicator rows for the vehicle's vehicleId with defaults derived from its
     * equipment string. The old rows are deleted first, so an empty equipment value leaves the
     * vehicle with no indicators, and so does a value that matches no case.
     */
    public static void setupVehicleEquipment(Vehicle vehicle, DaoSession daoSession) {
        VehicleIndicatorRepository indicatorRepository = VehicleIndicator.getRepository(daoSession);
        // Unboxing into a long means the vehicle must have a vehicleId set.
        long vehicleId = vehicle.getVehicleId();
        List<VehicleIndicator> oldIndicators = indicatorRepository.dao.queryBuilder()
                .where(VehicleIndicatorDao.Properties.VehicleId.eq(vehicleId))
                .list();
        indicatorRepository.dao.deleteInTx(oldIndicators);
        if(!vehicle.getEquipment().isEmpty()) {
            String equipment = vehicle.getEquipment();
            List<VehicleIndicator> indicators = new ArrayList<>();

            // Matching ignores case and the first equal constant wins. Most values give one
            // indicator, but VWS_BT gives two, a WIRED VWS_BIN and a BT VWS_BT, so that vehicle
            // has both connection types.
            if (VehicleIndicator.VWS_BIN.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.VWS_BIN, "WIRED"));

            } else if (VehicleIndicator.VWS_BT.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.VWS_BIN, "WIRED"));
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.VWS_BT, "BT"));

            } else if (VehicleIndicator.MOBA_BIN.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.MOBA_BIN, "WIRED"));

            } else if (VehicleIndicator.BARRY_NAPPER_BIN.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.BARRY_NAPPER_BIN, "WIRED"));

            } else if (VehicleIndicator.BARRY_NAPPER_BT.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.BARRY_NAPPER_BT, "BT"));

            } else if (VehicleIndicator.VWS_BT_ONLY.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.VWS_BT_ONLY, "BT"));

            } else if (VehicleIndicator.VWS_UNDER.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.VWS_UNDER, "WIRED"));

            } else if (VehicleIndicator.MOBA_CLOUD.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.MOBA_CLOUD, "WIRED"));

            } else if (VehicleIndicator.ELTE.equalsIgnoreCase(equipment)) {
                indicators.add(VehicleIndicator.createDefault(vehicle.getVehicleId(), VehicleIndicator.ELTE, "WIRED"));
            }

            // Inserts in one transaction; the list is empty for an unmatched value, so nothing is
            // inserted.
            indicatorRepository.dao.insertInTx(indicators);
        }
    }

    /**
     * True only when the request succeeds and the server answers true; an unsuccessful response or
     * any exception gives false, so a failed check reads the same as no update needed.
     */
    public static boolean updateFromServiceRequired(DriverOrderApi api, long vehicleId, long serviceNumber, String date) {
        try {
            //get data from api
            ApiResponse<Boolean> response = api.checkUpdateRequired(serviceNumber, vehicleId, date).execute();
            if (response.isSuccessful() && response.body) {
                return true;
            }
        } catch (IOException e) {
            e.getMessage();
            int logLevel = AppConstants.logLevel;
        } catch (Exception e) {
            e.getMessage();
            int logLevel = AppConstants.logLevel;
        }
        return false;
    }

    /**
     * Sends every local vehicle with shouldUpdate TRUE in one request, together with the stored
     * user's driver id, and saves the vehicles the server returns through saveAll.
     */
    public static void updateToService(DriverOrderApi api, DaoSession daoSession) {
        VehicleRepository vehicleRepository = getRepository(daoSession);

        //get vehicles that should be update from local db
        List<Vehicle> updateVehicles = vehicleRepository.dao.queryBuilder()
                .where(VehicleDao.Properties.ShouldUpdate.eq(Boolean.TRUE))
                .list();

        // With no flagged vehicles, no request is made.
        if(updateVehicles.size() > 0) {
            try {
                //post vehicles to update to the server
                ApiResponse<List<Vehicle>> response = api.updateVehicles(updateVehicles, User.getRepository(daoSession).getUser().getDriverId()).execute();
                if (response.isSuccessful()) {
                    //save the vehicles returned by the server
                    vehicleRepository.saveAll(response.body, false);
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
                int logLevel = AppConstants.logLevel;
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                int logLevel = AppConstants.logLevel;
                e.printStackTrace();
                // WLUnauthorizedException is the only exception passed on to the caller; all
                // others end here.
                if (e instanceof WLUnauthorizedException) {
                    throw e;
                }
            }
        }
    }

    /**
     * Copies the identity and schedule fields from the given vehicle and then persists this
     * entity, which must be attached. Equipment, mileages, fuel and the flags other than
     * enableTipVisits keep their local values.
     */
    public void update(Vehicle vehicle) {
        setVehicleId(vehicle.getVehicleId());
        setDriverName(vehicle.getDriverName());
        setRegNumber(vehicle.getRegNumber());
        setBinRoundId(vehicle.getBinRoundId());
        setTrafficLight(vehicle.getTrafficLight());
        setShiftDate(vehicle.getShiftDate());
        // Tip visits can only be switched on here: a true from the given vehicle sets the flag,
        // and a false leaves the current value.
        if(vehicle.getEnableTipVisits()) {
            setEnableTipVisits(true);
        }
        update();
    }

    /**
     * Deletes every indicator row whose connection type is BT. The loop walks the list fetched
     * before the first reset, so it reaches every match; the reset makes the next getIndicators
     * reload from the database.
     */
    public void removeBTIndicator(DaoSession daoSession) {
        if ((ObjectUtils.isNotEmpty(getIndicators()))) {
            for (VehicleIndicator indicator : getIndicators()) {
                if (indicator.getConnectionType().equals("BT")) {
                    VehicleIndicatorRepository repository = VehicleIndicator.getRepository(daoSession);
                    repository.dao.delete(indicator);
                    resetIndicators();
                }
            }
        }
    }

    /**
     * Same as removeBTIndicator, but for WIRED indicators; a vehicle set up as VWS_BT keeps its BT
     * indicator.
     */
    public void removeWiredIndicator(DaoSession daoSession) {
        if ((ObjectUtils.isNotEmpty(getIndicators()))) {
            for (VehicleIndicator indicator : getIndicators()) {
                if (indicator.getConnectionType().equals("WIRED")) {
                    VehicleIndicatorRepository repository = VehicleIndicator.getRepository(daoSession);
                    repository.dao.delete(indicator);
                    resetIndicators();
                }
            }
        }
    }

    /**
     * Marks and persists every indicator of the given connection type. The cached objects change
     * in place, so getMorningBufferCleared sees the new value without a reset.
     */
    public void setMorningBufferCleared(DaoSession daoSession, String connectionType) {
        if ((ObjectUtils.isNotEmpty(getIndicators()))) {

            for (VehicleIndicator indicator : getIndicators()) {

                if (indicator.getConnectionType().equals(connectionType)) {
                    indicator.setMorningBufferCleared(true);
                    VehicleIndicator.getRepository(daoSession).dao.update(indicator);
                }
            }
        }
    }

    /**
     * Evening counterpart of setMorningBufferCleared; it sets eveningIllegalsChecked on the
     * matching indicators.
     */
    public void setEveningIllegalCheck(DaoSession daoSession, String connectionType) {
        if ((ObjectUtils.isNotEmpty(getIndicators()))) {

            for (VehicleIndicator indicator : getIndicators()) {

                if (indicator.getConnectionType().equals(connectionType)) {
                    indicator.setEveningIllegalsChecked(true);
                    VehicleIndicator.getRepository(daoSession).dao.update(indicator);
                }
            }
        }
    }

    /**
     * True when every indicator has its morning flag set or when there are no indicators; it
     * returns false at the first one that is not cleared. Example: WIRED cleared and BT not
     * cleared gives false.
     */
    public boolean getMorningBufferCleared(){
        if(ObjectUtils.isNotEmpty(getIndicators())) {
            for (VehicleIndicator indicator : getIndicators()) {
                if(!indicator.getMorningBufferCleared()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * A vehicle with no indicators counts as checked. Indicators are loaded when needed.
     */
    public boolean getEveningIllegalsChecked() {
        // loads the indicators if they are not cached
        if(ObjectUtils.isNotEmpty(getIndicators())) {
            for (VehicleIndicator indicator : getIndicators()) {
                if(!indicator.getEveningIllegalsChecked()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Fake lifts are allowed exactly when the equipment counts as cloud equipment.
     */
    public boolean shouldAllowFakeLifts() {
        return isCloudEquipment();
    }

    /**
     * A null or blank equipment is neither cloud nor non-cloud, so both methods return false for
     * it.
     */
    public boolean isNonCloudEquipment() {
        return ObjectUtils.isNotBlank(equipment) && !isCloudEquipment();
    }

    /**
     * Cloud when equipment equals PRECIA_MOLEN, ELTE or MOBA_CLOUD exactly, or contains the
     * lowercase text cloud anywhere. Unlike setupVehicleEquipment, these tests are case-sensitive.
     */
    public boolean isCloudEquipment() {
        return ObjectUtils.isNotBlank(equipment) && (hasPreciaMolen() ||
                hasElte() ||
                hasMobaCloud() ||
                equipment.contains("cloud"));
    }

    public boolean hasPreciaMolen() {
        return equipment != null && equipment.equals(VehicleIndicator.PRECIA_MOLEN);
    }

    public boolean hasMobaCloud() {
        return equipment != null && equipment.equals(VehicleIndicator.MOBA_CLOUD);
    }

    public boolean hasElte() {
        return equipment != null && equipment.equals(VehicleIndicator.ELTE);
    }

    /**
     * Decided from the first WIRED indicator's name, not from the equipment field, so it needs an
     * attached entity whose indicators can load.
     */
    public boolean isAWEquipment() {
        return VehicleIndicator.VWS_UNDER.equals(getWiredEquipmentName());
    }

    /**
     * Any code other than TRAFFIC_LIGHT_RED counts as ready, so 101, 102 and unknown codes all
     * give true.
     */
    public boolean isVehicleReady(){
        return trafficLight != TRAFFIC_LIGHT_RED;
    }

    /**
     * True when the first WIRED indicator is BARRY_NAPPER_BIN or the first BT indicator is
     * BARRY_NAPPER_BT.
     */
    public boolean isBarryNapperEquipment() {
        return VehicleIndicator.BARRY_NAPPER_BIN.equals(getWiredEquipmentName()) ||
               VehicleIndicator.BARRY_NAPPER_BT.equals(getBTEquipmentName()) ;
    }

    /**
     * Returns the name of the first BT indicator in loaded order, or null when there is none.
     */
    public String getBTEquipmentName() {
        if (ObjectUtils.isNotEmpty(getIndicators())) {
            for (VehicleIndicator indicator : getIndicators()) {
                if (indicator.getConnectionType().equals("BT")) {
                    return indicator.getName();
                }
            }
        }
        return null;
    }

    /**
     * WIRED counterpart of getBTEquipmentName, used by isAWEquipment and isBarryNapperEquipment.
     */
    public String getWiredEquipmentName() {
        if(ObjectUtils.isNotEmpty(getIndicators())) {
            for (VehicleIndicator indicator : getIndicators()) {
                if (indicator.getConnectionType().equals("WIRED")) {
                    return indicator.getName();
                }
            }
        }
        return null;
    }


    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getVehicleId() {
        return this.vehicleId;
    }
    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
    public String getDriverName() {
        return this.driverName;
    }
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
    public String getRegNumber() {
        return this.regNumber;
    }
    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }
    public String getEquipment() {
        return this.equipment;
    }
    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }
    public Integer getTrafficLight() {
        return this.trafficLight;
    }
    public void setTrafficLight(Integer trafficLight) {
        this.trafficLight = trafficLight;
    }
    public String getShiftDate() {
        return this.shiftDate;
    }
    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }
    public Long getStartMileage() {
        return this.startMileage;
    }
    public void setStartMileage(Long startMileage) {
        this.startMileage = startMileage;
    }
    public Long getEndMileage() {
        return this.endMileage;
    }
    public void setEndMileage(Long endMileage) {
        this.endMileage = endMileage;
    }
    public Long getBinRoundId() {
        return this.binRoundId;
    }
    public void setBinRoundId(Long binRoundId) {
        this.binRoundId = binRoundId;
    }
    public Boolean getBufferCleared() {
        return this.bufferCleared;
    }
    public void setBufferCleared(Boolean bufferCleared) {
        this.bufferCleared = bufferCleared;
    }
    public Boolean getIllegalsChecked() {
        return this.illegalsChecked;
    }
    public void setIllegalsChecked(Boolean illegalsChecked) {
        this.illegalsChecked = illegalsChecked;
    }
    public Long getFuel() {
        return this.fuel;
    }
    public void setFuel(Long fuel) {
        this.fuel = fuel;
    }
    public Boolean getEnableTipVisits() {
        return this.enableTipVisits;
    }
    public void setEnableTipVisits(Boolean enableTipVisits) {
        this.enableTipVisits = enableTipVisits;
    }
    public Boolean getAllowManualEntry() {
        return this.allowManualEntry;
    }
    public void setAllowManualEntry(Boolean allowManualEntry) {
        this.allowManualEntry = allowManualEntry;
    }
    public Boolean getDownloadOrders() {
        return this.downloadOrders;
    }
    public void setDownloadOrders(Boolean downloadOrders) {
        this.downloadOrders = downloadOrders;
    }
    public Boolean getDownloadDailyUpdate() {
        return this.downloadDailyUpdate;
    }
    public void setDownloadDailyUpdate(Boolean downloadDailyUpdate) {
        this.downloadDailyUpdate = downloadDailyUpdate;
    }
    public Boolean getDownloadIssues() {
        return this.downloadIssues;
    }
    public void setDownloadIssues(Boolean downloadIssues) {
        this.downloadIssues = downloadIssues;
    }
    public Boolean getShouldUpdate() {
        return this.shouldUpdate;
    }
    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<VehicleIndicator> getIndicators() {
        // The query runs outside the lock, so two threads may both query; the inner check keeps
        // whichever list was stored first.
        if (indicators == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VehicleIndicatorDao targetDao = daoSession.getVehicleIndicatorDao();
            List<VehicleIndicator> indicatorsNew = targetDao
                  ._queryVehicle_Indicators(vehicleId);
            synchronized (this) {
                if (indicators == null) {
                    indicators = indicatorsNew;
                }
            }
        }
        return indicators;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetIndicators() {
        indicators = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getVehicleDao() : null;
    }

    /** Convenient call for the DAO's delete. Entity must be attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for the DAO's refresh. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for the DAO's update. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public int compareTo(Vehicle o) {
        // Orders by local id ascending; both vehicles need a non-null id.
        return this.id.compareTo(o.id);
    }

}
