package unnamed

import com.torranix.domain.model.local.FakeLiftFixingRequirement

/**
 * Fix-lift requirements received by push; null entries of the parsed list are left out.
 */
class FixLiftsEvent(requirements: List<FakeLiftFixingRequirement?>?) {
    val requirements: List<FakeLiftFixingRequirement> = requirements?.filterNotNull().orEmpty()
}
