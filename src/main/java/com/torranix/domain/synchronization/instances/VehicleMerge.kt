package com.torranix.domain.synchronization.instances

import unnamed.Vehicle2

/**
 * The stored vehicle takes what the server decides: names, equipment, round, traffic light and
 * which updates are due. What the driver entered on the device and the learned vehicle type stay.
 */
fun Vehicle2.updateFrom(service: Vehicle2) {
    driverName = service.driverName
    regNumber = service.regNumber
    equipment = service.equipment
    trafficLight = service.trafficLight
    shiftDate = service.shiftDate
    binRoundId = service.binRoundId
    dsRoundId = service.dsRoundId
    roundName = service.roundName
    enableTipVisits = service.enableTipVisits
    allowManualEntry = service.allowManualEntry
    shouldSyncOrders = service.shouldSyncOrders
    shouldSyncDailyUpdate = service.shouldSyncDailyUpdate
    shouldSyncIssues = service.shouldSyncIssues
}

/**
 * The vehicle from the server takes the stored row's id and the state kept on the device, so it
 * can be written back as that row.
 */
fun Vehicle2.copyFrom(stored: Vehicle2) {
    id = stored.id
    startMileage = stored.startMileage
    endMileage = stored.endMileage
    bufferCleared = stored.bufferCleared
    illegalsChecked = stored.illegalsChecked
    fuelDouble = stored.fuelDouble
    adBlue = stored.adBlue
    vehicleType = stored.vehicleType
    shouldUpdate = stored.shouldUpdate
}
