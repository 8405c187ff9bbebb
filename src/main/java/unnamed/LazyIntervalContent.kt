/*
 * Pairs an optional per-index key function with a composable item body, forming one interval of a
 * lazy layout's content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Composable

class LazyIntervalContent(
        override val key: ((index: Int) -> Any)?,
        val contentFunction: @Composable LazyItemScope.(index: Int) -> Unit
) : LazyLayoutIntervalContent.Interval
