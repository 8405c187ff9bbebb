/*
 * Finds the Koin instance for an Android component: the component's own Koin when it is a
 * KoinComponent, otherwise the global context's.
 */
package unnamed

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

object KoinExtensions {
    fun getKoin(componentCallbacks: ComponentCallbacks): Koin =
        if (componentCallbacks is KoinComponent) {
            componentCallbacks.getKoin()
        } else {
            GlobalContext.get()
        }
}
