/*
 * Defines the fixed set of job progress flags as id and name pairs and seeds them into the local
 * table. Status assigns each flag a numeric id from 1 to 10 and turns it into an entry whose name
 * comes from a string resource. initLocally builds that list through initStatuses, empties the
 * table through the cached repository and inserts the ten entries in one transaction. After a
 * successful run the table holds exactly the enum ids. The instance predicates compare the stored
 * id with those enum ids.
 */
package com.torranix.driverapp.database.entities;

import android.content.Context;

import com.torranix.driverapp.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AppConstants;
import unnamed.ProgressFlagRegistryRepository;

public class ProgressFlagRegistry {

    /**
     * These ids are written as the table's _id by initLocally, so renumbering a constant changes
     * which row each predicate matches.
     */
    public enum Status {
        NEW(1),
        PRINTED(2),
        ON_WAY(3),
        ARRIVED_ON_SITE(4),
        TO_TIP(5),
        CLEARED(6),
        TO_SUPPLIER(7),
        JOB_STARTED(8),
        AT_TIP_SITE(9),
        AT_SUPPLIER_SITE(10);

        private final long id;

        Status(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        /**
         * nameId is resolved against the given context when it is called, so names follow that
         * context's locale.
         */
        public ProgressFlagRegistry toProgressFlag(Context context, int nameId) {
            return new ProgressFlagRegistry(id, context.getString(nameId));
        }
    }

    /**
     * Shared by all callers and created from the first DaoSession passed in; any later session is
     * ignored.
     */
    private static ProgressFlagRegistryRepository repository;
    /**
     * Null until initStatuses runs; initLocally calls it before inserting.
     */
    private static List<ProgressFlagRegistry> STATUSES;

    private Long id;
    private String name;

    public ProgressFlagRegistry() {
    }

    public ProgressFlagRegistry(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public static ProgressFlagRegistryRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new ProgressFlagRegistryRepository(daoSession.getProgressFlagRegistryDao());
        }
        return repository;
    }

    public static void initLocally(DaoSession daoSession, Context context) {
        try {
            initStatuses(context);
            ProgressFlagRegistryRepository repository = getRepository(daoSession);
            // Clearing first means no row with an id outside the current enum survives; any
            // exception is printed and not passed on.
            repository.dao.deleteAll();
            repository.dao.insertOrReplaceInTx(STATUSES);

        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.logLevel;
            e.printStackTrace();
        }
    }

    public static void initStatuses(Context context) {
        // Arrays.asList returns a fixed-size list, so entries cannot be added or removed later.
        STATUSES = Arrays.asList(
                Status.NEW.toProgressFlag(context, R.string.status_new),
                Status.PRINTED.toProgressFlag(context, R.string.status_printed),
                Status.ON_WAY.toProgressFlag(context, R.string.status_on_way),
                Status.ARRIVED_ON_SITE.toProgressFlag(context, R.string.status_arrived_on_site),
                Status.TO_TIP.toProgressFlag(context, R.string.status_to_tip),
                Status.CLEARED.toProgressFlag(context, R.string.status_cleared),
                Status.TO_SUPPLIER.toProgressFlag(context, R.string.status_to_supplier),
                Status.JOB_STARTED.toProgressFlag(context, R.string.status_job_started),
                Status.AT_TIP_SITE.toProgressFlag(context, R.string.status_at_tip_site),
                Status.AT_SUPPLIER_SITE.toProgressFlag(context, R.string.status_at_supplier_site)
        );
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isArrivedOnSite() {
        // The Long id is unboxed for the comparison with the enum's long id.
        return id == Status.ARRIVED_ON_SITE.getId();
    }

    public boolean isArrivedOnSiteOrFurther() {
        // Compares numbers, not workflow steps, e.g. TO_TIP (5) and JOB_STARTED (8) give true,
        // while PRINTED (2) gives false.
        return id >= Status.ARRIVED_ON_SITE.getId();
    }

    public boolean isAtSupplierSite() {
        return id == Status.AT_SUPPLIER_SITE.getId();
    }

    public boolean isAtTipSite() {
        return id == Status.AT_TIP_SITE.getId();
    }

    public boolean isCleared() {
        return id == Status.CLEARED.getId();
    }

    public boolean isJobStarted() {
        return id == Status.JOB_STARTED.getId();
    }

    public boolean isNew() {
        return id == Status.NEW.getId();
    }

    public boolean isOnWay() {
        return id == Status.ON_WAY.getId();
    }

    public boolean isToSupplier() {
        return id == Status.TO_SUPPLIER.getId();
    }

    public boolean isToTip() {
        return id == Status.TO_TIP.getId();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
