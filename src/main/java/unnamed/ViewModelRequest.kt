/*
 * Carries what is needed to resolve one view model: its class, qualifier, parameter factory,
 * arguments, store and owner.
 */
package unnamed

import android.os.Bundle
import kotlin.reflect.KClass

class ViewModelRequest<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val factory: (() -> InjectionParameters)?,
    val args: Bundle?,
    val viewModelStore: ViewModelStore,
    val owner: StateProvider?,
)
