/*
 * Represents an issue recorded against an order as a greenDAO entity, with an optional to-one link
 * to an OrderIssueRegistry entry that is loaded lazily through the session. A new instance is
 * detached; __setDaoSession gives it a DAO, and until then delete, refresh, update and the
 * registry lookup throw DaoException. getDefaultIssue builds an unchecked, not-yet-pending issue
 * from a registry entry. updateToService gathers every stored issue whose shouldUpdate is true,
 * posts them through DriverOrderApi in one synchronous call, and saves the list the server returns
 * through a single statically cached OrderIssueRepository.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.DriverOrderApi;
import unnamed.OrderIssueRepository;

public class OrderIssue implements Comparable<OrderIssue>{
    public static final int SIGNATURE_ISSUE = 0;
    public static final int DETAILS_ISSUE = 1;
    public static final int BOTH_ISSUE = 2;

    /**
     * Created on the first getRepository call and shared by all callers afterwards.
     */
    private static OrderIssueRepository repository;
    private Long id;
    private String description;
    private Boolean shouldUpdate;
    private Long orderId;
    private String timestamp;
    private String shiftDate;
    private Boolean checked;
    private Long orderIssueRegistryId;

    /**
     * transient keeps the session, the DAO and the resolved key out of Java serialization; they
     * are set through __setDaoSession and the relation accessors.
     */
    private transient DaoSession daoSession;
    private OrderIssueRegistry orderIssueRegistry;
    /**
     * Records which orderIssueRegistryId the cached orderIssueRegistry was loaded for, so
     * getOrderIssueRegistry can tell when it must reload.
     */
    private transient Long orderIssueRegistry__resolvedKey;

    private transient OrderIssueDao myDao;

    public OrderIssue() {
    }

    public OrderIssue(Long id) {
        this.id = id;
    }

    public OrderIssue(Long id, String description, Boolean shouldUpdate, Long orderId, String timestamp,
                      String shiftDate, Boolean checked, Long orderIssueRegistryId) {
        this.id = id;
        this.description = description;
        this.shouldUpdate = shouldUpdate;
        this.orderId = orderId;
        this.timestamp = timestamp;
        this.shiftDate = shiftDate;
        this.checked = checked;
        this.orderIssueRegistryId = orderIssueRegistryId;
    }

    /**
     * The registry must be non-null, because updateWithRegistry reads its name and id. checked and
     * shouldUpdate start false, so updateToService does not send the issue until the flag is set.
     * The id stays null so an insert assigns one.
     */
    public static OrderIssue getDefaultIssue(OrderIssueRegistry registry, long orderId) {
        OrderIssue issue = new OrderIssue();
        issue.updateWithRegistry(registry);
        issue.setChecked(false);
        issue.setShouldUpdate(false);
        issue.setOrderId(orderId);
        return issue;
    }

    public static OrderIssueRepository getRepository(DaoSession session){
        // Only the first call's session decides which DAO backs the repository; the session
        // argument of later calls is ignored.
        if (repository == null) repository = new OrderIssueRepository(session.getOrderIssueDao());
        return repository;
    }

    public static void updateToService(DriverOrderApi api, DaoSession session){
        OrderIssueRepository repository = OrderIssue.getRepository(session);
        // Matches only rows whose SHOULD_UPDATE is true; rows with false or NULL are not sent.
        WhereCondition shouldUpdateCondition = OrderIssueDao.Properties.ShouldUpdate.eq(Boolean.TRUE);
        QueryBuilder<OrderIssue> queryBuilder = repository.dao.queryBuilder();
        queryBuilder.where(shouldUpdateCondition);
        List<OrderIssue> shouldUpdateList = queryBuilder.list();
        // Returns before any network call when nothing is pending.
        if (shouldUpdateList.size() <= 0) return;
        try {
            Call<List<OrderIssue>> call = api.postOrderIssues(shouldUpdateList);
            // execute() runs the request synchronously on the calling thread.
            Response<List<OrderIssue>> response = call.execute();
            if(response.isSuccessful()) {
                // Saves the server's returned list, not the one that was sent. On a non-successful
                // response nothing is saved and the local rows keep their flags, so the next call
                // sends them again.
                repository.saveAll(response.body(),false);
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            e.printStackTrace();
            // Rethrows WLUnauthorizedException to the caller; other exceptions are only printed,
            // and the method returns normally.
            if (e instanceof WLUnauthorizedException)
                throw e;

        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity.
        myDao = daoSession != null ? daoSession.getOrderIssueDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Boolean getChecked() {
        return checked;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    /** To-one relationship, resolved on first access. */
    public OrderIssueRegistry getOrderIssueRegistry() {
        Long _key = orderIssueRegistryId;
        // Reloads when no registry has been resolved yet or when the id changed since the last
        // load; for example, resolvedKey 3 with orderIssueRegistryId 5 loads entry 5.
        if (orderIssueRegistry__resolvedKey == null || !orderIssueRegistry__resolvedKey.equals(_key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DaoSession daoSession = this.daoSession;
            OrderIssueRegistryDao targetDao = daoSession.getOrderIssueRegistryDao();
            OrderIssueRegistry orderIssueRegistryNew = targetDao.load(_key);
            // Sets the object and its key together under the lock, so other threads see a matching
            // pair.
            synchronized (this) {
                orderIssueRegistry = orderIssueRegistryNew;
                orderIssueRegistry__resolvedKey = _key;
            }
        }
        return orderIssueRegistry;
    }

    public Long getOrderIssueRegistryId() {
        return orderIssueRegistryId;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /** To-one relationship, set a resolved (availability controlled) entity as target. */
    public void setOrderIssueRegistry(OrderIssueRegistry orderIssueRegistry) {
        synchronized (this) {
            this.orderIssueRegistry = orderIssueRegistry;
            // Sets the id from the object and marks it as resolved, so the next
            // getOrderIssueRegistry skips the database; passing null clears both.
            orderIssueRegistryId = orderIssueRegistry == null ? null : orderIssueRegistry.getId();
            orderIssueRegistry__resolvedKey = orderIssueRegistryId;
        }
    }

    /**
     * Changes only the id; the next getOrderIssueRegistry reloads if the new id differs from the
     * resolved key.
     */
    public void setOrderIssueRegistryId(Long orderIssueRegistryId) {
        this.orderIssueRegistryId = orderIssueRegistryId;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Sets the registry object without updating the resolved key, so getOrderIssueRegistry still
     * loads by id unless that id was already resolved.
     */
    public void updateWithRegistry(OrderIssueRegistry orderIssueRegistry) {
        setDescription(orderIssueRegistry.getName());
        setOrderIssueRegistryId(orderIssueRegistry.getId());
        this.orderIssueRegistry = orderIssueRegistry;
    }

    @Override
    public int compareTo(OrderIssue o) {
        // The negation sorts in descending order of registry id; for example, ids 5 and 2 put 5
        // first. Both issues need a non-null orderIssueRegistryId.
        return -orderIssueRegistryId.compareTo(o.orderIssueRegistryId);
    }
}
