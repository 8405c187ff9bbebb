/*
 * Shows one weight-reading panel per order for a vehicle and decides, before the host moves on,
 * how many lifts each bin really took. onCreateView loads the orders from the "orderIds" argument,
 * the vehicle from the activity's "vehicleId" extra, and that vehicle's equipment flags and names.
 * onViewCreated loads or creates a Bin per order, builds the panels, and subscribes to panel taps
 * and to device connection and discovery streams. While no panel is selected, incoming lifts are
 * buffered in pendingLifts, and opening or closing a panel flushes them into it. validate persists
 * everything and runs checkAllFinished, whose dialogs call applyCount, which re-runs the check and
 * finally emits true on the subject passed to validate.
 */
package com.torranix.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.torranix.ui.base.BaseActivity
import com.torranix.ui.presentation.btListDialog.BTListDialogFragment
import com.torranix.ui.presentation.vehicles.checks.uiViews.VehicleIndicatorView
import com.torranix.ui.views.ReadingWeightsView

import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.koin.java.KoinJavaComponent

import unnamed.AnalyticsTracker
import unnamed.Bin
import unnamed.BinLiftItemRepository
import unnamed.BinLiftRepository2
import unnamed.CacheStore
import unnamed.ColorResources
import unnamed.ConfirmDialog
import unnamed.ConnectionController
import unnamed.CountDialog
import unnamed.DeveloperSettings
import unnamed.Dimens
import unnamed.DriverOrderEntity
import unnamed.EquipmentChecker
import unnamed.LocationProvider
import unnamed.FragmentReadWeightsBinding
import unnamed.GradeRepository2
import unnamed.DeviceProvider
import unnamed.IssueRepository
import unnamed.IssuesRegistryProvider
import unnamed.LatestLocationRepository
import unnamed.Lift
import unnamed.LiftOrderDao
import unnamed.LiftWeights
import unnamed.NotesDialog
import unnamed.OrderIssueEntity
import unnamed.IllegalLift
import unnamed.OrderRepository
import unnamed.ReadWeightsState
import unnamed.StateEvent
import unnamed.StringResourceIds
import unnamed.StringUtils
import unnamed.BluetoothConnectionController
import unnamed.SyncableDao
import unnamed.UserRepository2
import unnamed.UtilityFragment
import unnamed.Vehicle2
import unnamed.VehicleDao
import unnamed.getTodayDate
import unnamed.getCurrentTime
import unnamed.toIndicatorUi

class ReadWeightsFragment : UtilityFragment() {

    /**
     * Resolved from Koin when the fragment is constructed and used only to report the screen in
     * onResume.
     */
    val screenTracker: AnalyticsTracker = KoinJavaComponent.get(AnalyticsTracker::class.java)

    /**
     * Filled once in onCreateView from the order ids; bins are matched to these orders by orderId
     * through findBinLift, not by position.
     */
    val orders: MutableList<DriverOrderEntity?> = mutableListOf()
    val binLifts: MutableList<Bin?> = mutableListOf()
    /**
     * One panel per order, in the same order as orders, rebuilt by renderWeightViews.
     */
    val weightViews: MutableList<ReadingWeightsView> = mutableListOf()

    /**
     * An empty name means the vehicle has no equipment of that kind, and onCreateContent hides the
     * matching control.
     */
    var wiredName: String = ""
    var btName: String = ""

    /**
     * Drives both the wired button colour and what onRefreshButtonClick does; only setDockedState
     * and updateConnectionLabel change it.
     */
    var connectionState = ConnectionUIState.DISCONNECTED

    /**
     * Passed into every ReadingWeightsView so its open and close taps arrive in onViewOpened and
     * onViewClosed.
     */
    val openSubject = PublishSubject.create<ReadingWeightsView>()
    val closeSubject = PublishSubject.create<ReadingWeightsView>()
    /**
     * Debounced by five seconds in onViewCreated, so each emission pushes back the automatic
     * dismissProgress until five seconds after the last activity.
     */
    val refreshSubject = PublishSubject.create<Boolean>()

    val orderRepository: OrderRepository = KoinJavaComponent.get(OrderRepository::class.java)
    val orderLiftRepository: LiftOrderDao = KoinJavaComponent.get(LiftOrderDao::class.java)
    val vehicleRepository: VehicleDao = KoinJavaComponent.get(VehicleDao::class.java)
    val binLiftRepository: BinLiftRepository2 = KoinJavaComponent.get(BinLiftRepository2::class.java)
    val liftRepository: BinLiftItemRepository = KoinJavaComponent.get(BinLiftItemRepository::class.java)
    val requestQueue: CacheStore = KoinJavaComponent.get(CacheStore::class.java)
    val issueRepository: IssueRepository = KoinJavaComponent.get(IssueRepository::class.java)
    val logRepository: LatestLocationRepository = KoinJavaComponent.get(LatestLocationRepository::class.java)
    val registryRepository: IssuesRegistryProvider = KoinJavaComponent.get(IssuesRegistryProvider::class.java)
    val equipmentChecker: EquipmentChecker = KoinJavaComponent.get(EquipmentChecker::class.java)
    val gradeRepository: GradeRepository2 = KoinJavaComponent.get(GradeRepository2::class.java)

