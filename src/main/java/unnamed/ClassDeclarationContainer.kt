/*
 * Wraps a Java Class. Equality, hash code and text all come from that class alone, so two
 * instances with different moduleName values compare equal.
 */
package unnamed

class ClassDeclarationContainer(
    private val jClass: Class<*>,
    private val moduleName: String) : ss {
    override fun c(): Class<*> = jClass
    override fun equals(other: Any?): Boolean = other is ClassDeclarationContainer && c() == other.c()
    override fun hashCode(): Int = c().hashCode()
    override fun toString(): String = c().toString() + " (Kotlin reflection is not available)"
}
