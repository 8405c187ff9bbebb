package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import unnamed.ApiResponse;
import unnamed.AppLog;
import unnamed.CarrierLicenceRepository;
import unnamed.DriverOrderApi;
import unnamed.EntityRepository;

@Entity
public class CarrierLicence {

    @Id
    private Long id;
    private String licence;

    /** Used for active entity operations. */
    @Generated(hash = 1062635073)
    private transient CarrierLicenceDao myDao;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    private static CarrierLicenceRepository repository;

    public CarrierLicence() {
    }

    @Generated(hash = 830656264)
    public CarrierLicence(Long id, String licence) {
        this.id = id;
        this.licence = licence;
    }

    private static CarrierLicence createDefaultLicence() {
        CarrierLicence licence = new CarrierLicence();
        licence.setLicence("");
        return licence;
    }

    public static CarrierLicence get(DaoSession session) {
        EntityRepository repository = getRepository(session);
        CarrierLicence licence = (CarrierLicence) repository.getSingle();
        if (licence == null) {
            licence = createDefaultLicence();
            repository.dao.insert(licence);
        }
        return licence;
    }

    public static CarrierLicenceRepository getRepository(DaoSession session) {
        if (repository == null) {
            repository = new CarrierLicenceRepository(session.getCarrierLicenceDao());
        }
        return repository;
    }

    public static void updateCarrierLicence(CarrierLicence licence, DaoSession session) {
        EntityRepository repository = getRepository(session);
        if (licence != null) {
            repository.dao.update(licence);
        } else {
            repository.dao.deleteAll();
        }
    }

    public static void updateFromService(DriverOrderApi service, DaoSession session) {
        try {
            CarrierLicence licence = get(session);

            ApiResponse<String> response = service.fetchCarrierLicence().execute();
            if (response.isSuccessful()) {
                String regNumber = response.body;
                licence.setLicence(regNumber != null ? regNumber : "");
                CarrierLicence.updateCarrierLicence(licence, session);
            }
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

    public Long getId() {
        return this.id;
    }

    public String getLicence() {
        return this.licence;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    @Override
    public String toString() {
        return "CarrierLicenceRegistry{" +
                "id=" + id +
                ", licence='" + licence + '\'' +
                '}';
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
    @Generated(hash = 559564338)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCarrierLicenceDao() : null;
    }
}
