package unnamed

import com.torranix.data.database.objectbox.entities.HerebyRegistry
import com.torranix.data.model.responses.HerebyRegistryResponse

/**
 * The server gives no id, so the box assigns one; missing texts become "".
 */
internal fun HerebyRegistryResponse.toHerebyRegistry(): HerebyRegistry = HerebyRegistry(
    id = 0L,
    wasteParty = wasteParty ?: "",
    message = message ?: ""
)
