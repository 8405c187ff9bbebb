/*
 * Holds one tip visit (weights, ticket, signature and sync flags) and resolves its tip site,
 * grade, location point and deductions lazily through an attached DaoSession. __setDaoSession must
 * run before any relation getter or delete/update/refresh, or they throw DaoException. The static
 * methods push local changes to a server through one shared TipVisitRepository. updateToService
 * sends rows flagged shouldUpdate, then clears that flag on each row the server returns and on its
 * deductions. updateSignatureToService uploads signature bytes for rows flagged
 * shouldUpdateSignature and stores the returned URL.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;
import com.torranix.driverapp.model.upload.TipVisitRM;
import com.torranix.driverapp.model.upload.TipVisitUM;

import java.io.IOException;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.DriverOrderApi;
import unnamed.EntityRepository;
import unnamed.ObjectUtils;
import unnamed.QueryBuilder;
import unnamed.SignatureUploader;
import unnamed.TipVisitRepository;

/**
 * Entity mapped to table "TIP_VISIT".
 */
public class TipVisit {

    /**
     * Created by the first getRepository call and reused afterwards, whatever session later calls
     * pass.
     */
    private static TipVisitRepository repository;

    private Long id;
    private Long orderId;
    private Long vehicleId;
    private Long driverId;
    private Integer gross;
    private Integer tare;
    private Integer net;
    private Integer paidWeight;
    private String ticketNumber;
    private String timestamp;
    private Long binRoundId;
    private String shiftDate;
    private byte[] signature;
    private String signatureUrl;
    /**
     * True marks a row whose data or signature still has to be sent; the upload methods reset
     * these to false only after the server accepts.
     */
    private Boolean shouldUpdate;
    private Boolean shouldUpdateSignature;
    private Boolean acceptedSignatureTerms;

    private Long tipSiteId;
    private Long gradeId;
    /**
     * Primitive, unlike the other flags, so it is never null.
     */
    private boolean isTruckTipVisit;
    private Long locationServerId;
    private Long locationId;
    private String printName;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TipVisitDao myDao;

    private TipSiteRegistry tipSiteRegistry;
    /**
     * The tipSiteId that the cached tipSiteRegistry was loaded for; a mismatch with the current
     * tipSiteId makes the getter reload.
     */
    private transient Long tipSiteRegistry__resolvedKey;

    private GradeRegistry gradeRegistry;
    private transient Long gradeRegistry__resolvedKey;

    private LocationPoint locationPoint;
    private transient Long locationPoint__resolvedKey;

    /**
     * Null means not loaded yet; resetDeductions returns it to null.
     */
    private List<Deduction> deductions;

    /**
     * Fills every field except id and printName with zeros, empty strings, an empty signature
     * array or false. Only those two stay null, and the null id lets the insert assign a key.
     */
    public static TipVisit create(long orderId, long vehicleId, long driverId, long tipSiteId, long gradeId, String shiftDate) {

        TipVisit tipVisit = new TipVisit();
        tipVisit.setOrderId(orderId);
        tipVisit.setVehicleId(vehicleId);
        tipVisit.setDriverId(driverId);
        tipVisit.setGross(0);
        tipVisit.setTare(0);
        tipVisit.setNet(0);
        tipVisit.setPaidWeight(0);
        tipVisit.setTicketNumber("");
        tipVisit.setTimestamp("");
        tipVisit.setBinRoundId(0L);
        tipVisit.setShiftDate(shiftDate);
        tipVisit.setSignature(new byte[0]);
        tipVisit.setSignatureUrl("");
        tipVisit.setShouldUpdate(false);
        tipVisit.setShouldUpdateSignature(false);
        tipVisit.setAcceptedSignatureTerms(false);
        tipVisit.setTipSiteId(tipSiteId);
        tipVisit.setGradeId(gradeId);
        tipVisit.setIsTruckTipVisit(false);
        tipVisit.setLocationId(0L);
        tipVisit.setLocationServerId(0L);

        return tipVisit;
    }


    public TipVisit() {
    }

