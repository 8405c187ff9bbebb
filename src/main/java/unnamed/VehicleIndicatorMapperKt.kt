/*
 * Copies a stored weighing indicator into its domain form field for field, with no defaults.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.VehicleIndicator

fun VehicleIndicator.toIndicator2(): VehicleIndicator2 = VehicleIndicator2(
    id = id,
    name = name,
    connectionType = connectionType,
    morningBufferCleared = morningBufferCleared,
    eveningIllegalsChecked = eveningIllegalsChecked,
    vehicleId = vehicleId
)
