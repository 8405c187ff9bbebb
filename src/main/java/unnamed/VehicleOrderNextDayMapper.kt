/*
 * Converts next-day vehicle orders between three forms: the stored ObjectBox entity, the domain
 * entity the screens use, and the server's response. Stored orders become domain objects with
 * their category and container relations already resolved. A day's driver order can be turned into
 * the same domain form. A response becomes a new entity whose relations point at stored categories
 * and containers by id. Nulls are replaced by defaults on the way in, so a relation id of 0 from a
 * missing field means no target and reads back as a null category or container.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.VehicleOrderNextDay
import com.torranix.data.database.objectbox.entities.VehicleOrderNextDay_
import com.torranix.data.model.responses.VehicleOrderNextDayResponse
import io.objectbox.relation.ToOne

/**
 * Has no fields; each function returns a newly built object and depends only on its arguments and
 * the relations they reach.
 */
object VehicleOrderNextDayMapper {

    /**
     * The categories and containers are read through the entity's relations; a missing
     * weightDependant counts as false.
     */
    fun toEntity(order: VehicleOrderNextDay): VehicleOrderNextDayEntity = VehicleOrderNextDayEntity(
        id = order.id,
        driverId = order.driverId,
        vehicleId = order.vehicleId,
        regNumber = order.regNumber,
        vehicleStart = order.vehicleStart,
        jobDate = order.jobDate,
        customer = order.customer,
        account = order.account,
        prefTime = order.prefTime,
        itinerary = order.itinerary,
        grade = order.grade,
        orderNotes = order.orderNotes,
        po = order.po,
        tip = order.tip,
        quantity = order.quantity,
        serviceId = order.serviceId,
        serviceName = order.serviceName,
        sort = order.sort,
        categoryUrl = order.categoryUrl,
        categoryName = order.categoryName,
        shouldUpdate = order.shouldUpdate,
        containerOutId = order.containerOutId,
        containerInId = order.containerInId,
        categoryId = order.categoryId,
        itineraryCategoryId1 = order.itineraryCategoryId1,
        itineraryCategoryId2 = order.itineraryCategoryId2,
        mainCategory = order.mainCategory.target?.toDomain(),
        itineraryCategory1 = order.itineraryCategory1.target?.toDomain(),
        itineraryCategory2 = order.itineraryCategory2.target?.toDomain(),
        containerOut = order.containerOut.target?.let { ContainerMapper.toContainer(it) },
        containerIn = order.containerIn.target?.let { ContainerMapper.toContainer(it) },
        phoneNumber = order.phoneNumber,
        tonnage = order.tonnage,
        contaminated = order.contaminated,
        onStop = order.onStop,
        priorityId = order.priorityId,
        notTipped = order.notTipped,
        isOnRoad = order.isOnRoad,
        currentReqFor = order.currentReqFor,
        weightDependant = order.weightDependant ?: false
    )

    /**
     * A day's order for the detail panel, which shows the next-day form: the vehicle's registration
     * and start time are not part of the order and stay empty; the grades and the tip or supplier
     * site's name come as text.
     */
    fun fromDriverOrder(order: DriverOrderEntity, grades: String, tip: String): VehicleOrderNextDayEntity = VehicleOrderNextDayEntity(
        id = order.id,
        driverId = order.driverId,
        vehicleId = order.vehicleId,
        regNumber = "",
        vehicleStart = "",
        jobDate = order.orderDate,
        customer = order.customer,
        account = order.account,
        prefTime = order.prefTime,
        itinerary = order.itinerary,
        grade = grades,
        orderNotes = order.orderNotes,
        po = order.po,
        tip = tip,
        quantity = order.quantity,
        serviceId = order.serviceId,
        serviceName = order.orderService?.name ?: "",
        sort = order.sort,
        categoryUrl = order.orderContainerOut?.iconUrl ?: "",
        categoryName = order.orderContainerOut?.name ?: "",
        shouldUpdate = false,
        containerOutId = order.containerOutId,
        containerInId = order.containerInId,
        categoryId = order.categoryId,
        itineraryCategoryId1 = order.itineraryCategoryId1,
        itineraryCategoryId2 = order.itineraryCategoryId2,
        mainCategory = order.orderContainerOut,
        itineraryCategory1 = order.orderContainerIn,
        itineraryCategory2 = order.orderProgressFlag,
        containerOut = order.orderAddressPrimary,
        containerIn = order.orderAddressSecondary,
        phoneNumber = order.phoneNumber,
        tonnage = order.tonnage,
        contaminated = order.contaminated,
        onStop = order.onStop,
        priorityId = order.priorityId,
        notTipped = order.notTipped,
        isOnRoad = order.isOnRoad,
        currentReqFor = order.currentReqFor,
        weightDependant = false
    )

