/*
 * Wraps every screen's own layout in a shared frame that holds a toolbar, a notification panel and
 * a fix-lifts badge, and supplies injected repositories, device controllers, permission and camera
 * launchers. onCreate may close the screen at once for a USB intent, and otherwise asks for
 * missing permissions and starts location updates. Each setContentView overload builds the base
 * binding and places the screen's content in flMainContent. onResume registers for EventBus
 * events, follows the notification flow while logged in, and redraws the panel and badge. onPause
 * and onDestroy undo this. baseBinding is lateinit, so setContentView must run before onResume or
 * any toolbar or notification method touches it.
 */
package com.torranix.ui.base

import timber.log.Timber
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.security.ProviderInstaller
import com.torranix.R
import com.torranix.core.tools.createImageFile
import com.torranix.domain.synchronization.SyncStatus
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.ui.GalleryActivity
import com.torranix.ui.WeightOrdersActivity
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2
import com.torranix.ui.views.NotificationView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

import reactivecircus.flowbinding.android.view.clicks
import io.reactivex.disposables.CompositeDisposable

import unnamed.ActivityBaseBinding
import unnamed.ConnectionController
import unnamed.ConnectivityChecker
import unnamed.DeveloperSettings
import unnamed.DeviceServiceControl
import unnamed.DialogFactory
import unnamed.FixLiftsEvent
import unnamed.HostCallback
import unnamed.DeviceProvider
import unnamed.LocationProvider
import unnamed.NotificationModel
import unnamed.NotificationRepository2
import unnamed.OrderNavigator
import unnamed.OrderGroupEntity
import unnamed.OrderGroupRepository
import unnamed.OrderRepository
import unnamed.ParseUtils
import unnamed.RfidReader
import unnamed.ResourceIds
import unnamed.RfidScanner
import unnamed.SessionStore
import unnamed.SettingsDialog
import unnamed.SignatureChangeListener
import unnamed.StringUtils
import unnamed.BluetoothConnectionController
import unnamed.UtilityActivity
import unnamed.Vehicle2
import unnamed.VehicleStore

/**
 * Each NotificationView created here gets this activity as its listener, so a dismissed
 * notification comes back through onAction.
 */
open class BaseActivity : UtilityActivity2(), NotificationView.OnActionListener, UtilityActivity {
    /**
     * Assigned again by every setContentView call through initBaseBinding, so all toolbar setters
     * act on the binding from the latest call.
     */
    lateinit var baseBinding: ActivityBaseBinding
    private val notificationRepository by inject<NotificationRepository2>()
    private val orderRepository by inject<OrderRepository>()
    private val orderGroupRepository by inject<OrderGroupRepository>()
    private val vehicleStore by inject<VehicleStore>()
    protected val connectivityChecker by inject<ConnectivityChecker>()
    protected val sessionStore by inject<SessionStore>()
    protected val loginUseCase by inject<LoginUseCase>()
    protected val deviceUseCase by inject<DeviceProvider>()
    protected val developerSettings by inject<DeveloperSettings>()
    /**
     * These three are resolved as soon as the activity object is constructed, unlike the lazy
     * inject delegates above, which resolve on first use.
     */
    protected val deviceServiceControl: DeviceServiceControl = KoinJavaComponent.get(DeviceServiceControl::class.java)
    val bluetoothController: BluetoothConnectionController = KoinJavaComponent.get(BluetoothConnectionController::class.java)
    val connectionController: ConnectionController = KoinJavaComponent.get(ConnectionController::class.java)
    /**
     * getOrCreateScope returns the existing Koin scope when one with this id is already open, so
     * every activity that asks for it shares the same scope and the RfidReader taken from it.
     */
    private val rfidScope = KoinJavaComponent.getKoin().getOrCreateScope("rfid_torch", named("rfid_scope"), null)
    val rfidReader: Lazy<RfidReader> = rfidScope.inject()
    /**
     * Unlike rfidReader, the scanner comes from the default Koin context rather than the shared
     * scope; both resolve only on first access.
     */
    val rfidScanner: Lazy<RfidScanner> = inject()

    /**
     * Every job in this list is cancelled in onDestroy.
     */
    private val syncJobs = mutableListOf<Job>()
    @JvmField
    protected val disposables = CompositeDisposable()

    /**
     * These three are read when showSettingsDialog builds a dialog, so set them before the menu
     * button is tapped; changing them later leaves an open dialog unaffected.
     */
    var cancelListener : SettingsDialog.CancelListener? = null
    var actionListener : SettingsDialog.ActionListener? = null
    var confirmListener : SettingsDialog.ConfirmListener? = null

