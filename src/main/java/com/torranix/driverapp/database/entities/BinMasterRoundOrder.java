package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;
import com.torranix.driverapp.model.upload.BMROrderUM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

import unnamed.ApiResponse;
import unnamed.AppLog;
import unnamed.BinMasterRoundOrderRepository;
import unnamed.DateTimeUtils;
import unnamed.DriverOrderApi;
import unnamed.DriverOrderUpdateResult;
import unnamed.ObjectUtils;
import unnamed.QueryBuilder;
import unnamed.RoundKey;

@Entity
public class BinMasterRoundOrder implements Comparable<BinMasterRoundOrder> {

    // variable for unique key
    @Id
    private Long id;

    private String regNumber;
    private String prefTime;
    private String prefTimeTo;
    private Integer count;
    private String note;
    private Integer quantity;
    private String address1;
    private String address2;
    private String address3;
    private String postCode;
    private String cityName;
    @ToOne(joinProperty = "serviceId")
    private ServiceRegistry service;
    private Long serviceId;
    private Long orderHistoryId;
    private Long gradeId;
    private Long gradeClassId;
    private String gradeClass;
    private String grade;
    private String container;
    private Long containerSizeId;
    private Long customerAddressId;
    private String name;
    private String fullAddress;
    private Long shortCustomerAddressId;
    private Double latitude;
    private Double longitude;
    private String period;
    private String endDate;
    private String startDate;
    private Boolean isOnStop;
    private Boolean siteIsOnStop;
    private String depotAddress;

