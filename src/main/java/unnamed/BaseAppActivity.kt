package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities (through UtilityActivity2): an AppCompat activity, so screens may
 * use the AppCompat theme, dialogs and Compose alike.
 */
open class BaseAppActivity : AppCompatActivity()
