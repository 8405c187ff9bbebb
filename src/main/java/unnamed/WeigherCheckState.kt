package unnamed

/**
 * What a weigher check row shows: the weigher model found (empty when none), the connection type,
 * whether the row is visible, whether a check is in progress, and whether the weigher is docked.
 */
class WeigherCheckState(
    var model: String = "",
    var type: String = "",
    var visible: Boolean = true,
    var inProgress: Boolean = false,
    var docked: Boolean = false
) {
    override fun toString(): String =
        "WeigherCheckState(model='$model', type='$type', visible=$visible, inProgress=$inProgress, docked=$docked)"
}
