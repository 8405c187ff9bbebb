package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import org.koin.java.KoinJavaComponent

/**
 * Registered by DriverApp for every activity. It keeps the activity in front (resumed), and
 * answers connectivity questions from the application context.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, ConnectivityChecker {

    private val appContext: Context = KoinJavaComponent.get(Context::class.java)

    /**
     * The activity currently resumed, or null while the app is in the background.
     */
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
