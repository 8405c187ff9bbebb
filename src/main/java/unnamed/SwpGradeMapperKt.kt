/*
 * Maps grade records between the server response, the stored SWPGradeRegistry entity and the
 * SwpGrade domain class; only the response side can lack fields.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.SWPGradeRegistry
import com.torranix.data.model.responses.SwpGradeRegistryResponse

fun SWPGradeRegistry.toDomainGrade(): SwpGrade = SwpGrade(id = id, name = name, def = def)

/**
 * Missing fields become 0, "" or false.
 */
internal fun SwpGradeRegistryResponse.toEntity(): SWPGradeRegistry =
    SWPGradeRegistry(id = id ?: 0L, name = name ?: "", def = def ?: false)
