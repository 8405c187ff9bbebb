/*
 * Stores how many fake lifts an order really had, with its confirmation and side flags, and marks
 * entries that must be sent to the server. createEmpty inserts a zeroed row for an order.
 * updateToService collects rows whose shouldUpdate is true, uploads them, and clears the flag on
 * each row the server returns and on its FakeLift children. The FakeLift list is loaded lazily
 * through the session attached by the DAO, and update, refresh and delete work only while that
 * session is set.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;
import com.torranix.driverapp.model.upload.FakeLiftsUM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import retrofit2.Response;

import unnamed.DriverOrderApi;
import unnamed.EntityRepository;
import unnamed.EntityRepositoryImpl;
import unnamed.ObjectUtils;

public class OrderFakeLift {
    /**
     * Shared by all callers: built once from the DAO of the first session passed, then returned
     * unchanged whatever session later calls pass.
     */
    private static EntityRepositoryImpl repository;
    private Long id;
    private Long orderId;
    private Integer actualQuantity;
    private Boolean confirmed;
    private Boolean shouldUpdate;
    private Boolean hasSide;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient OrderFakeLiftDao myDao;
    /**
     * Stays null until getFakeLifts first queries it; resetFakeLifts sets it back to null.
     */
    private List<FakeLift> fakeLifts;

    public OrderFakeLift() {
    }

    /**
     * Creates the row with quantity zero and both flags false, so a new entry is not uploaded
     * until something sets shouldUpdate. refresh then reloads the inserted row, which needs the
     * insert to have attached the entity to a session; otherwise refresh throws DaoException.
     */
    public static OrderFakeLift createEmpty(DriverOrder order, DaoSession session) {
        OrderFakeLift fakeLift = new OrderFakeLift();
        fakeLift.setOrderId(order.getId());
        fakeLift.setActualQuantity(0);
        fakeLift.setConfirmed(false);
        fakeLift.setShouldUpdate(false);
        getRepository(session).dao.insert(fakeLift);
        fakeLift.refresh();
        return fakeLift;
    }

    public static EntityRepositoryImpl getRepository(DaoSession session) {
        if (repository == null) {
            repository = new EntityRepositoryImpl(session.getOrderFakeLiftDao());
        }
        return repository;
    }

    /** Uploads the order fake lifts marked for update and clears the flag on those the service confirms. */
    public static void updateToService(DriverOrderApi driverApi, DaoSession session) {
        EntityRepository repository = getRepository(session);
        WhereCondition condition = OrderFakeLiftDao.Properties.ShouldUpdate.eq(Boolean.TRUE);
        QueryBuilder queryBuilder = repository.dao.queryBuilder();
        queryBuilder.where(condition);
        List<OrderFakeLift> orderFakeLifts = queryBuilder.list();
        List<FakeLiftsUM> unitMeasurementList = new ArrayList<>();
        // With no flagged rows nothing is sent, so no request is made.
        if (ObjectUtils.isNotEmpty(orderFakeLifts)) {
            for (OrderFakeLift each : orderFakeLifts) {
                FakeLiftsUM fakeLiftsUM = new FakeLiftsUM(each);
                unitMeasurementList.add(fakeLiftsUM);
            }
            Response response = null;
            try {
                // execute runs the upload synchronously on the calling thread.
                response = driverApi.uploadFakeLifts(unitMeasurementList).execute();
                if (response.isSuccessful()) {
                    // The body is read as the ids of the OrderFakeLift rows the server accepted;
                    // only those rows and their FakeLift children have their flags cleared, so
                    // rows not listed stay flagged for the next call.
                    List<Long> fakeLiftsIdsSynced = (List<Long>) response.body();
                    EntityRepository fakeLiftRepository = FakeLift.getRepository(session);
                    List<FakeLift> fakeLiftsToUpdate = new ArrayList<>();
                    List<OrderFakeLift> orderFakeLiftsToUpdate = new ArrayList<>();
                    for (Long id : fakeLiftsIdsSynced) {
                        OrderFakeLift orderFakeLift = (OrderFakeLift) repository.findOne(id);
                        for (FakeLift each : orderFakeLift.getFakeLifts()) {
                            each.setShouldUpdate(false);
                            fakeLiftsToUpdate.add(each);
                        }
                        orderFakeLift.setShouldUpdate(false);
                        orderFakeLiftsToUpdate.add(orderFakeLift);
                    }
                    // Children and parents are saved in two separate transactions, children first.
                    fakeLiftRepository.dao.updateInTx(fakeLiftsToUpdate);
                    repository.dao.updateInTx(orderFakeLiftsToUpdate);
                    unitMeasurementList.clear();
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                e.printStackTrace();
                // Of the errors caught here, only WLUnauthorizedException reaches the caller; all
                // others are printed and dropped.
                if (e instanceof WLUnauthorizedException) {
                    throw e;
                }
            }
        }
    }

    public OrderFakeLift(Long id, Long orderId, Integer actualQuantity, Boolean confirmed, Boolean shouldUpdate, Boolean hasSide) {
        this.id = id;
        this.orderId = orderId;
        this.actualQuantity = actualQuantity;
        this.confirmed = confirmed;
        this.shouldUpdate = shouldUpdate;
        this.hasSide = hasSide;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which update, refresh and delete throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getOrderFakeLiftDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Integer getActualQuantity() {
        return actualQuantity;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FakeLift> getFakeLifts() {
        // Queries by this entity's id outside the lock, then keeps the result only if no other
        // thread stored a list first, so every caller sees the same list instance.
        if (fakeLifts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FakeLiftDao targetDao = daoSession.getFakeLiftDao();
            List<FakeLift> fakeLiftsNew = targetDao._queryOrderFakeLift_FakeLifts(id);
            synchronized (this) {
                if (fakeLifts == null) {
                    fakeLifts = fakeLiftsNew;
                }
            }
        }
        return fakeLifts;
    }

    public Boolean getHasSide() {
        return hasSide;
    }

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFakeLifts() {
        fakeLifts = null;
    }

    public void setActualQuantity(Integer actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setHasSide(Boolean hasSide) {
        this.hasSide = hasSide;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
