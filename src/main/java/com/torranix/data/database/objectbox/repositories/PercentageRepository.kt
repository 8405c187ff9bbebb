/*
 * Stores per-order grade percentages in an ObjectBox box and syncs the rows flagged for upload
 * with the driver API. Local changes are saved through update, insert and create, and rows whose
 * shouldUpdate is true form the upload set. updateToService groups that set by order, drops
 * repeated grades, posts the batch, then clears shouldUpdate on the ids the service returns, so a
 * later deleteUpdated removes only rows without the flag.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.Percentage
import com.torranix.data.database.objectbox.entities.Percentage_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.requests.PercentageUploadModel
import com.torranix.data.model.requests.PercentagesUM
import unnamed.DriverApiService
import unnamed.SwpGrade
import unnamed.PercentageEntity
import unnamed.PercentageProvider
import io.objectbox.Box
import unnamed.toPercentage
import unnamed.toPercentageEntity

internal class PercentageRepository(
    private val box: Box<Percentage>,
    private val service: DriverApiService
) : PercentageProvider {

    override fun update(percentage: PercentageEntity) {
        box.put(percentage.toPercentage(box))
    }

    override fun update(list: List<PercentageEntity>) {
        box.put(list.map { it.toPercentage(box) })
    }

    /**
     * Builds a record with id 0 so put assigns a new id, a zero percentage and shouldUpdate false,
     * so it is not uploaded until something sets the flag. The id returned by put is written back
     * so the returned entity carries it.
     */
    override fun create(defaultGrade: SwpGrade, orderId: Long): PercentageEntity {
        val percentage = Percentage()
        percentage.id = 0
        percentage.gradeId = defaultGrade.id
        percentage.orderId = orderId
        percentage.percentage = 0
        percentage.shouldUpdate = false
        box.attach(percentage)
        percentage.defaultGrade.targetId = defaultGrade.id
        percentage.id = box.put(percentage)
        return percentage.toPercentageEntity()
    }

    override fun getForOrderId(orderId: Long): List<PercentageEntity> {
        return box.query()
            .equal(Percentage_.orderId, orderId)
            .build()
            .find().map { it.toPercentageEntity() }
    }

    override fun deleteAll() {
        box.removeAll()
    }

    /**
     * Removes every row whose shouldUpdate is false, meaning rows created without the flag or
     * already cleared after an upload.
     */
    override fun deleteUpdated() {
        box.remove(box.query()
            .equal(Percentage_.shouldUpdate, false)
            .build()
            .find())
    }

    override fun delete(percentage: PercentageEntity) {
        box.remove(percentage.toPercentage(box))
    }

    override suspend fun updateToService() {
        val percentages = getPercentagesToUpload()
        if (percentages.isEmpty()) {
            return
        }
        val percentagesUploadModels = HashMap<Long, MutableList<Percentage>>()
        // Percentages repeating a grade already queued for the same order are not uploaded and get removed afterwards
        val duplicates = mutableListOf<Percentage>()
        // Example: pending rows id 1 grade 3 and id 2 grade 3 for order 5 put id 1 in the order 5
        // list, while id 2 matches it and goes to duplicates.
        percentages.forEach { percentage: Percentage ->
            if (!percentagesUploadModels.containsKey(percentage.orderId)) {
                percentagesUploadModels[percentage.orderId] = mutableListOf()
            }
            var isDuplicate = false
            percentagesUploadModels[percentage.orderId]?.forEach { duplicatePercentage ->
                if (duplicatePercentage.gradeId == percentage.gradeId
                    && duplicatePercentage.id != percentage.id
                ) {
                    duplicates.add(percentage)
                    isDuplicate = true
                }
            }
            if (!isDuplicate)
                percentagesUploadModels[percentage.orderId]?.add(percentage)
        }
        val finalPercentages :MutableList<PercentagesUM> = percentagesUploadModels.map { (orderId, percents) ->
            PercentagesUM(
                orderId,
                percents.map { PercentageUploadModel(it.id, it.gradeId, it.percentage) }
            )
        }.toMutableList()
        // If getResponse yields null nothing is marked, so the rows keep shouldUpdate true and are
        // picked up again by the next call. Each returned item carries a list of ids whose flag is
        // cleared.
        getResponse {
            service.postPercentages(finalPercentages)
        }?.forEach {
            setShouldUpdatePercentagesForIds(it.percentages, false)
        }
        box.remove(duplicates)
    }

    /**
     * Reloads the rows by id so the flag change is stored on the persisted objects; ids with no
     * row are simply not found.
     */
    private fun setShouldUpdatePercentagesForIds(ids: List<Long>, should: Boolean) {
        val percentages = box.query()
            .`in`(Percentage_.id, ids.toLongArray())
            .build()
            .find()
        percentages.forEach {
            it.shouldUpdate = should
        }
        box.put(percentages)
    }

    private fun getPercentagesToUpload(): MutableList<Percentage> {
        return box.query()
            .equal(Percentage_.shouldUpdate, true)
            .build()
            .find()
    }

    fun insert(percentage: PercentageEntity) {
        box.put(percentage.toPercentage(box))
    }
}