    /**
     * Holds the single looping tint animation of the alert icon; it is replaced in
     * startColorAnimation and stopped on pause or when the badge is hidden.
     */
    private var colorAnimator: ValueAnimator? = null

    /**
     * Told the content size after each layout pass, until the fragment that set it clears it.
     */
    private var hostCallback: HostCallback? = null

    override fun showDialog(tag: String, dialog: Dialog) = registerDialog(tag, dialog)

    override fun setListener(listener: SignatureChangeListener) {
        keyboardListener = listener
    }

    override fun setCallback(callback: HostCallback?) {
        hostCallback = callback
    }

    override fun refresh() = refreshUi()

    /**
     * Redraws the shared notification panel and fix-lifts badge; screens add their own content.
     */
    open fun refreshUi() {
        refreshNotifications()
        updateFixLiftsBadge()
    }

    /**
     * Starts at 0 to 0, so a content view that still measures 0x0 is never reported. A first pass
     * at 1080x1920 differs from (0,0) and reaches the callback, and a later pass at the same size
     * is skipped.
     */
    private var contentSize = 0 to 0

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        // Told once per size: the screens draw their sections on it, which lays the window out again.
        findViewById<View>(ResourceIds.content)?.takeIf { contentSize != it.width to it.height }?.let {
            contentSize = it.width to it.height
            hostCallback?.onSizeAvailable(it.width, it.height)
        }
    }

    /**
     * Nullable; it is read from the last event held by locationStatus, not from a fresh request.
     */
    val locationEvents : LocationProvider.LocationChangedEvent?
        get() = locationStatus.getLastEvent()

    /**
     * Gates the file-creating paths putOrderArguments and openCamera, so no image file is made
     * while permissions are missing.
     */
    protected fun hasAllPermissions() : Boolean {
        return loginUseCase.missingPermissions.isEmpty()
    }

    /**
     * Location updates are delivered on the calling thread's looper, the main thread when called
     * from onCreate; on a thread without a looper nothing is started.
     */
    private fun registerLooper() {
        Looper.myLooper()?.let { looper ->
            locationStatus.startUpdates(this, looper)
        }
    }

    lateinit var flMainContent: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A USB attach or detach intent closes the screen right after super.onCreate, skipping the
        // window feature, permission request and location updates below.
        intent?.let {
            if (it.action == UsbManager.ACTION_USB_DEVICE_DETACHED || it.action == UsbManager.ACTION_USB_DEVICE_ATTACHED) {
                finish()
                return
            }
        }
        // Android accepts window features only before content is set, so this runs here, ahead of
        // the subclass's setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS)

        if (developerSettings.developerMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        val permissions = loginUseCase.missingPermissions
        if (permissions.isNotEmpty()) {
            // Results arrive asynchronously through permissionLauncher in onPermissionsResult.
            requestAppPermissions(permissions = permissions)
        }
        registerLooper()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK closes the screen; every other result is left to
        // the superclass.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        syncJobs.forEach { it.cancel() }
        syncJobs.clear()

        // Pairs with startUpdates in registerLooper.
        locationStatus.stopUpdates()

        disposables.dispose()
    }

    /**
     * Subscribed only between onResume and onPause. Any status other than FINISHED counts as a
     * start and shows the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun syncResultReceived(syncResult: SyncStatus) {
        if (syncResult.status == SyncStatus.Status.FINISHED) {
            onSyncFinished(syncResult)
        } else {
            onSyncStarted()
        }
    }

    /**
     * Keeps a requirement only when its first order id is above zero and the order exists locally.
     * Example: "42, 57" contains a comma, so the substring "42" is trimmed and parsed to 42. "7"
     * goes through ParseUtils.toLong with 0L as the fallback. All kept groups go to the repository
     * in one insert call. The dialog needs a connection, but the badge is refreshed either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFixLiftsEvent(event: FixLiftsEvent) {
        val orderGroupEntities = mutableListOf<OrderGroupEntity>()
        for (requirement in event.requirements) {
            val orders = requirement.orders
            var orderId = ParseUtils.toLong(orders, 0L)
            // For a comma-separated list the first entry identifies the order
            if (orders.contains(",")) {
                // toLong here has no fallback, unlike the ParseUtils call above.
                orderId = orders.substring(0, orders.indexOf(",")).trim { it <= ' ' }.toLong()
            }
            if (orderId > 0L && orderRepository.select(orderId) != null) {
                orderGroupEntities.add(
                    OrderGroupEntity(0L, requirement.liftsMissing, requirement.orders)
                )
            }
        }
        orderGroupRepository.insert(orderGroupEntities)
        if (connectivityChecker.isConnected()) {
            showFixLiftsDialog()
        }
        updateFixLiftsBadge()
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the register in onResume; the register-unregister pair keeps the subscription
        // limited to the foreground.
        EventBus.getDefault().unregister(this@BaseActivity)
        clearNotifications()
        // Stops the flow from redrawing the panel while paused; onResume starts a new job.
        notificationJob?.cancel()
        // end jumps the infinite animator to its final value, and cancel stops it from going on.
        colorAnimator?.apply {
            end()
            cancel()
        }
    }

    /**
     * Also hides the now empty panel through updateNotificationContainer.
     */
    private fun clearNotifications() {
        baseBinding.notificationsContainer.removeAllViews()
        updateNotificationContainer()
    }

    private var notificationJob: Job? = null
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this@BaseActivity)
        if (loginUseCase.isLoggedInSession()) {
            // debounce(500L) turns a burst of changes into one redraw 500 ms after the last
            // change. Because of that delay, the direct refreshNotifications call below draws the
            // panel at once.
            notificationJob =
                notificationRepository.allNotificationFlow()
                    .debounce(500L)
                    .onEach { refreshNotifications() }
                    .launchIn(lifecycleScope)
        }
        refreshNotifications()
        updateFixLiftsBadge()

        // GalleryActivity skips the toolbar set-up.
        if (this !is GalleryActivity) {
            // initUI runs on every resume, not just once after creation.
            initUI()
        }
    }

    /**
     * The base layout is inflated fresh each time, and the screen layout is inflated straight into
     * flMainContent with attachToRoot true. Only then is the base root set as the window content.
     */
    override fun setContentView(layoutResID: Int) {
        initBaseBinding()
        layoutInflater.inflate(layoutResID, flMainContent, true)
        super.setContentView(baseBinding.root)
    }

    /**
     * Subclasses overriding this should call super, or the sync spinner stays visible.
     */
    protected open fun onSyncFinished(syncResult: SyncStatus) {
        baseBinding.toolbar.progressSync.visibility = View.GONE
        baseBinding.toolbar.progressSync.isIndeterminate = false
    }

    protected fun onSyncStarted() {
        baseBinding.toolbar.progressSync.visibility = View.VISIBLE
        baseBinding.toolbar.progressSync.isIndeterminate = true
    }

    override fun setContentView(view: View) {
        initBaseBinding()
        flMainContent.addView(view)
        super.setContentView(baseBinding.root)
    }

    private fun initBaseBinding() {
        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        flMainContent = baseBinding.flMainContent
    }

    fun setMenuEnabled(enable: Boolean) {
        baseBinding.apply {
            toolbar.btnMenu.visibility = when(enable) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            toolbar.btnMenu.isEnabled = enable
        }
    }

    /**
     * Nothing is stored while permissions are missing or while cameraBundle is null; otherwise a
     * new image file is created for the path.
     */
    fun putOrderArguments(orderId: Long) {
        if (hasAllPermissions()) {
            cameraBundle?.putLong("orderId", orderId)
            cameraBundle?.putString("imagePath", createImageFile().absolutePath)
        }
    }

    fun setSubtitle(text: String?) {
        baseBinding.toolbar.apply {
            // The subtitle row is hidden when StringUtils.hasText is false, but the text is still
            // assigned.
            subtitleLayout.visibility = when (StringUtils.hasText(text)) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            tvSubtitle.text = text
        }
    }

    fun setBackTopLayout(isVisible: Boolean) {
        baseBinding.toolbar.apply {
            btnBackTop.visibility = when(isVisible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    fun setTitle(title: String?) {
        baseBinding.toolbar.apply {
            // Null and empty titles both become "".
            tvTitle.text = when {
                !title.isNullOrEmpty() -> title
                else -> ""
            }
        }
    }

    fun setTitleStyle(fontSize: Float, singleLine: Boolean) {
        baseBinding.toolbar.apply {
            // The size is read as dp.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
            tvTitle.isSingleLine = singleLine
        }
    }

    fun setActionButtonVisibility(visibility: Int) {
        baseBinding.toolbar.apply {
            // Takes a View visibility constant directly: VISIBLE, INVISIBLE or GONE.
            actionButton.visibility = visibility
        }
    }

    fun setSearchButtonVisible(visible: Boolean) {
        baseBinding.toolbar.apply {
            searchButton.visibility = when (visible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    fun setMenuContainerVisible(visible: Boolean) {
        baseBinding.toolbar.apply {
            menuContainer.visibility = when(visible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    fun addToolbarView(view: View) {
        baseBinding.toolbar.apply {
            // Views pile up on repeated calls, and the container stays visible once anything has
            // been added.
            customViewContainer.addView(view)
            customViewContainer.visibility = View.VISIBLE
        }
    }

    fun addTitleView(view: View) {
        baseBinding.toolbar.apply {
            titleContainer.addView(view)
        }
    }

    private fun addNotificationView(notification: NotificationModel) {
        // Passing this as listener routes the view's action to onAction.
        val notWindow = NotificationView(this, notification, this)
        baseBinding.notificationsContainer.addView(notWindow)

        updateNotificationContainer()
    }

    private fun updateNotificationContainer() {
        // The panel shows only while the container has at least one child.
        baseBinding.notificationsPanel.visibility =
            when (baseBinding.notificationsContainer.childCount) {
                0 -> View.GONE
                else -> View.VISIBLE
            }
        // bringToFront keeps the notifications drawn above sibling views.
        baseBinding.notificationsContainer.bringToFront()

        val params = FrameLayout.LayoutParams(
            baseBinding.notificationsContainer.layoutParams
        )
        // Centered vertically with zero or one notification; from two on, the gravity is 0, so the
        // list is laid out from the top-left.
        params.gravity = when {
            baseBinding.notificationsContainer.childCount <= 1 -> Gravity.CENTER_VERTICAL
            else -> 0
        }
        baseBinding.notificationsContainer.layoutParams = params
    }

    private fun refreshNotifications() {
        // Rebuilt from scratch each time, so repeated calls never duplicate views.
        baseBinding.notificationsContainer.removeAllViews()
        notificationRepository.notHiddenNotifications().forEach { addNotificationView(it) }
    }

    override fun onAction(view: View, notification: NotificationModel) {
        baseBinding.notificationsContainer.removeView(view)
        // Persisting hidden = true keeps notHiddenNotifications from returning this notification
        // on later refreshes.
        notification.hidden = true
        notificationRepository.update(notification)

        updateNotificationContainer()
    }

    /**
     * The click flows are collected in lifecycleScope. Overrides should call super to keep the
     * menu, alert and back buttons working.
     */
    protected open fun initUI() {
        baseBinding.toolbar.btnMenu.clicks().onEach {
            showSettingsDialog()
        }.launchIn(lifecycleScope)
        baseBinding.toolbar.clAlert.clicks().onEach {
            showFixLiftsDialog()
        }.launchIn(lifecycleScope)
        baseBinding.toolbar.btnBackTop.clicks().onEach {
            onBackPressed()
        }.launchIn(lifecycleScope)
    }

    fun gotoVehicleSelectionScreen(){
        // Both steps run in one coroutine, so the notification is created before the vehicle
        // screen is started.
        lifecycleScope.launch {
            notificationRepository.createNotification(
                getString(R.string.vehicle_change),
                getString(R.string.vehicle_was_changed_please_check),
                2
            )
            VehiclesActivity2.start(this@BaseActivity)
        }
    }

    fun saveVehicle(vehicle: Vehicle2) {
        vehicleStore.insertOrReplace(vehicle)
    }

    private fun updateFixLiftsBadge() {
        val groups = orderGroupRepository.selectAll()
        val groupSize = groups.size
        baseBinding.toolbar.apply {
            // Hidden when there are no groups or when the current screen is WeightOrdersActivity
            // itself. Example: three stored groups show "3" and start the pulse.
            when (groupSize == 0 || this@BaseActivity is WeightOrdersActivity) {
                true -> {
                    clAlert.visibility = View.GONE
                    tvAlertCount.visibility = View.GONE
                    colorAnimator?.apply {
                        end()
                        cancel()
                    }
                }
                false -> {
                    clAlert.visibility = View.VISIBLE
                    tvAlertCount.apply {
                        text = groupSize.toString()
                        visibility = View.VISIBLE
                    }
                    startColorAnimation()
                }
            }
        }
    }

    /**
     * Each update moves hue, saturation and value linearly from white to the orange color resource
     * over 1000 ms. Midway, each component sits halfway between its two end values. repeatCount -1
     * loops forever, restarting from white each cycle. The previous animator is cancelled first,
     * so only one tints the icon.
     */
    private fun startColorAnimation() {
        val startColor = Color.WHITE
        val endColor = ContextCompat.getColor(this, R.color.myyardorange)

        val startHSV = FloatArray(3)
        val endHSV = FloatArray(3)
        val currentHSV = FloatArray(3)

        Color.colorToHSV(startColor, startHSV)
        Color.colorToHSV(endColor, endHSV)

        colorAnimator?.cancel()
        colorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = -1

            addUpdateListener { animation ->
                currentHSV[0] = startHSV[0] + (endHSV[0] - startHSV[0]) * animation.animatedFraction
                currentHSV[1] = startHSV[1] + (endHSV[1] - startHSV[1]) * animation.animatedFraction
                currentHSV[2] = startHSV[2] + (endHSV[2] - startHSV[2]) * animation.animatedFraction

                DrawableCompat.setTint(baseBinding.toolbar.ivAlert.drawable, Color.HSVToColor(currentHSV))
            }
            start()
        }
    }

    /**
     * The dialog takes the three listener fields as they stand at this moment.
     */
    fun showSettingsDialog() {
        val dialog = SettingsDialog(this, cancelListener, actionListener, confirmListener)
        registerDialog("30", dialog)
        dialog.show()
    }

    /**
     * Updates the security provider through Play services. A repairable failure shows Play
     * services' own error dialog, and an unavailable-services failure is ignored, so the method
     * always returns normally.
     */
    protected fun checkPlayServices() {
        try {
            ProviderInstaller.installIfNeeded(this@BaseActivity)
        } catch (e: GooglePlayServicesRepairableException) {
            GooglePlayServicesUtil.showErrorDialogFragment(e.connectionStatusCode, this@BaseActivity, null, 0, null)
        } catch (e: GooglePlayServicesNotAvailableException) { }
    }

    /**
     * Receives each requested permission mapped to whether it was granted; the base implementation
     * ignores it.
     */
    open fun onPermissionsResult(grantResults: Map<String, Boolean>) {

    }

    /**
     * Registered in a field initializer, because registerForActivityResult must be called before
     * the activity is started.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
        onPermissionsResult(grantResults)
    }

    fun requestAppPermissions(permissions: Array<String>) {
        permissionLauncher.launch(permissions)
    }

    /**
     * The positive button opens WeightOrdersActivity with 0L and this screen's vehicleId extra (0L
     * when absent); the negative button only dismisses.
     */
    fun showFixLiftsDialog() {
        val dialog = DialogFactory.createYesNoDialog(
            this,
            getString(R.string.your_attention_is_needed),
            getString(R.string.please_fix_some_of_your_bin_lifts_today),
            getString(R.string.go_fix),
            getString(R.string.cancel),
            { _, _ ->
                WeightOrdersActivity.start(this, 0L, intent.getLongExtra("vehicleId", 0L))
            },
            null
        )

        registerDialog("31", dialog)
        dialog.show()
    }

    companion object {
        private val TAG = BaseActivity::class.java.simpleName

        init {
            // Runs once, when the class is loaded, before any BaseActivity inflates a layout.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * The screen's vehicle could not be loaded (deleted by a sync or a stale id): without it the
     * screen has nothing to show, so it closes.
     */
    open fun onVehicleNotFound() {
        Timber.w("Vehicle not found, closing %s", javaClass.simpleName)
        finish()
    }

    /** Shows or hides the toolbar title, e.g. while a tab strip added with addToolbarView takes its place. */
    fun setTitleVisibility(visibility: Int) {
        baseBinding.toolbar.tvTitle.visibility = visibility
    }

    /**
     * Builds the screen's views once its data has loaded. Screens override it and call super
     * first; the toolbar itself is set up by setContentView and initUI, so the base adds nothing.
     */
    open fun setupViews() {
    }

    /**
     * Path of the file the camera was last opened for by openCamera, null before that. Screens
     * keep it in cameraBundle with the order it belongs to.
     */
    var cameraImagePath: String? = null

    /**
     * A saved photo is reported to a screen that hosts order panels through
     * OrderNavigator.onImageCaptured; the screen reads the order and path from cameraBundle.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved == true) {
            (this as? OrderNavigator)?.onImageCaptured()
        }
    }

    /**
     * Opens the device camera to take a photo into a new image file. False, and no camera, while
     * permissions are still missing, or when the file can't be shared with a camera app or no
     * camera app exists.
     */
    fun openCamera(): Boolean {
        // Returns before a file is created, so no empty image file is left behind.
        if (!hasAllPermissions()) {
            return false
        }
        return try {
            val file = createImageFile()
            // getUriForFile throws when no provider with this authority covers the file's path,
            // and launch throws when no app can take the picture; the catch turns both into false.
            // cameraImagePath is set only after launch succeeds, so a failure keeps the previous
            // path.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            takePictureLauncher.launch(uri)
            cameraImagePath = file.absolutePath
            true
        } catch (e: Exception) {
            Timber.e(e, "Camera could not be opened")
            false
        }
    }
}
