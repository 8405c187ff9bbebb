/*
 * Sealed base for Glide flow results, where each subtype exposes a Status behind the experimental
 * flows opt-in.
 */
package unnamed

import com.bumptech.glide.integration.ktx.ExperimentGlideFlows
import com.bumptech.glide.integration.ktx.Status

sealed class ResourceHolder<ResourceT> {
    @OptIn(ExperimentGlideFlows::class)
    abstract val status: Status
}
