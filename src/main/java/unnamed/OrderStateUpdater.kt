/*
 * Writes driver edits and completion state for orders into local storage through the injected
 * repositories. Methods copy values onto order details, bins, lifts, issues or percentages, set
 * their update flags, then put or update them. Most look the order up first and mark records for
 * upload only when it is a ten-litre order. saveIssues sets issuesNeedsUpdate on the order's
 * details, which updateOrderRecords later consumes and resets. markCompleted asks shouldLogClear
 * for each order, then moves qualifying details to the cleared flag and writes a progress log.
 */
package unnamed

import android.content.Context
import com.torranix.domain.entity.PaymentMethod
import com.torranix.core.tools.createImageFile
import com.torranix.remote.IssueImageRemote
import com.torranix.remote.IssueRemote
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.LocationProvider.LocationChangedEvent

class OrderStateUpdater(
        val progressFlagRegistryProvider: ProgressFlagRepository,
        val orderProgressProvider: ProgressLogRepository,
        val userProvider: UserRepository2,
        val trailLocationProvider: LatestLocationRepository,
        val orderDetailsProvider: LiftOrderDao,
        val driverOrderLocationLogProvider: ServiceLogRepository,
        val driverOrderProvider: OrderRepository,
        val orderIssuesProvider: IssueRepository,
        val issuesRegistryProvider: IssuesRegistryProvider,
        val userSessionProvider: UserSessionProvider,
        val issueImageProvider: IssueImageProvider,
        val percentageProvider: PercentageProvider,
        val rfidLiftProvider: RfidLiftProvider,
        val rfidLiftsProvider: RfidBinRepository,
        val fakeLiftProvider: FakeLiftProvider,
        val fakeLiftsProvider: FakeLiftRepository2,
        val binLiftProvider: BinLiftItemRepository,
        val binLiftsProvider: BinLiftRepository2
    ) {

    /**
     * Only details flagged issuesNeedsUpdate are touched. If the order is not found, the flag
     * stays set, so the details are handled again on the next call.
     */
    fun updateOrderRecords(orderDetails: List<OrderDetailsEntity>) {
        orderDetails.forEach { details ->
            if (details.issuesNeedsUpdate) {
                // Inside run, getOrderIssues and update resolve to orderIssuesProvider.
                orderIssuesProvider.run {
                    driverOrderProvider.select(details.orderId)?.let { order ->
                        if (order.isTenLitreOrder) {
                            var issues = getOrderIssues(details.orderId)

                            issues.forEach {
                                // This branch runs only when issuesNeedsUpdate is true, so every
                                // issue of the order is set to checked = true.
                                issue -> issue.checked = details.issuesNeedsUpdate
                            }

                            update(issues)
                        }

                        // Reached for every found order, ten-litre or not, so a non-ten-litre
                        // order clears its flag without touching its issues.
                        details.issuesNeedsUpdate = false
                        orderDetailsProvider.put(details)
                    }
                }
            }

        }
    }

    /**
     * Called with the device's last position when orders are completed. It stores nothing: the
     * order locations are logged by OrderLocationManager as the driver arrives, services and
     * leaves.
     */
    fun saveLocation(event: LocationChangedEvent?, list: List<DriverOrderEntity>) {
    }

    /** Same as saveLocation. */
    fun updateOrderLocations(event: LocationChangedEvent?, list: List<DriverOrderEntity>) =
        saveLocation(event, list)

    /**
     * Marks each bin confirmed and it and its lifts due for upload. Lifts are stored in one put before the bins are
     * updated, and an empty list causes no write.
     */
    fun saveBinLifts(binLiftsOrders: List<Bin>) {
        // Gathers the lifts of all bins so they are written together. For example, two bins with
        // three and two lifts give one put of five lifts.
        val clearedLifts = mutableListOf<Lift>()

        binLiftsOrders.forEach {
            it.shouldUpdate = true
            it.confirmed = true

            it.lifts.forEach {
                lift -> lift.shouldUpdate = true
                clearedLifts.add(lift)
            }
        }

        if (clearedLifts.isNotEmpty()) {
            binLiftProvider.put(clearedLifts)
        }

        if (binLiftsOrders.isNotEmpty()) {
            binLiftsProvider.update(binLiftsOrders)
        }
    }

    /**
     * As saveBinLifts, for fake lifts. Lifts are written before their parents, and empty input
     * writes nothing.
     */
    fun saveFakeLifts(fakeLiftsOrders: List<FakeLift2>) {
        val clearedLifts = mutableListOf<FakeLiftEntity>()

        fakeLiftsOrders.forEach {
            it.shouldUpdate = true
            it.confirmed = true

            it.lifts.forEach {
                lift -> lift.shouldUpdate = true
                clearedLifts.add(lift)
            }
        }

        if (clearedLifts.isNotEmpty()) {
            fakeLiftProvider.put(clearedLifts)
        }

        if (fakeLiftsOrders.isNotEmpty()) {
            fakeLiftsProvider.update(fakeLiftsOrders)
        }
    }

    fun saveNotes(notes: String?, printName: String?, orderDetails: List<OrderDetailsEntity>) {
        orderDetails.forEach {
            // A null, empty or blank printName such as "  " leaves each detail's existing
            // printName unchanged.
            if (printName != null && StringUtils.isNotBlank(printName)) {
                it.printName = printName
            }

            // Unlike printName, notes are always overwritten, and null notes become an empty
            // string.
            it.driverNotes = notes ?: ""
            it.updateDateTime = DateTimeUtils.getTodayDate()
            it.timestamp = DateTimeUtils.getNowIsoString()

            // Only the ten-litre case sets shouldUpdate. Details whose order is missing or not
            // ten-litre keep their current flag but are still written below.
            driverOrderProvider.select(it.orderId)?.let { order ->
                if (order.isTenLitreOrder) {
                    it.shouldUpdate = true
                }
            }
        }

        orderDetailsProvider.put(orderDetails)
    }

    fun savePayment(paymentMethod: PaymentMethod, amount: Float, orderDetails: List<OrderDetailsEntity>) {
        orderDetails.forEach {
            // Amount and method are set on every detail whatever the order type. Only the upload
            // flag below depends on the order.
            it.paymentAmount = amount
            it.paymentMethodId = paymentMethod.id
            it.updateDateTime = DateTimeUtils.getTodayDate()
            it.timestamp = DateTimeUtils.getNowIsoString()

            driverOrderProvider.select(it.orderId)?.let { order ->
                if (order.isTenLitreOrder) {
                    it.shouldUpdate = true
                }
            }
        }

        orderDetailsProvider.put(orderDetails)
    }

    fun saveSignature(isTenLitre: Boolean, signature: ByteArray?, orderDetails: List<OrderDetailsEntity>) {
        // For a non-ten-litre call nothing is changed or written.
        if (!isTenLitre) {
            return
        }

        orderDetails.forEach {
            // With a null signature the loop changes nothing, yet the details are still put below.
            if (signature != null) {

                // Also checked per detail, so a detail whose own order is not ten-litre, or is not
                // found, is left as is even when isTenLitre is true.
                if (driverOrderProvider.select(it.orderId)?.isTenLitreOrder == true) {
                    it.signatureBytes = signature
                    it.shouldUpdateSignature = true
                    it.acceptedSignatureTerms = true
                }
            }
        }

        orderDetailsProvider.put(orderDetails)
    }

    /**
     * An IOException from writing the bytes escapes and stops the loop, leaving images stored
     * before it in place. A failure to create the file only skips that image.
     */
    @Throws(IOException::class)
    fun saveIssueImages(issueImages: List<IssueImageRemote>, context: Context) {
        issueImages.forEach { remote ->
            var bytes = remote.component1()
            // component1 and component2 are the first two properties of the remote image, used
            // here as its bytes and its server id.
            var serverId = remote.component2()
            var file: File? = null

            try {
                file = context.createImageFile()
            } catch (e: IOException) {
                // without a file the image is skipped
            }

            if (file != null) {
                val path = file.path

                FileOutputStream(path).use { output ->
                    output.write(bytes)
                }

                // serverId is the order the image belongs to.
                val image = IssueImageEntity(
                    0,
                    path,
                    true,
                    false,
                    serverId
                )

                // Stored only after the bytes are on disk, so each stored entity points at a
                // written file.
                issueImageProvider.insertOrReplace(image)
            }
        }
    }

    fun saveIssues(mIssues: List<IssueRemote>, order: DriverOrderEntity) {
        mIssues.forEach {
            // Issues whose issueRegistryId has no registry entry are skipped without error.
            var registry = issuesRegistryProvider.getOrderIssueRegistry(it.issueRegistryId)

            if (registry != null) {
                // Name, missed, option, contamination and photo requirement are copied from the
                // registry. checked follows whether the passed order is ten-litre.
                val orderIssue = OrderIssueEntity(
                    id = 0,
                    description = it.description,
                    shouldUpdate = true,
                    orderId = it.orderId,
                    timestamp = DateTimeUtils.getNowIsoString(),
                    shiftDate = userSessionProvider.getUserSession().shiftDate,
                    checked = order.isTenLitreOrder,
                    orderIssueRegistryId = it.issueRegistryId,
                    missed = registry.missed,
                    option = registry.option,
                    isContaminated = registry.isContaminated,
                    requiresPhoto = registry.requiresPhoto,
                    issueName = registry.name
                )

                orderIssuesProvider.insertOrReplace(orderIssue)
            }
        }

        // Depends only on the input list, so the flag is set even if every issue was skipped for
        // lacking a registry. updateOrderRecords later consumes it.
        if(mIssues.isNotEmpty()) {
            orderDetailsProvider.selectForOrderId(order.id)?.let {
                it.issuesNeedsUpdate = true
                orderDetailsProvider.put(it)
            }
        }
    }

    fun saveRfidBins(rfidBinsOrders: List<RfidBins>) {
        rfidBinsOrders.forEach {
            it.shouldUpdate = true
            it.confirmed = true

            if (rfidBinsOrders.isNotEmpty()) {
                    rfidLiftsProvider.updateNonEmptyRfids(rfidBinsOrders)
            }
        }
    }

    /**
     * Unlike updateOrderRecords, the flag here is reset and stored even when the order is not found.
     * Percentages are cleared only for ten-litre orders.
     */
    fun completeOrderRecords(percentages: List<OrderDetailsEntity>) {
        percentages.forEach {
            if (it.swpNeedsUpdate) {
                driverOrderProvider.select(it.orderId)?.let { order ->

                    if (order.isTenLitreOrder) {
                        val percentageList = percentageProvider.getForOrderId(it.orderId)
                        // Every percentage of the order is marked for upload and written in one
                        // update call.
                        percentageList.forEach { percentage -> percentage.shouldUpdate = true }
                        percentageProvider.update(percentageList)
                    }
                }

                it.swpNeedsUpdate = false
                orderDetailsProvider.put(it)
            }
        }
    }

    /** Same as markCompleted. */
    fun updateOrderStates(orders: List<DriverOrderEntity>) = markCompleted(orders)

    /**
     * Does nothing when no cleared flag is registered. Within run, this is that flag, so its id
     * goes onto the details and the flag itself is passed to createLog.
     */
    fun markCompleted(orders: List<DriverOrderEntity>) {

        progressFlagRegistryProvider.getClearedFlag()?.run {
            orders.forEach { order ->
                if (shouldLogClear(order)) {

                    orderDetailsProvider.selectForOrderId(order.id)?.let { details ->
                        details.progressFlagId = this.id
                        // Epoch seconds. OrderSorter.sortByProgressFlag puts cleared orders with
                        // earlier values first when both orders have a positive timestamp.
                        details.clearedTimestamp = DateTimeUtils.getNowEpochSeconds()

                        orderDetailsProvider.put(details)
                    }

                    // The log is created even when the order has no details. With no user, error
                    // throws IllegalStateException after this order's details were already put,
                    // and later orders are not processed.
                    orderProgressProvider.createLog(
                        order,
                        userProvider.getUser() ?: error("no user found"),
                        this,
                        DateTimeUtils.getNowIsoString()
                    ).also { log ->
                        trailLocationProvider.getLatest()?.let {
                            // Without a latest location the log keeps whatever createLog stored,
                            // and no update is made.
                            log.locationId = it.id
                            log.trailLocation = it
                            log.locationServerId = it.serverId
                            orderProgressProvider.update(log)
                        }
                    }
                }
            }
        }
    }

    fun shouldLogClear(order: DriverOrderEntity): Boolean {
        // Group one holds the services whose orders are cleared on completion (new skip, DBIN,
        // ALBIN, SLBIN, PROUT and 8007), as DriverOrderRemote.serviceIdsToClear.
        if (ServiceRegistryEntity.groupOneIds.contains(order.serviceId)) {
            orderDetailsProvider.selectForOrderId(order.id)?.let {
                val flag = progressFlagRegistryProvider.getProgressFlagRegistry(it.progressFlagId)

                // True only when the current flag exists and is not cleared. An unknown flag id
                // gives false.
                return (flag != null && !flag.isCleared)
            }
        }

        return false
    }
}
