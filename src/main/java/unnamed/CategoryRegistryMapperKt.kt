/*
 * Maps category registry records between their storage, domain and network forms.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.CategoryRegistry
import com.torranix.data.model.responses.CategoryRegistryResponse

fun CategoryRegistry.toDomain(): Category {
    return Category(
        id = this.id,
        description = this.description,
        name = this.name,
        iconUrl = this.iconUrl
    )
}

/**
 * Null response fields fall back to 0L or an empty string, passed in the positional order id,
 * description, name, iconUrl.
 */
fun CategoryRegistryResponse.toEntity(): CategoryRegistry {
    return CategoryRegistry(
        this.id ?: 0L,
        this.description ?: "",
        this.name ?: "",
        this.iconUrl ?: ""
    )
}
