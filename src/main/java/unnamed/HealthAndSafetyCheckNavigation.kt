package unnamed

/**
 * Where the health and safety check goes next: Close ends the check, saved or not.
 */
sealed class HealthAndSafetyCheckNavigation : NavigationEvent {
    object Close : HealthAndSafetyCheckNavigation()
}
