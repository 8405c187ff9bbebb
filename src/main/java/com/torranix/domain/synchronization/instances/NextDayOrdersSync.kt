package com.torranix.domain.synchronization.instances

import com.torranix.data.database.objectbox.repositories.DriverInformationRepository
import com.torranix.data.database.objectbox.repositories.UserRepository
import com.torranix.data.database.objectbox.repositories.VehicleOrderNextDayRepository
import unnamed.StringUtils
import unnamed.SyncJob
import unnamed.UserSessionProvider
import unnamed.VehicleDao

class NextDayOrdersSync(
    val userProvider: UserRepository,
    val vehicleProvider: VehicleDao,
    val userSessionProvider: UserSessionProvider,
    val driverInformationRepository: DriverInformationRepository,
    val vehicleOrderNextDayRepository: VehicleOrderNextDayRepository
) : SyncJob {
    override suspend fun sync(): Boolean {
        // Without a stored user nothing is fetched and false is returned.
        val user = userProvider.getUser() ?: return false
        val driverId = user.driverId
        val userSession = userSessionProvider.getUserSession()
        val shiftDate = userSession.shiftDate
        // The result of this refresh decides whether the next vehicle's orders are fetched
        // separately below.
        var fetchNextVehicle = driverInformationRepository.updateFromService(driverId, shiftDate)
        val driverInformation = driverInformationRepository.getDriverInformation(driverId)
        val connections = vehicleProvider.selectAll()
        if (connections.isNotEmpty()) {
            for (connection in connections) {
                vehicleOrderNextDayRepository.updateFromService(connection.vehicleId, shiftDate)
                // The next vehicle's orders were just fetched, so clearing fetchNextVehicle stops a
                // second fetch.
                if (driverInformation != null && connection.vehicleId == driverInformation.nextVehicleId) {
                    // Next used vehicle was in connected list, don't redownload
                    fetchNextVehicle = false
                }
            }
        }
        // Fetched only if driver info refreshed, exists, has a valid next vehicle id and that
        // vehicle was not connected.
        if (fetchNextVehicle && driverInformation != null && StringUtils.isValidId(
                driverInformation.nextVehicleId
            )
        ) {
            vehicleOrderNextDayRepository.updateFromService(driverInformation.nextVehicleId, shiftDate)
        }
        // Set even when the fetches above fail. The session is changed under its lock: a token the
        // server refused during the fetches has marked it logged out since.
        userSessionProvider.edit { it.lastNextVehicleUpdate = System.currentTimeMillis() }
        return true
    }
}