    private Integer sort;
    private Long vehicleId;
    private Long binRoundId;
    private Integer index;
    private String shiftDate;
    private Boolean shouldUpdate;
    private Boolean forceUpdate;
    private Boolean alreadyUpdated;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 711374438)
    private transient BinMasterRoundOrderDao myDao;

    @Generated(hash = 354551612)
    private transient Long service__resolvedKey;

    private static BinMasterRoundOrderRepository repository;

    public BinMasterRoundOrder() {
    }

    @Generated(hash = 1083289695)
    public BinMasterRoundOrder(Long id, String regNumber, String prefTime,
            String prefTimeTo, Integer count, String note, Integer quantity,
            String address1, String address2, String address3, String postCode,
            String cityName, Long serviceId, Long orderHistoryId, Long gradeId,
            Long gradeClassId, String gradeClass, String grade, String container,
            Long containerSizeId, Long customerAddressId, String name,
            String fullAddress, Long shortCustomerAddressId, Double latitude,
            Double longitude, String period, String endDate, String startDate,
            Boolean isOnStop, Boolean siteIsOnStop, String depotAddress,
            Integer sort, Long vehicleId, Long binRoundId, Integer index,
            String shiftDate, Boolean shouldUpdate, Boolean forceUpdate,
            Boolean alreadyUpdated) {
        this.id = id;
        this.regNumber = regNumber;
        this.prefTime = prefTime;
        this.prefTimeTo = prefTimeTo;
        this.count = count;
        this.note = note;
        this.quantity = quantity;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.postCode = postCode;
        this.cityName = cityName;
        this.serviceId = serviceId;
        this.orderHistoryId = orderHistoryId;
        this.gradeId = gradeId;
        this.gradeClassId = gradeClassId;
        this.gradeClass = gradeClass;
        this.grade = grade;
        this.container = container;
        this.containerSizeId = containerSizeId;
        this.customerAddressId = customerAddressId;
        this.name = name;
        this.fullAddress = fullAddress;
        this.shortCustomerAddressId = shortCustomerAddressId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.period = period;
        this.endDate = endDate;
        this.startDate = startDate;
        this.isOnStop = isOnStop;
        this.siteIsOnStop = siteIsOnStop;
        this.depotAddress = depotAddress;
        this.sort = sort;
        this.vehicleId = vehicleId;
        this.binRoundId = binRoundId;
        this.index = index;
        this.shiftDate = shiftDate;
        this.shouldUpdate = shouldUpdate;
        this.forceUpdate = forceUpdate;
        this.alreadyUpdated = alreadyUpdated;
    }

    public static BinMasterRoundOrderRepository getRepository(DaoSession session) {
        if (repository == null) {
            repository = new BinMasterRoundOrderRepository(session.getBinMasterRoundOrderDao());
        }
        return repository;
    }

    /** Sends the records to the service and applies the returned per-record results to the local orders. */
    private static void updateBMRs(DriverOrderApi service,
                                   List<BMROrderUM> recordsToSync,
                                   BinMasterRoundOrderRepository binRoundOrderRepository) throws IOException {
        if (!ObjectUtils.isNotEmpty(recordsToSync)) {
            return;
        }
        ApiResponse<List<DriverOrderUpdateResult>> response = service.updateBinMasterRoundOrders(recordsToSync).execute();
        if (response.isSuccessful()) {
            for (DriverOrderUpdateResult driverOrderUpdateResult : response.body) {
                if (driverOrderUpdateResult.getSuccess() == null)
                    binRoundOrderRepository.resetPending(driverOrderUpdateResult.getBinRoundId(), driverOrderUpdateResult.getVehicleId(), driverOrderUpdateResult.getIndex());
                else if (driverOrderUpdateResult.isEmptyUpdate() || driverOrderUpdateResult.getSuccess() == 0) {
                    // Report empty or success = 0: drop the matching local orders
                    QueryBuilder query = binRoundOrderRepository.dao.queryBuilder();
                    query.where(BinMasterRoundOrderDao.Properties.VehicleId.eq(driverOrderUpdateResult.getVehicleId()),
                            BinMasterRoundOrderDao.Properties.BinRoundId.eq(driverOrderUpdateResult.getBinRoundId()),
                            BinMasterRoundOrderDao.Properties.Index.eq(driverOrderUpdateResult.getIndex()));
                    List<BinMasterRoundOrder> binMasterRoundOrders = query.list();
                    binRoundOrderRepository.dao.deleteInTx(binMasterRoundOrders);
                } else {
                    // Report not empty and success != 0: mark the matching local orders as synced
                    QueryBuilder query = binRoundOrderRepository.dao.queryBuilder();
                    query.where(BinMasterRoundOrderDao.Properties.VehicleId.eq(driverOrderUpdateResult.getVehicleId()),
                            BinMasterRoundOrderDao.Properties.BinRoundId.eq(driverOrderUpdateResult.getBinRoundId()),
                            BinMasterRoundOrderDao.Properties.Index.eq(driverOrderUpdateResult.getIndex()));
                    List<BinMasterRoundOrder> binMasterRoundOrders = query.list();
                    for (BinMasterRoundOrder binMasterRoundOrder : binMasterRoundOrders) {
                        binMasterRoundOrder.setAlreadyUpdated(true);
                        binMasterRoundOrder.setShouldUpdate(false);
                        binMasterRoundOrder.setForceUpdate(false);
                    }
                    binRoundOrderRepository.dao.updateInTx(binMasterRoundOrders);
                }
            }
        } else {
            for (BMROrderUM driverOrderUpdateOrder : recordsToSync) {
                binRoundOrderRepository.resetPending(driverOrderUpdateOrder.getBinRoundId(), driverOrderUpdateOrder.getVehicleId(), driverOrderUpdateOrder.getIndex());
            }
        }
    }

    public static boolean updateFromService(DriverOrderApi service, DaoSession session, Vehicle vehicle, int currentIndex, String shiftDate) {
        try {
            if (ObjectUtils.hasValue(vehicle.getBinRoundId())) {
                BinMasterRoundOrderRepository binRoundOrderRepository = getRepository(session);
                List<BinMasterRoundOrder> binMasterRoundOrders = binRoundOrderRepository.findByVehicleBinRoundAndIndex(vehicle.getVehicleId(), vehicle.getBinRoundId(), currentIndex);

                if (!ObjectUtils.isNotEmpty(binMasterRoundOrders) || (!binMasterRoundOrders.get(0).getShiftDate().equals(shiftDate) || binMasterRoundOrders.get(0).getAlreadyUpdated())) {
                    ApiResponse<List<BinMasterRoundOrder>> response = service.fetchOrders(vehicle.getBinRoundId(), currentIndex, shiftDate).execute();

                    if (response.isSuccessful()) {
                        List<BinMasterRoundOrder> roundOrders = response.body;
                        if (ObjectUtils.isNotEmpty(roundOrders)) {
                            if (ObjectUtils.isNotEmpty(binMasterRoundOrders)) {
                                binRoundOrderRepository.dao.deleteInTx(binMasterRoundOrders);
                            }
                            for (BinMasterRoundOrder binRoundOrder :
                                    roundOrders) {
                                binRoundOrder.setVehicleId(vehicle.getVehicleId());
                            }
                            binRoundOrderRepository.dao.insertOrReplaceInTx(roundOrders);
                        }
                        return true;
                    }
                    return false;
                } else {
                    // Local orders are already up to date
                    vehicle.getRegNumber();
                    int level = AppLog.level;
                    return true;
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int level = AppLog.level;
        }
        return false;
    }

    public static void updateToServiceForced(DriverOrderApi service, DaoSession session) {
        long driverId = UserPrefs.getUserPrefs(session).getUser().getDriverId();

        BinMasterRoundOrderRepository binRoundOrderRepository = getRepository(session);

        // Orders flagged for a forced update
        QueryBuilder forceQuery = binRoundOrderRepository.dao.queryBuilder();
        forceQuery.where(BinMasterRoundOrderDao.Properties.ForceUpdate.eq(true));
        List<BinMasterRoundOrder> binMasterRoundOrders = forceQuery.list();

        // Remove duplicates based on BinRound + Index + shift date
        List<RoundKey> roundKeyList = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(binMasterRoundOrders)) {
            for (BinMasterRoundOrder roundOrder : binMasterRoundOrders) {
                boolean exist = false;
                for (RoundKey roundKey : roundKeyList) {
                    if (roundKey.binRoundId == roundOrder.getBinRoundId() && roundKey.index == roundOrder.getIndex()
                            && roundKey.shiftDate.equals(roundOrder.getShiftDate())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    roundKeyList.add(new RoundKey(roundOrder.getBinRoundId(), roundOrder.getIndex(), roundOrder.getShiftDate()));
                }
            }
        }

        // Prepare final list
        List<BMROrderUM> recordsToSync = new ArrayList<>();
        for (RoundKey roundKey : roundKeyList) {
            QueryBuilder roundQuery = binRoundOrderRepository.dao.queryBuilder();
            roundQuery.where(BinMasterRoundOrderDao.Properties.ShiftDate.eq(roundKey.shiftDate),
                    BinMasterRoundOrderDao.Properties.BinRoundId.eq(roundKey.binRoundId),
                    BinMasterRoundOrderDao.Properties.Index.eq(roundKey.index),
                    BinMasterRoundOrderDao.Properties.ForceUpdate.eq(true));
            binMasterRoundOrders = roundQuery.list();
            if (ObjectUtils.isNotEmpty(binMasterRoundOrders)) {
                recordsToSync.add(new BMROrderUM(driverId, roundKey.binRoundId, roundKey.index, binMasterRoundOrders.get(0).getVehicleId(), roundKey.shiftDate, binMasterRoundOrders));
            }
        }
        try {
            updateBMRs(service, recordsToSync, binRoundOrderRepository);
        } catch (IOException e) {
            e.getLocalizedMessage();
            int level = AppLog.level;
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int level = AppLog.level;
            e.printStackTrace();
            if (e instanceof WLUnauthorizedException)
                throw e;
        }
    }

    public static boolean updateToServiceNormal(DriverOrderApi service, DaoSession session) {
        try {
            UserPrefs userPrefs = UserPrefs.getUserPrefs(session);
            String shiftDate = userPrefs.getShiftDate();
            long driverId = userPrefs.getUser().getDriverId();
            int dayNumber = DateTimeUtils.toDayNumber(shiftDate);

            List<Vehicle> vehicles = Vehicle.getRepository(session).findByShiftDate(shiftDate);
            List<BMROrderUM> recordsToSync = new ArrayList<>();
            BinMasterRoundOrderRepository binRoundOrderRepository = getRepository(session);

            for (Vehicle vehicle : vehicles) {
                if (binRoundOrderRepository.isUpToDate(vehicle.getVehicleId(), vehicle.getBinRoundId(), dayNumber)) {
                    continue;
                }

                List<BinMasterRoundOrder> binRoundOrders = binRoundOrderRepository.findOrders(vehicle.getVehicleId(), vehicle.getBinRoundId(), dayNumber);
                recordsToSync.add(new BMROrderUM(driverId, vehicle.getBinRoundId(), dayNumber, vehicle.getVehicleId(), shiftDate, binRoundOrders));
            }

            updateBMRs(service, recordsToSync, binRoundOrderRepository);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int level = AppLog.level;
        }
        return false;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public String getAddress1() {
        return this.address1;
    }

    public String getAddress2() {
        return this.address2;
    }

    public String getAddress3() {
        return this.address3;
    }

    public Boolean getAlreadyUpdated() {
        return this.alreadyUpdated;
    }

    public Long getBinRoundId() {
        return this.binRoundId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getContainer() {
        return this.container;
    }

    public Long getContainerSizeId() {
        return this.containerSizeId;
    }

    public Integer getCount() {
        return this.count;
    }

    public Long getCustomerAddressId() {
        return this.customerAddressId;
    }

    public String getDepotAddress() {
        return this.depotAddress;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public Boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public String getFullAddress() {
        return this.fullAddress;
    }

    public String getGrade() {
        return this.grade;
    }

    public String getGradeClass() {
        return this.gradeClass;
    }

    public Long getGradeClassId() {
        return this.gradeClassId;
    }

    public Long getGradeId() {
        return this.gradeId;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getIndex() {
        return this.index;
    }

    public Boolean getIsOnStop() {
        return this.isOnStop;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public String getNote() {
        return this.note;
    }

    public Long getOrderHistoryId() {
        return this.orderHistoryId;
    }

    public String getPeriod() {
        return this.period;
    }

    public String getPostCode() {
        return this.postCode;
    }

    public String getPrefTime() {
        return this.prefTime;
    }

    public String getPrefTimeTo() {
        return this.prefTimeTo;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public String getRegNumber() {
        return this.regNumber;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1559917150)
    public ServiceRegistry getService() {
        Long __key = this.serviceId;
        if (service__resolvedKey == null || !service__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceRegistryDao targetDao = daoSession.getServiceRegistryDao();
            ServiceRegistry serviceNew = targetDao.load(__key);
            synchronized (this) {
                service = serviceNew;
                service__resolvedKey = __key;
            }
        }
        return service;
    }

    public Long getServiceId() {
        return this.serviceId;
    }

    public String getServiceString() {
        StringBuilder builder = new StringBuilder("");
        if (ObjectUtils.isNotNull(getService()))
            builder.append(getService().getName());
        return builder.toString();
    }

    public String getShiftDate() {
        return this.shiftDate;
    }

    public Long getShortCustomerAddressId() {
        return this.shortCustomerAddressId;
    }

    public Boolean getShouldUpdate() {
        return this.shouldUpdate;
    }

    public Boolean getSiteIsOnStop() {
        return this.siteIsOnStop;
    }

    public Integer getSort() {
        return this.sort;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public Long getVehicleId() {
        return this.vehicleId;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setAlreadyUpdated(Boolean alreadyUpdated) {
        this.alreadyUpdated = alreadyUpdated;
    }

    public void setBinRoundId(Long binRoundId) {
        this.binRoundId = binRoundId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public void setContainerSizeId(Long containerSizeId) {
        this.containerSizeId = containerSizeId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCustomerAddressId(Long customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    public void setDepotAddress(String depotAddress) {
        this.depotAddress = depotAddress;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradeClass(String gradeClass) {
        this.gradeClass = gradeClass;
    }

    public void setGradeClassId(Long gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsOnStop(Boolean isOnStop) {
        this.isOnStop = isOnStop;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrderHistoryId(Long orderHistoryId) {
        this.orderHistoryId = orderHistoryId;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setPrefTime(String prefTime) {
        this.prefTime = prefTime;
    }

    public void setPrefTimeTo(String prefTimeTo) {
        this.prefTimeTo = prefTimeTo;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 675487336)
    public void setService(ServiceRegistry service) {
        synchronized (this) {
            this.service = service;
            serviceId = service == null ? null : service.getId();
            service__resolvedKey = serviceId;
        }
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public void setShortCustomerAddressId(Long shortCustomerAddressId) {
        this.shortCustomerAddressId = shortCustomerAddressId;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public void setSiteIsOnStop(Boolean siteIsOnStop) {
        this.siteIsOnStop = siteIsOnStop;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 1967000708)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBinMasterRoundOrderDao() : null;
    }

    @Override
    public int compareTo(BinMasterRoundOrder o) {
        if (sort == null || o.sort == null)
            return 0;
        return Integer.compare(sort, o.sort);
    }
}
