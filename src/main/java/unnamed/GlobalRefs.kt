/*
 * Process-wide mutable holder of three nullable references, which stay null until assigned.
 */
package unnamed

object GlobalRefs {
    var primary: ListPositionState? = null
    var secondary: SecondaryRef? = null
    var tertiary: TertiaryRef? = null
}
