/*
 * Treats the first stored COMPANY_INFO row as the company settings and refreshes its fields one at
 * a time from the order API. getCompanyInfo loads that row, inserting a default one when the table
 * is empty. Each updateFromService method reads the row, fetches one value synchronously, replaces
 * a null value with a default and writes the whole row back through updateCompanyInfo. Static
 * access goes through a repository cached in a static field. The instance methods delete, refresh
 * and update work only after the DAO has attached a session.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;

import org.greenrobot.greendao.DaoException;

import unnamed.AppConstants;
import unnamed.DriverOrderApi;
import unnamed.bW;
import unnamed.EntityRepository;
import unnamed.CompanyInfoRepository;

public class CompanyInfo {

    /**
     * Created on the first getRepository call and shared afterward; the DaoSession passed on later
     * calls is not used.
     */
    private static CompanyInfoRepository repository;

    private Long id;

    private Boolean useContainers;

    private String companyName;

    private String termsAndConditionsUrl;

    private Boolean allowDriverSWP;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CompanyInfoDao myDao;

    public CompanyInfo(Long id, Boolean useContainers, String companyName,
            String termsAndConditionsUrl, Boolean allowDriverSWP) {
        this.id = id;
        this.useContainers = useContainers;
        this.companyName = companyName;
        this.termsAndConditionsUrl = termsAndConditionsUrl;
        this.allowDriverSWP = allowDriverSWP;
    }

    public CompanyInfo() {
    }

    /**
     * Creates the values stored when no company info exists yet.
     */
    private static CompanyInfo createDefaultCompanyInfo() {
        // Leaves id and allowDriverSWP null. The id is left for the AUTOINCREMENT column to
        // assign, and the SWP flag stays NULL until updateFromService4 stores a value.
        CompanyInfo companyInfo = new CompanyInfo();

        companyInfo.setUseContainers(false);
        companyInfo.setCompanyName("");
        companyInfo.setTermsAndConditionsUrl("");

        return companyInfo;
    }

    public static CompanyInfo getCompanyInfo(DaoSession daoSession) {
        EntityRepository repo = getRepository(daoSession);

        // Only the first row is read; other rows, if any exist, play no part here.
        CompanyInfo info = (CompanyInfo) repo.loadFirst();

        if (info == null) {
            info = createDefaultCompanyInfo();
            // The default row is stored straight away, so later calls load it instead of building
            // another default.
            repo.dao.insert(info);
        }

        return info;
    }

    public static CompanyInfoRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new CompanyInfoRepository(daoSession.getCompanyInfoDao());
        }

        return repository;
    }

    public static void updateCompanyInfo(CompanyInfo companyInfo, DaoSession daoSession) {
        final EntityRepository repo = getRepository(daoSession);

        // A null argument is not rejected; it clears the whole table, and the next getCompanyInfo
        // then inserts a fresh default row.
        if (companyInfo != null) {
            // when the companyInfo is not null
            // perform update operation
            repo.dao.update(companyInfo);
        } else {
            // when the companyInfo is null
            // it just purge all data in table
            repo.dao.deleteAll();
        }
    }

    public static void updateFromService1(DriverOrderApi driverOrderApi, DaoSession daoSession) {

        // getCompanyInfo runs inside the try, so a database failure while loading or inserting the
        // row is handled by the same catches as the network call.
        try {
            // get the companyInfo from the local db
            final CompanyInfo companyInfo = getCompanyInfo(daoSession);

            // fetch the data from the service
            // prepare the request and run execute
            bW response = driverOrderApi.getUseContainers().e();

            // only process data if the request
            // is successful
            if (response.b()) {
                // The result is cast to Boolean, and a null value is stored as false rather than
                // NULL: null gives false and true gives true.
                Boolean useContainers = (Boolean) response.b;
                companyInfo.setUseContainers(useContainers == null ? false : useContainers.booleanValue());
                // if all the data fetched successfully
                // then go ahead with the update
                updateCompanyInfo(companyInfo, daoSession);
            }
        } catch (IOException e) {
            // An IOException is only printed, so the stored row keeps its previous values.
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();

            // Any other exception is printed and swallowed, except WLUnauthorizedException, which
            // propagates to the caller.
            if (e instanceof WLUnauthorizedException) {
                throw e;
            }
        }
    }

    public static void updateFromService2(DriverOrderApi driverOrderApi, DaoSession daoSession) {
        try {
            final CompanyInfo companyInfo = getCompanyInfo(daoSession);

            bW response = driverOrderApi.getCompanyName().e();

            if (response.b()) {
                String companyName = (String) response.b;
                // A null name from the service becomes "", the same value as the default row, so
                // this path never writes NULL into COMPANY_NAME.
                companyInfo.setCompanyName(companyName == null ? "" : companyName);

                updateCompanyInfo(companyInfo, daoSession);
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();

            if (e instanceof WLUnauthorizedException) {
                throw e;
            }
        }
    }

    public static void updateFromService3(DriverOrderApi driverOrderApi, DaoSession daoSession) {
        try {
            final CompanyInfo companyInfo = getCompanyInfo(daoSession);

            bW response = driverOrderApi.getTermsAndConditionsUrl().e();

            if (response.b()) {
                String termsAndConditionsUrl = (String) response.b;
                // As with the name, a null URL is stored as "", matching the default row.
                companyInfo.setTermsAndConditionsUrl(termsAndConditionsUrl == null ? "" : termsAndConditionsUrl);

                updateCompanyInfo(companyInfo, daoSession);
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();

            if (e instanceof WLUnauthorizedException) {
                throw e;
            }
        }
    }

    public static void updateFromService4(DriverOrderApi driverOrderApi, DaoSession daoSession) {

        try {
            final CompanyInfo companyInfo = getCompanyInfo(daoSession);

            bW response = driverOrderApi.getAllowDriverSWP().e();

            if (response.b()) {
                Boolean allowDriverSWP = (Boolean) response.b;
                // The default row leaves this flag null, but after a successful fetch it holds
                // true or false; a null result gives false.
                companyInfo.setAllowDriverSWP(allowDriverSWP == null ? false : allowDriverSWP.booleanValue());

                updateCompanyInfo(companyInfo, daoSession);
            }

        } catch (IOException e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();

            if (e instanceof WLUnauthorizedException) {
                throw e;
            }
        }
    }

    public Boolean getAllowDriverSWP() {
        return allowDriverSWP;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Long getId() {
        return this.id;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public Boolean getUseContainers() {
        return useContainers;
    }

    public void setAllowDriverSWP(Boolean allowDriverSWP) {
        this.allowDriverSWP = allowDriverSWP;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public void setUseContainers(Boolean useContainers) {
        this.useContainers = useContainers;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as null.
        return "CompanyInfo{" +
                "id=" + id +
                ", useContainers=" + useContainers +
                ", companyName='" + companyName + '\'' +
                ", termsAndConditionsUrl='" + termsAndConditionsUrl + '\'' +
                '}';
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to a DAO context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity created with new and never attached,
        // or attached with a null session, throws here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to a DAO context.
     */
    public void refresh() {
        // Same detached check as delete; refresh then reloads this instance's fields through the
        // DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Updates this entity through its DAO.
     * Entity must be attached to a DAO context.
     */
    public void update() {
        // Same detached check; the update itself is done by the DAO on this instance.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Called by the DAO when the entity is attached. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts the entity back into the detached state
        // that delete, refresh and update check for.
        myDao = daoSession != null ? daoSession.getCompanyInfoDao() : null;
    }
}
