package unnamed

/**
 * One weighing indicator of a vehicle as the check screens show it. isWired, isBt and isApi say
 * how the indicator connects; the other flags follow the live connection: docked (found),
 * connected (data flowing), refreshing, searching and connecting (to currentlyConnectingDevice).
 * message holds the last connection error and pendingWeights the count of weights not yet sent.
 */
class IndicatorUi(
    val id: Long,
    val name: String,
    val isWired: Boolean,
    val isBt: Boolean,
    val isApi: Boolean,
    var isDocked: Boolean,
    var isConnected: Boolean,
    var isRefreshing: Boolean,
    var isSearching: Boolean,
    var isConnecting: Boolean,
    var currentlyConnectingDevice: String,
    var message: String,
    var pendingWeights: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicatorUi) return false
        return id == other.id && name == other.name && isWired == other.isWired && isBt == other.isBt &&
            isApi == other.isApi && isDocked == other.isDocked && isConnected == other.isConnected &&
            isRefreshing == other.isRefreshing && isSearching == other.isSearching &&
            isConnecting == other.isConnecting &&
            currentlyConnectingDevice == other.currentlyConnectingDevice && message == other.message &&
            pendingWeights == other.pendingWeights
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isWired.hashCode()
        result = 31 * result + isBt.hashCode()
        result = 31 * result + isApi.hashCode()
        result = 31 * result + isDocked.hashCode()
        result = 31 * result + isConnected.hashCode()
        result = 31 * result + isRefreshing.hashCode()
        result = 31 * result + isSearching.hashCode()
        result = 31 * result + isConnecting.hashCode()
        result = 31 * result + currentlyConnectingDevice.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + pendingWeights.hashCode()
        return result
    }

    override fun toString(): String {
        return "IndicatorUi(id=$id, name='$name', isWired=$isWired, isBt=$isBt, isApi=$isApi, " +
            "isDocked=$isDocked, isConnected=$isConnected, isRefreshing=$isRefreshing, " +
            "isSearching=$isSearching, isConnecting=$isConnecting, " +
            "currentlyConnectingDevice='$currentlyConnectingDevice', message='$message', " +
            "pendingWeights='$pendingWeights')"
    }
}
