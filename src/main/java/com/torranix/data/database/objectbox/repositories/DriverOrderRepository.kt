/*
 * Keeps a local ObjectBox store of driver orders in step with a remote service and answers queries
 * about the stored orders. updateFromService fetches every order for a vehicle and shift and
 * matches each one to stored orders by equals. It writes each order through syncOrder, which also
 * refreshes grades, containers, location and images through other repositories, then removes
 * stored orders the service no longer returns. It raises notifications for changed, reordered,
 * added and removed orders, and updateSingleFromService does the same for one order already
 * stored. Most queries filter by vehicle, round ids and an order date compared case-insensitively,
 * then map each DriverOrder to a DriverOrderEntity.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.DriverOrder
import com.torranix.data.database.objectbox.entities.DriverOrder_
import com.torranix.data.database.objectbox.entities.OrderGrade
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.responses.DriverOrderResponse
import com.torranix.domain.entity.ProgressFlagRegistryEntity
import io.objectbox.query.QueryBuilder
import unnamed.AndroidResourcesHelper
import unnamed.ContainerSource
import unnamed.DriverApiService
import unnamed.DriverOrderEntity
import unnamed.DriverOrderImageMapper
import unnamed.DriverOrderImageProvider
import unnamed.DriverOrderMapper
import io.objectbox.Box
import unnamed.Grade2
import unnamed.NotificationRepository2
import unnamed.OrderComparatorHelper
import unnamed.toGrade
import unnamed.OrderImage
import unnamed.OrderRepository
import unnamed.ServiceRegistryEntity
import unnamed.R
import unnamed.Vehicle2

/**
 * Works on one Box of DriverOrder; grades, order details, locations, containers, images and
 * notifications are read or written only through the injected collaborators.
 */
