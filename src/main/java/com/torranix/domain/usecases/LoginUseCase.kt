/*
 * Coordinates driver login, session state and logout using injected stores, an HTTP interceptor
 * and the event bus. login hashes the credentials and calls the user repository. For a valid user
 * it then fetches the driver registry to fill in the signature and map key, and re-emits the login
 * result. persistUser stores the user, records the login time and starts a sync through
 * onUserAuthenticated. The interceptor's error flows are tapped so that an unauthorised response
 * marks the session as logged out and stops sync, while other errors are logged with the driver
 * id. logout wipes data only when the session's logout flag is already set.
 */
package com.torranix.domain.usecases

import com.torranix.core.tools.ConstantsJni
import com.torranix.data.api.ServiceInterceptor
import com.torranix.data.database.objectbox.repositories.CriticalErrorRepository
import com.torranix.data.database.objectbox.repositories.ErrorLogsRepository
import com.torranix.data.database.objectbox.repositories.LoginTimeLogRepository
import com.torranix.domain.model.NetworkResult
import unnamed.DriverRegistryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import unnamed.BaseUseCase
import unnamed.CoroutineDispatcherProvider
import unnamed.CriticalErrorData
import unnamed.DeveloperSettings
import unnamed.DriverSignatureProvider
import unnamed.ErrorLogModel
import unnamed.DeviceProvider
import unnamed.LiftWeights
import unnamed.LogoutEvent
import unnamed.PhoneUtils
import unnamed.SessionStore
import unnamed.SettingsProvider
import unnamed.SyncEvent
import unnamed.UserEntity
import unnamed.UserRepository2
import unnamed.UserSession2
import unnamed.UserSessionProvider
import unnamed.UserUseCase
import unnamed.VehicleStore
import unnamed.getNowIsoString
import unnamed.getTodayDate
import unnamed.getYesterdayDate
import unnamed.isBeforeEightPm
import unnamed.sha1Hex
import unnamed.toStringList

