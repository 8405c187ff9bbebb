/*
 * Converts vehicle-check and vehicle-issue entities to and from their UI models, and builds
 * vehicle and indicator UI models for display. The check and issue pairs copy fields one to one,
 * with two exceptions: the check's status is an Int on the UI side and a Boolean in the entity,
 * and the issue's checkName is called vehicleCheckName in the UI model. toIndicatorUi produces the
 * IndicatorUi values that toVehicleUi accepts as its indicators list. Both builders map equipment
 * codes the same way; for example, "elte" becomes "Elte" with only the API flag set, and
 * "loadrite" becomes "Loadrite E2750" with only the BT flag set.
 */
package unnamed

    /**
     * status comes only from the checked argument, and the entity's own checked flag is not read.
     * Passing 1 for a checked entity keeps it checked after toVehicleCheckEntity, which treats
     * only 1 as true.
     */
    fun VehicleCheckEntity.toVehicleCheckUi(checked: Int) = VehicleCheckUi(
        id = this.id,
        driverId = this.driverId,
        vehicleId = this.vehicleId,
        date = this.date,
        status = checked,
        shouldUpdate = this.shouldUpdate,
        checkId = this.vehicleCheckId,
        name = this.name,
        type = this.type
    )

    /**
     * Only status 1 becomes checked = true. A status of 0, -1, 2 or any other value is stored as
     * false, so a status that is not 0 or 1 does not survive the trip to the entity.
     */
    fun VehicleCheckUi.toVehicleCheckEntity() = VehicleCheckEntity(
        id = this.id,
        driverId = this.driverId,
        vehicleId = this.vehicleId,
        date = this.date,
        checked = this.status == 1,
        shouldUpdate = this.shouldUpdate,
        vehicleCheckId = this.checkId,
        name = this.name,
        type = this.type
    )

    /**
     * Copies all fifteen fields unchanged: editEnabled, currentlyResolved and both timestamps pass
     * through as they are, and checkName lands in vehicleCheckName.
     */
    fun VehicleIssueEntity.toReportIssueViewUI() = ReportIssueViewUI(
        id = this.id,
        issueId = this.issueId,
        issueName = this.issueName,
        responsibility = this.responsibility,
        vehicleId = this.vehicleId,
        driverId = this.driverId,
        details = this.details,
        reportTimestamp = this.reportTimestamp,
        resolveTimestamp = this.resolveTimestamp,
        status = this.status,
        shouldUpdate = this.shouldUpdate,
        editEnabled = this.editEnabled,
        checkId = this.checkId,
        currentlyResolved = this.currentlyResolved,
        vehicleCheckName = this.checkName
    )

    /**
     * Mirrors toReportIssueViewUI over the same fifteen fields, so an entity mapped to the UI
     * model and back has equal field values. A field added to one mapper needs adding to the
     * other.
     */
    fun ReportIssueViewUI.toVehicleIssueEntity() = VehicleIssueEntity(
        id = this.id,
        issueId = this.issueId,
        issueName = this.issueName,
        responsibility = this.responsibility,
        vehicleId = this.vehicleId,
        driverId = this.driverId,
        details = this.details,
        reportTimestamp = this.reportTimestamp,
        resolveTimestamp = this.resolveTimestamp,
        status = this.status,
        shouldUpdate = this.shouldUpdate,
        editEnabled = this.editEnabled,
        checkId = this.checkId,
        currentlyResolved = this.currentlyResolved,
        checkName = this.vehicleCheckName
    )

    /**
     * An unknown equipment code yields an empty equipmentName and all three status flags false.
     * vws_bt is the only code that shows both wired and BT status at vehicle level. Keep these
     * code lists in step with toIndicatorUi. isCheckedIn takes locationTracked, and
     * indicators is copied into a new list, with null kept as null.
     */
    fun Vehicle2.toVehicleUi(
        checkedOutLocally: Boolean,
        locationTracked: Boolean,
        vehicleTypeCode: Int,
        lastUpdated: Long,
        indicators: List<IndicatorUi>? = null
    ): VehicleUi = VehicleUi(
        id = this.id,
        isCheckedOut = checkedOutLocally,
        isCheckedIn = locationTracked,
        roundName = this.roundName,
        registration = this.regNumber,
        equipmentName = when (this.equipment) {
            "vws_bin" -> "VWS Bin"
            "vws_under" -> "VWS Underbody"
            "vws_bt_only" -> "VWS Bluetooth only"
            "vws_bt" -> "VWS BT and Wired"
            "moba_cloud" -> "MOBA cloud"
            "moba_bin" -> "MOBA Bin"
            "amcs_bt" -> "AMCS BT"
            "precia_molen" -> "Precia Molen"
            "terberg_bt" -> "Terberg BT"
            "elte" -> "Elte"
            "bn_bin" -> "Barry Napper Bin"
            "bn_bt" -> "Barry Napper BT"
            "loadrite" -> "Loadrite E2750"
            else -> ""
        },
        equipmentCodeName = this.equipment,
        isEquipmentWired = when (this.equipment) {
            "bn_bin" -> true
            "moba_bin" -> true
            "vws_bt" -> true
            "vws_bin" -> true
            "vws_under" -> true
            else -> false
        },
        isEquipmentBt = when (this.equipment) {
            "vws_bt" -> true
            "vws_bt_only" -> true
            "terberg_bt" -> true
            "bn_bt" -> true
            "amcs_bt" -> true
            "loadrite" -> true
            else -> false
        },
        isEquipmentApi = when (this.equipment) {
            "moba_cloud" -> true
            "precia_molen" -> true
            "elte" -> true
            else -> false
        },
        driverName = this.driverName,
        lastUpdated = lastUpdated,
        trafficLight = when (vehicleTypeCode) {
            // Any vehicleTypeCode other than 102 or 103 gets traffic light 3.
            102 -> 2
            // trafficLight depends only on the vehicleTypeCode argument, never on this vehicle's
            // own vehicleType. A code of 103 gives 1, 102 gives 2, and 0 or 101 give 3.
            103 -> 1
            else -> 3
        },
        typeOfVehicle = this.vehicleType,
        indicators = indicators?.toMutableList()
    )

    /**
     * Uses the same code lists as toVehicleUi except for vws_bt: an indicator whose connection
     * type is exactly "BT" (case-sensitive) gets the BT name and BT status, any other type gets the
     * wired name and wired status, so exactly one of the two is shown. Connection flags default to
     * false, the connecting device to an empty string, and message always starts empty.
     */
    fun VehicleIndicator2.toIndicatorUi(
        docked: Boolean = false,
        connected: Boolean = false,
        refreshing: Boolean = false,
        searchingForConnection: Boolean = false,
        connecting: Boolean = false,
        currentlyConnectingDevice: String = ""
    ) = IndicatorUi(
        id = this.id,
        name = when (this.name) {
            "vws_bin" -> "VWS Bin"
            "vws_under" -> "VWS Underbody"
            "vws_bt_only" -> "VWS Bluetooth only"
            "vws_bt" -> if(this.connectionType == "BT") {"VWS BT"} else {"VWS Wired"}
            "moba_cloud" -> "MOBA cloud"
            "moba_bin" -> "MOBA Bin"
            "amcs_bt" -> "AMCS BT"
            "precia_molen" -> "Precia Molen"
            "terberg_bt" -> "Terberg BT"
            "elte" -> "Elte"
            "bn_bin" -> "Barry Napper Bin"
            "bn_bt" -> "Barry Napper BT"
            "loadrite" -> "Loadrite E2750"
            else -> ""
        },
        isWired = when (this.name) {
            "bn_bin" -> true
            "moba_bin" -> true
            "vws_bt" -> this.connectionType != "BT"
            "vws_bin" -> true
            "vws_under" -> true
            else -> false
        },
        isBt = when (this.name) {
            "vws_bt" -> this.connectionType == "BT"
            "vws_bt_only" -> true
            "terberg_bt" -> true
            "bn_bt" -> true
            "amcs_bt" -> true
            "loadrite" -> true
            else -> false
        },
        isApi = when (this.name) {
            "moba_cloud" -> true
            "precia_molen" -> true
            "elte" -> true
            else -> false
        },
        isDocked = docked,
        isConnected = connected,
        isRefreshing = refreshing,
        isSearching = searchingForConnection,
        isConnecting = connecting,
        currentlyConnectingDevice = currentlyConnectingDevice,
        message = ""
    )