internal class DriverOrderRepository(
    private val box: Box<DriverOrder>,
    private val service: DriverApiService,
    private val orderGradeRepository: OrderGradeRepository,
    private val gradeRegRepository: GradeRegRepository,
    private val androidResourcesHelper: AndroidResourcesHelper,
    private val notificationRepository: NotificationRepository2,
    private val userRecordRepository: UserSessionRepository,
    private val orderDetailsRepository: OrderDetailsRepository,
    private val orderLocationRepository: OrderLocationRepository,
    private val containerRepository: ContainerSource,
    private val driverOrderImageProvider: DriverOrderImageProvider,
    private val orderComparatorHelper: OrderComparatorHelper
) : OrderRepository {
    override fun selectAll(): List<DriverOrderEntity> {
        // Returns every stored order for all vehicles and dates, with no filter or ordering.
        return box.all.map { DriverOrderMapper.toEntity(it) }
    }

    override suspend fun updateFromService(
        vehicle: Vehicle2,
        driverId: Long
    ): Boolean {
        val shiftDate = userRecordRepository.getUserSession().shiftDate

        // A null from getResponse ends the sync with false before anything is stored, removed or
        // notified.
        val serviceResponses = getResponse { service.getDriverOrders(driverId, vehicle.vehicleId, shiftDate) }
            ?: return false

        // Local orders are selected by vehicle only, with no date filter, so a stored order for
        // this vehicle on another date that the service does not return is removed below.
        val localOrders = getOrders(vehicle.vehicleId)

        val ordersToAdd: MutableList<DriverOrder> = mutableListOf()
        val ordersToDelete: MutableList<DriverOrder> = mutableListOf()

        // Set on the first matched order whose sort differs, so one rearranged notification is
        // raised however many orders moved.
        var wasSortChanged = false

        val remoteOrders = mutableListOf<DriverOrder>()

        serviceResponses.forEach { serviceResponse ->
            val remoteOrder = DriverOrderMapper.fromResponse(serviceResponse)

            // Runs before the comparison, so the extracted what3words value and the trimmed notes
            // take part in describeChanges and are what gets stored.
            trySetupWhatThreeWordsFromNotes(remoteOrder)

            // Every remote order is checked against every local order, so the cost grows with
            // remote count times local count; each equal pair gets its own change check and
            // notification.
            localOrders.forEach { localOrder ->
                if (remoteOrder == localOrder){
                    if (!wasSortChanged && localOrder.sort != remoteOrder.sort){
                        wasSortChanged = true
                    }

                    val changes = orderComparatorHelper.describeChanges(
                        oldOrderEntity =  localOrder,
                        newOrderResponse = serviceResponse,
                        newOrderEntity = remoteOrder
                    )

                    if (changes.isNotEmpty()){
                        val title = String.format(
                            androidResourcesHelper.getString(R.string.order_s_has_changed_3_dots),
                            localOrder.id
                        )

                        val text = String.format(
                            androidResourcesHelper.getString(R.string.please_review_s),
                            changes
                        )

                        notificationRepository.createNotification(title, text, 0)
                    }

                }
            }

            // With manual sort on, an order missing locally is still stored by syncOrder below,
            // but it gets no new-order notification.
            val isNewOrder = !vehicle.isManualSort && !localOrders.contains(remoteOrder)
            if (isNewOrder) { ordersToAdd.add(remoteOrder) }

            // Updates the equal stored order in place, or inserts remoteOrder with its related
            // records when none is stored.
            syncOrder(remoteOrder, serviceResponse, localOrders)

            remoteOrders.add(remoteOrder)
        }

        // Example: local A, B, C and remote B, C, D put A in ordersToDelete, update B and C, and
        // insert D.
        localOrders.forEach { order ->
            if (!remoteOrders.contains(order)) {
                ordersToDelete.add(order)
            }
        }

        if (ordersToDelete.isNotEmpty()) {
            // Order details and locations are cleared while the orders still exist; box.remove at
            // the end runs after the notifications that read them.
            orderDetailsRepository.deleteForOrdersIfUpdated(ordersToDelete)

            // The filter keeps only orders with a location target, so the !! that follows never
            // sees null.
            orderLocationRepository.deleteForOrders(
                ordersToDelete
                    .filter { order -> order.orderLocation.target != null }
                    .map { order -> order.orderLocation.target!! }
            )
        }


        if (wasSortChanged) {
            val title = androidResourcesHelper.getString(R.string.orders_rearranged)
            val text = androidResourcesHelper.getString(R.string.please_check_work_list)

            notificationRepository.createNotification(title, text, 0)
        }

        // Subtitles read grades through orderGradeRepository, so they rely on syncOrder having
        // saved this order's grades earlier in the loop.
        ordersToAdd.forEach { order ->
            val title = generateTitle(order, vehicle)
            val text = generateSubtitle(order)

            notificationRepository.createNotification(title, text, 0)
        }

        ordersToDelete.forEach { order ->
            val title = androidResourcesHelper.getString(R.string.designed_order)
            // Customer and itinerary are read from the order before box.remove drops it from the
            // store.
            val text = String.format(
                androidResourcesHelper.getString(R.string.order_for_s_at_site_s_removed_from_work_list),
                order.customer,
                order.itinerary
            )

            notificationRepository.createNotification(title, text, 0)
        }

        box.remove(ordersToDelete)


        // Returns true whenever the fetch succeeded, even when nothing changed.
        return true
    }

    override suspend fun updateSingleFromService(orderId: Long): Boolean {
        val serviceResponse = getResponse {
            service.getDriverOrder(orderId)
        } ?: return false


        val remoteOrder = DriverOrderMapper.fromResponse(serviceResponse)

        // An order not already stored is neither inserted nor notified, and the call still reports
        // true; only a failed fetch gives false.
        val localOrder = box.get(orderId)
            ?: return true

        trySetupWhatThreeWordsFromNotes(remoteOrder)

        // An exception while describing changes or notifying is printed and swallowed, so the
        // stored order is still updated below.
        try {
            val changes = orderComparatorHelper.describeChanges(
                oldOrderEntity = localOrder,
                newOrderResponse = serviceResponse,
                newOrderEntity = remoteOrder
            )

            if (changes.isNotEmpty()) {
                val title = String.format(
                    androidResourcesHelper.getString(R.string.order_s_has_changed_3_dots),
                    orderId
                )
                val text = String.format(
                    androidResourcesHelper.getString(R.string.please_review_s),
                    changes
                )

                notificationRepository.createNotification(title, text, 0)

            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }


        // The stored instance, not remoteOrder, is written and passed to the helpers, so they use
        // the id already in the box; unlike a new order in syncOrder, order details are not
        // touched.
        localOrder.updateWithOrder(remoteOrder)


        // Stored first so the order is present while its grades, location and images are written.
        box.put(localOrder)

        updateGrades(localOrder, serviceResponse)
        updateOrderContainers(localOrder, serviceResponse)
        updateLocationForOrder(localOrder, serviceResponse)
        updateOrderImages(serviceResponse)

        // Second put saves the container and location relation targets that the helpers set on
        // localOrder.
        box.put(localOrder)

        return true
    }

    override fun ordersEmpty(vehicleId: Long, shiftDate: String): Boolean {
        // Counts by vehicle and date only, so orders on any round make the result false.
        val orderCount = getOrderCount(vehicleId, shiftDate)
        return orderCount == 0L

    }

    override fun select(orderId: Long): DriverOrderEntity? {
        val driverOrder = selectDao(orderId)
            ?: return null

        return DriverOrderMapper.toEntity(driverOrder)
    }

    override fun update(order: DriverOrderEntity) {
        // The box is passed to the mapper, and put inserts or overwrites by the mapped order's id.
        box.put(DriverOrderMapper.toDriverOrder(order, box))
    }

    override fun update(ordersForFakeLifts: List<DriverOrderEntity>) {
        // All mapped orders are written in one put.
        box.put(ordersForFakeLifts.map { DriverOrderMapper.toDriverOrder(it, box) })
    }

    override fun containsTipVisitOrders(
        vehicleId: Long,
        binRoundId: Long,
        dsRoundId: Long,
        shiftDate: String
    ): Boolean {
        // Counts orders for this vehicle, both rounds and date whose serviceId is in
        // groupEightIds; any single match gives true.
        val tipVisitOrderCount = box.query()
            .equal(DriverOrder_.vehicleId, vehicleId)
            .equal(DriverOrder_.binRoundId, binRoundId)
            .equal(DriverOrder_.dsRoundId, dsRoundId)
            .equal(DriverOrder_.orderDate, shiftDate, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .`in`(
                DriverOrder_.serviceId,
                ServiceRegistryEntity.groupEightIds.toLongArray()
            )
            .build().count()
        return tipVisitOrderCount > 0
    }

    override fun getContainerString(order: DriverOrderEntity): String {

        // Ids of zero or below and ids with no container are skipped; out "A" and in "B" give "A,
        // B", only in "B" gives "B", neither gives an empty string.
        return buildString {
            if (order.containerOutId > 0){
                containerRepository.getContainer(order.containerOutId)?.let {
                    append(it.name)
                }
            }

            if (order.containerInId > 0){
                containerRepository.getContainer(order.containerInId)?.let {
                    if (isNotEmpty()){
                        append(", ")
                    }
                    append(it.name)
                }
            }
        }
    }

    override fun getEcnGroupOrders(order: DriverOrderEntity): List<DriverOrderEntity> {
       // An ecnUrlTimestamp of 0 means the order is in no ECN group. Otherwise the stored ecnId is
       // matched against it on the same order date.
       if (order.ecnUrlTimestamp == 0L){
           return emptyList()
       }

        return box.query().equal(DriverOrder_.ecnId, order.ecnUrlTimestamp)
            .equal(DriverOrder_.orderDate, order.orderDate, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .find().map { DriverOrderMapper.toEntity(it) }
    }

    override fun getGroupOrders(
        order: DriverOrderEntity,
        binRoundId: Long,
        dsRoundId: Long
    ): List<DriverOrderEntity> {
        // Vehicle is not filtered, so orders of other vehicles sharing the rounds, date and
        // groupId are included.
        return box.query().equal(DriverOrder_.binRoundId, binRoundId)
            .equal(DriverOrder_.dsRoundId, dsRoundId)
            .equal(DriverOrder_.orderDate, order.orderDate, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .equal(DriverOrder_.groupId, order.groupId)
            .build()
            .find().map { DriverOrderMapper.toEntity(it) }
    }

    override fun getOrders(
        vehicleId: Long,
        binRoundId: Long,
        dsRoundId: Long,
        shiftDate: String
    ): List<DriverOrderEntity> {
        // Sorted ascending by sort, the order the work list is compared against when sync reports
        // a rearrangement.
        val orders = box.query().equal(DriverOrder_.vehicleId, vehicleId)
            .equal(DriverOrder_.binRoundId, binRoundId)
            .equal(DriverOrder_.dsRoundId, dsRoundId)
            .equal(
                DriverOrder_.orderDate,
                shiftDate,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .order(DriverOrder_.sort)
            .build()
            .find()

        return orders.map { DriverOrderMapper.toEntity(it) }
    }

    /**
     * True for a non-zero ecnUrlTimestamp when at least one stored order on that date carries that
     * ecnId.
     */
    override fun isGroupedECN(order: DriverOrderEntity): Boolean {
        val orders = if (order.ecnUrlTimestamp == 0L){
            emptyList()
        }else{
            box.query()
                .equal(DriverOrder_.ecnId, order.ecnUrlTimestamp)
                .equal(DriverOrder_.orderDate, order.orderDate, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().find()
        }

        return orders.isNotEmpty()

    }

    override fun learnVehicleTypeFromOrders(
        vehicleId: Long,
        binRoundId: Long,
        dsRoundId: Long,
        shiftDate: String
    ): Int {

        // The same built query is run twice below, once per service group.
        val query = box.query()
            .equal(DriverOrder_.vehicleId, vehicleId)
            .equal(DriverOrder_.binRoundId, binRoundId)
            .equal(DriverOrder_.dsRoundId, dsRoundId)
            .equal(
                DriverOrder_.orderDate,
                shiftDate,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()

        val vehicleTypeOne = query.find().count {
            ServiceRegistryEntity.groupFourIds.contains(it.serviceId)
        }

        val vehicleTypeTwo = query.find().count {
            ServiceRegistryEntity.groupFiveIds.contains(it.serviceId)
        }

        // Group five wins over group four: one order from each gives 2, only group-four orders
        // give 1, neither gives 0.
        return if (vehicleTypeTwo > 0){
            2
        } else if (vehicleTypeOne > 0){
            1
        } else { 0 }
    }

    override fun rfidOrGroupedRfid(
        order: DriverOrderEntity,
        binRoundId: Long,
        dsRoundId: Long
    ): Boolean {
        // For a grouped order, RFID is required when any order in its group requires it; otherwise
        // the order's own flag decides.
        if (order.hasGroupValue) {
            val groupedOrdersGroupedByRfidRequired = getGroupOrders(
                order,
                binRoundId,
                dsRoundId
            )

            return groupedOrdersGroupedByRfidRequired.any { it.isRfidRequired }
        }

        return order.isRfidRequired
    }

    /**
     * Same filters and sort as getOrders, further limited to orders whose progress flag is NEW.
     */
    fun getOrdersWithNewStatus(
        vehicleId: Long,
        binRoundId: Long,
        dsRoundId: Long,
        shiftDate: String
    ): List<DriverOrderEntity> {

        val orders = box.query()
            .equal(DriverOrder_.progressFlagId, ProgressFlagRegistryEntity.Status.NEW.id)
            .equal(DriverOrder_.vehicleId, vehicleId)
            .equal(DriverOrder_.binRoundId, binRoundId)
            .equal(DriverOrder_.dsRoundId, dsRoundId)
            .equal(DriverOrder_.orderDate, shiftDate, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .order(DriverOrder_.sort)
            .build()
            .find()

        return orders.map { DriverOrderMapper.toEntity(it) }
    }

    override fun deleteAll() {
        // Removes only the orders; grades, details, locations and images stay as they are.
        box.removeAll()
    }

    private fun generateSubtitle(order: DriverOrder): String {
        val containerString = order.containerString

        val container = if (containerString.isNotEmpty()) {
            ", $containerString"
        } else {
            containerString
        }

        val grades = orderGradeRepository.getGradesString(order.id)

        val gradesString = if (grades.isNotEmpty()) {
            ", $grades"
        } else {
            grades
        }

        val serviceString = order.serviceString

        val services = if (serviceString.isNotEmpty()) {
            ", $serviceString"
        } else {
            serviceString
        }


        // Each non-empty part is prefixed with ", ": itinerary "X", services "S", no grades and
        // container "C" give "X, S, C".
        return String.format("%s%s%s%s", order.itinerary, services, gradesString, container)

    }

    private fun generateTitle(order: DriverOrder, vehicle: Vehicle2): String {
        return String.format(
            androidResourcesHelper.getString(R.string.new_order_s_for_vehicle_s),
            order.customer,
            vehicle.regNumber
        )
    }

    private fun getOrderCount(vehicleId: Long, shiftDate: String): Long {
        // Returns the number of orders for the vehicle on that date, case-insensitively, across
        // all rounds.
        return box.query()
            .equal(DriverOrder_.vehicleId, vehicleId)
            .equal(
                DriverOrder_.orderDate,
                shiftDate,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build().count()
    }

    private fun selectDao(orderId: Long) = box.get(orderId)

    private fun getOrders(vehicleId: Long): List<DriverOrder> {
        // Gives raw DriverOrder objects for every date, used by updateFromService for matching and
        // deletion.
        return box.query()
            .equal(DriverOrder_.vehicleId, vehicleId)
            .build().find()
    }

    private fun trySetupWhatThreeWordsFromNotes(order: DriverOrder){
        // Runs only when whatThreeWords is non-null and empty. The first space-separated token
        // holding "///" whose dot split gives three parts is taken with commas removed and cut
        // from the notes. Example: notes "Gate 4\n///alpha.beta.gamma, rear" give
        // "///alpha.beta.gamma" and notes "Gate 4\n rear".
        if (order.whatThreeWords?.isEmpty() == true) {
            if (order.orderNotes.contains("///")) {
                for (string in order.orderNotes.replace("\n", " ").split(" ")) {
                    if (string.contains("///")) {
                        if (string.contains(".") && string.split(".").size == 3) {
                            order.whatThreeWords = string.replace(",", "")
                            order.orderNotes = order.orderNotes.replace(string, "").trim()
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * A stored equal order is updated and keeps its existing details; an unmatched order is
     * inserted and gets order details created or linked. Both paths put the order before its
     * related records are written and again after, to save the relation targets set on it.
     */
    private fun syncOrder(newOrder: DriverOrder, serviceResponse: DriverOrderResponse, oldOrders: List<DriverOrder>) {
        val isUpdateNeeded: Boolean = oldOrders.contains(newOrder)

        if (isUpdateNeeded) {
            val oldOrder = oldOrders.firstOrNull { it == newOrder }

            if (oldOrder == null) return

            oldOrder.updateWithOrder(newOrder)

            box.put(oldOrder)

            updateGrades(oldOrder, serviceResponse)
            updateOrderContainers(oldOrder, serviceResponse)
            updateLocationForOrder(oldOrder, serviceResponse)
            updateOrderImages(serviceResponse)

            box.put(oldOrder)

        } else {
            box.put(newOrder)
            updateGrades(newOrder, serviceResponse)
            updateLocationForOrder(newOrder, serviceResponse)
            updateOrderDetails(newOrder, serviceResponse)
            updateOrderContainers(newOrder, serviceResponse)
            updateOrderImages(serviceResponse)
            box.put(newOrder)
        }
    }

    /**
     * Replaces all grades for the order: existing ones are deleted first, so null grades, no grade
     * ids or a null lookup leave the order with none. Responses without a gradeId are skipped.
     */
    private fun updateGrades(newOrder: DriverOrder, serviceResponse: DriverOrderResponse) {
        val gradeResponses = if (serviceResponse.grades != null) {
            val gradeIds = serviceResponse.grades
                ?.mapNotNull { it.gradeId }

            if (gradeIds?.isNotEmpty() == true) {
                gradeRegRepository.gradesById(gradeIds) ?: emptyList()
            } else {
                emptyList()
            }

        } else {
            emptyList()
        }

        orderGradeRepository.deleteForOrder(newOrder.id)

        val grades = mutableListOf<OrderGrade>()

        gradeResponses.forEach {
            // Built with id 0 and turned into Grade2 by toGrade before saving.
            grades.add(
                OrderGrade(
                    0L,
                    orderId = newOrder.id,
                    gradeId = it.id,
                    name = it.name,
                    classId = it.classId,
                    code = it.code,
                    isProduct = it.isProduct,
                    isHazardous = it.isHazardous
                )
            )
        }

        val gradeEntities = mutableListOf<Grade2>()

        grades.forEach { orderGrade ->
            gradeEntities.add(
                orderGrade.toGrade()
            )
        }

        orderGradeRepository.saveOrderGrades(gradeEntities)

    }

    private fun updateLocationForOrder(newOrder: DriverOrder, serviceResponse: DriverOrderResponse) {
        val orderLocation = orderLocationRepository.createOrUpdateFromResponse(
            newOrder.id,
            serviceResponse
        )

        // Only the relation target id is set here; the caller's following put stores it.
        newOrder.orderLocation.targetId = orderLocation.orderId
    }

    private fun updateOrderContainers(newOrder: DriverOrder, serviceResponse: DriverOrderResponse){
        // Each side changes only when the response has an id; if the order marks that container as
        // changed, its own id is kept instead of the server value.
        serviceResponse.containerInId?.let {
            val cIn = it.toLong()

            if (!newOrder.containerInChanged) {
                newOrder.containerIn.targetId = cIn
            }else{
                newOrder.containerIn.targetId = newOrder.containerInId
            }
        }

        serviceResponse.containerOutId?.let {
            val cOut = it.toLong()

            if (!newOrder.containerOutChanged) {
                newOrder.containerOut.targetId = cOut
            }else{
                newOrder.containerOut.targetId = newOrder.containerOutId
            }
        }
    }

    private fun updateOrderDetails(newOrder: DriverOrder, serviceResponse: DriverOrderResponse) {
        var orderDetailsDao = orderDetailsRepository.getDetailsDao(newOrder.id)

        if (orderDetailsDao == null) {
            // Created when none exists, so every inserted order is linked to a details record.
            orderDetailsDao = orderDetailsRepository.createOrderDetailsDao(newOrder)
        }

        newOrder.orderDetailsId = orderDetailsDao.id

        val containerInId = orderDetailsDao.containerInIdNew
        val containerOutId = orderDetailsDao.containerOutIdNew

        // A zero new-container id in the details means no override, and the order keeps the value
        // the service sent.
        if(containerOutId != 0L) newOrder.containerOutId = containerOutId
        if(containerInId != 0L) newOrder.containerInId = containerInId
    }

    private fun updateOrderImages(serviceResponse: DriverOrderResponse){
        // Keyed by the response id; when it is null, images are left untouched. When images is
        // null, old images are still deleted and none are saved.
        serviceResponse.id?.let { orderId ->
            driverOrderImageProvider.deleteImagesForOrder(orderId.toLong())
            serviceResponse.images?.let {
                val images = mutableListOf<OrderImage>()

                it.forEach { imgResponse ->
                    images.add(
                        DriverOrderImageMapper.toOrderImage(
                            orderId = orderId.toLong(),
                            image = imgResponse,
                        )
                    )
                }

                driverOrderImageProvider.save(images)
            }
        }
    }


    private fun deleteOrders(orders: List<DriverOrder>) {
        // Removes only the given orders from the box; their related records are not touched here.
        box.remove(orders)
    }
}
