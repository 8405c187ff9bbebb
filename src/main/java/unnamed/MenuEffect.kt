package unnamed

/**
 * What the app menu asks its dialog to do: close, open the settings screen, or hand the logout to
 * the screen that hosts the menu.
 */
sealed class MenuEffect : ViewEffect {
    object Dismiss : MenuEffect()
    object OpenSettings : MenuEffect()
    object Logout : MenuEffect()
}
