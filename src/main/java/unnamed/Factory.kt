/*
 * Contract for factories that report a priority and a nullable name and may create a Component,
 * possibly throwing reflection exceptions.
 */
package unnamed

import java.lang.reflect.InvocationTargetException

interface Factory {
    val priority: Int

    fun getName(): String?

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    fun create(plugins: List<Factory>): Component?
}
