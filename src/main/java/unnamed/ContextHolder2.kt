/*
 * Wraps an Android Context in a class that implements ContextDependent.
 */
package unnamed

import android.content.Context

internal class ContextHolder2(
    val context: Context
) : ContextDependent
