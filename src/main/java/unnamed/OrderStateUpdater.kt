package unnamed

import android.content.Context
import com.torranix.core.tools.createImageFile
import com.torranix.remote.IssueImageRemote
import com.torranix.remote.IssueRemote
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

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
     * Only details flagged isIssuesNeedsUpdate are touched. If the order is not found, the flag
     * stays set, so the details are handled again on the next call.
     */
    fun clearIssueFlags(orderDetails: List<OrderDetailsEntity>) {
        orderDetails.forEach { details ->
            if (details.isIssuesNeedsUpdate) {
                orderIssuesProvider.run {
                    driverOrderProvider.select(details.orderId)?.let { order ->
                        if (order.isTenLitreOrder) {
                            var issues = getOrderIssues(details.orderId)

                            issues.forEach {
                                // Inside this branch the flag is always true, so every issue of a
                                // ten-litre order ends up checked.
                                issue -> issue.checked = details.isIssuesNeedsUpdate
                            }

                            update(issues)
                        }

                        // The flag is reset for every order found, ten-litre or not. Only
                        // ten-litre orders have their issues updated.
                        details.isIssuesNeedsUpdate = false
                        orderDetailsProvider.put(details)
                    }
                }
            }

        }
    }

    fun handleOrders(event: LocationChangedEvent?, list: List<DriverOrderEntity>) {
    }

    /**
     * Marks each bin and all of its lifts cleared. Lifts are stored in one put before the bins are
     * updated, and an empty list causes no write.
     */
    fun markBinLiftsCleared(binLiftsOrders: List<Bin>) {
        val clearedLifts = mutableListOf<Lift>()

        binLiftsOrders.forEach {
            it.isCleared = true
            it.isLiftsCleared = true

            it.lifts.forEach {
                lift -> lift.isCleared = true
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
     * Unlike bin lifts, fake lifts get shouldUpdate instead of isCleared. Lifts are written before
     * their parents, and empty input writes nothing.
     */
    fun markFakeLiftsCleared(fakeLiftsOrders: List<FakeLift2>) {
        val clearedLifts = mutableListOf<FakeLiftEntity>()

        fakeLiftsOrders.forEach {
            it.isCleared = true
            it.isLiftsCleared = true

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

    /**
     * A null or blank printName keeps the existing name. A null note still overwrites the old one
     * with an empty string. Only ten-litre orders get shouldUpdate set; the others keep their
     * current value.
     */
    fun applyDetailsInfo(notes: String?, printName: String?, orderDetails: List<OrderDetailsEntity>) {
        orderDetails.forEach {
            if (printName != null && StringUtils.isNotBlank(printName)) {
                it.printName = printName
            }

            it.driverNotes = notes ?: ""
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

    /**
     * Amount and method are written to every details row. shouldUpdate is raised only for
     * ten-litre orders.
     */
    fun applyDetailsMethod(paymentMethod: PaymentMethod, amount: Float, orderDetails: List<OrderDetailsEntity>) {
        orderDetails.forEach {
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

    /**
     * Nothing is written unless isTenLitre is true. With a null signature the details are put back
     * unchanged. Each row is also checked against its own order's ten-litre flag.
     */
    fun applySignature(isTenLitre: Boolean, signature: ByteArray?, orderDetails: List<OrderDetailsEntity>) {
        if (!isTenLitre) {
            return
        }

        orderDetails.forEach {
            if (signature != null) {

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
     * Each image gets a new file. Failing to create the file skips only that image, but a write
     * failure throws and stops the remaining images.
     */
    @Throws(IOException::class)
    fun saveIssueImages(issueImages: List<IssueImageRemote>, context: Context) {
        issueImages.forEach { remote ->
            var bytes = remote.component1()
            var serverId = remote.component2()
            var file: File? = null

            try {
                file = createImageFile(context)
            } catch (e: IOException) {
                // without a file the image is skipped
            }

            if (file != null) {
                val path = file.path

                FileOutputStream(path).use { output ->
                    output.write(bytes)
                }

                val image = IssueImageEntity(
                    0,
                    path,
                    true,
                    false,
                    serverId
                )

                issueImageProvider.insertOrReplace(image)
            }
        }
    }

    /**
     * Issues whose registry id is unknown are dropped. Registry fields such as missed, option and
     * contamination are copied into the stored issue.
     */
    fun saveRemoteIssues(mIssues: List<IssueRemote>, order: DriverOrderEntity) {
        mIssues.forEach {
            var registry = issuesRegistryProvider.getOrderIssueRegistry(it.issueRegistryId)

            if (registry != null) {
                val orderIssue = OrderIssue2(
                    id = 0,
                    description = it.description,
                    issueRegistryId = it.issueRegistryId,
                    isTenLitreOrder = order.isTenLitreOrder,
                    serverId = it.orderId,
                    timestamp = DateTimeUtils.getNowIsoString(),
                    username = userSessionProvider.userSession.username,
                    isAdded = true,
                    missed = registry.missed,
                    option = registry.option,
                    isContaminated = registry.isContaminated,
                    isExtraCollection = registry.isExtra,
                    registryName = registry.name
                )

                orderIssuesProvider.insertOrReplace(orderIssue)
            }
        }

        // Details are flagged whenever the input is non-empty, even if every issue was dropped for
        // lacking a registry.
        if(mIssues.isNotEmpty()) {
            orderDetailsProvider.selectForOrderId(order.id)?.let {
                it.isIssuesNeedsUpdate = true
                orderDetailsProvider.put(it)
            }
        }
    }

    fun markRfidBinsCleared(rfidBinsOrders: List<RfidBins>) {
        rfidBinsOrders.forEach {
            it.isCleared = true
            it.isBinsCleared = true

            if (rfidBinsOrders.isNotEmpty()) {
                    rfidLiftsProvider.updateNonEmptyRfids(rfidBinsOrders)
            }
        }
    }

    /**
     * Unlike clearIssueFlags, the flag here is reset and stored even when the order is not found.
     * Percentages are cleared only for ten-litre orders.
     */
    fun clearPendingFlags(percentages: List<OrderDetailsEntity>) {
        percentages.forEach {
            if (it.isSwpNeedsUpdate) {
                driverOrderProvider.select(it.orderId)?.let { order ->

                    if (order.isTenLitreOrder) {
                        val percentageList = percentageProvider.getForOrderId(it.orderId)
                        percentageList.forEach { percentage -> percentage.isCleared = true }
                        percentageProvider.update(percentageList)
                    }
                }

                it.isSwpNeedsUpdate = false
                orderDetailsProvider.put(it)
            }
        }
    }

    fun logClearedOrders(orders: List<DriverOrderEntity>) {

        // Without a cleared flag in the registry, nothing is logged.
        progressFlagRegistryProvider.getClearedFlag()?.run {
            orders.forEach { order ->
                if (shouldLogClear(order)) {

                    // Details are saved before the user lookup, so a missing user throws only
                    // after this order's details already point at the cleared flag.
                    orderDetailsProvider.selectForOrderId(order.id)?.let { details ->
                        details.progressFlagId = this.id
                        details.clearedTimestamp = DateTimeUtils.getNowEpochSeconds()

                        orderDetailsProvider.put(details)
                    }

                    orderProgressProvider.createLog(
                        order,
                        userProvider.getUser() ?: error("no user found"),
                        this,
                        DateTimeUtils.getNowIsoString()
                    ).also { log ->
                        trailLocationProvider.getLatest()?.let {
                            log.locationId = it.locationId
                            log.trailLocation = it
                            log.locationServerId = it.locationServerId
                            orderProgressProvider.update(log)
                        }
                    }
                }
            }
        }
    }

    /**
     * True only for clear services whose details exist and whose current progress flag exists and
     * is not cleared. Missing details or a missing flag give false.
     */
    fun shouldLogClear(order: DriverOrderEntity): Boolean {
        if (ServiceRegistryEntity.clearServiceIds().toList().contains(order.serviceId)) {
            orderDetailsProvider.selectForOrderId(order.id)?.let {
                val flag = progressFlagRegistryProvider.getProgressFlagRegistry(it.progressFlagId)

                return (flag != null && !flag.isCleared)
            }
        }

        return false
    }
}
