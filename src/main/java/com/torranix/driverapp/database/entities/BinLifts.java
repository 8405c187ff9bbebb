/*
 * Stores the bin lifts recorded for one driver order as a row in the BIN_LIFTS table, and loads
 * that row's Lift records only when they are first asked for. createBinLifts inserts a new row
 * with a quantity of zero and no pending upload. updateToService picks every row flagged
 * shouldUpdate, sends them through DriverOrderApi, and clears the flag on each row the service
 * accepts and on its lifts. delete, refresh, update and getLifts need the session that
 * BinLiftsDao.attachEntity hands over through __setDaoSession, and they throw DaoException without
 * it.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;
import com.torranix.driverapp.model.upload.BinLiftsUM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.AppConstants;
import unnamed.ApiResponse;
import unnamed.BinLiftsRepository;
import unnamed.DriverOrderApi;
import unnamed.EntityRepository;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;

public class BinLifts {

  private Long id;
  private Long orderId;
  private Long driverId;
  private Long vehicleId;
  private Integer actualQuantity;
  private Boolean confirmed;
  /**
   * When true, the row is waiting to be uploaded: updateToService selects rows where this is true
   * and sets it back to false once the service accepts them.
   */
  private Boolean shouldUpdate;
  private String connectionData;
  /**
   * Used to resolve relations
   */
  private transient DaoSession daoSession;
  /**
   * Used for active entity operations.
   */
  private transient BinLiftsDao myDao;
  /**
   * Cached to-many result: null until getLifts loads it, and null again after resetLifts.
   */
  private List<Lift> lifts;

  public BinLifts() {
  }

  public BinLifts(Long id) {
    this.id = id;
  }

  /**
   * connectionData comes before shouldUpdate here, unlike the field order; BinLiftsDao.readEntity
   * passes columns 6 and 7 in this order.
   */
  public BinLifts(Long id, Long orderId, Long driverId, Long vehicleId, Integer actualQuantity,
      Boolean confirmed, String connectionData, Boolean shouldUpdate) {
    this.id = id;
    this.orderId = orderId;
    this.driverId = driverId;
    this.vehicleId = vehicleId;
    this.actualQuantity = actualQuantity;
    this.confirmed = confirmed;
    this.connectionData = connectionData;
    this.shouldUpdate = shouldUpdate;
  }

  // KEEP METHODS - put your custom methods here

  private static BinLiftsRepository repository;

  /**
   * The new row starts with shouldUpdate false, so updateToService skips it until something sets
   * the flag; the empty connectionData means it is never stored as NULL.
   */
  public static BinLifts createBinLifts(DriverOrder order,
      DaoSession session) {
    User currentUser = User.getRepository(session).getCurrentUser();
    BinLifts binLifts = new BinLifts();
    binLifts.setShouldUpdate(false);
    binLifts.setActualQuantity(0);
    binLifts.setConfirmed(false);
    binLifts.setDriverId(currentUser.getDriverId());
    binLifts.setOrderId(order.getId());
    binLifts.setVehicleId(order.getVehicleId());
    binLifts.setConnectionData("");
    getRepository(session).dao.insert(binLifts);
    return binLifts;
  }

  /**
   * @param session active session
   * @return repository which can manipulate model in db
   */
  public static BinLiftsRepository getRepository(DaoSession session) {
    // Only the first call uses its session argument; later calls return the same repository
    // whatever session they pass.
    if (repository == null) {
      repository = new BinLiftsRepository(session.getBinLiftsDao());
    }
    return repository;
  }

  public static void updateToService(DriverOrderApi api, DaoSession daoSession)
      throws Exception {
    EntityRepository repo = BinLifts.getRepository(daoSession);
    QueryCondition condition = BinLiftsDao.Properties.ShouldUpdate.eq(true);
    QueryBuilder builder = repo.dao.queryBuilder();
    builder.where(condition);
    List<BinLifts> binLiftsList = builder.list();
    ArrayList<BinLiftsUM> models = new ArrayList<>();
    // With nothing flagged there is no network call at all.
    if (binLiftsList.size() > 0) {
      try {
        for (BinLifts bl : binLiftsList) {
          models.add(new BinLiftsUM(bl));
        }
        // execute() makes the request on the calling thread and waits for it.
        ApiResponse<List<Long>> response = api.uploadBinLifts(models).execute();
        if (response.isSuccessful()) {
          List<Long> responseData = response.data;
          EntityRepository liftsRepo = Lift.getRepository(daoSession);
          // the service returns the ids of the accepted bin lifts
          for (Long id : responseData) {
            // Each returned id is looked up again locally, so the flags are cleared on the stored
            // rows and not on the upload models.
            BinLifts bl = (BinLifts) repo.getById(id);
            // The child lifts are unflagged before the parent row, so an accepted bin lift never
            // keeps flagged lifts beneath it.
            for (Lift l : bl.getLifts()) {
              l.setShouldUpdate(false);
              liftsRepo.dao.update(l);
            }
            bl.setShouldUpdate(false);
            repo.dao.update(bl);
          }
          models.clear();
        }
      } catch (IOException e) {
        e.getLocalizedMessage();
        int TAG = AppConstants.CODE;
        e.printStackTrace();

      } catch (Exception e) {
        e.getLocalizedMessage();
        int TAG = AppConstants.CODE;
        e.printStackTrace();
        // Only this exception reaches the caller; every other failure is printed and swallowed.
        if (e instanceof WLUnauthorizedException) {
          throw e;
        }
      }
    }
  }

  // KEEP METHODS END

  /**
   * called by internal mechanisms, do not call yourself.
   */
  public void __setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getBinLiftsDao() : null;
  }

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

  public String getConnectionData() {
    return connectionData;
  }

  public Long getDriverId() {
    return driverId;
  }

  public Long getId() {
    return id;
  }

  /**
   * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
   * are not persisted, make changes to the target entity.
   */
  public List<Lift> getLifts() {
    if (lifts == null) {
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      // The query runs outside the lock; under the lock the first result to arrive is kept, so all
      // callers share one list even if several queried at once.
      List<Lift> liftsNew = daoSession.getLiftDao()._queryBinLifts_Lifts(id);
      synchronized (this) {
        if (lifts == null) {
          lifts = liftsNew;
        }
      }
    }
    return lifts;
  }

  public Long getOrderId() {
    return orderId;
  }

  public Boolean getShouldUpdate() {
    return shouldUpdate;
  }

  public Long getVehicleId() {
    return vehicleId;
  }

  /**
   * Convenient call for {@code refresh} on the entity's DAO. Data changed in the database outside
   * of the model may not be resolved.
   */
  public void refresh() {
    if (myDao == null) {
      throw new DaoException("Entity is detached from DAO context");
    }
    myDao.refresh(this);
  }

  /**
   * Resets a to-many relationship, making the next get call to query for a fresh result.
   */
  public synchronized void resetLifts() {
    lifts = null;
  }

  public void setActualQuantity(Integer actualQuantity) {
    this.actualQuantity = actualQuantity;
  }

  public void setConfirmed(Boolean confirmed) {
    this.confirmed = confirmed;
  }

  public void setConnectionData(String connectionData) {
    this.connectionData = connectionData;
  }

  public void setDriverId(Long driverId) {
    this.driverId = driverId;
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

  @Override
  public String toString() {
    // lifts is printed only as it is currently cached; this method never starts the lazy query.
    return "BinLifts{" +
        "id=" + id + "\n" +
        "orderId=" + orderId + "\n" +
        "driverId=" + driverId + "\n" +
        "vehicleId=" + vehicleId + "\n" +
        "actualQuantity=" + actualQuantity + "\n" +
        "confirmed=" + confirmed + "\n" +
        "shouldUpdate=" + shouldUpdate + "\n" +
        "connectionData" + '\'' + connectionData + '\'' + "\n" +
        "lifts=" + lifts +
        '}';
  }

  public void setVehicleId(Long vehicleId) {
    this.vehicleId = vehicleId;
  }

  /**
   * Convenient call for {@code update} on the entity's DAO. Data changed in the database outside of
   * the model may not be resolved.
   */
  public void update() {
    if (myDao == null) {
      throw new DaoException("Entity is detached from DAO context");
    }
    myDao.update(this);
  }
}
