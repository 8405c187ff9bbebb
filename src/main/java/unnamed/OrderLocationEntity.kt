package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torranix.domain.entity.LocationEntity
import org.koin.java.KoinJavaComponent

/**
 * Where the driver arrived at, serviced and left an order, the domain form of the OrderLocation
 * entity.
 */
data class OrderLocationEntity(
    val orderId: Long,
    val arrival: LocationEntity?,
    val exit: LocationEntity?,
    val services: List<LocationEntity>
) {
    /**
     * Opens the device's navigation app on the order's place: its arrival point, else its first
     * service point, else its exit. Without any point, or without an app that navigates, nothing
     * opens.
     */
    fun navigate() {
        val target = arrival ?: services.firstOrNull() ?: exit ?: return
        val context: Context = KoinJavaComponent.get(Context::class.java)
        val position = "${target.latitude},${target.longitude}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$position?q=$position"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
