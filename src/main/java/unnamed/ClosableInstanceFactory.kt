/*
 * Subclass of ue1 whose c returns the superclass's a(context) result unchanged and whose b invokes
 * a nullable callback with null.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

internal class ClosableInstanceFactory<T>(koin: km1, beanDefinition: BeanDefinition<T>) : ue1<T>(koin, beanDefinition) {

    override fun b() {
        super.d().a().a()?.invoke(null)
    }

    override fun c(context: ScopedLazyInstance): T {
        val newInstance = super.a(context)

        return newInstance
    }
}
