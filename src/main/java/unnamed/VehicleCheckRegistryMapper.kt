/*
 * Converts registry records between forms; toEntity turns a null id into 0 and a null name into an
 * empty string.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.VehicleCheckRegistry
import com.torranix.data.model.responses.VehicleCheckRegistryResponse

fun VehicleCheckRegistry.toItem() = VehicleCheckRegistry2(id = id, name = name)

fun VehicleCheckRegistryResponse.toEntity() =
    VehicleCheckRegistry(id = id ?: 0, name = name ?: "")
