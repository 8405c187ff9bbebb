/*
 * Maps OrderDetails entities to the ORDER_DETAILS SQLite table through greenDAO and builds "deep"
 * joined reads that also fill each row's payment-method and driver-order objects. Writes go
 * through the two bindValues methods and reads through the readEntity methods; both follow one
 * column order, shared by createTable and Properties. Deep loads start from getSelectDeep, which
 * lays out the joined columns in three blocks, and loadCurrentDeep cuts each cursor row at the
 * same block boundaries. The daoSession given to the two-argument constructor supplies the related
 * DAOs and is handed to every attached entity.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

public class OrderDetailsDao extends AbstractDao<OrderDetails, Long> {
    public static final String TABLENAME = "ORDER_DETAILS";

    /**
     * Set only by the two-argument constructor; getSelectDeep, loadCurrentDeep and attachEntity
     * read it, so deep loads need a DAO built with a session.
     */
    private DaoSession daoSession;
    /**
     * Holds the joined SELECT text once getSelectDeep has built it; later calls reuse it instead
     * of rebuilding it.
     */
    private String selectDeep;

    public OrderDetailsDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public OrderDetailsDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Column order here is the order that Properties ordinals, readEntity offsets and bindValues
     * indices all assume, so a new column must be added at the same position in all four places.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder("CREATE TABLE ");
        sb.append(ifNotExists ? "IF NOT EXISTS " : "");
        sb.append("\"ORDER_DETAILS\" (");
        // The _id value becomes the row id that greenDAO reports after an insert, which
        // updateKeyAfterInsert copies back into the entity.
        sb.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        sb.append("\"UPDATE_DATE_TIME\" TEXT,");
        sb.append("\"PAYMENT_AMOUNT\" REAL,");
        sb.append("\"PRINT_NAME\" TEXT,");
        sb.append("\"SIGNATURE_URL\" TEXT,");
        sb.append("\"SIGNATURE\" BLOB,");
        sb.append("\"DRIVER_NOTES\" TEXT,");
        // Boolean fields are stored as INTEGER 1 or 0, and NULL when the entity's Boolean is null.
        sb.append("\"SHOULD_UPDATE\" INTEGER,");
        sb.append("\"SWP_NEEDS_UPDATE\" INTEGER,");
        sb.append("\"ISSUES_NEEDS_UPDATE\" INTEGER,");
        sb.append("\"ACCEPTED_SIGNATURE_TERMS\" INTEGER,");
        sb.append("\"SHOULD_UPDATE_SIGNATURE\" INTEGER,");
        sb.append("\"PAYMENT_METHOD_ID\" INTEGER,");
        sb.append("\"ORDER_ID\" INTEGER);");
        db.execSQL(sb.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"ORDER_DETAILS\"");
        db.execSQL(sb.toString());
    }

    /**
     * The column list has three blocks in a fixed order: this table's columns as T, then
     * payment-method columns as T0, then driver-order columns as T1. loadCurrentDeep depends on
     * that order to find each block.
     */
    public String getSelectDeep() {
        if (this.selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", this.daoSession.getPaymentMethodRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", this.daoSession.getDriverOrderDao().getAllColumns());
            builder.append(" FROM ORDER_DETAILS T");
            // LEFT JOIN keeps order-details rows with no matching or null PAYMENT_METHOD_ID; the
            // T0 columns then come back NULL.
            builder.append(" LEFT JOIN PAYMENT_METHOD_REGISTRY T0 ON T.\"PAYMENT_METHOD_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN DRIVER_ORDER T1 ON T.\"ORDER_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." or a where clause directly, as
            // loadDeep and queryDeep do.
            builder.append(' ');
            this.selectDeep = builder.toString();
        }
        return this.selectDeep;
    }

    /**
     * Reads this entity from column 0 and each related entity from its own block of the same row.
     * With the 14 columns declared here, payment-method columns start at offset 14; if that DAO
     * has 5 columns, driver-order columns start at 19.
     */
    public OrderDetails loadCurrentDeep(Cursor cursor, boolean lock) {
        OrderDetails entity = loadCurrent(cursor, 0, lock);
        int offset2 = getAllColumns().length;
        entity.setPaymentMethod(loadCurrentOther(this.daoSession.getPaymentMethodRegistryDao(), cursor, offset2));
        int offset3 = offset2 + this.daoSession.getPaymentMethodRegistryDao().getAllColumns().length;
        entity.setDriverOrder(loadCurrentOther(this.daoSession.getDriverOrderDao(), cursor, offset3));
        return entity;
    }

    /**
     * Returns null for a null key or when no row matches, and throws IllegalStateException when
     * the key matches more than one row. The cursor is closed in every case.
     */
    public OrderDetails loadDeep(Long key) {
        OrderDetails load;
        assertSinglePk();
        if (key == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a placeholder on the primary-key column; keyArray supplies
        // the value as text, and SQLite compares it against the integer _id.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            }
            // moveToFirst succeeded, so the cursor is not on its last row only when there are two
            // or more rows.
            if (!cursor.isLast()) {
                StringBuilder sb = new StringBuilder();
                sb.append("Expected unique result, but count was ");
                sb.append(cursor.getCount());
                throw new IllegalStateException(sb.toString());
            }
            // Passes lock=true because this single read is not already holding the identity-scope
            // lock.
            load = loadCurrentDeep(cursor, true);
            return load;
        } finally {
            cursor.close();
        }
    }

    /**
     * An empty cursor returns an empty list without touching the identity scope. Otherwise the
     * scope is locked once for the whole batch and sized for count entries. Each row is then read
     * with lock=false, since the lock is already held, and the finally block unlocks even if a row
     * fails. The cursor is not closed here.
     */
    public List<OrderDetails> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<OrderDetails> list = new ArrayList<>(count);
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Closes the cursor after reading, including when loadAllDeepFromCursor throws.
     */
    public List<OrderDetails> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * The where text is appended straight after the SELECT, so it must start with its own keyword,
     * e.g. "WHERE T.\"ORDER_ID\"=?", with selectionArg filling the placeholders in order.
     */
    public List<OrderDetails> queryDeep(String where, String... selectionArg) {
        return loadDeepAllAndCloseCursor(db.rawQuery(getSelectDeep() + where, selectionArg));
    }

    /**
     * Bind indices are 1-based and equal each property's ordinal plus one. clearBindings first
     * discards values from earlier uses of the reused statement, so any null field stays unbound,
     * which SQLite treats as NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderDetails entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String updateDateTime = entity.getUpdateDateTime();
        if (updateDateTime != null) {
            stmt.bindString(2, updateDateTime);
        }

        Float paymentAmount = entity.getPaymentAmount();
        if (paymentAmount != null) {
            // The Float is widened to double for binding; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(3, paymentAmount);
        }

        String printName = entity.getPrintName();
        if (printName != null) {
            stmt.bindString(4, printName);
        }

        String signatureUrl = entity.getSignatureUrl();
        if (signatureUrl != null) {
            stmt.bindString(5, signatureUrl);
        }

        byte[] signature = entity.getSignature();
        if (signature != null) {
            stmt.bindBlob(6, signature);
        }

        String driverNotes = entity.getDriverNotes();
        if (driverNotes != null) {
            stmt.bindString(7, driverNotes);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            // Stores true as 1 and false as 0; readEntity maps any non-zero value back to true.
            stmt.bindLong(8, shouldUpdate ? 1l : 0l);
        }

        Boolean swpNeedsUpdate = entity.getSwpNeedsUpdate();
        if (swpNeedsUpdate != null) {
            stmt.bindLong(9, swpNeedsUpdate ? 1l : 0l);
        }

        Boolean issuesNeedsUpdate = entity.getIssuesNeedsUpdate();
        if (issuesNeedsUpdate != null) {
            stmt.bindLong(10, issuesNeedsUpdate ? 1l : 0l);
        }

        Boolean acceptedSignatureTerms = entity.getAcceptedSignatureTerms();
        if (acceptedSignatureTerms != null) {
            stmt.bindLong(11, acceptedSignatureTerms ? 1l : 0l);
        }

        Boolean shouldUpdateSignature = entity.getShouldUpdateSignature();
        if (shouldUpdateSignature != null) {
            stmt.bindLong(12, shouldUpdateSignature ? 1l : 0l);
        }

        Long paymentMethodId = entity.getPaymentMethodId();
        if (paymentMethodId != null) {
            stmt.bindLong(13, paymentMethodId);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(14, orderId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload for the platform SQLiteStatement, so the two
     * must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderDetails entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String updateDateTime = entity.getUpdateDateTime();
        if (updateDateTime != null) {
            stmt.bindString(2, updateDateTime);
        }

        Float paymentAmount = entity.getPaymentAmount();
        if (paymentAmount != null) {
            stmt.bindDouble(3, paymentAmount);
        }

        String printName = entity.getPrintName();
        if (printName != null) {
            stmt.bindString(4, printName);
        }

        String signatureUrl = entity.getSignatureUrl();
        if (signatureUrl != null) {
            stmt.bindString(5, signatureUrl);
        }

        byte[] signature = entity.getSignature();
        if (signature != null) {
            stmt.bindBlob(6, signature);
        }

        String driverNotes = entity.getDriverNotes();
        if (driverNotes != null) {
            stmt.bindString(7, driverNotes);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(8, shouldUpdate ? 1l : 0l);
        }

        Boolean swpNeedsUpdate = entity.getSwpNeedsUpdate();
        if (swpNeedsUpdate != null) {
            stmt.bindLong(9, swpNeedsUpdate ? 1l : 0l);
        }

        Boolean issuesNeedsUpdate = entity.getIssuesNeedsUpdate();
        if (issuesNeedsUpdate != null) {
            stmt.bindLong(10, issuesNeedsUpdate ? 1l : 0l);
        }

        Boolean acceptedSignatureTerms = entity.getAcceptedSignatureTerms();
        if (acceptedSignatureTerms != null) {
            stmt.bindLong(11, acceptedSignatureTerms ? 1l : 0l);
        }

        Boolean shouldUpdateSignature = entity.getShouldUpdateSignature();
        if (shouldUpdateSignature != null) {
            stmt.bindLong(12, shouldUpdateSignature ? 1l : 0l);
        }

        Long paymentMethodId = entity.getPaymentMethodId();
        if (paymentMethodId != null) {
            stmt.bindLong(13, paymentMethodId);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(14, orderId);
        }
    }

    /**
     * After the base class registers the entity, it also gets the session, so its lazy relation
     * getters and active update, refresh and delete can work.
     */
    @Override
    public final void attachEntity(OrderDetails entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(this.daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(OrderDetails entity) {
        // A null entity yields a null key instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrderDetails entity) {
        // True once an id exists, e.g. after an insert has copied back the row id.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The offset lets the same reader parse this table at column 0 or at any block inside a joined
     * row. NULL columns become null fields, and boolean columns are true for any non-zero value.
     */
    @Override
    public OrderDetails readEntity(Cursor cursor, int offset) {
        OrderDetails entity = new OrderDetails( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // updateDateTime
                cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // paymentAmount
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // printName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // signatureUrl
                cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // signature
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // driverNotes
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // shouldUpdate
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // swpNeedsUpdate
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // issuesNeedsUpdate
                cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // acceptedSignatureTerms
                cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // shouldUpdateSignature
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // paymentMethodId
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // orderId
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance in the same column order as the constructor
     * form above.
     */
    @Override
    public void readEntity(Cursor cursor, OrderDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUpdateDateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaymentAmount(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setPrintName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignatureUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignature(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setDriverNotes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShouldUpdate(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setSwpNeedsUpdate(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIssuesNeedsUpdate(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setAcceptedSignatureTerms(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setShouldUpdateSignature(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setPaymentMethodId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setOrderId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, which sits at the first column of the block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(OrderDetails entity, long rowId) {
        // The id the insert produced becomes the entity's id, so hasKey and getKey work from then
        // on.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Each Property's first argument is its column index, and the fourth marks the primary key.
     * Query conditions such as eq use these objects.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UpdateDateTime = new Property(1, String.class, "updateDateTime", false, "UPDATE_DATE_TIME");
        public static final Property PaymentAmount = new Property(2, Float.class, "paymentAmount", false, "PAYMENT_AMOUNT");
        public static final Property PrintName = new Property(3, String.class, "printName", false, "PRINT_NAME");
        public static final Property SignatureUrl = new Property(4, String.class, "signatureUrl", false, "SIGNATURE_URL");
        public static final Property Signature = new Property(5, byte[].class, "signature", false, "SIGNATURE");
        public static final Property DriverNotes = new Property(6, String.class, "driverNotes", false, "DRIVER_NOTES");
        public static final Property ShouldUpdate = new Property(7, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public static final Property SwpNeedsUpdate = new Property(8, Boolean.class, "swpNeedsUpdate", false, "SWP_NEEDS_UPDATE");
        public static final Property IssuesNeedsUpdate = new Property(9, Boolean.class, "issuesNeedsUpdate", false, "ISSUES_NEEDS_UPDATE");
        public static final Property AcceptedSignatureTerms = new Property(10, Boolean.class, "acceptedSignatureTerms", false, "ACCEPTED_SIGNATURE_TERMS");
        public static final Property ShouldUpdateSignature = new Property(11, Boolean.class, "shouldUpdateSignature", false, "SHOULD_UPDATE_SIGNATURE");
        public static final Property PaymentMethodId = new Property(12, Long.class, "paymentMethodId", false, "PAYMENT_METHOD_ID");
        public static final Property OrderId = new Property(13, Long.class, "orderId", false, "ORDER_ID");
    }
}