    /**
     * Missing fields become 0, "" or false. The relations are created here (the entity is not yet
     * attached to a box) and point at the stored ids of the categories and containers.
     */
    fun toDbEntity(response: VehicleOrderNextDayResponse): VehicleOrderNextDay {
        // Built first with plain values so that the relation ids below can be read back from the
        // defaulted fields. For example, a response with no categoryId gives categoryId 0, and
        // that 0 then becomes the relation's target id. weightDependant is passed on as it
        // arrives, null included; only toEntity turns a null into false.
        val order = VehicleOrderNextDay(
            id = response.id ?: 0L,
            driverId = response.driverId ?: 0L,
            vehicleId = response.vehicleId ?: 0L,
            regNumber = response.regNumber ?: "",
            vehicleStart = response.vehicleStart ?: "",
            jobDate = response.jobDate ?: "",
            customer = response.customer ?: "",
            account = response.account ?: false,
            prefTime = response.prefTime ?: "",
            itinerary = response.itinerary ?: "",
            grade = response.grade ?: "",
            orderNotes = response.orderNotes ?: "",
            po = response.po ?: "",
            tip = response.tip ?: "",
            quantity = response.quantity ?: 0,
            serviceId = response.serviceId ?: 0L,
            serviceName = response.serviceName ?: "",
            sort = response.sort ?: 0,
            categoryUrl = response.categoryUrl ?: "",
            categoryName = response.categoryName ?: "",
            shouldUpdate = response.shouldUpdate ?: false,
            containerOutId = response.containerOutId ?: 0L,
            containerInId = response.containerInId ?: 0L,
            categoryId = response.categoryId ?: 0L,
            itineraryCategoryId1 = response.itineraryCategoryId1 ?: 0L,
            itineraryCategoryId2 = response.itineraryCategoryId2 ?: 0L,
            phoneNumber = response.phoneNumber ?: "",
            tonnage = response.tonnage ?: "",
            contaminated = response.contaminated ?: false,
            onStop = response.onStop ?: false,
            priorityId = response.priorityId ?: 0L,
            notTipped = response.notTipped ?: false,
            isOnRoad = response.isOnRoad ?: false,
            currentReqFor = response.currentReqFor ?: "",
            weightDependant = response.weightDependant
        )
        // Each ToOne is tied to this order and to the relation's generated property info from
        // VehicleOrderNextDay_, which is why it is created after the constructor rather than
        // inside it.
        order.mainCategory = ToOne(order, VehicleOrderNextDay_.mainCategory)
        // Setting only the target id links the order to, say, category 12 without loading it. Once
        // the order is stored and read back, mainCategory.target loads category 12 if the box
        // holds it, and an id of 0 leaves the relation empty.
        order.mainCategory.targetId = order.categoryId
        // The two itinerary categories follow the same pattern, each with its own id field.
        order.itineraryCategory1 = ToOne(order, VehicleOrderNextDay_.itineraryCategory1)
        order.itineraryCategory1.targetId = order.itineraryCategoryId1
        order.itineraryCategory2 = ToOne(order, VehicleOrderNextDay_.itineraryCategory2)
        order.itineraryCategory2.targetId = order.itineraryCategoryId2
        order.containerOut = ToOne(order, VehicleOrderNextDay_.containerOut)
        order.containerOut.targetId = order.containerOutId
        order.containerIn = ToOne(order, VehicleOrderNextDay_.containerIn)
        order.containerIn.targetId = order.containerInId
        // The order is returned unsaved; the relation ids set above are written with it when it is
        // put into its box.
        return order
    }
}
