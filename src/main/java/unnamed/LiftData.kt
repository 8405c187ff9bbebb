/*
 * Immutable bundle of four lists: driver orders, bin lifts, rfid lifts and fake lifts.
 */
package unnamed

class LiftData(
    val driverOrderList: List<DriverOrderEntity>,
    val binLiftsList: List<Bin>,
    val rfidLiftList: List<RfidBins>,
    val fakeLiftsList: List<FakeLift2>
)
