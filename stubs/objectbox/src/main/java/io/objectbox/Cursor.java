// Stand-in for ObjectBox's io.objectbox.Cursor (in-memory stand-in, written from the app's callers).
package io.objectbox;

import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.util.List;

/**
 * Base of the generated {@code *Cursor} classes, so they compile and can run unchanged. The
 * stand-in's Box stores objects itself and never calls their put(); if something does, the
 * collect methods only hand back the key, and relation targets go through their Boxes.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected boolean closed;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public Transaction getTx() {
        return tx;
    }

    @Override
    public void close() {
        // Only sets the flag; ObjectBox's close also frees the native cursor behind the handle.
        closed = true;
    }

    /** A cursor for a relation's target class, in the same store. */
    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        EntityInfo<TARGET> targetInfo = boxStoreForEntities.boxFor(targetClass).getEntityInfo();
        return targetInfo.getCursorFactory().createCursor(tx, 0, boxStoreForEntities);
    }

    /** Writes a ToMany's pending adds and removes (the source has its id by now). */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orderedList, Class<TARGET> targetClass) {
        if (orderedList instanceof ToMany) ((ToMany<TARGET>) orderedList).applyChangesToDb();
    }

    /**
     * Unlike ObjectBox, whose collect methods are native and write the given property values into
     * the database, the collect methods here ignore every value and return only this key:
     * keyIfComplete when PUT_FLAG_COMPLETE is set, otherwise 0.
     */
    private static long key(long keyIfComplete, int flags) {
        return (flags & PUT_FLAG_COMPLETE) != 0 ? keyIfComplete : 0;
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idInt1, int valueInt1,
                                 int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return key(keyIfComplete, flags);
    }

    protected static long collect430000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4,
                                 int idBA1, byte[] valueBA1, int idBA2, byte[] valueBA2,
                                 int idBA3, byte[] valueBA3) {
        return key(keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return key(keyIfComplete, flags);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                 int idFloat3, float valueFloat3, int idDouble1, double valueDouble1,
                                 int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        return key(keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return key(keyIfComplete, flags);
    }
}
