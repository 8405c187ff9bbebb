/*
 * Implements LocationSource over an Android context and declares no overrides of its own.
 */
package unnamed

import android.content.Context

class DefaultLocationSource(private val context: Context) : LocationSource
