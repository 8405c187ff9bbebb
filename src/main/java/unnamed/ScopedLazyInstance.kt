/*
 * Builds its bb0 once at construction, from factory when given, else cb0.a().
 */
package unnamed

import org.koin.core.scope.Scope

class ScopedLazyInstance(
    val koin: km1,
    val scope: Scope,
    val factory: (() -> bb0)? = null
) {
    val instance: bb0 = factory?.invoke() ?: cb0.a()
}
