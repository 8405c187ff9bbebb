/*
 * Stores a percentage for each grade of an order, with a shouldUpdate flag marking rows that still
 * have to be sent to the service. updateToService loads the flagged rows and keeps one row per
 * order and grade. It groups them by order into upload models, sends them in one call and writes
 * back what the service returns, and only then deletes the duplicates it found. Instances attached
 * through __setDaoSession can delete, update and refresh themselves and load their grade lazily.
 * compareTo needs that grade to order default grades first.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.upload.PercentageUploadModel;
import com.torranix.driverapp.model.upload.PercentagesUM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.DriverOrderApi;
import unnamed.EntityRepository;
import unnamed.OU;
import unnamed.ObjectUtils;
import unnamed.PercentageRepository;
import unnamed.PercentagesResult;
import unnamed.QU;

public class Percentage implements Comparable<Percentage>{

    private Long id;
    private Long gradeId;
    private Long orderId;
    private Integer percentage;
    private Boolean shouldUpdate;

    /**
     * Shared by all instances and built from the first session passed to getRepository.
     */
    private static PercentageRepository repository;
    private SWPGradeRegistry defaultGrade;
    /**
     * The grade id that defaultGrade was loaded for. When it differs from gradeId, the grade is
     * loaded again.
     */
    private transient Long defaultGrade__resolvedKey;

    public Percentage(Long id, Long gradeId, Long orderId, Integer percentage, Boolean shouldUpdate) {
        this.id = id;
        this.gradeId = gradeId;
        this.orderId = orderId;
        this.percentage = percentage;
        this.shouldUpdate = shouldUpdate;
    }

    /**
     * Builds an unsaved row for the given grade and order, with percentage 0 and the flag off. def
     * must not be null because its id is read.
     */
    public static Percentage create(SWPGradeRegistry def, Long ordwId){
        Percentage percentage=new Percentage();
        percentage.setOrderId(ordwId);
        percentage.setGradeId(def.getId());
        percentage.setDefaultGrade(def);
        percentage.setShouldUpdate(false);
        percentage.setPercentage(0);
        return percentage;
    }

    public static PercentageRepository getRepository(DaoSession daoSession){
        if (repository==null){
            repository=new PercentageRepository(daoSession.getPercentageDao());
        }
        return repository;
    }

    public static void updateToService(final DriverOrderApi driverOrderApi, final DaoSession daoSession){
        EntityRepository repository = Percentage.getRepository(daoSession);


        // The query is built from the ShouldUpdate property and the value true, so only rows still
        // waiting to be uploaded are read.
        QU condition=PercentageDao.Properties.ShouldUpdate.a(true);
        OU queryBuilder=repository.dao.queryBuilder();
        queryBuilder.f(condition, new QU[0]);
        List<Percentage> percentages=queryBuilder.c();
        List<PercentagesUM> percentagesUMS=new ArrayList<>();
// With no flagged rows, nothing is sent and nothing is deleted.
if (ObjectUtils.isNotEmpty(percentages)) {
    //find duplicates
    HashMap<Long, List<Percentage>> temp = new HashMap<Long, List<Percentage>>();
    final List<Percentage> toBeDeleted = new ArrayList<>();
    for (Percentage p :
            percentages) {
        if (!temp.containsKey(p.getOrderId()))
            temp.put(p.getOrderId(), new ArrayList<Percentage>());

        boolean dup = false;

        for (Percentage percentage : temp.get(p.getOrderId())) {
            // A later row with the same grade as a kept row but a different id is marked for
            // deletion and not uploaded. For example, ids 1 and 2 for order 7 and grade 3 keep id
            // 1 and delete id 2.
            if (percentage.getGradeId().equals(p.getGradeId())
                    && (!percentage.getId().equals(p.getId()))) {
                dup = true;
                toBeDeleted.add(p);
            }
        }
        if (!dup) {
            temp.get(p.getOrderId()).add(p);
        }
    }
    for (Long orderId :
            temp.keySet()) {
        // Builds one upload model per order, carrying each kept row's id, grade id and percentage.
        List<PercentageUploadModel> percentagesUm = new ArrayList<>();
        for (Percentage p :
                temp.get(orderId)) {
            percentagesUm.add(new PercentageUploadModel(p.getId(), p.getGradeId(), p.getPercentage()));
        }
        PercentagesUM um = new PercentagesUM(orderId, percentagesUm);
        percentagesUMS.add(um);
    }
    try {
        List<PercentagesResult> list = (List<PercentagesResult>) driverOrderApi.updatePercentages(percentagesUMS).e().b;
        if (list!=null){
            for (PercentagesResult result :
                    list) {
                // The percentages returned in each order's result are written back into the local
                // table.
                Percentage.getRepository(daoSession).insertOrReplaceAll(result.getPercentages(), false);
            }
        }
        // Runs only when the upload call did not throw. On any exception the duplicates stay and
        // the error is only printed.
        Percentage.getRepository(daoSession).dao.deleteInTx(toBeDeleted);
    } catch (Exception e) {
        e.printStackTrace();
    }
}
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PercentageDao myDao;

    public Percentage() {
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. After that, delete, update, refresh and an
        // unresolved getDefaultGrade throw DaoException.
        myDao = daoSession != null ? daoSession.getPercentageDao() : null;
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /** To-one relationship, resolved on first access. */
    public SWPGradeRegistry getDefaultGrade() {
        Long __key = this.gradeId;
        // The cached grade is reused while gradeId matches the key it was loaded for. Otherwise,
        // for example after setGradeId with a new id, the grade is loaded through the session.
        if (defaultGrade__resolvedKey == null || !defaultGrade__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SWPGradeRegistryDao targetDao = daoSession.getSWPGradeRegistryDao();
            SWPGradeRegistry defaultGradeNew = targetDao.load(__key);
            synchronized (this) {
                defaultGrade = defaultGradeNew;
            	defaultGrade__resolvedKey = __key;
            }
        }
        return defaultGrade;
    }

    /**
     * Updates this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGradeId() {
        return this.gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getPercentage() {
        return this.percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public Boolean getShouldUpdate() {
        return this.shouldUpdate;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    @Override
    public int compareTo(Percentage o) {
        SWPGradeRegistry me=getDefaultGrade();
        SWPGradeRegistry other=o.getDefaultGrade();
        // When both grades have matching getDef values, they are ordered by their own compareTo;
        // otherwise the grade with getDef true comes first. Both entities must be able to resolve
        // their grade.
        if (me.getDef()==other.getDef())
            return me.compareTo(other);
        return me.getDef()?-1:1;
    }

    public void setDefaultGrade(SWPGradeRegistry defaultGrade) {
        synchronized (this) {
            this.defaultGrade = defaultGrade;
            // Keeps gradeId and the resolved key in step with the given grade, so getDefaultGrade
            // returns it without loading. A null grade clears both.
            gradeId = defaultGrade == null ? null : defaultGrade.getId();
            defaultGrade__resolvedKey = gradeId;
        }
    }
}
