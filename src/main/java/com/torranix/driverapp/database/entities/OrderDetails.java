/*
 * Holds one order's delivery details (payment, printed name, signature image and URL, notes, and
 * several pending-sync flags) as a database entity linked by id to a payment method and a driver
 * order. Related objects are loaded lazily through the attached DaoSession and cached against the
 * key they were loaded for. Static helpers create a row with default values for an order and push
 * flagged rows to the service: updateSignaturesToService uploads signature images for rows whose
 * shouldUpdateSignature is TRUE, and updateToService sends rows whose shouldUpdate is TRUE and
 * stores what the service returns. An instance needs a session through __setDaoSession before the
 * relation getters or delete, refresh and update can load anything.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;
import com.torranix.driverapp.model.upload.OrderDetailsUM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.AppConstants;
import unnamed.DriverOrderApi;
import unnamed.ObjectUtils;
import unnamed.OrderDetailsRepository;
import unnamed.QueryBuilder;
import unnamed.Response;
import unnamed.SignatureUploader;
import unnamed.WhereCondition;

public class OrderDetails {

    /**
     * Shared by all callers; it is built from the session passed on the first getRepository call
     * and then reused, whatever session later calls pass.
     */
    private static OrderDetailsRepository repository = null;

    private Long id;
    private String updateDateTime;
    private Float paymentAmount;
    private String printName;
    private String signatureUrl;
    private byte[] signature;
    private String driverNotes;
    private Boolean shouldUpdate;
    private Boolean swpNeedsUpdate;
    private Boolean issuesNeedsUpdate;
    private Boolean acceptedSignatureTerms;
    private Boolean shouldUpdateSignature;
    private Long paymentMethodId;
    private PaymentMethodRegistry paymentMethod;
    private Long orderId;
    private DriverOrder driverOrder;
    /**
     * Key the cached paymentMethod was loaded for; the getter compares it with paymentMethodId to
     * tell when the cache is stale.
     */
    private transient Long paymentMethod__resolvedKey;
    /**
     * Key the cached driverOrder was loaded for, compared with orderId in the same way.
     */
    private transient Long driverOrder__resolvedKey;
    /**
     * Both are null until __setDaoSession runs; while null, uncached relation loads and delete,
     * refresh and update throw DaoException.
     */
    private transient DaoSession daoSession;
    private transient OrderDetailsDao myDao;
    /**
     * Sets every persisted field; the related objects stay unloaded until first requested.
     */
    public OrderDetails(Long id, String updateDateTime, Float paymentAmount,
            String printName, String signatureUrl, byte[] signature,
            String driverNotes, Boolean shouldUpdate, Boolean swpNeedsUpdate,
            Boolean issuesNeedsUpdate, Boolean acceptedSignatureTerms,
            Boolean shouldUpdateSignature, Long paymentMethodId, Long orderId) {
        this.id = id;
        this.updateDateTime = updateDateTime;
        this.paymentAmount = paymentAmount;
        this.printName = printName;
        this.signatureUrl = signatureUrl;
        this.signature = signature;
        this.driverNotes = driverNotes;
        this.shouldUpdate = shouldUpdate;
        this.swpNeedsUpdate = swpNeedsUpdate;
        this.issuesNeedsUpdate = issuesNeedsUpdate;
        this.acceptedSignatureTerms = acceptedSignatureTerms;
        this.shouldUpdateSignature = shouldUpdateSignature;
        this.paymentMethodId = paymentMethodId;
        this.orderId = orderId;
    }
    /**
     * Leaves every field null; createDetails starts from this and sets its defaults afterwards.
     */
    public OrderDetails() {
    }


    public Boolean getAcceptedSignatureTerms() {
        return this.acceptedSignatureTerms;
    }
    public String getDriverNotes() {
        return this.driverNotes;
    }
    public Long getId() {
        return this.id;
    }
    public Boolean getIssuesNeedsUpdate() {
        return this.issuesNeedsUpdate;
    }
    public Long getOrderId() {
        return this.orderId;
    }
    public Float getPaymentAmount() {
        return this.paymentAmount;
    }
    public Long getPaymentMethodId() {
        return this.paymentMethodId;
    }
    public String getPrintName() {
        return this.printName;
    }
    public Boolean getShouldUpdate() {
        return this.shouldUpdate;
    }
    public Boolean getShouldUpdateSignature() {
        return this.shouldUpdateSignature;
    }
    public byte[] getSignature() {
        return this.signature;
    }
    public String getSignatureUrl() {
        return this.signatureUrl;
    }
    public Boolean getSwpNeedsUpdate() {
        return this.swpNeedsUpdate;
    }
    public String getUpdateDateTime() {
        return this.updateDateTime;
    }
    public void setAcceptedSignatureTerms(Boolean acceptedSignatureTerms) {
        this.acceptedSignatureTerms = acceptedSignatureTerms;
    }
    public void setDriverNotes(String driverNotes) {
        this.driverNotes = driverNotes;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIssuesNeedsUpdate(Boolean issuesNeedsUpdate) {
        this.issuesNeedsUpdate = issuesNeedsUpdate;
    }
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
    public void setPaymentAmount(Float paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }
    public void setPrintName(String printName) {
        this.printName = printName;
    }
    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }
    public void setShouldUpdateSignature(Boolean shouldUpdateSignature) {
        this.shouldUpdateSignature = shouldUpdateSignature;
    }
    public void setSignature(byte[] signature) {
        this.signature = signature;
    }
    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }
    public void setSwpNeedsUpdate(Boolean swpNeedsUpdate) {
        this.swpNeedsUpdate = swpNeedsUpdate;
    }
    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
    /**
     * To-one relationship, resolved on first access.
     */
    public PaymentMethodRegistry getPaymentMethod() {
        // Loads again only when nothing is resolved yet or paymentMethodId has changed since the
        // last load; for example, with the cache resolved for id 3, a call after
        // setPaymentMethodId(5) loads id 5. A null id never counts as resolved, so every call with
        // a null id goes back to the DAO.
        Long __key = this.paymentMethodId;
        if (paymentMethod__resolvedKey == null
                || !paymentMethod__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PaymentMethodRegistryDao targetDao = daoSession
                    .getPaymentMethodRegistryDao();
            PaymentMethodRegistry paymentMethodNew = targetDao.load(__key);
            // The lookup runs outside the lock; only the cached object and its key are written
            // under it, so they change as one step relative to setPaymentMethod, which locks the
            // same monitor.
            synchronized (this) {
                paymentMethod = paymentMethodNew;
                paymentMethod__resolvedKey = __key;
            }
        }
        return paymentMethod;
    }
    /**
     * Keeps the foreign key in step with the object; for a non-null object its id is marked
     * resolved, so the getter returns this object without a database load.
     */
    public void setPaymentMethod(PaymentMethodRegistry paymentMethod) {
        synchronized (this) {
            this.paymentMethod = paymentMethod;
            paymentMethodId = paymentMethod == null ? null : paymentMethod.getId();
            paymentMethod__resolvedKey = paymentMethodId;
        }
    }
    /**
     * To-one relationship, resolved on first access.
     */
    public DriverOrder getDriverOrder() {
        // Same lazy rule as getPaymentMethod, keyed on orderId.
        Long __key = this.orderId;
        if (driverOrder__resolvedKey == null
                || !driverOrder__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DriverOrderDao targetDao = daoSession.getDriverOrderDao();
            DriverOrder driverOrderNew = targetDao.load(__key);
            synchronized (this) {
                driverOrder = driverOrderNew;
                driverOrder__resolvedKey = __key;
            }
        }
        return driverOrder;
    }
    /**
     * Same as setPaymentMethod: orderId follows the object, and null clears it.
     */
    public void setDriverOrder(DriverOrder driverOrder) {
        synchronized (this) {
            this.driverOrder = driverOrder;
            orderId = driverOrder == null ? null : driverOrder.getId();
            driverOrder__resolvedKey = orderId;
        }
    }
    /**
     * Convenient call for {@link unnamed.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Needs the DAO that __setDaoSession derives from the session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    /**
     * Convenient call for {@link unnamed.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    /**
     * Convenient call for {@link unnamed.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, so later delete, refresh and update throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderDetailsDao() : null;
    }

    /**
     * order.getId() is unboxed to long here, so an order whose id is still null throws
     * NullPointerException.
     */
    public static OrderDetails createDetails(DriverOrder order, DaoSession daoSession) {
        return createDetails(order.getId(), daoSession);
    }

    /**
     * Inserts a new row with a zero amount, empty strings and false flags, so those columns start
     * non-null; shouldUpdateSignature is not set and stays null.
     */
    public static OrderDetails createDetails(long orderId, DaoSession daoSession) {
        OrderDetails details = new OrderDetails();
        details.setOrderId(orderId);
        details.setPaymentAmount(0f);
        details.setPrintName("");
        details.setDriverNotes("");
        details.setUpdateDateTime("");
        details.setSwpNeedsUpdate(false);
        details.setIssuesNeedsUpdate(false);
        details.setSignature(null);
        details.setShouldUpdate(false);
        details.setAcceptedSignatureTerms(false);

        // The payment method defaults to whatever findFirst returns, and is left null when that
        // returns null.
        PaymentMethodRegistry pmr = (PaymentMethodRegistry) PaymentMethodRegistry.getRepository(daoSession).findFirst();
        if (pmr != null)
            details.setPaymentMethodId(pmr.getId());

        getRepository(daoSession).dao.insert(details);
        return details;
    }

    /**
     * Creates the shared repository on the first call only; on later calls daoSession is not read.
     */
    public static OrderDetailsRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new OrderDetailsRepository(daoSession.getOrderDetailsDao());
        }
        return repository;
    }

    /**
     * Queries rows whose shouldUpdateSignature is TRUE and uploads each non-null signature with
     * its order id and "signatures". A non-empty returned URL is stored, and the flag is cleared
     * with an immediate update, so a row whose upload returns no URL stays flagged for the next
     * run.
     */
    public static void updateSignaturesToService(DaoSession daoSession, DriverOrderApi api) {
        OrderDetailsRepository repository = getRepository(daoSession);
        WhereCondition condition = OrderDetailsDao.Properties.ShouldUpdateSignature.a(Boolean.TRUE);
        QueryBuilder qb = repository.dao.queryBuilder();
        qb.where(condition);

        List<OrderDetails> orderDetailsList = qb.c();
        if (ObjectUtils.isNotEmpty(orderDetailsList)) {
            SignatureUploader uploader = new SignatureUploader(api);
            // One try wraps the whole loop, so an exception stops the remaining uploads, while
            // rows already updated keep their new URL. WLUnauthorizedException is rethrown to the
            // caller; any other exception is printed and swallowed.
            try {
                for (OrderDetails details : orderDetailsList) {
                    //Upload image & update signature url value
                    if (details.getSignature() != null && details.getShouldUpdateSignature()) {
                        String sigUrl = uploader.upload(details.getSignature(), details.getOrderId(), "signatures");
                        if (ObjectUtils.hasText(sigUrl)) {
                            details.setSignatureUrl(sigUrl);
                            details.setShouldUpdateSignature(false);
                            repository.dao.update(details);
                        }
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                int errorCode = AppConstants.ERROR_CODE;
                e.printStackTrace();
                if (e instanceof WLUnauthorizedException)
                    throw e;
            }


        }
    }

    /**
     * Collects every flagged row whose driver order still loads and sends them in one upload call;
     * on a successful response the returned list is written back with insertOrReplaceAll.
     */
    public static void updateToService(DriverOrderApi api, DaoSession daoSession) {
        OrderDetailsRepository repository = new OrderDetailsRepository(daoSession.getOrderDetailsDao());
        WhereCondition condition = OrderDetailsDao.Properties.ShouldUpdate.a(Boolean.TRUE);
        QueryBuilder qb = repository.dao.queryBuilder();
        qb.where(condition);

        List<OrderDetails> orderDetailsList = qb.c();
        if (orderDetailsList.size() > 0) {
            //Map OrderDetails -> OrderDetailsUM
            List<OrderDetailsUM> updateModels = new ArrayList<>();
            for (OrderDetails details : orderDetailsList) {
                //Check if order does exists
                if (details.getDriverOrder() != null) {
                    details.getDriverOrder().refresh();
                    details.refresh();

                    OrderDetailsUM um = new OrderDetailsUM(details);
                    updateModels.add(um);
                }
            }

            //Send OrderDetails to service (to update order info)
            if (updateModels.size() > 0) {
                try {
                    Response response = api.uploadOrderDetails(updateModels).execute();

                    // An unsuccessful response changes nothing locally, so the rows keep
                    // shouldUpdate TRUE.
                    if (response.isSuccessful()) {
                        repository.insertOrReplaceAll((List) response.body, false);
                    }
                } catch (IOException e) {
                    e.getLocalizedMessage();
                    int errorCode = AppConstants.ERROR_CODE;
                    e.printStackTrace();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    int errorCode = AppConstants.ERROR_CODE;
                    e.printStackTrace();
                    if (e instanceof WLUnauthorizedException)
                        throw e;
                }
            }
        }
    }
}
