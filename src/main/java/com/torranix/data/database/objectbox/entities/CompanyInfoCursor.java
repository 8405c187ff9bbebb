/*
 * Writes CompanyInfo objects, which mix three nullable strings, two primitive flags and one
 * nullable Boolean. put gives each nullable value its property id only when the value is present.
 * It then sends all values with the current id in one native collect call and stores the returned
 * id back on the entity. The nested Factory builds this cursor for the store.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for working with Entity data in the database.
 * Usually other created classes like the EntityInfo class for Entity are needed.
 */
public final class CompanyInfoCursor extends Cursor<CompanyInfo> {

  private final static CompanyInfo_.CompanyInfoIdGetter ID_GETTER = CompanyInfo_.__ID_GETTER;

  /**
   * Property ids 2, 5, 3, 4, 6 and 7 in declaration order, read from CompanyInfo_ when this class
   * initializes.
   */
  private final static int __ID_useContainers = CompanyInfo_.useContainers.id;
  private final static int __ID_allowDriverSWP = CompanyInfo_.allowDriverSWP.id;
  private final static int __ID_companyName = CompanyInfo_.companyName.id;
  private final static int __ID_termsAndConditionsUrl = CompanyInfo_.termsAndConditionsUrl.id;
  private final static int __ID_carrierLicense = CompanyInfo_.carrierLicense.id;
  private final static int __ID_allowHealthAndSafetyChecks = CompanyInfo_.allowHealthAndSafetyChecks.id;

  @Override
  public long getId(CompanyInfo entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CompanyInfo entity) {
    String companyName = entity.getCompanyName();
    int __id1 = companyName != null ? __ID_companyName : 0;
    String termsAndConditionsUrl = entity.getTermsAndConditionsUrl();
    int __id2 = termsAndConditionsUrl != null ? __ID_termsAndConditionsUrl : 0;
    String carrierLicense = entity.getCarrierLicense();
    int __id3 = carrierLicense != null ? __ID_carrierLicense : 0;
    // The Boolean getter may return null, so this flag follows the same id-or-zero rule as the
    // strings.
    Boolean allowHealthAndSafetyChecks = entity.getAllowHealthAndSafetyChecks();
    int __id6 = allowHealthAndSafetyChecks != null ? __ID_allowHealthAndSafetyChecks : 0;

    // Booleans travel as 1 or 0 in numeric slots. useContainers and allowDriverSWP are always sent
    // with their ids. The nullable flag is unboxed only when __id6 is non-zero, which prevents a
    // NullPointerException. For example, a null value gives id 0 and value 0, so the slot is
    // skipped, while TRUE gives id 7 and value 1. The fourth object slot and the last five numeric
    // slots pass id 0.
    long __assignedId = collect313311(cursor, entity.getId(),
        PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, companyName,
        __id2, termsAndConditionsUrl,
        __id3, carrierLicense,
        0, null,
        __ID_useContainers, entity.getUseContainers() ? 1 : 0,
        __ID_allowDriverSWP, entity.getAllowDriverSWP() ? 1 : 0,
        __id6, __id6 != 0 && allowHealthAndSafetyChecks.booleanValue() ? 1 : 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0);
    // The returned id replaces the entity's id, so a later put of this object updates the same
    // entry.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public CompanyInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CompanyInfo_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<CompanyInfo> {
    @Override
    public Cursor<CompanyInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CompanyInfoCursor(tx, cursor, boxStore);
    }
  }
}
