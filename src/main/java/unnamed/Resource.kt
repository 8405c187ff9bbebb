package unnamed

import com.bumptech.glide.integration.ktx.Status

/**
 * A [resource] with its [status]; the status is never [Status.CLEARED].
 */
data class Resource<ResourceT>(
    override val status: Status,
    val resource: ResourceT,
) : ResourceHolder<ResourceT>() {
    init {
        // Throws IllegalArgumentException for CLEARED, so no instance ever holds that status.
        require(status != Status.CLEARED)
    }
}
