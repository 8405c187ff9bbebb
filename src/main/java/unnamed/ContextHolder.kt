/*
 * Returns whatever ContextSource.get gives for the passed Context.
 */
package unnamed

import android.content.Context

internal object ContextHolder {

    @JvmStatic
    fun get(context: Context): ContextSource {
        return ContextSource.get(context)
    }

}
