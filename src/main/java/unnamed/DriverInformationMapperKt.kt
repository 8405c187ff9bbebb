/*
 * Converts driver shift information between the stored entity, the model the app reads and the
 * server response.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.DriverInformation
import com.torranix.data.model.responses.DriverInformationResponse

/**
 * Copies the four fields one to one; no defaults are needed.
 */
fun DriverInformation.toModel(): DriverInformationEntity = DriverInformationEntity(
    id = id,
    nextVehicleId = nextVehicleId,
    nextShiftDate = nextShiftDate,
    checkSetup = checkSetup
)

/**
 * Missing fields become 0, "" or false.
 */
fun DriverInformationResponse.toEntity(): DriverInformation = DriverInformation(
    id = id ?: 0L,
    nextVehicleId = nextVehicleId ?: 0L,
    nextShiftDate = nextShiftDate ?: "",
    checkSetup = checkSetup ?: false
)
