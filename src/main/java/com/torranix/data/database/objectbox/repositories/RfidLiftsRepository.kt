package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.RfidLifts
import com.torranix.data.database.objectbox.entities.RfidLifts_
import com.torranix.data.extensions.getResponse
import io.objectbox.Box
import unnamed.RfidBinRepository
import unnamed.RfidBins
import unnamed.RfidLiftEntity
import unnamed.DriverApiService
import unnamed.toRfidBins
import unnamed.toRfidBinsUm
import unnamed.withRfidLifts

/**
 * A repository class for managing RFID lifts operations, implementing RfidBinRepository.
 *
 * @property box The object box instance for interacting with the database.
 * @property rfidLiftRepository The repository for managing RFID lifts.
 * @property services The API service for performing network operations.
 */
class RfidLiftsRepository(
	private val box: Box<RfidLifts>,
	private val rfidLiftRepository: RfidLiftRepository,
	private val services: DriverApiService
) : RfidBinRepository {

	// Retrieves RFID bins that need to be updated.
	private val rfidBinsToUpdate: List<RfidLifts>
		get() = box.query().equal(RfidLifts_.shouldUpdate, true).build().find()

	// Creates new RFID bins based on the given parameters.
	fun createRfidBins(orderId: Long, driverId: Long, vehicle: Long): RfidBins {
		// Id 0 marks a new row, so put assigns the id; it is written back so the returned bins
		// carry the stored id rather than 0.
		val rfidLifts = RfidLifts().apply {
			id = 0
			this.orderId = orderId
			this.driverId = driverId
			vehicleId = vehicle
			confirmed = false
			actualQuantity = 0
			timestamp = ""
			shouldUpdate = false
			saved = false
		}
		rfidLifts.id = box.put(rfidLifts)
		return rfidLifts.toRfidBins()
	}

	// Deletes RFID bins that no longer need to be updated.
	override fun deleteUpdated() {
		box.run {
			// Removes every row whose shouldUpdate is false, including bins just made by
			// createRfidBins, which start with it false.
			remove(query().equal(RfidLifts_.shouldUpdate, false).build().find())
		}
	}

	// Updates the non-empty RFIDs for a list of RFID bins.
	override fun updateNonEmptyRfids(rfidLiftsList: List<RfidBins>) {
		// Lifts with an empty tag are left out of the list passed to withRfidLifts; only tagged
		// lifts go through rfidLiftRepository.update.
		box.put(rfidLiftsList.map { rfidLifts ->
			rfidLifts.withRfidLifts(
				box,
				rfidLifts.rfidLifts.filter { rfidBin ->
					rfidBin.tag.isNotEmpty()
				}.map { rfid ->
					rfidLiftRepository.update(rfid)
				}
			)
		})
	}

	// Updates the non-empty RFIDs for a single RFID bin.
	override fun updateNonEmptyRfids(rfidLifts: RfidBins) {
		box.put(rfidLifts.withRfidLifts(
			box,
			rfidLifts.rfidLifts.filter { rfidBin ->
				rfidBin.tag.isNotEmpty()
			}.map { rfid ->
				rfidLiftRepository.update(rfid)
			}
		))
	}

	// Deletes all RFID bins.
	override fun deleteAll() {
		box.removeAll()
	}

	// Selects all RFID bins from the database.
	override fun selectAll(): List<RfidBins> = box.all.map { dbRfidLift ->
		dbRfidLift.toRfidBins()
	}

    override suspend fun updateToService() {
        val rfidBins = rfidBinsToUpdate
        // Nothing is pending, so the service is not called.
        if (rfidBins.isEmpty()) return
        // Extract dto req para rfid's
        val rfidsToUpdate = rfidBins.map { dbRfidBins ->
            dbRfidBins.toRfidBinsUm()
        }.toMutableList()

        // On a null response nothing is changed, so rows keep shouldUpdate and are sent again on
        // the next call.
        getResponse { services.postRfidBins(rfidsToUpdate) }?.let { responseList ->
            val rfidLiftsList = mutableListOf<RfidLiftEntity>()
            val rfidBinsList = mutableListOf<RfidBins>()
            for (rfidBinId in responseList) {
                // The response holds ids of stored bins; ids with no local row are skipped.
                box.get(rfidBinId.toLong())?.toRfidBins()?.let { dbRfidBins ->
                    for (rfidLift in dbRfidBins.rfidLifts){
                        // Clearing the flag keeps this lift from being sent on the next sync.
                        rfidLift.shouldUpdate = false
                        rfidLiftsList.add(rfidLift)
                    }
                    dbRfidBins.shouldUpdate = false
                    dbRfidBins.saved = false
                    rfidBinsList.add(dbRfidBins)
                }
            }
            // Lifts are stored with the cleared flag before the bins are rewritten with them.
            rfidLiftRepository.put(rfidLiftsList)
            updateNonEmptyRfids(rfidBinsList)
            rfidsToUpdate.clear()
        }
    }

    // Retrieves one RfidBin for a specified order, creating it if necessary.
    override fun getOrCreateRfidBinsForOrder(orderId: Long, driverId: Long, vehicleId: Long): RfidBins {
		// With several rows for one order, the first match is returned; with none, a new row is
		// created and stored.
		return box.query().equal(RfidLifts_.orderId, orderId)
			.build().findFirst()?.toRfidBins() ?: createRfidBins(orderId, driverId, vehicleId)
	}

	fun getRfidBinsForOrders(orderIds: List<Long>): List<RfidBins> {
		return box.query().`in`(RfidLifts_.orderId, orderIds.toLongArray()).build().find().map {
			it.toRfidBins()
		}
	}

	override fun getRfidBinsForOrder(orderId: Long): RfidBins? {
		return box.query()
			.equal(RfidLifts_.orderId, orderId)
			.build()
			.findFirst()?.toRfidBins()
	}
}
