/*
 * Writes Percentage entities into an ObjectBox store. It first stores an unsaved SWPGradeRegistry
 * target of the defaultGrade relation so that target has an id. It then sends the scalar fields
 * and that target id in one native call. Afterwards the entity receives the store reference its
 * relation works against.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;


public final class PercentageCursor extends Cursor<Percentage> {
  private static final Percentage_.IdGetter ID_GETTER = Percentage_.__ID_GETTER;

  private static final int __ID_gradeId = Percentage_.gradeId.id;

  private static final int __ID_orderId = Percentage_.orderId.id;

  private static final int __ID_percentage = Percentage_.percentage.id;

  private static final int __ID_shouldUpdate = Percentage_.shouldUpdate.id;

  private static final int __ID_defaultGradeId = Percentage_.defaultGradeId.id;

  @Override
  public long getId(Percentage entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given Percentage in the database. A to-one target that still needs to be stored is
   * put first. Flags this entity as attached.
   */
  @Override
  public long put(Percentage entity) {
    ToOne<SWPGradeRegistry> defaultGrade = entity.defaultGrade;
    // internalPutTarget runs only when the target still needs storing. The target cursor is closed
    // in finally even if that put throws.
    if (defaultGrade != null && defaultGrade.internalRequiresPutTarget()) {
      Cursor<SWPGradeRegistry> targetCursor = getRelationTargetCursor(SWPGradeRegistry.class);
      try {
        defaultGrade.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    // The three long slots carry gradeId, orderId and the defaultGrade target id. Two int slots
    // hold percentage and shouldUpdate, which is sent as 1 or 0. There are no strings, so every
    // string id is 0.
    long __assignedId = collect313311(cursor, entity.getId(), 3, 0, null, 0, null, 0, null, 0, null,
        __ID_gradeId, entity.getGradeId(), __ID_orderId, entity.getOrderId(), __ID_defaultGradeId, entity.defaultGrade.getTargetId(), __ID_percentage, entity.getPercentage(), __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);


    attachEntity(entity);
    return __assignedId;
  }

  public PercentageCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Percentage_.__INSTANCE, boxStore);

  }

  private void attachEntity(Percentage entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  public static final class CursorFactory implements io.objectbox.internal.CursorFactory<Percentage> {
    @Override
    public Cursor<Percentage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PercentageCursor(tx, cursor, boxStore);
    }
  }
}
