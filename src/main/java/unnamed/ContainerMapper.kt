/*
 * Converts container records between the server response, the stored ContainerRegistry and the
 * domain Container by copying the same fields one to one.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.ContainerRegistry
import com.torranix.data.model.responses.ContainerRegistryResponse

object ContainerMapper {

    /**
     * Copies all nine registry fields with no defaults or checks, so a registry that toRegistry
     * built from a response with no id yields a Container with id 0.
     */
    fun toContainer(registry: ContainerRegistry): Container = Container(
        id = registry.id,
        serialNumber = registry.serialNumber,
        name = registry.name,
        dummy = registry.dummy,
        bag = registry.bag,
        sizeId = registry.sizeId,
        size = registry.size,
        rfid = registry.rfid,
        classId = registry.classId
    )

    /**
     * Missing fields become 0, "" or false.
     */
    fun toRegistry(response: ContainerRegistryResponse): ContainerRegistry = ContainerRegistry(
        id = response.id ?: 0L,
        serialNumber = response.serialNumber ?: "",
        name = response.name ?: "",
        dummy = response.dummy ?: false,
        bag = response.bag ?: false,
        sizeId = response.sizeId ?: 0L,
        size = response.size ?: 0f,
        rfid = response.rfid ?: "",
        classId = response.classId ?: 0L
    )
}
