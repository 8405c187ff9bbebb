/*
 * Stores equipment indicator rows per vehicle in an ObjectBox box. Each row has a name, a
 * connection type (rows created here get WIRED, BT or API) and morning and evening check flags.
 * setupEquipmentForVehicle rebuilds a vehicle's rows from its equipment code, and the name lookups
 * and equipment checks read those rows back by connection type. The flag setters write one vehicle
 * and connection type, and the flag getters report true only when every row of the vehicle has the
 * flag set.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleIndicator
import com.torranix.data.database.objectbox.entities.VehicleIndicator_
import io.objectbox.query.QueryBuilder
import io.objectbox.Box
import unnamed.EquipmentChecker
import unnamed.VehicleIndicator2
import unnamed.Vehicle2
import unnamed.toIndicator2

class VehicleIndicatorRepository(private val box: Box<VehicleIndicator>) : EquipmentChecker {


    /**
     * Inserts the row at once, since id 0 makes put assign a new id; that id is copied back so the
     * returned entity can be written again as an update.
     */
    private fun createDefault(vehicleId: Long, name: String, connectionType: String): VehicleIndicator {
        val indicator = VehicleIndicator()
        indicator.id = 0L
        indicator.name = name
        indicator.vehicleId = vehicleId
        indicator.connectionType = connectionType
        indicator.eveningIllegalsChecked = false
        indicator.morningBufferCleared = false
        box.attach(indicator)
        indicator.id = box.put(indicator)
        return indicator
    }

    /**
     * Removes every indicator of the vehicle, as the other repositories' deleteForVehicle do.
     */
    private fun deleteForVehicle(vehicleId: Long) {
        box.remove(box.query().equal(VehicleIndicator_.vehicleId, vehicleId).build().find())
    }

    private fun getIndicatorsForVehicleAndConnType(
        vehicleId: Long,
        connectionType: String
    ): List<VehicleIndicator> {
        // The connection type matches case-insensitively, so "bt" finds rows stored as "BT".
        return box.query()
            .equal(VehicleIndicator_.vehicleId, vehicleId)
            .equal(
                VehicleIndicator_.connectionType, connectionType,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .find()
    }

    /**
     * Takes the name of the first BT row in query order, or an empty string when the vehicle has
     * none; in that case every name comparison below is false.
     */
    override fun getBTEquipmentName(vehicleId: Long): String {
        val btIndicators: List<VehicleIndicator> =
            getIndicatorsForVehicleAndConnType(vehicleId, "BT")

        return if (btIndicators.isNotEmpty()) btIndicators[0].name else ""
    }



    /**
     * Returns all rows of the vehicle regardless of connection type, API rows included.
     */
    override fun getIndicatorsForVehicle(vehicleId: Long): List<VehicleIndicator2> {
        return box.query()
            .equal(VehicleIndicator_.vehicleId, vehicleId)
            .build()
            .find()
            .map { it.toIndicator2() }
    }

    /**
     * Drops rows whose connection type is API, ignoring case, so only WIRED and BT rows remain.
     */
    override fun getIndicatorsForVehicleForUI(vehicleId: Long): List<VehicleIndicator2> {
        return box.query()
            .equal(VehicleIndicator_.vehicleId, vehicleId)
            .notEqual(
                VehicleIndicator_.connectionType, "API",
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .find()
            .map { it.toIndicator2() }
    }

    /**
     * Same lookup as getBTEquipmentName, for WIRED rows.
     */
    override fun getWiredEquipmentName(vehicleId: Long): String {
        val wiredIndicators: List<VehicleIndicator> =
            getIndicatorsForVehicleAndConnType(vehicleId, "WIRED")

        return if (wiredIndicators.isNotEmpty()) wiredIndicators[0].name else ""
    }

    /**
     * True when the wired name or the BT name equals the literal for that connection type. Names
     * are compared with exact case, and setupEquipmentForVehicle stores them in lower case.
     */
    override fun isBarryNapperEquipment(vehicleId: Long): Boolean {
        return "bn_bin" == getWiredEquipmentName(vehicleId) || "bn_bt" == getBTEquipmentName(
            vehicleId
        )
    }

    override fun isAWEquipment(vehicleId: Long): Boolean {
        return "vws_under" == getWiredEquipmentName(vehicleId)
    }

    /**
     * Returns false at the first row whose flag is unset, and a vehicle with no rows gives true.
     * For example, rows that are checked and unchecked give false.
     */
    override fun isEveningIllegalsChecked(vehicleId: Long): Boolean {
        val indicators: List<VehicleIndicator2> = getIndicatorsForVehicle(vehicleId)
        indicators.forEach {
            if (!it.eveningIllegalsChecked) {
                return false
            }
        }
        return true
    }

    override fun isAmcsEquipment(vehicleId: Long): Boolean {
        return "amcs_bt" == getBTEquipmentName(vehicleId)
    }

    override fun isLoadriteEquipment(vehicleId: Long): Boolean {
        return "loadrite" == getBTEquipmentName(vehicleId)
    }

    /**
     * Same rule as isEveningIllegalsChecked, applied to the morning flag: one uncleared row gives
     * false, and no rows give true.
     */
    override fun isMorningBufferCleared(vehicleId: Long): Boolean {
        val indicators: List<VehicleIndicator2> = getIndicatorsForVehicle(vehicleId)
        indicators.forEach {
            if (!it.morningBufferCleared) {
                return false
            }
        }
        return true
    }

    /**
     * Removes every BT row of the vehicle, matched case-insensitively.
     */
    override fun removeBTIndicator(vehicleId: Long) {
        val btIndicators: List<VehicleIndicator> = getIndicatorsForVehicleAndConnType(vehicleId, "BT")
        box.remove(btIndicators)
    }

    override fun removeWiredIndicator(vehicleId: Long) {
        val wiredIndicators: List<VehicleIndicator> =
            getIndicatorsForVehicleAndConnType(vehicleId, "WIRED")
        box.remove(wiredIndicators)
    }

    /**
     * Rows are found case-insensitively, but the flag is set only where the stored type equals
     * connectionType exactly; every found row is written back either way.
     */
    override fun setEveningIllegalVehicleChecks(
        vehicleId: Long,
        connectionType: String,
        checked: Boolean
    ) {
        val indicators: List<VehicleIndicator> =
            getIndicatorsForVehicleAndConnType(vehicleId, connectionType)
        indicators.forEach {
            if (it.connectionType == connectionType) {
                it.eveningIllegalsChecked = checked
            }
        }
        box.put(indicators)
    }

    /**
     * Same pattern as setEveningIllegalVehicleChecks, for the morning flag.
     */
    override fun setMorningBufferCleared(vehicleId: Long, connectionType: String, cleared: Boolean) {
        val indicators: List<VehicleIndicator> =
            getIndicatorsForVehicleAndConnType(vehicleId, connectionType)
        indicators.forEach {
            if (it.connectionType == connectionType) {
                it.morningBufferCleared = cleared
            }
        }
        box.put(indicators)
    }

    /**
     * Deleting first makes repeated calls replace the vehicle's rows rather than add to them, and
     * an empty equipment code leaves the vehicle with no rows.
     */
    override fun setupEquipmentForVehicle(vehicle: Vehicle2) {
        // Remove any that exist
        deleteForVehicle(vehicle.id)

        if (vehicle.equipment.isNotEmpty()) {
            // createDefault has already stored each row, so the final put rewrites the same rows
            // as updates.
            val vehicleIndicators: MutableList<VehicleIndicator> = mutableListOf()

            // The code is matched ignoring case, but rows get the lower-case literal names, so an
            // upper-case code still stores lower-case names. One branch creates two rows, a WIRED
            // and a BT one. An unknown code matches no branch and adds nothing.
            when {
                vehicle.equipment.equals("vws_bin", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "vws_bin", "WIRED")
                    )
                }
                vehicle.equipment.equals("vws_bt", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "vws_bin", "WIRED")
                    )
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "vws_bt", "BT")
                    )
                }
                vehicle.equipment.equals("moba_bin", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "moba_bin", "WIRED")
                    )
                }
                vehicle.equipment.equals("bn_bin", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "bn_bin", "WIRED")
                    )
                }
                vehicle.equipment.equals("bn_bt", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "bn_bt", "BT")
                    )
                }
                vehicle.equipment.equals("vws_bt_only", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "vws_bt_only", "BT")
                    )
                }
                vehicle.equipment.equals("vws_under", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "vws_under", "WIRED")
                    )
                }
                vehicle.equipment.equals("moba_cloud", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "moba_cloud", "API")
                    )
                }
                vehicle.equipment.equals("elte", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "elte", "API")
                    )
                }
                vehicle.equipment.equals("loadrite", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "loadrite", "BT")
                    )
                }
                vehicle.equipment.equals("amcs_bt", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "amcs_bt", "BT")
                    )
                }
                vehicle.equipment.equals("terberg_bt", ignoreCase = true) -> {
                    vehicleIndicators.add(
                        createDefault(vehicle.id, "terberg_bt", "BT")
                    )
                }
            }

            // Save it all to the db
            box.put(vehicleIndicators)
        }
    }

    /**
     * Clears the indicators of every vehicle, not just one.
     */
    override fun deleteAll() {
        box.removeAll()
    }
}