    /**
     * Lazy injections are only resolved on first .value, which happens in saveLogEntry.
     */
    val transactionStore: Lazy<SyncableDao> = KoinJavaComponent.inject(SyncableDao::class.java)
    val userStore: Lazy<UserRepository2> = KoinJavaComponent.inject(UserRepository2::class.java)

    private var binding: FragmentReadWeightsBinding? = null
    /**
     * Makes releaseViews clear panel listeners only on its first call.
     */
    private var viewsReleased = false
    /**
     * The panel that receives saved readings; while set, further open or close taps are ignored
     * until dismissProgress or a branch below clears it.
     */
    private var selectedView: ReadingWeightsView? = null
    /**
     * Created on first use in onNewLifts; null and empty both mean nothing is buffered.
     */
    private var pendingLifts: MutableList<Lift>? = null
    private var progressDialog: NotesDialog? = null
    /**
     * Assigned in onCreateView before any updateState call; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: MutableLiveData<StateEvent<ReadWeightsState>>
    private var barryNapperEquipment = false
    private var awEquipment = false
    private var loadriteEquipment = false
    private var amcsEquipment = false
    private var wiredEquipment: ConnectionController? = null
    private var btEquipment: BluetoothConnectionController? = null
    private var vehicle: Vehicle2? = null
    private var activity: BaseActivity? = null
    /**
     * Set by validate and used by checkAllFinished(true) to report that every order is resolved.
     */
    private var confirmSubject: PublishSubject<Boolean>? = null

    private var dividerHeight = 0

    private val deviceUseCase: DeviceProvider = KoinJavaComponent.get(DeviceProvider::class.java)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The container is not attached here; the binding root is returned to the framework as the
        // fragment view.
        binding = FragmentReadWeightsBinding.inflate(layoutInflater)
        activity = getActivity() as BaseActivity?

        arguments?.getLongArray("orderIds")!!.forEach {
            orders.add(orderRepository.select(it))
        }

        // Falls back to id 0 when the host intent carries no "vehicleId".
        vehicle = vehicleRepository.select(
            requireActivity().intent.getLongExtra(
                "vehicleId", 0L
            )
        )
        // All equipment flags and names are read once here and stay fixed for the fragment's life.
        barryNapperEquipment =
            equipmentChecker.isBarryNapperEquipment(vehicle!!.id)
        awEquipment = equipmentChecker.isAWEquipment(vehicle!!.id)
        loadriteEquipment = equipmentChecker.isLoadriteEquipment(vehicle!!.id)
        amcsEquipment = equipmentChecker.isAmcsEquipment(vehicle!!.id)

        wiredName = equipmentChecker.getWiredEquipmentName(vehicle!!.id)
        btName = equipmentChecker.getBTEquipmentName(vehicle!!.id)


        // Each indicator replaces state and the Compose content, so only the last indicator is
        // shown. If the vehicle has no indicators, state keeps an empty default.
        state = MutableLiveData(StateEvent(ReadWeightsState()))
        equipmentChecker.getIndicatorsForVehicle(vehicle!!.id).map { item ->
            item.toIndicatorUi()
        }.forEach { mapped ->
            val readWeightsState = ReadWeightsState()
            readWeightsState.setIndicator(mapped)
            state = MutableLiveData(StateEvent(readWeightsState))
            // Compose content observes whichever LiveData state held when setContent ran, so it is
            // set again after each reassignment to watch the newest one.
            refreshIndicatorUIView()
        }

        // Divider height for the one-pixel-tall rule between panels, converted from 1dp.
        dividerHeight = Dimens.dpToPx(1)
        // Both controllers come from the host activity and are dereferenced with !! in the refresh
        // and panel handlers.
        wiredEquipment = activity?.connectionController
        btEquipment = activity?.bluetoothController

