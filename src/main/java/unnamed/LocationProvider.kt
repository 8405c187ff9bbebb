package unnamed

import android.os.Looper
import com.torranix.ui.base.BaseActivity
import io.reactivex.Observable
import kotlinx.coroutines.flow.SharedFlow

/**
 * The device's location as the screens follow it: updates started from an activity, the last
 * fix, and every new fix as an Observable and as a Flow.
 */
interface LocationProvider {
    fun stopUpdates()
    fun findFurthestPoints(list: List<LocationChangedEvent>): List<LocationChangedEvent>
    fun startUpdates(activity: BaseActivity, looper: Looper)
    fun hasLocationPermission(): Boolean
    fun isProviderEnabled(): Boolean
    fun isPlayServicesAvailable(): Boolean
    fun getLastEvent(): LocationChangedEvent?
    fun observable(): Observable<LocationChangedEvent>
    fun flow(): SharedFlow<LocationChangedEvent>

    /**
     * One position of the device, in degrees.
     */
    open class LocationChangedEvent(val latitude: Double, val longitude: Double) {
        override fun toString(): String = "LocationChangedEvent(latitude=$latitude, longitude=$longitude)"
    }
}
