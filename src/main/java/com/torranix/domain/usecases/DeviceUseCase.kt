package com.torranix.domain.usecases

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CacheStore
import unnamed.ConnectivityChecker
import unnamed.DeviceServiceControl
import unnamed.ImageStore
import unnamed.SlackResultEvent

class DeviceUseCase(
    private val imageCache: CacheStore,
    private val connectivityChecker: ConnectivityChecker,
    private val deviceServiceControl: DeviceServiceControl,
) : ImageStore {
    private var eventCallback: (() -> Unit)? = null

    override fun imageCache(): CacheStore = imageCache

    override fun getDeviceInfo(): ConnectivityChecker = connectivityChecker

    override fun setEventCallback(callback: () -> Unit) {
        eventCallback = callback
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlackResult(event: SlackResultEvent) {
        eventCallback?.invoke()
    }

    override fun sendReport(message: String, reporterName: String, companyInformation: String) {
        deviceServiceControl.log("$companyInformation\n$reporterName: $message", true)
    }
}
