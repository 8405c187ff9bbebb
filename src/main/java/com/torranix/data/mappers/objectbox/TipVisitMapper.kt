package com.torranix.data.mappers.objectbox

import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.TipVisit
import com.torranix.data.model.requests.TipVisitUM
import unnamed.TipVisit2
import unnamed.toDomain
import unnamed.toEntity
import unnamed.toModel
import unnamed.toRequest
import unnamed.toSite

//  ****         To Domain Model     ****
fun TipVisit.toDomain() = TipVisit2(
    id = id,
    orderId = orderId,
    vehicleId = vehicleId,
    driverId = driverId,
    gross = gross,
    tare = tare,
    net = net,
    paidWeight = paidWeight,
    ticketNumber = ticketNumber,
    timestamp = timestamp,
    grossTimestamp = grossTimestamp,
    tareTimestamp = tareTimestamp,
    binRoundId = binRoundId,
    shiftDate = shiftDate,
    signature = signature,
    signatureUrl = signatureUrl,
    shouldUpdate = shouldUpdate,
    shouldUpdateSignature = shouldUpdateSignature,
    acceptedSignatureTerms = acceptedSignatureTerms,
    tipSiteId = tipSiteId,
    gradeId = gradeId,
    isTruckTipVisit = isTruckTipVisit,
    printName = printName,
    trailLocation = trailLocation.target?.toDomain(),
    locationServerId = locationServerId,
    locationId = locationId,
    site = tipSiteRegistry.target?.toSite(),
    grade = gradeRegistry.target?.toModel(),
    deductions = deductions.map { it.toModel() }
)

//  ****        To Update Model      ****
fun TipVisit.toUpdateModel(): TipVisitUM {
    // The request renames ticketNumber to ticketReference and takes the location server id from
    // the trail location relation, not from the entity's own locationServerId field.
    return TipVisitUM(
        id = id,
        orderId = orderId,
        gradeId = gradeId,
        tipSiteId = tipSiteId,
        vehicleId = vehicleId,
        driverId = driverId,
        binRoundId = binRoundId,
        shiftDate = shiftDate,
        ticketReference = ticketNumber,
        gross = gross,
        tare = tare,
        paidWeight = paidWeight,
        locationServerId = trailLocation.target?.serverId,
        timestamp = timestamp,
        grossTimestamp = grossTimestamp,
        tareTimestamp = tareTimestamp,
        deductions = deductions.apply {
            // This removes from the entity's own deductions list, not from a copy, and drops every
            // deduction whose weight is zero or negative; deductions weighing 5, 0 and -2 send
            // only the one of 5.
            removeAll { it.weight <= 0 }
        }.map { it.toRequest() }
    )
}

//  ****             To Entity       ****
fun TipVisit2.toEntity(box: Box<TipVisit>) = TipVisit(
    id = id,
    orderId = orderId,
    vehicleId = vehicleId,
    driverId = driverId,
    gross = gross,
    tare = tare,
    net = net,
    paidWeight = paidWeight,
    ticketNumber = ticketNumber,
    timestamp = timestamp,
    grossTimestamp = grossTimestamp,
    tareTimestamp = tareTimestamp,
    binRoundId = binRoundId,
    shiftDate = shiftDate,
    signature = signature,
    signatureUrl = signatureUrl,
    isTruckTipVisit = isTruckTipVisit,
    locationId = locationId,
    locationServerId = locationServerId,
    gradeId = gradeId,
    tipSiteId = tipSiteId,
    shouldUpdate = shouldUpdate,
    shouldUpdateSignature = shouldUpdateSignature,
    acceptedSignatureTerms = acceptedSignatureTerms,
    printName = printName
).also {
    // Bind the entity to the box so its relations can be modified
    box.attach(it)
    it.deductions.addAll(deductions.map { deductionModel -> deductionModel.toEntity() })
    // Each relation is set by id alone, so no related object is loaded here; the ids are the same
    // values copied into the plain id fields above.
    it.tipSiteRegistry.targetId = tipSiteId
    it.gradeRegistry.targetId = gradeId
    it.trailLocation.targetId = locationId
}
