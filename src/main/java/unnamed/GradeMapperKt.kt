/*
 * Converts grade registry data in two steps: server responses become stored GradeRegistry rows,
 * and those rows become Grade models with every field copied unchanged.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.GradeRegistry
import com.torranix.data.model.responses.GradeRegistryResponse

fun GradeRegistry.toModel(): Grade = Grade(
    id = id,
    name = name,
    classId = classId,
    code = code,
    isProduct = isProduct,
    isHazardous = isHazardous
)

/**
 * Missing fields become 0, "" or false.
 */
internal fun GradeRegistryResponse.toEntity(): GradeRegistry = GradeRegistry(
    id = id ?: 0L,
    name = name ?: "",
    classId = classId ?: 0L,
    code = code ?: "",
    isProduct = isProduct ?: false,
    isHazardous = isHazardous ?: false
)