class LoginUseCase(
    private val syncUseCase: SessionStore,
    private val baseUseCase: BaseUseCase,
    private val sharedPreferences: SettingsProvider,
    private val deviceUseCase: DeviceProvider,
    private val userSessionProvider: UserSessionProvider,
    private val userProvider: UserRepository2,
    private val errorLogsProvider: ErrorLogsRepository,
    private val criticalErrorProvider: CriticalErrorRepository,
    private val loginTimeLogRepository: LoginTimeLogRepository,
    private val vehicleTrackRepository: VehicleStore,
    private val serviceInterceptor: ServiceInterceptor,
    private val appDispatchers: CoroutineDispatcherProvider,
    private val constantsJni: ConstantsJni,
    private val driverSignatureProvider: DriverSignatureProvider,
    private val appConstants: DeveloperSettings,
) : UserUseCase {
    val user: UserEntity?
        get() = userProvider.getUser()

    val userSession: UserSession2
        get() = userSessionProvider.getUserSession()

    val storedVersion: String?
        get() = sharedPreferences.getVersion()

    val storedNewVersionMessage: String?
        get() = sharedPreferences.getNewVersionMessage()

    /**
     * Asks the cache which of the requested permissions it reports as missing.
     */
    val missingPermissions: Array<String>
        get() = baseUseCase.cache().getMissingPermissions(baseUseCase.requestedPermissions().toStringList())

    /**
     * Each critical error is upserted into local storage as it passes, which happens only while
     * something collects this flow.
     */
    val criticalErrorFlow: Flow<CriticalErrorData>
        get() = serviceInterceptor.getCriticalErrors().onEach { criticalErrorProvider.upsertError(it) }

    override val devPassword: String
        get() = constantsJni.devPassword()

    override val devUsername: String
        get() = constantsJni.devUsername()

    val errorFlow: Flow<ErrorLogModel>
        get() = serviceInterceptor.getErrors().onEach { responseError ->
            responseError.handle()
            // An unauthorised response ends the session instead of being logged; every other error
            // is stored.
            if (responseError.code == "NETWORK_NOT_AUTHORISED_4xx") {
                handleSessionExpired()
            } else {
                logResponseError(responseError)
            }
        }

    private fun logResponseError(responseError: ErrorLogModel) {
        val user = user
        // The driver id is attached only when a user is stored; otherwise the error is saved
        // without one.
        if (user != null) {
            responseError.userId = user.driverId
        }
        errorLogsProvider.insertOrUpdateResponseError(responseError)
    }

    /**
     * Returns true whenever the session counts as logged in, even though the user is read a second
     * time and a null result skips the sync.
     */
    fun syncIfLoggedIn(): Boolean = if (isLoggedInSession()) {
        val user = user
        if (user != null) {
            onUserAuthenticated(user)
        }
        true
    } else {
        false
    }

    fun refreshSession(requestDailySync: Boolean) {
        // A daily sync request moves the shift date to yesterday; otherwise a developer override
        // date wins when enabled and non-empty, else today.
        val newDate: String = if (requestDailySync) {
            getYesterdayDate()
        } else {
            if (appConstants.isOverrideEnabled && appConstants.overrideDate.isNotEmpty()) {
                appConstants.overrideDate
            } else {
                getTodayDate()
            }
        }

        // Only the non-daily path posts a logout event, and it does so before the shift date is
        // edited.
        if (!requestDailySync) {
            postLogoutEvent()
        }

        userSessionProvider.edit { session ->
            session.shiftDate = newDate
        }
    }

    /**
     * The flag is set on the first pattern contained in the url; no match leaves the stored flag
     * unchanged rather than clearing it.
     */
    fun flagIfMatchingPattern(url: String) {
        for (pattern in DeveloperSettings.patterns.list()) {
            if (url.contains(pattern)) {
                // Matches the pattern
                sharedPreferences.setFlagged(true)
                break
            }
        }
    }

    private fun onUserAuthenticated(user: UserEntity) {
        flagIfMatchingPattern(user.url)
        // The interceptor must hold the user's url and token before any sync starts, since sync
        // requests go through it.
        serviceInterceptor.updateSession(user.url, user.token)
        syncUseCase.reset()
        deviceUseCase.imageCache().clear()
        val session = userSessionProvider.getUserSession()
        // A session that is neither freshly logged in nor forced to update runs a normal SYNC; any
        // other combination runs the LOGIN sync.
        if (!session.login && !session.forceSyncUpdate) {
            syncUseCase.startSync(SyncRequestType.SYNC)
        } else {
            syncUseCase.startSync(SyncRequestType.LOGIN)
        }

    }

    private fun recordLogin(user: UserEntity) {
        userSessionProvider.userLogin(user)
        // The session is read after userLogin so the login time and vehicle log use the state as
        // that call leaves it.
        val session = userSessionProvider.getUserSession()
        loginTimeLogRepository.createLoginTime(user.driverId, getNowIsoString(), session.shiftDate)
        vehicleTrackRepository.newLogin(user.driverId, session.shiftDate)
    }

    fun handleSessionExpired() {
        // Setting logout and clearing login makes isSessionValid and isLoggedInSession return
        // false and lets logout() wipe data.
        userSessionProvider.edit { userSession ->
            userSession.logout = true
            userSession.login = false
        }
        syncUseCase.stop()

    }

    private fun fetchDriverRegistries(user: UserEntity): Flow<NetworkResult<DriverRegistryResponse>> {
        // The session update runs as soon as this method is called, while the registry request
        // runs only when the returned flow is collected.
        serviceInterceptor.updateSession(user.url, user.token)


        return flow {
            val userRegistry = userProvider.getDriverRegistry(user.driverId)
            when (userRegistry) {
                is NetworkResult.Success -> {
                    val driverReg = userRegistry.data
                    val driverSignature = driverSignatureProvider.getDriverSignature()
                    driverSignature.driverId = user.driverId
                    // Signature fields change only when the registry has a signature, but the
                    // signature record is still saved with the driver id on every success.
                    if (driverReg != null && driverReg.signature != null) {
                        driverSignature.signatureUrl = driverReg.signature ?: ""
                        user.signature = driverReg.signature ?: ""
                    }
                    driverSignatureProvider.update(driverSignature)

                    // The user is persisted here only when a map key arrives; a signature alone is
                    // set on the object but not saved by this branch.
                    if (driverReg != null && driverReg.tomtomApiKey != null) {
                        user.tomtomApiKey = driverReg.tomtomApiKey?: ""
                        userProvider.update(user)
                    }

                }

                else -> {
                }
            }

            // Emitted for success and failure alike, so each collection yields exactly one value.
            emit(userRegistry)
        }

    }


    fun login(
        useTwo: Boolean,
        username: String,
        password: String,
        version: String,
        androidId: String,
        deviceManufacturer: String,
        deviceModel: String,
        androidVersion: String
    ): Flow<NetworkResult<UserEntity>> {
        val userUrl = if (useTwo) constantsJni.userUrl2() else constantsJni.userUrl1()
        // No token is set yet because the user is not authenticated.
        serviceInterceptor.updateSession(userUrl, null)

        val nonceValue = PhoneUtils.nonce()
        // The password is sent only as its SHA-1 hex, and the request is signed with the SHA-1 of
        // the secret, an underscore and a fresh nonce.
        val passwordHashed = sha1Hex(password)
        val hashed = sha1Hex(constantsJni.secret() + "_" + nonceValue)
        // channelFlow allows the nested collect below to send into this flow; collectors always
        // see Loading first, then the result.
        return channelFlow {
            send(NetworkResult.Loading)
            val userRequest = userProvider.login(
                hashed, username, passwordHashed,
                version, androidId, deviceManufacturer,
                deviceModel, androidVersion
            )
            when (userRequest) {

                is NetworkResult.Success -> {
                    val user = userRequest.data
                    // Throws if a success carries null data; an invalid user is emitted as
                    // Incomplete and no registry is fetched.
                    if (!user!!.isValid) {

                        send(NetworkResult.Incomplete(user))
                    } else {
                        // The login result is re-sent once per registry emission, whatever that
                        // result was, so a registry failure does not fail the login.
                        fetchDriverRegistries(user).collect {
                            send(userRequest)
                        }
                    }
                }

                else -> {
                    send(userRequest)
                }
            }
        }
            .flowOn(appDispatchers.dispatcher!!)
    }


    fun isNetworkAllowed(isOnline: Boolean): Boolean = isOnline && isBeforeEightPm()

    fun isUpdateRequired(currentVersion: String): Boolean {
        val storedVersion = sharedPreferences.getVersion()
        // With no stored version, or an empty one, no update is required.
        if (storedVersion != null && storedVersion.isNotEmpty()) {
            return isNewerVersion(storedVersion, currentVersion)
            
        }
        return false
    }

    /**
     * Compares dot-separated parts left to right after toVersionNumber, padding the shorter list
     * with 0; if parts convert to 1,10 and 1,9, the pair 10 vs 9 returns true, and 1,2 vs 1,2,0
     * returns false.
     */
    private fun isNewerVersion(stored: String, current: String): Boolean {
        val s = stored.split(".").map(LiftWeights::toVersionNumber)
        val c = current.split(".").map(LiftWeights::toVersionNumber)
        for (i in 0 until maxOf(s.size, c.size)) {
            val a = s.getOrElse(i) { 0 }
            val b = c.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }

    fun persistUser(user: UserEntity) {
        // The user is inserted before recordLogin, and the database base url is set before
        // onUserAuthenticated starts the sync.
        userProvider.insert(user)
        recordLogin(user)
        baseUseCase.database().setBaseUrl(user.url)
        onUserAuthenticated(user)
    }

    private fun postLogoutEvent() {
        EventBus.getDefault().post(LogoutEvent())
    }

    private fun postSyncEvent() {
        EventBus.getDefault().post(SyncEvent())
    }

    fun logout() {

        val session = userSessionProvider.getUserSession()
        // Without the logout flag this does nothing; with it, the database, cache and preferences
        // are cleared and the flag is reset before the events are posted.
        if (session.logout) {
            baseUseCase.database().clear()
            with(sharedPreferences) {
                clearBaseData()
                clearAll()
                setFlagged(false)
                postLogoutEvent()
                postSyncEvent()
            }
        }
    }

    fun clearBaseData() {
        baseUseCase.cache().clear()
    }

    fun setStoredReadOnly(readOnly: Boolean) {
        sharedPreferences.setReadOnly(readOnly)
    }

    fun isLoggedInSession(): Boolean {
        // Requires a valid stored user as well as a session with login set and logout clear;
        // isSessionValid checks only the session.
        return isUserLoggedIn() && with(userSessionProvider.getUserSession()) {
            login && !logout

        }
    }

    fun isSessionValid(): Boolean = with(userSessionProvider.getUserSession()) {
        login && !logout
    }

    fun isUserLoggedIn(): Boolean = with(user) {
        // A missing user counts as not logged in.
        this?.isValid ?: false
    }

}
