package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle

/**
 * Registered by DriverApp for every activity. It keeps the activity in front (resumed) and the
 * application context it learnt from the first activity, and answers connectivity questions from
 * that context.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, ConnectivityChecker {

    private var appContext: Context? = null

    /**
     * The activity currently resumed, or null while the app is in the background.
     */
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (appContext == null) appContext = activity.applicationContext
    }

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

    /**
     * False until an activity has been created, since no context is known before that.
     */
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean {
        val context = appContext ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
