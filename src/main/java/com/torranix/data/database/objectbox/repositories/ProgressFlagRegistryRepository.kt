/*
 * Keeps the registry of order progress statuses in an ObjectBox box and answers lookups against
 * it. initStatuses seeds a fixed status list once, using localized names from the given Context.
 * The NEW and CLEARED lookups match rows by the status's own id, so they depend on seeding storing
 * each status under that id. Per-service flags are resolved by reading link rows from
 * ServicesToProgressFlagsRepository and loading each linked flag.
 */
package com.torranix.data.database.objectbox.repositories

import android.content.Context
import com.torranix.data.database.objectbox.entities.ProgressFlagRegistry
import com.torranix.data.database.objectbox.entities.ProgressFlagRegistry_
import com.torranix.domain.entity.ProgressFlagRegistryEntity
import unnamed.ProgressFlagRepository
import unnamed.R
import unnamed.messageOrString
import io.objectbox.Box
import unnamed.toProgressFlagRegistry
import unnamed.toProgressFlagRegistryEntity

class ProgressFlagRegistryRepository(
    private val box: Box<ProgressFlagRegistry>,
    private val servicesToProgressFlagsRepository: ServicesToProgressFlagsRepository
) : ProgressFlagRepository {

    override fun getProgressFlagRegistry(progressFlagRegistryId: Long): ProgressFlagRegistryEntity? {
        return getProgressFlagRegistryDao(progressFlagRegistryId)?.toProgressFlagRegistryEntity()
    }

    fun getProgressFlagRegistryDao(progressFlagRegistryId: Long): ProgressFlagRegistry? =
        box.get(progressFlagRegistryId)

    /**
     * Returns one entity per link row, in the order the links come back.
     */
    override fun getProgressFlagsForService(serviceId: Long): List<ProgressFlagRegistryEntity> =
        servicesToProgressFlagsRepository.getForServiceId(serviceId).map { link ->
            box.get(link.progressFlagId).toProgressFlagRegistryEntity()
        }

    /**
     * Matches on the object id, not a status field, so this returns null until a row with the NEW
     * status id exists, for example before initStatuses has run.
     */
    override fun getNewFlag(): ProgressFlagRegistryEntity? {
        return box.query()
            .equal(
                ProgressFlagRegistry_.id,
                ProgressFlagRegistryEntity.Status.NEW.id
            ).build().findFirst()?.toProgressFlagRegistryEntity()
    }

    /**
     * Same id-based lookup as getNewFlag, for the CLEARED status.
     */
    override fun getClearedFlag(): ProgressFlagRegistryEntity? {
        return box.query()
            .equal(
                ProgressFlagRegistry_.id,
                ProgressFlagRegistryEntity.Status.CLEARED.id
            ).build().findFirst()?.toProgressFlagRegistryEntity()
    }

    /**
     * Ten statuses are written in one put. Exceptions from resource lookup or storage are caught
     * and printed rather than passed to the caller, so a failed seed can leave the box empty.
     */
    override fun initStatuses(context: Context) {
        try {
            // Statuses are seeded only into an empty box
            if (!box.isEmpty()) {
                return
            }
            val statuses = listOf(
                ProgressFlagRegistryEntity.Status.NEW
                    .toProgressFlag(context.getString(R.string.status_new)),
                ProgressFlagRegistryEntity.Status.PRINTED
                    .toProgressFlag(context.getString(R.string.status_printed)),
                ProgressFlagRegistryEntity.Status.ON_WAY
                    .toProgressFlag(context.getString(R.string.status_on_way)),
                ProgressFlagRegistryEntity.Status.ARRIVED_ON_SITE
                    .toProgressFlag(context.getString(R.string.status_arrived_on_site)),
                ProgressFlagRegistryEntity.Status.TO_TIP
                    .toProgressFlag(context.getString(R.string.status_to_tip)),
                ProgressFlagRegistryEntity.Status.CLEARED
                    .toProgressFlag(context.getString(R.string.status_cleared)),
                ProgressFlagRegistryEntity.Status.TO_SUPPLIER
                    .toProgressFlag(context.getString(R.string.status_to_supplier)),
                ProgressFlagRegistryEntity.Status.JOB_STARTED
                    .toProgressFlag(context.getString(R.string.status_job_started)),
                ProgressFlagRegistryEntity.Status.AT_TIP_SITE
                    .toProgressFlag(context.getString(R.string.status_at_tip_site)),
                ProgressFlagRegistryEntity.Status.AT_SUPPLIER_SITE
                    .toProgressFlag(context.getString(R.string.status_at_supplier_site))
            )
            box.put(statuses.map { it.toProgressFlagRegistry() })
        } catch (e: Exception) {
            e.printStackTrace()
            e.messageOrString()
        }
    }
}
