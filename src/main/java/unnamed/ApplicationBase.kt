package unnamed

import android.app.Application

/**
 * Base of the app's Application class (DriverApp), which starts the Koin container in onCreate.
 */
abstract class ApplicationBase : Application()
