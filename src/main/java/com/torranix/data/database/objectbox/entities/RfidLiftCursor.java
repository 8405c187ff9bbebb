/*
 * Writes RfidLift entities into an ObjectBox store. put first stores any unsaved targets of the
 * trailLocation and rfidLifts to-one relations. It then sends the fields in two native calls,
 * because they need more long slots than one call offers. Finally it sets the returned id on the
 * entity and attaches the store to it.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;


public final class RfidLiftCursor extends Cursor<RfidLift> {
  private static final RfidLift_.RfidLiftIdGetter ID_GETTER = RfidLift_.__ID_GETTER;

  private static final int __ID_orderId = RfidLift_.orderId.id;

  private static final int __ID_tag = RfidLift_.tag.id;

  private static final int __ID_timestamp = RfidLift_.timestamp.id;

  private static final int __ID_locationId = RfidLift_.locationId.id;

  private static final int __ID_weight = RfidLift_.weight.id;

  private static final int __ID_inOrOut = RfidLift_.inOrOut.id;

  private static final int __ID_shouldUpdate = RfidLift_.shouldUpdate.id;

  private static final int __ID_rfidLiftsId = RfidLift_.rfidLiftsId.id;

  private static final int __ID_trailLocationId = RfidLift_.trailLocationId.id;

  @Override
  public long getId(RfidLift entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given RfidLift in the database. To-one targets that still need to be stored are put
   * first. Flags this entity as attached.
   */
  @Override
  public long put(RfidLift entity) {
    ToOne<TrailLocation> trailLocation = entity.trailLocation;
    // Runs before the field writes, so a new TrailLocation has an id by the time its target id is
    // read in the second call.
    if (trailLocation != null && trailLocation.internalRequiresPutTarget()) {
      Cursor<TrailLocation> targetCursor = getRelationTargetCursor(TrailLocation.class);
      try {
        trailLocation.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    ToOne<RfidLifts> rfidLifts = entity.rfidLifts;
    // Same step for rfidLifts. Each target cursor is closed in finally even if its put throws.
    if (rfidLifts != null && rfidLifts.internalRequiresPutTarget()) {
      Cursor<RfidLifts> targetCursor = getRelationTargetCursor(RfidLifts.class);
      try {
        rfidLifts.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String tag = entity.getTag();
    int __id6 = tag != null ? __ID_tag : 0;
    String timestamp = entity.getTimestamp();
    int __id7 = timestamp != null ? __ID_timestamp : 0;

    // First call, with flag 1 and id 0, opens the put. It carries two strings, three longs
    // (orderId, locationId, rfidLiftsId) and three ints (weight, inOrOut, and shouldUpdate as 1 or
    // 0), which fills every long and int slot the call has.
    collect313311(cursor, 0L, 1, __id6, tag, __id7, timestamp, 0, null, 0, null, __ID_orderId, entity.getOrderId(), __ID_locationId, entity.getLocationId(), __ID_rfidLiftsId, entity.getRfidLiftsId(), __ID_weight, entity.getWeight(), __ID_inOrOut, entity.getInOrOut(), __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0, 0, 0.0F, 0, 0.0);
    // Second call, with flag 2 and the entity's id, completes the put. It carries the fourth long,
    // the trailLocation target id. Only this call's result is taken as the assigned id.
    long __assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0,
        null, __ID_trailLocationId, entity.trailLocation.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);


    attachEntity(entity);
    return __assignedId;
  }

  public RfidLiftCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RfidLift_.__INSTANCE, boxStore);

  }

  private void attachEntity(RfidLift entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  public static final class CursorFactory implements io.objectbox.internal.CursorFactory<RfidLift> {
    @Override
    public Cursor<RfidLift> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new RfidLiftCursor(tx, cursor, boxStore);
    }
  }
}
