package unnamed

/**
 * Annotation class for type discrimination.
 *
 * @param discriminator The key used to discriminate between types.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeDiscriminator(val discriminator: String)