        return binding!!.root
    }

    /**
     * Builds the panels, resets the connection UI to a disconnected, empty state, and shows only
     * the equipment controls this vehicle has.
     */
    override fun onCreateContent() {
        super.onCreateContent()

        renderWeightViews()

        val hasVehicle = StringUtils.isNotEmpty(vehicle!!.equipment)

        // setDockedState(false) runs first so connectionState is DISCONNECTED;
        // updateConnectionLabel("") then leaves the status text alone and only recolours.
        setDockedState(false)
        updateConnectionLabel("")
        setBtConnected(false)
        setIndicatorValue("")

        val hasWired = StringUtils.isNotEmpty(wiredName)
        val hasBT = StringUtils.isNotEmpty(btName)

        // A vehicle with an empty equipment string gets no wired button, Bluetooth indicator or
        // divider, whatever names were found.
        if (!hasVehicle) {
            binding!!.wiredButton.visibility = View.GONE
            binding!!.btIndicatorView.visibility = View.GONE
            binding!!.equipmentDivider.visibility = View.GONE
            return
        }

        binding!!.wiredButton.visibility = if (hasWired) View.VISIBLE else View.GONE

        binding!!.btIndicatorView.visibility = if (hasBT) View.VISIBLE else View.GONE

        // The divider only separates the two controls, so it is shown only when both are.
        binding!!.equipmentDivider.visibility = if (hasWired && hasBT) View.VISIBLE else View.GONE

    }

    override fun onViewCreated(itemView: View, bundle: Bundle?) {
        super.onViewCreated(itemView, bundle)

        bindRefreshButton()

        disposables.add(openSubject.subscribe { onViewOpened(it) })
        disposables.add(closeSubject.subscribe { onViewClosed(it) })
        // debounce emits on RxJava's computation scheduler, so the dismissal is posted back to the
        // UI thread.
        disposables.add(
            refreshSubject.debounce(5, TimeUnit.SECONDS)
                .subscribe { activity?.runOnUiThread { dismissProgress() } }
        )

        // Bins must exist before onCreateContent renders panels, because each panel is built with
        // findBinLift for its order.
        orders.forEach { addBinLiftsFor(it) }

        onCreateContent()

        // Status subscriptions start last, after the indicator state and controls are in place.
        subscribeToStatus()
    }

    /**
     * Reuses the bin already stored for the order and only creates one when none exists, so
     * repeated screen creation keeps earlier lifts.
     */
    fun addBinLiftsFor(order: DriverOrderEntity?) {
        var bin: Bin? = binLiftRepository.getBinLiftsForOrder(order!!.id)

        if (bin == null) {
            bin = binLiftRepository.createBinLifts(order)
        }

        binLifts.add(bin)
    }

    /**
     * Stamps each lift with a new location log when the activity has a location, then appends the
     * lifts to the selected panel.
     */
    fun saveReadings(list: MutableList<Lift>?, raw: String) {
        val location = activity?.locationEvents

        if (location != null) {
            val log = logRepository.createLog(location)
            list!!.forEach {
                it.locationId = log!!.id
                it.trailLocation = log
            }

            applyLocation(location)
        }

        updateSelectedView(list, raw)

        // For Barry Napper and AW equipment a flush ends the session at once: selection and
        // progress are cleared and false goes to every panel's setButtonsEnabled.
        if (barryNapperEquipment || awEquipment) {
            dismissProgress()
            setAllViewsWired(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindRefreshButton()
    }

    override fun onResume() {
        super.onResume()

        // The screen is reported under the class's simple name each time the fragment resumes.
        val key = ReadWeightsFragment::class.java.simpleName
        screenTracker.trackScreen(key)
    }

    /**
     * Returns true only when every main-category order is already confirmed or can be
     * auto-confirmed; false means a dialog is showing, and its answer later reaches the stored
     * subject through applyCount.
     */
    fun validate(subject: PublishSubject<Boolean>?): Boolean {
        saveBinLifts()
        confirmSubject = subject
        return checkAllFinished(false)
    }

    /**
     * Orders with an address or special service take the manual path and all others the automatic
     * path; the re-check afterwards either opens the next dialog or emits true on confirmSubject.
     */
    fun applyCount(count: Int, order: DriverOrderEntity?, bin: Bin?) {
        if (order!!.hasAddress || order.isSpecialService) {
            applyManualCount(count, order, bin)
        } else {
            applyAutoCount(count, bin, order)
        }
        checkAllFinished(true)
    }

    /**
     * Marks the bin confirmed with the given count; on waste routes it also replaces the stored
     * lifts with count default lifts, so count 3 yields three fresh lifts each stamped with the
     * latest location log.
     */
    fun applyManualCount(count: Int, order: DriverOrderEntity?, bin: Bin?) {
        bin!!.confirmed = true
        bin.actualQuantity = count

        if (order!!.isWasteRoute) {
            if (StringUtils.hasItems(bin.lifts)) {
                liftRepository.delete(bin.lifts)
                binLiftRepository.resetLifts(bin)
            }

            // A count of 0 leaves a waste-route bin with no lifts after the reset above.
            if (count > 0) {
                val created = mutableListOf<Lift>()
                for (i in 0 until count) {
                    val lift = liftRepository.createDefault(bin.id)
                    val log = logRepository.getLatest()
                    if (log != null) {
                        lift.locationId = log.id
                        lift.trailLocation = log
                    }
                    created.add(lift)
                }

                if (StringUtils.hasItems(created)) {
                    liftRepository.put(created)
                }
            }

        }
        binLiftRepository.update(bin)
    }

    /**
     * For AW equipment a positive count first re-splits the total recorded weight across count
     * lifts; a count above the ordered quantity, such as 3 against 2, also raises the extra-taken
     * issues.
     */
    fun applyAutoCount(count: Int, bin: Bin?, order: DriverOrderEntity?) {
        if (count > 0 && awEquipment) {
            divideLifts(count, bin)
        }
        bin!!.confirmed = true
        bin.actualQuantity = count
        binLiftRepository.update(bin)

        if (order!!.quantity < count) {
            insertExtraTaken(order)
        }
    }

    /**
     * Full-width horizontal rule, dividerHeight pixels tall, in the given colour.
     */
    fun createDivider(color: Int): View {
        val divider = View(activity)
        divider.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dividerHeight
        )
        divider.setBackgroundColor(color)
        return divider
    }

    fun subscribeToStatus() {

        // Mirrors the connection stream into the indicator: isRefreshing follows isConnecting
        // unless a discovery is running, and the end of a connect attempt clears isConnected.
        disposables.add(deviceUseCase.connectionStatus().subscribe { state ->
            updateState { cloned ->

                val view = cloned.getIndicator()

                if (view != null) {
                    view.isConnecting = state.isConnecting
                    view.currentlyConnectingDevice = state.deviceName
                    if (!view.isSearching) {
                        view.isRefreshing = state.isConnecting
                    }

                    if (!state.isConnecting) {
                        view.isConnected = false
                    }
                }
            }
        })

        // Discovery updates are ignored once connected; the spinner stops only when discovery has
        // ended, no connect is running and no device name is pending.
        disposables.add(deviceUseCase.discoveryStatus().subscribe { event ->
            updateState { cloned ->

                val view = cloned.getIndicator()
                if (view != null && !view.isConnected) {

                    view.isSearching = event.isDiscovering
                    if (event.isDiscovering) {
                        view.isRefreshing = true
                    }

                    if (!event.isDiscovering && !view.isConnecting && view.currentlyConnectingDevice.isEmpty()) {
                        view.isRefreshing = false
                    }
                }
            }
        })

    }

    fun bindRefreshButton() {
        binding!!.wiredButton.setOnClickListener { onRefreshButtonClick() }
    }

    /**
     * Called from onDestroyView so the click listener does not outlive the view.
     */
    fun unbindRefreshButton() {
        binding!!.wiredButton.setOnClickListener(null)
    }

    /**
     * Docked asks before restarting a wired reading, disconnected connects straight away, and
     * connected does nothing.
     */
    fun onRefreshButtonClick() {
        when (connectionState) {
            ConnectionUIState.DOCKED -> {
                val dialog = ConfirmDialog(
                    activity, getString(StringResourceIds.vehicle_equipment_not_found), String.format(
                        getString(StringResourceIds.problem_establishing_connection_s),
                        getString(StringResourceIds.refresh).uppercase(Locale.getDefault())
                    ), true, object : ConfirmDialog.ConfirmListener {
                        override fun onNegative() {}

                        override fun onNeutral() {}

                        override fun onPositive() {
                            // Reads the wired controller's current state; blockingFirst waits for
                            // the first emission, and reading starts only if a connection exists.
                            if (wiredEquipment!!.stateFlow.blockingFirst().connection != null) {
                                wiredEquipment!!.stateFlow.blockingFirst().connection!!.startReading()
                            }
                        }
                    }
                )
                dialog.setPositiveText(getString(StringResourceIds.refresh).uppercase(Locale.getDefault()))
                dialog.setNegativeText(getString(StringResourceIds.cancel).uppercase(Locale.getDefault()))
                showDialogInHost(dialog)
                dialog.show()
            }

            ConnectionUIState.DISCONNECTED -> {
                // A disconnected wired controller is started without asking.
                wiredEquipment!!.start()
            }

            ConnectionUIState.CONNECTED -> {
            }
        }
    }

    /**
     * The first tap wins while a panel is selected. For buffered equipment, pending lifts are
     * flushed into the tapped panel, and an empty buffer clears the selection at once; otherwise
     * reading starts on the wired connection if there is one.
     */
    fun onViewOpened(view: ReadingWeightsView?) {
        if (selectedView != null) {
            return
        }
        setActiveView(view)

        if (barryNapperEquipment || awEquipment || loadriteEquipment) {
            if (StringUtils.hasItems(pendingLifts)) {
                // The raw text stored with the readings is just the list's toString.
                saveReadings(pendingLifts, pendingLifts.toString())
                pendingLifts!!.clear()
                if (loadriteEquipment) {
                    updateLiftCount()
                }
            } else {
                selectedView = null
            }
        } else if (wiredEquipment!!.stateFlow.blockingFirst().connection != null) {
            setAllViewsWired(true)
            wiredEquipment!!.stateFlow.blockingFirst().connection!!.startReading()
        }
    }

    fun onViewClosed(view: ReadingWeightsView?) {
        if (selectedView != null) {
            return
        }
        setActiveView(view)

        // Same flow as onViewOpened, but reading starts on the Bluetooth connection. After a flush,
        // the selection is cleared at once only for Loadrite. Other buffered equipment keeps it
        // until dismissProgress.
        if (barryNapperEquipment || awEquipment || loadriteEquipment) {
            if (StringUtils.hasItems(pendingLifts)) {
                saveReadings(pendingLifts, pendingLifts.toString())
                pendingLifts!!.clear()
                if (loadriteEquipment) {
                    updateLiftCount()
                    selectedView = null
                }
            } else {
                selectedView = null
            }
        } else if (btEquipment!!.connection != null) {
            setAllViewsWired(true)
            btEquipment!!.connection!!.startReading()
        }
    }

    /**
     * With exactly one panel, that panel becomes the selection and the lifts are not buffered;
     * with several panels, lifts are buffered only while nothing is selected.
     */
    fun onNewLifts(newLifts: MutableList<Lift>) {
        if (weightViews.size == 1) {
            selectedView = weightViews[0]
        } else if (selectedView == null) {
            if (pendingLifts == null) {
                pendingLifts = mutableListOf()
            }
            if (awEquipment) {
                // Drop lifts whose transaction has already been recorded
                val toRemove = mutableListOf<Int>()
                val developerSettings: DeveloperSettings =
                    KoinJavaComponent.get(DeveloperSettings::class.java)
                // Developer mode skips this check, and lifts whose transaction is 0 or below are
                // never dropped.
                for (lift in newLifts) {
                    if (!developerSettings.developerMode && lift.transaction > 0 && liftRepository.isTransactionRecorded(
                            lift.transaction
                        )
                    ) {
                        toRemove.add(lift.transaction)
                    }
                }
                // Example: transactions 5, 5 and 7 with 5 already recorded give toRemove of 5 and
                // 5, so only the lift with 7 is kept.
                val result = mutableListOf<Lift>()
                for (lift in newLifts) {
                    var doesNotContain = true
                    for (trans in toRemove) {
                        if (lift.transaction == trans) {
                            doesNotContain = false
                        }
                    }

                    if (doesNotContain) {
                        result.add(lift)
                    }
                }

                // The caller's list is filtered in place rather than replaced.
                newLifts.clear()

                newLifts.addAll(result)

                result.clear()
            }

            if (StringUtils.hasItems(newLifts)) {
                pendingLifts!!.addAll(newLifts)
                // Loadrite shows the buffered count on the indicator as it grows.
                if (loadriteEquipment) {
                    updateLiftCount()
                }
            }
        }
    }

    /**
     * With no selected panel nothing is appended; the progress text only changes when a progress
     * dialog is already showing.
     */
    fun updateSelectedView(list: MutableList<Lift>?, raw: String) {
        if (selectedView != null) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                showProgress(list!!.size)
            }
            selectedView!!.appendLifts(list, raw)
        }
    }

    /**
     * Each selection pings refreshSubject, restarting the five-second timer after which
     * dismissProgress clears it again.
     */
    fun setActiveView(view: ReadingWeightsView?) {
        selectedView = view
        refreshSubject.onNext(true)
    }

    /**
     * Rebuilds panels only when there are orders, so an empty order list leaves the container
     * untouched; each panel, the last one included, is followed by a dark-grey divider.
     */
    fun renderWeightViews() {
        if (StringUtils.hasItems(orders)) {
            weightViews.clear()
            binding!!.weightsContainer.removeAllViews()
            for (order in orders) {
                val view = ReadingWeightsView(
                    getActivity(),
                    order!!, vehicle, findBinLift(order.id),
                    openSubject, closeSubject
                )
                binding!!.weightsContainer.addView(view)
                binding!!.weightsContainer.addView(
                    createDivider(
                        ContextCompat.getColor(
                            requireContext(), ColorResources.dark_grey
                        )
                    )
                )
                weightViews.add(view)
            }
        }
    }

    fun setAllViewsWired(wired: Boolean) {
        for (view in weightViews) {
            view.setButtonsEnabled(wired)
        }
    }

    fun applyLocation(event: LocationProvider.LocationChangedEvent?) {
        if (selectedView != null) {
            selectedView!!.setLocation(event)
        }
    }

    /**
     * The dialog is created on the first call and then reused; every call also pushes back the
     * debounced dismissal.
     */
    fun showProgress(count: Int) {
        if (progressDialog == null) {
            progressDialog = NotesDialog(
                context, null,
                String.format(getString(StringResourceIds.reading_lifts_d), count)
            )
            progressDialog!!.show()
        }
        progressDialog!!.setMessage(
            String.format(getString(StringResourceIds.reading_lifts_d), count)
        )
        refreshSubject.onNext(true)
    }

    /**
     * Linear search returning the first bin for the order, or null when none matches.
     */
    fun findBinLift(orderId: Long): Bin? {
        for (item in binLifts) {
            if (item!!.orderId == orderId) {
                return item
            }
        }
        return null
    }

    /**
     * Stops at the first unconfirmed main-category order that needs a decision: no lifts opens the
     * zero dialog, more lifts than ordered or any AW vehicle opens the count dialog, otherwise the
     * lifts taken are confirmed.
     */
    fun checkAllFinished(notify: Boolean): Boolean {
        //Check for issues with the bins
        for (order in orders) {
            if (!order!!.mainCategoryFlag) {
                continue
            }
            val bin = findBinLift(order.id)
            if (bin!!.confirmed) {
                continue
            }

            val taken = bin.lifts.size

            // Example: ordered 4 with 3 lifts on non-AW equipment is auto-confirmed as 3; ordered
            // 2 with 3 lifts opens the count dialog.
            if (taken == 0) {
                showZeroQuantityDialog(bin, order)
                return false
            } else if (taken > order.quantity || awEquipment) {
                showCountConflictDialog(taken, bin, order)
                return false
            } else {
                applyAutoCount(taken, bin, order)
            }
        }

        // confirmSubject must already be set by validate before any call with notify = true.
        if (notify) {
            confirmSubject!!.onNext(true)
        }

        return true
    }

    /**
     * Adds one checked issue per extra-taken registry type, skipping types the order already has,
     * so repeated calls do not duplicate issues.
     */
    fun insertExtraTaken(order: DriverOrderEntity?) {
        val registry = registryRepository.getRegistryForExtraTaken()
        if (StringUtils.hasItems(registry)) {

            for (type in registry) {
                if (issueRepository.getSpecificOrderIssue(
                        order!!.id, type!!.id
                    ) == null
                ) {

                    val issue = OrderIssueEntity.create(
                        type, order.id, vehicle!!.regNumber
                    )
                    issue.checked = true

                    issueRepository.insertOrReplace(issue)

                    val orderEquipment =
                        orderLiftRepository.selectForOrderId(order.id)
                    // The order's equipment record, if stored, is flagged so its issues are sent
                    // again.
                    if (orderEquipment != null) {
                        orderEquipment.issuesNeedsUpdate = true
                        orderLiftRepository.put(orderEquipment)
                    }
                }
            }
        }
    }

    fun showZeroQuantityDialog(bin: Bin?, order: DriverOrderEntity?) {

        val containerString = orderRepository.getContainerString(order!!)


        // Lists order id, grades, container (or the n/a text when empty) and ordered quantity, one
        // per line.
        val message =
            getString(StringResourceIds.details_title) + "\n" + getString(StringResourceIds.order_id_s).format(order.id) + "\n" + getString(
                StringResourceIds.grade_s
            ).format(gradeRepository.getGradesString(order.id)) + "\n" + getString(
                StringResourceIds.container_s
            ).format(
                if (StringUtils.isNotEmpty(containerString)) containerString else getString(StringResourceIds.na)
            ) + "\n" + getString(
                StringResourceIds.quantity_s
            ).format(order.quantity)

        val dialog: Dialog = ConfirmDialog(
            activity, getString(StringResourceIds.actual_quantity_zero_correct_q), message, false,
            object : ConfirmDialog.ConfirmListener {
                override fun onNegative() {}

                override fun onNeutral() {}

                // Only the positive button confirms zero. Dismissing leaves the bin unconfirmed,
                // and validate keeps returning false.
                override fun onPositive() {
                    applyCount(0, order, bin)
                }
            })
        activity?.registerDialog("13", dialog)
        dialog.show()

    }

    /**
     * Connecting clears all transient indicator flags, while disconnecting only clears
     * isConnected; every panel's Bluetooth readiness follows the argument either way.
     */
    fun setBtConnected(connected: Boolean) {
        updateState { cloned ->

            val view = cloned.getIndicator()

            if (view != null) {
                view.isConnected = connected
                if (connected) {
                    view.isRefreshing = false
                    view.isSearching = false
                    view.isConnecting = false
                }
            }
        }

        for (view in weightViews) {
            view.setBTReady(connected)
        }
    }

    /**
     * A non-empty value marks the indicator connected and docked; an empty value clears docked but
     * leaves isConnected as it was, and panels follow the docked flag.
     */
    fun setIndicatorValue(indicator: String) {
        val hasValue = indicator.isNotEmpty()

        if (loadriteEquipment) {
            updateLiftCount()
        }

        updateState { cloned ->

            val view = cloned.getIndicator()
            if (view != null) {
                if (hasValue) {
                    view.isConnected = true
                }
                view.isDocked = hasValue

                if (hasValue) {
                    view.isRefreshing = false
                    view.isConnecting = false
                }

                for (child in weightViews) {
                    child.setBTReady(view.isDocked)
                }
            }
        }
    }

    /**
     * Green, yellow and red stand for connected, docked and disconnected; panels are wired-ready
     * only in the CONNECTED state.
     */
    fun updateConnectionColor() {
        when (connectionState) {
            ConnectionUIState.CONNECTED -> {
                binding!!.wiredButton.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), ColorResources.green_accepted
                    )
                )
            }

            ConnectionUIState.DOCKED -> {
                binding!!.wiredButton.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), ColorResources.yellow_warning
                    )
                )
            }

            ConnectionUIState.DISCONNECTED -> {
                binding!!.wiredButton.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), ColorResources.red_issue
                    )
                )
            }

            else -> {
                binding!!.wiredButton.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), ColorResources.red_issue
                    )
                )
            }
        }

        for (view in weightViews) {
            view.setWiredReady(connectionState == ConnectionUIState.CONNECTED)
        }
    }

    /**
     * Sets the state, the upper-cased status text and the colours together, so the three never
     * disagree.
     */
    fun setDockedState(docked: Boolean) {
        connectionState = if (docked) {
            ConnectionUIState.DOCKED
        } else {
            ConnectionUIState.DISCONNECTED
        }

        binding!!.connectionStatusText.text = getString(
            if (docked) StringResourceIds.docked else StringResourceIds.disconnected
        ).uppercase(Locale.getDefault())

        updateConnectionColor()
    }

    /**
     * Non-blank text switches to CONNECTED and shows it after the connected label; blank text
     * shows the no-equipment notice when docked and otherwise only recolours, so it never leaves
     * CONNECTED.
     */
    fun updateConnectionLabel(text: String?) {
        if (StringUtils.isNotBlank(text)) {
            connectionState = ConnectionUIState.CONNECTED

            binding!!.connectionStatusText.text = java.lang.String.format(
                getString(StringResourceIds.s_colon_s),
                getString(StringResourceIds.connected).uppercase(Locale.getDefault()),
                text
            )
        } else if (connectionState == ConnectionUIState.DOCKED) {
            binding!!.connectionStatusText.text = java.lang.String.format(
                getString(StringResourceIds.s_colon_s),
                getString(StringResourceIds.docked).uppercase(Locale.getDefault()),
                getString(StringResourceIds.no_equipment_detected)
            )
        }

        updateConnectionColor()
    }

    // Copies the current state, applies the change and publishes the copy
    private fun updateState(block: (cloned: ReadWeightsState) -> Unit) {
        val liveData = state
        val current = liveData.value
        // Working on a copy and publishing a new StateEvent lets observers see a changed object;
        // LiveData.setValue must run on the main thread.
        val cloned = if (current != null) {
            current.getContent().copy()
        } else {
            ReadWeightsState()
        }
        block.invoke(cloned)

        liveData.value = StateEvent(cloned)
    }

    /**
     * Shows how many lifts are buffered, such as "3" for three, and an empty string when none are.
     */
    fun updateLiftCount() {
        updateState { cloned ->

            val view = cloned.getIndicator()

            if (pendingLifts != null && pendingLifts!!.isNotEmpty()) {
                if (view != null) {
                    view.pendingWeights = pendingLifts?.size.toString()
                }
            } else {
                if (view != null) {
                    view.pendingWeights = ""
                }
            }
        }
    }

    /**
     * Tells each panel to drop its listeners.
     */
    fun releaseViews() {
        if (!viewsReleased) {
            for (view in weightViews) {
                view.clearListeners()
            }
            viewsReleased = true
        }
    }

    fun refreshIndicatorUIView() {
        // The content redraws whenever updateState publishes; the first callback opens the
        // Bluetooth device list and the second connects or disconnects.
        binding?.btIndicatorView?.setContent {
            val stateEvent by state.observeAsState()
            val indicator = stateEvent?.getContent()?.getIndicator()
            if (indicator != null) {
                VehicleIndicatorView(
                    indicator,
                    {
                        BTListDialogFragment.newInstance()
                            .show(requireActivity().supportFragmentManager, "BTListDialogFragment")
                    },
                    {
                        // With Bluetooth enabled the indicator is marked connected before connect
                        // is called, and connect is skipped when already connected.
                        if (deviceUseCase.isBluetoothEnabled()) {
                            updateState { cloned ->
                                cloned.getIndicator()?.isConnected = true
                            }
                            if (!deviceUseCase.isConnected()) {
                                deviceUseCase.connect()
                            }
                        } else {
                            updateState { cloned ->
                                cloned.getIndicator()?.isConnected = false
                            }
                            deviceUseCase.disconnect()
                        }
                    },
                    null
                )
            }
        }
    }

    /**
     * Writes every bin and then each of its lifts one at a time.
     */
    fun saveBinLifts() {
        for (bin in binLifts) {
            binLiftRepository.update(bin!!)
            if (StringUtils.hasItems(bin.lifts)) {
                for (lift in bin.lifts) {
                    liftRepository.put(lift)
                }
            }
        }
    }

    /**
     * Always clears the selection, even when no progress dialog is open.
     */
    fun dismissProgress() {
        selectedView = null
        if (progressDialog != null) {
            progressDialog!!.cancel()
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * The first bin's saved flag decides for all of them: if it is unsaved, each bin's connection
     * data is logged, its lifts deleted and quantity zeroed, and all bins removed; the request
     * queue is cleared either way.
     */
    fun onBack() {
        if (StringUtils.hasItems(binLifts)) {
            if (!binLifts[0]!!.saved) {

                for (item in binLifts) {
                    saveLogEntry(item!!.connectionData)
                    liftRepository.delete(item.lifts)
                    item.actualQuantity = 0
                    binLiftRepository.resetLifts(item)
                }

                binLiftRepository.delete(binLifts.filterNotNull())
                binLifts.clear()
            }
        }

        requestQueue.clear()
    }

    /**
     * Callers pass only positive counts. Example: lifts of 100 and 150 split three ways give 250 /
     * 3 = 83 by integer division, so the lifts get 83, 83 and 84, with the remainder on the last.
     */
    private fun divideLifts(count: Int, binLift: Bin?) {
        if (StringUtils.hasItems(binLift!!.lifts)) {
            // Get the combined weight of all lifts
            var weight = 0
            for (item in binLift.lifts) {
                weight += LiftWeights.parseWeight(item.weight)
            }

            // Every new lift copies the transaction and weight string of the last existing lift.
            val toUse = binLift.lifts[binLift.lifts.size - 1]

            val lifts = mutableListOf<Lift>()

            val perChunk = Math.round((weight / count).toFloat())

            val log = logRepository.getLatest()
            for (i in 0 until count) {

                val lift = liftRepository.createDefault(toUse.binLiftsId)
                lift.transaction = toUse.transaction
                lift.index = (i + 1).toLong()
                lift.weightString = toUse.weightString
                if (log != null) {
                    lift.locationId = log.id
                    lift.trailLocation = log
                }

                if (i == count - 1) {
                    lift.weight =
                        (weight - perChunk * (count - 1)).toString()
                } else {
                    lift.weight =
                        perChunk.toString()
                }

                lifts.add(lift)
            }

            // The stored lifts are replaced by the split ones.
            liftRepository.delete(binLift.lifts)
            liftRepository.put(lifts)

            binLift.lifts.addAll(lifts)
            binLiftRepository.resetLifts(binLift)
        }
    }

    /**
     * The count the user picks in the dialog goes back through applyCount.
     */
    private fun showCountConflictDialog(
        lifts: Int, bin: Bin?, order: DriverOrderEntity?
    ) {
        val dialog = CountDialog(activity, { size ->
                applyCount(size, order, bin)
            }, lifts)
        dialog.setOrder(order)
        activity?.registerDialog("12", dialog)
        dialog.show()
    }

    /**
     * Records the text with driver, vehicle, round, today's date and the current time; CR and LF
     * are swapped for visible markers so it stays on one line.
     */
    private fun saveLogEntry(description: String) {
        val issue = IllegalLift(
            0L,
            userStore.value.getUser()!!.driverId,
            vehicle!!.vehicleId,
            vehicle!!.binRoundId,
            getTodayDate(),
            getCurrentTime(),
            description.replace(
                "\r", "<CR>"
            ).replace("\n", "<LF>"),
            true
        )

        transactionStore.value.insert(issue)
    }

    /**
     * Packs the ids into the "orderIds" long array that onCreateView reads, and builds the
     * fragment through Fragment.instantiate.
     */
    companion object Factory {
        fun newInstance(context: Context?, orderIds: List<Long>): ReadWeightsFragment {
            val arguments = Bundle()
            arguments.putLongArray("orderIds", orderIds.toTypedArray().toLongArray())

            return Fragment.instantiate(
                context!!,
                ReadWeightsFragment::class.java.name,
                arguments
            ) as ReadWeightsFragment
        }
    }

    /**
     * Connection states of the wired equipment as shown on the status label and button.
     */
    enum class ConnectionUIState {
        DISCONNECTED, DOCKED, CONNECTED
    }

}