    public TipVisit(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted field at once; no session is attached, so relations and active
     * operations need __setDaoSession afterwards.
     */
    public TipVisit(Long id, Long orderId, Long vehicleId, Long driverId, Integer gross, Integer tare, Integer net, Integer paidWeight, String ticketNumber, String timestamp, Long binRoundId, String shiftDate, byte[] signature, String signatureUrl, Boolean shouldUpdate, Boolean shouldUpdateSignature, Boolean acceptedSignatureTerms, Long tipSiteId, Long gradeId, boolean isTruckTipVisit, Long locationServerId, Long locationId, String printName) {
        this.id = id;
        this.orderId = orderId;
        this.vehicleId = vehicleId;
        this.driverId = driverId;
        this.gross = gross;
        this.tare = tare;
        this.net = net;
        this.paidWeight = paidWeight;
        this.ticketNumber = ticketNumber;
        this.timestamp = timestamp;
        this.binRoundId = binRoundId;
        this.shiftDate = shiftDate;
        this.signature = signature;
        this.signatureUrl = signatureUrl;
        this.shouldUpdate = shouldUpdate;
        this.shouldUpdateSignature = shouldUpdateSignature;
        this.acceptedSignatureTerms = acceptedSignatureTerms;
        this.tipSiteId = tipSiteId;
        this.gradeId = gradeId;
        this.isTruckTipVisit = isTruckTipVisit;
        this.locationServerId = locationServerId;
        this.locationId = locationId;
        this.printName = printName;
    }

    /** Attaches the session used to resolve relations and the DAO used for active entity operations. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, which detaches the entity for delete, update and
        // refresh.
        myDao = daoSession != null ? daoSession.getTipVisitDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Integer getGross() {
        return gross;
    }

    public void setGross(Integer gross) {
        this.gross = gross;
    }

    public Integer getTare() {
        return tare;
    }

    public void setTare(Integer tare) {
        this.tare = tare;
    }

    public Integer getNet() {
        return net;
    }

    public void setNet(Integer net) {
        this.net = net;
    }

    public Integer getPaidWeight() {
        return paidWeight;
    }

    public void setPaidWeight(Integer paidWeight) {
        this.paidWeight = paidWeight;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Long getBinRoundId() {
        return binRoundId;
    }

    public void setBinRoundId(Long binRoundId) {
        this.binRoundId = binRoundId;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public Boolean getShouldUpdateSignature() {
        return shouldUpdateSignature;
    }

    public void setShouldUpdateSignature(Boolean shouldUpdateSignature) {
        this.shouldUpdateSignature = shouldUpdateSignature;
    }

    public Boolean getAcceptedSignatureTerms() {
        return acceptedSignatureTerms;
    }

    public void setAcceptedSignatureTerms(Boolean acceptedSignatureTerms) {
        this.acceptedSignatureTerms = acceptedSignatureTerms;
    }

    public Long getTipSiteId() {
        return tipSiteId;
    }

    public void setTipSiteId(Long tipSiteId) {
        this.tipSiteId = tipSiteId;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public boolean getIsTruckTipVisit() {
        return isTruckTipVisit;
    }

    public void setIsTruckTipVisit(boolean isTruckTipVisit) {
        this.isTruckTipVisit = isTruckTipVisit;
    }

    public Long getLocationServerId() {
        return locationServerId;
    }

    public void setLocationServerId(Long locationServerId) {
        this.locationServerId = locationServerId;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    /** To-one relationship, resolved on first access. */
    public TipSiteRegistry getTipSiteRegistry() {
        Long __key = this.tipSiteId;
        // Reloads when nothing is resolved yet or tipSiteId changed: resolved for 5 with tipSiteId
        // now 7 triggers a load of 7. A null key never counts as resolved, so the lookup reruns on
        // every call.
        if (tipSiteRegistry__resolvedKey == null || !tipSiteRegistry__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TipSiteRegistryDao targetDao = daoSession.getTipSiteRegistryDao();
            // The load happens outside the lock; only the pair of assignments is synchronized, so
            // object and resolved key change together.
            TipSiteRegistry tipSiteRegistryNew = targetDao.load(__key);
            synchronized (this) {
                tipSiteRegistry = tipSiteRegistryNew;
                tipSiteRegistry__resolvedKey = __key;
            }
        }
        return tipSiteRegistry;
    }

    public void setTipSiteRegistry(TipSiteRegistry tipSiteRegistry) {
        synchronized (this) {
            this.tipSiteRegistry = tipSiteRegistry;
            // Keeps tipSiteId in step with the object and marks it resolved so the getter does not
            // reload; passing null clears the id.
            tipSiteId = tipSiteRegistry == null ? null : tipSiteRegistry.getId();
            tipSiteRegistry__resolvedKey = tipSiteId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public GradeRegistry getGradeRegistry() {
        Long __key = this.gradeId;
        // Same resolution rule as the tip site relation, keyed on gradeId.
        if (gradeRegistry__resolvedKey == null || !gradeRegistry__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GradeRegistryDao targetDao = daoSession.getGradeRegistryDao();
            GradeRegistry gradeRegistryNew = targetDao.load(__key);
            synchronized (this) {
                gradeRegistry = gradeRegistryNew;
                gradeRegistry__resolvedKey = __key;
            }
        }
        return gradeRegistry;
    }

    public void setGradeRegistry(GradeRegistry gradeRegistry) {
        synchronized (this) {
            this.gradeRegistry = gradeRegistry;
            // Passing null clears gradeId; otherwise it takes the grade's id and marks it
            // resolved.
            gradeId = gradeRegistry == null ? null : gradeRegistry.getId();
            gradeRegistry__resolvedKey = gradeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LocationPoint getLocationPoint() {
        Long __key = this.locationId;
        // Keyed on locationId; create sets it to 0, so a new visit resolves key 0 rather than
        // skipping the lookup.
        if (locationPoint__resolvedKey == null || !locationPoint__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationPointDao targetDao = daoSession.getLocationPointDao();
            LocationPoint locationPointNew = targetDao.load(__key);
            synchronized (this) {
                locationPoint = locationPointNew;
                locationPoint__resolvedKey = __key;
            }
        }
        return locationPoint;
    }

    public void setLocationPoint(LocationPoint locationPoint) {
        synchronized (this) {
            this.locationPoint = locationPoint;
            locationId = locationPoint == null ? null : locationPoint.getId();
            locationPoint__resolvedKey = locationId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Deduction> getDeductions() {
        if (deductions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DeductionDao targetDao = daoSession.getDeductionDao();
            // Queries deductions by this visit's id; the second null check under the lock keeps
            // the first stored list if two threads race.
            List<Deduction> deductionsNew = targetDao._queryTipVisit_Deductions(id);
            synchronized (this) {
                if (deductions == null) {
                    deductions = deductionsNew;
                }
            }
        }
        return deductions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDeductions() {
        deductions = null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // myDao is null when no session, or a null one, was attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public static TipVisitRepository getRepository(DaoSession daoSession){
        if(repository == null){
            // The session argument is only used on this first call.
            repository = new TipVisitRepository(daoSession.getTipVisitDao());
        }
        return repository;
    }

    public static void updateToService(DriverOrderApi service, DaoSession daoSession) {
        Boolean boolFalse = false;

        TipVisitRepository repository = getRepository(daoSession);

        QueryBuilder<TipVisit> queryBuilder = repository.dao.queryBuilder();
        // Only rows still flagged for upload are sent.
        queryBuilder.where(TipVisitDao.Properties.ShouldUpdate.eq(Boolean.TRUE));
        List<TipVisit> tipVisits = queryBuilder.list();

        if (tipVisits.size() > 0) {
            try {
                // The whole list goes out in one blocking request after conversion by
                // TipVisitUM.createList; an unsuccessful response changes nothing, so every row is
                // sent again next time.
                ApiResponse response = service.updateTipVisits(TipVisitUM.createList(tipVisits)).execute();
                if (response.isSuccessful()) {

                    // Each returned record is matched to its local row by id.
                    List<TipVisitRM> updatedTipVisits = (List<TipVisitRM>) response.body;

                    EntityRepository deductionRepository = Deduction.getRepository(daoSession);

                    for (TipVisitRM updatedTipVisit : updatedTipVisits) {
                        TipVisit tipVisit = (TipVisit) repository.load(updatedTipVisit.getId());

                        // The server's order id replaces the local one.
                        tipVisit.setOrderId(updatedTipVisit.getOrderId());

                        tipVisit.setShouldUpdate(boolFalse);

                        // Deductions of each returned visit also have their own flag cleared and
                        // are saved one by one.
                        if (ObjectUtils.isNotEmpty(tipVisit.getDeductions())) {
                            for (Deduction deduction : tipVisit.getDeductions()) {
                                deduction.setShouldUpdate(boolFalse);
                                deductionRepository.dao.update(deduction);
                            }
                        }
                        // Rows the server did not return keep shouldUpdate true and are retried on
                        // the next call.
                        repository.dao.update(tipVisit);
                    }
                }
            } catch (IOException e) {
                // Network failures are printed and swallowed, leaving the flags set for the next
                // attempt.
                e.getLocalizedMessage();
                int errorCode = AppConstants.ERROR_CODE;
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                int errorCode = AppConstants.ERROR_CODE;
                e.printStackTrace();
                // Only WLUnauthorizedException is passed on to the caller; every other exception
                // is swallowed here.
                if (e instanceof WLUnauthorizedException) {
                    throw e;
                }
            }
        }
    }

    public static void updateSignatureToService(DriverOrderApi service, DaoSession daoSession) {

        String signatureFolder = "tip_signatures";

        TipVisitRepository repository = getRepository(daoSession);

        QueryBuilder<TipVisit> queryBuilder = repository.dao.queryBuilder();
        queryBuilder.where(TipVisitDao.Properties.ShouldUpdateSignature.eq(Boolean.TRUE));
        List<TipVisit> tipVisits = queryBuilder.list();

        if (ObjectUtils.isNotEmpty(tipVisits)) {
            SignatureUploader signatureUploader = new SignatureUploader(service);
            try {
                for (TipVisit tipVisit : tipVisits) {
                    // Rechecks the flag and skips null signatures; an empty array, as set by
                    // create, is still uploaded.
                    if (tipVisit.getSignature() != null && tipVisit.getShouldUpdateSignature()) {
                        String remoteUrl = signatureUploader.upload(tipVisit.getSignature(), tipVisit.getOrderId(), signatureFolder);
                        // Only a non-blank URL counts as success; otherwise the flag stays set and
                        // the row is tried again next call.
                        if (ObjectUtils.hasText(remoteUrl)) {
                            tipVisit.setSignatureUrl(remoteUrl);
                            tipVisit.setShouldUpdateSignature(false);
                            repository.dao.update(tipVisit);
                        }
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                int errorCode = AppConstants.ERROR_CODE;
                e.printStackTrace();
                if (e instanceof WLUnauthorizedException) {
                    throw e;
                }
            }
        }
    }

}
