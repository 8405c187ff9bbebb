/*
 * Converts round-order records between the stored entity, the VehicleShift model, the network
 * response and a short model. Every conversion builds its target by calling a constructor with
 * arguments in a fixed order. A response becomes an entity. An entity becomes a VehicleShift or a
 * short model. A VehicleShift becomes an entity again.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.BinMasterRoundOrder
import com.torranix.data.model.requests.BMROrderUMShort
import com.torranix.data.model.responses.BinMasterRoundOrderResponse
import io.objectbox.Box

/**
 * Copies all forty entity fields into the VehicleShift constructor, in the same order the entity
 * constructor takes them, with no conversion or defaulting.
 */
fun BinMasterRoundOrder.toRoundOrderModel() : VehicleShift {
    return VehicleShift(
        id,
        regNumber,
        prefTime,
        prefTimeTo,
        count,
        note,
        quantity,
        address1,
        address2,
        address3,
        postCode,
        cityName,
        serviceId,
        orderHistoryId,
        gradeId,
        gradeClassId,
        gradeClass,
        grade,
        container,
        containerSizeId,
        customerAddressId,
        name,
        fullAddress,
        shortCustomerAddressId,
        latitude,
        longitude,
        period,
        endDate,
        startDate,
        isOnStop,
        siteIsOnStop,
        depotAddress,
        sort,
        vehicleId,
        binRoundId,
        index,
        shiftDate,
        shouldUpdate,
        forceUpdate,
        alreadyUpdated
    )
}

/**
 * Positional arguments, so adding or reordering a field means updating all three mappers together.
 * VehicleShift names some fields differently (priority for count, sortOrder for sort, isDone for
 * shouldUpdate, ...); each one still sits at the entity field's position.
 */
fun VehicleShift.toEntity(
    box: Box<BinMasterRoundOrder>,
) : BinMasterRoundOrder {
    // Argument k here fills the same entity slot as argument k in fromResponse. For example, slot
    // 13 gets startTime here and serviceId there, so reordering either class changes which value
    // lands in each entity field.
    return BinMasterRoundOrder(
        id,
        regNumber,
        prefTime,
        prefTimeTo,
        priority,
        note,
        sequence,
        address1,
        address2,
        address3,
        postCode,
        cityName,
        startTime,
        endTime,
        earliestTime,
        latestTime,
        gradeClass,
        grade,
        container,
        minDuration,
        maxDuration,
        name,
        fullAddress,
        distance,
        latitude,
        longitude,
        period,
        endDate,
        startDate,
        isActive,
        isRequired,
        depotAddress,
        sortOrder,
        createdAt,
        updatedAt,
        shiftType,
        shiftDate,
        isDone,
        isLocked,
        isHidden,
    )
}

/**
 * Replaces each null in the response with a fixed default: 0L for Long fields, 0 for Int fields,
 * 0.0 for coordinates, an empty string for text and false for flags. For example, a response
 * carrying only id = 7 yields an entity with id 7, every string empty, every number zero and every
 * flag false.
 */
fun BinMasterRoundOrderResponse.fromResponse(): BinMasterRoundOrder {
    return BinMasterRoundOrder(
        id ?: 0L,
        regNumber ?: "",
        prefTime ?: "",
        prefTimeTo ?: "",
        count ?: 0,
        note ?: "",
        quantity ?: 0,
        address1 ?: "",
        address2 ?: "",
        address3 ?: "",
        postCode ?: "",
        cityName ?: "",
        serviceId ?: 0L,
        orderHistoryId ?: 0L,
        gradeId ?: 0L,
        gradeClassId ?: 0L,
        gradeClass ?: "",
        grade ?: "",
        container ?: "",
        containerSizeId ?: 0L,
        customerAddressId ?: 0L,
        name ?: "",
        fullAddress ?: "",
        shortCustomerAddressId ?: 0L,
        latitude ?: 0.0,
        longitude ?: 0.0,
        period ?: "",
        endDate ?: "",
        startDate ?: "",
        isOnStop ?: false,
        siteIsOnStop ?: false,
        depotAddress ?: "",
        sort ?: 0,
        vehicleId ?: 0L,
        binRoundId ?: 0L,
        index ?: 0,
        shiftDate ?: "",
        shouldUpdate ?: false,
        forceUpdate ?: false,
        alreadyUpdated ?: false,
    )
}

/**
 * Drops every field except id and sort, so the short model carries only the record's identity and
 * its sort value.
 */
fun BinMasterRoundOrder.toShortModel() : BMROrderUMShort {
    return BMROrderUMShort(id, sort)
}
