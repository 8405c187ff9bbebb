/*
 * Resolves each configuration setting by trying sources in a set order and returning the first
 * valid value: the device cache (read only by some getters), then Remote Config, then the local
 * config, then the flag's own default. Numeric getters pair that order with their own range check
 * (non-negative, positive, or a fraction from 0 to 1), and an out-of-range value falls through to
 * the next source. A Remote Config value that a getter accepts is also written into the local
 * config, so a later call without Remote Config data still finds it there. The typed readers at
 * the end map a ConfigKey to its device, remote or local key. getInstance lazily builds one shared
 * instance with default sources, and initialize passes build info to the logger and a Context to
 * the local config.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.perf.config.ConfigurationConstants$LogSourceName;
import com.google.firebase.perf.config.RemoteConfigManager;

/**
 * ConfigResolver resolves configuration settings like sampling rates and event limits from the
 * device cache, Remote Config and the local config, falling back to each flag's default.
 */
public class ConfigResolver {

  /**
   * Stays null until the first getInstance call; volatile so a thread reading the field sees the
   * instance once it is set.
   */
  public static volatile ConfigResolver resolverInstance;
  // Reference to Firebase Remote Config.
  public final RemoteConfigManager remoteConfigManager;
  // Reference to the device cache.
  public DeviceCache deviceCache;
  // Reference to the {@code localConfig}.
  public LocalConfig localConfig;

  /**
   * Shared by all instances; initialize gives it the app's build info.
   */
  public static final AndroidLogger logger = AndroidLogger.getInstance();

  /** Returns the shared ConfigResolver, creating it with default dependencies on first use. */
  public static synchronized ConfigResolver getInstance() {
    // Because getInstance is synchronized, concurrent first calls still make only one instance;
    // the null arguments make the constructor pick its defaults.
    if (resolverInstance == null) {
      resolverInstance = new ConfigResolver(null, null, null);
    }
    return resolverInstance;
  }

  public ConfigResolver(
      RemoteConfigManager remoteConfigManager,
      DeviceCache deviceCache,
      LocalConfig localConfig) {
    // Each null argument falls back to a default: the shared RemoteConfigManager, a new
    // DeviceCache, or the shared LocalConfig.
    this.remoteConfigManager =
        remoteConfigManager != null ? remoteConfigManager : RemoteConfigManager.getInstance();
    this.deviceCache = deviceCache != null ? deviceCache : new DeviceCache();
    this.localConfig = localConfig != null ? localConfig : LocalConfig.getInstance();
  }

  /** Returns whether Firebase Performance Monitoring is enabled or not. */
  public boolean isPerfCollectionEnabled() {
    // isSdkEnabledByConfig runs first; when it is false, isVersionDisabled is skipped, so the
    // disabled-versions list is neither read nor saved locally on that call.
    return isSdkEnabledByConfig() && !isVersionDisabled();
  }

  /** Returns the trace event count limit. */
  public long getTraceEventCountLimit() {
    TraceEventCountFlag traceEventCount = TraceEventCountFlag.getInstance();
    // Sources are tried in the order device cache, Remote Config, local config, default, and a
    // negative value at any of them falls through. Example: with a device cache value of -5 and a
    // Remote Config value of 200, the method returns 200 and stores 200 locally.
    ConfigResult<Long> deviceCacheTraceEventCount = getLongFromDeviceCache(traceEventCount);
    if (deviceCacheTraceEventCount.isPresent()) {
      if (isNonNegativeLong(deviceCacheTraceEventCount.getValue())) {
        return deviceCacheTraceEventCount.getValue();
      }
    }
    ConfigResult<Long> remoteConfigTraceEventCount = getLongFromRemoteConfig(traceEventCount);
    if (remoteConfigTraceEventCount.isPresent()) {
      if (isNonNegativeLong(remoteConfigTraceEventCount.getValue())) {
        // Value obtained to be a valid value, saved locally so that can be used later if needed.
        localConfig.putLong(traceEventCount.getLocalKey(), remoteConfigTraceEventCount.getValue());
        return remoteConfigTraceEventCount.getValue();
      }
    }

    // Reached when Remote Config has no valid value; the local value may be one written back by an
    // earlier call.
    ConfigResult<Long> localConfigTraceEventCount = getLongFromLocalConfig(traceEventCount);
    if (localConfigTraceEventCount.isPresent()) {
      if (isNonNegativeLong(localConfigTraceEventCount.getValue())) {
        return localConfigTraceEventCount.getValue();
      }
    }

    return traceEventCount.getDefault();
  }

  /** Returns the sampling rate. The device cache holds it as a percentage. */
  public float getSamplingRate() {
    SamplingRateFlag samplingRate = SamplingRateFlag.getInstance();

    ConfigResult<Float> deviceCacheSamplingRate = getFloatFromDeviceCache(samplingRate);
    if (deviceCacheSamplingRate.isPresent()) {
      // Only the device cache value is a percentage, so only it is divided by 100 before the
      // fraction check. A value of 25 gives 0.25 and is returned, while 150 gives 1.5, fails, and
      // Remote Config is tried. Remote and local values are checked as fractions directly.
      float value = deviceCacheSamplingRate.getValue() / 100f;
      if (isValidFraction(value)) {
        return value;
      }
    }
    ConfigResult<Float> remoteConfigSamplingRate = getFloatFromRemoteConfig(samplingRate);
    if (remoteConfigSamplingRate.isPresent()) {
      if (isValidFraction(remoteConfigSamplingRate.getValue())) {
        // Only a value that passed the fraction check is stored, so this path never gives the
        // local fallback an out-of-range rate.
        localConfig.putFloat(samplingRate.getLocalKey(), remoteConfigSamplingRate.getValue());
        return remoteConfigSamplingRate.getValue();
      }
    }

    ConfigResult<Float> localConfigSamplingRate = getFloatFromLocalConfig(samplingRate);
    if (localConfigSamplingRate.isPresent()) {
      if (isValidFraction(localConfigSamplingRate.getValue())) {
        return localConfigSamplingRate.getValue();
      }
    }

    return samplingRate.getDefault();
  }

  /** Returns the network event count limit. */
  public long getNetworkEventCountLimit() {
    NetworkEventCountFlag sessionNetworkEventCount = NetworkEventCountFlag.getInstance();

    // This limit skips the device cache: Remote Config, then local config, then the default. Zero
    // is accepted as a valid limit.
    ConfigResult<Long> remoteConfigNetworkEventCount =
        getLongFromRemoteConfig(sessionNetworkEventCount);
    if (remoteConfigNetworkEventCount.isPresent()) {
      if (isNonNegative(remoteConfigNetworkEventCount.getValue())) {
        // Value obtained to be a valid value, saved locally so that can be used later if needed.
        localConfig.putLong(
            sessionNetworkEventCount.getLocalKey(), remoteConfigNetworkEventCount.getValue());
        return remoteConfigNetworkEventCount.getValue();
      }
    }

    ConfigResult<Long> cachedNetworkEventCount = getLongFromLocalConfig(sessionNetworkEventCount);
    if (cachedNetworkEventCount.isPresent()) {
      if (isNonNegative(cachedNetworkEventCount.getValue())) {
        return cachedNetworkEventCount.getValue();
      }
    }

    return sessionNetworkEventCount.getDefault();
  }

  /** Returns the network request size limit. */
  public long getNetworkRequestSizeLimit() {
    NetworkRequestSizeFlag sessionNetworkRequestsSize = NetworkRequestSizeFlag.getInstance();

    // Same order and checks as the network event count: Remote Config, local config, default, with
    // zero allowed.
    ConfigResult<Long> remoteConfigNetworkRequestsSize =
        getLongFromRemoteConfig(sessionNetworkRequestsSize);
    if (remoteConfigNetworkRequestsSize.isPresent()) {
      if (isNonNegative(remoteConfigNetworkRequestsSize.getValue())) {
        // Value obtained to be a valid value, saved locally so that can be used later if needed.
        localConfig.putLong(
            sessionNetworkRequestsSize.getLocalKey(), remoteConfigNetworkRequestsSize.getValue());
        return remoteConfigNetworkRequestsSize.getValue();
      }
    }

    ConfigResult<Long> cachedNetworkRequestsSize = getLongFromLocalConfig(sessionNetworkRequestsSize);
    if (cachedNetworkRequestsSize.isPresent()) {
      if (isNonNegative(cachedNetworkRequestsSize.getValue())) {
        return cachedNetworkRequestsSize.getValue();
      }
    }

    return sessionNetworkRequestsSize.getDefault();
  }

  /** Returns the sampling rate of Network Events. */
  public float getNetworkSamplingRate() {
    NetworkSamplingRateFlag networkSamplingRate = NetworkSamplingRateFlag.getInstance();

    ConfigResult<Float> remoteConfigNetworkSamplingRate =
        getFloatFromRemoteConfig(networkSamplingRate);
    if (remoteConfigNetworkSamplingRate.isPresent()) {
      // The range is inclusive, so 0 and 1 are accepted, while 1.2 or -0.1 fall through to the
      // local config.
      if (isValidFraction(remoteConfigNetworkSamplingRate.getValue())) {
        localConfig.putFloat(
            networkSamplingRate.getLocalKey(), remoteConfigNetworkSamplingRate.getValue());
        return remoteConfigNetworkSamplingRate.getValue();
      }
    }

    ConfigResult<Float> cachedNetworkSamplingRate = getFloatFromLocalConfig(networkSamplingRate);
    if (cachedNetworkSamplingRate.isPresent()) {
      if (isValidFraction(cachedNetworkSamplingRate.getValue())) {
        return cachedNetworkSamplingRate.getValue();
      }
    }

    return networkSamplingRate.getDefault();
  }

  /** Returns whether application-level Performance setting is disabled or not. */
  public Boolean getRemoteEnabledFlag() {
    RemoteEnabledFlag enabledFlag = RemoteEnabledFlag.getInstance();
    // Only the device cache is read here, with no check on the value; Remote Config and local
    // config are not consulted.
    ConfigResult<Boolean> cachedEnabledFlag = getBooleanFromDeviceCache(enabledFlag);

    if (cachedEnabledFlag.isPresent()) {
      return cachedEnabledFlag.getValue();
    }

    return enabledFlag.getDefault();
  }

  /**
   * Returns a {@code Boolean} indicating whether true/false, else null if the value has not been set.
   */
  // Checking DeviceEnabledFlag from LocalConfig first and if not set then it checks from DeviceCache
  public Boolean getDeviceEnabledFlag() {
    Boolean remoteEnabled = getRemoteEnabledFlag();
    // A true remote flag makes the result false at once, without reading the local config or the
    // device cache. Below, the local config is read before the device cache, the reverse of the
    // getters that read both.
    if (remoteEnabled) {
      return false;
    }
    DeviceEnabledFlag deviceEnabledFlag = DeviceEnabledFlag.getInstance();

    ConfigResult<Boolean> enabled = getBooleanFromLocalConfig(deviceEnabledFlag);
    if (enabled.isPresent()) {
      return enabled.getValue();
    }

    ConfigResult<Boolean> cached = getBooleanFromDeviceCache(deviceEnabledFlag);
    if (cached.isPresent()) {
      return cached.getValue();
    }

    // Null means neither store holds the flag; isPerformanceEnabled treats that the same as true.
    return null;
  }

  /** Returns a boolean indicating whether performance monitoring is enabled or not. */
  public boolean isPerformanceEnabled() {
    Boolean deviceEnabled = getDeviceEnabledFlag();
    // Example: a device flag of false returns false without calling isPerfCollectionEnabled, while
    // null or true leaves the decision to it.
    return (deviceEnabled == null || deviceEnabled) && isPerfCollectionEnabled();
  }

  /** Returns the sampling rate of CPU time. */
  public float getCpuSamplingRate() {
    CpuSamplingRateFlag cpuSamplingRate = CpuSamplingRateFlag.getInstance();

    // The order is Remote Config, local config, default, with the same inclusive 0 to 1 check as
    // the other rates.
    ConfigResult<Float> remoteConfigSamplingRate = getFloatFromRemoteConfig(cpuSamplingRate);
    if (remoteConfigSamplingRate.isPresent()) {
      if (isValidFraction(remoteConfigSamplingRate.getValue())) {
        localConfig.putFloat(cpuSamplingRate.getLocalKey(), remoteConfigSamplingRate.getValue());
        return remoteConfigSamplingRate.getValue();
      }
    }

    ConfigResult<Float> cachedSamplingRate = getFloatFromLocalConfig(cpuSamplingRate);
    if (cachedSamplingRate.isPresent()) {
      if (isValidFraction(cachedSamplingRate.getValue())) {
        return cachedSamplingRate.getValue();
      }
    }

    return cpuSamplingRate.getDefault();
  }

  /** Returns the maximum duration of a session. */
  public long getSessionsMaxDuration() {
    SessionsMaxDurationFlag sessionsMaxDuration = SessionsMaxDurationFlag.getInstance();

    ConfigResult<Long> remoteConfigMaxSessionDuration =
        getLongFromRemoteConfig(sessionsMaxDuration);
    if (remoteConfigMaxSessionDuration.isPresent()) {
      // Unlike the count limits, zero is rejected here along with negatives, so a Remote Config
      // value of 0 falls through to the local config.
      if (isPositiveLong(remoteConfigMaxSessionDuration.getValue())) {
        localConfig.putLong(sessionsMaxDuration.getLocalKey(), remoteConfigMaxSessionDuration.getValue());
        return remoteConfigMaxSessionDuration.getValue();
      }
    }

    ConfigResult<Long> cachedMaxSessionDuration = getLongFromLocalConfig(sessionsMaxDuration);
    if (cachedMaxSessionDuration.isPresent()) {
      if (isPositiveLong(cachedMaxSessionDuration.getValue())) {
        return cachedMaxSessionDuration.getValue();
      }
    }

    return sessionsMaxDuration.getDefault();
  }

  /** Returns the network timeout. */
  public long getNetworkTimeoutMs() {
    NetworkTimeoutFlag networkTimeout = NetworkTimeoutFlag.getInstance();

    // Both conditions sit in one test; the && keeps getValue from being called when no value is
    // present.
    ConfigResult<Long> cachedNetworkTimeout = getLongFromDeviceCache(networkTimeout);
    if (cachedNetworkTimeout.isPresent() && isNonNegativeLong(cachedNetworkTimeout.getValue())) {
      return cachedNetworkTimeout.getValue();
    }

    ConfigResult<Long> remoteConfigNetworkTimeout = getLongFromRemoteConfig(networkTimeout);
    if (remoteConfigNetworkTimeout.isPresent()
        && isNonNegativeLong(remoteConfigNetworkTimeout.getValue())) {
      localConfig.putLong(networkTimeout.getLocalKey(), remoteConfigNetworkTimeout.getValue());
      return remoteConfigNetworkTimeout.getValue();
    }

    ConfigResult<Long> localConfigNetworkTimeout = getLongFromLocalConfig(networkTimeout);
    if (localConfigNetworkTimeout.isPresent()
        && isNonNegativeLong(localConfigNetworkTimeout.getValue())) {
      return localConfigNetworkTimeout.getValue();
    }

    return networkTimeout.getDefault();
  }

  /** Returns the trace timeout. */
  public long getTraceTimeoutMs() {
    TraceTimeoutFlag traceTimeout = TraceTimeoutFlag.getInstance();

    // Tries device cache, Remote Config, local config, then the default; 0 is a valid timeout and
    // only negatives fall through.
    ConfigResult<Long> cachedTraceTimeout = getLongFromDeviceCache(traceTimeout);
    if (cachedTraceTimeout.isPresent() && isNonNegativeLong(cachedTraceTimeout.getValue())) {
      return cachedTraceTimeout.getValue();
    }

    ConfigResult<Long> remoteConfigTraceTimeout = getLongFromRemoteConfig(traceTimeout);
    if (remoteConfigTraceTimeout.isPresent()
        && isNonNegativeLong(remoteConfigTraceTimeout.getValue())) {
      localConfig.putLong(traceTimeout.getLocalKey(), remoteConfigTraceTimeout.getValue());
      return remoteConfigTraceTimeout.getValue();
    }

    ConfigResult<Long> localConfigTraceTimeout = getLongFromLocalConfig(traceTimeout);
    if (localConfigTraceTimeout.isPresent()
        && isNonNegativeLong(localConfigTraceTimeout.getValue())) {
      return localConfigTraceTimeout.getValue();
    }

    return traceTimeout.getDefault();
  }

  /** Returns the maximum number of sessions. */
  public long getSessionsCountLimit() {
    SessionsCountFlag sessionsCount = SessionsCountFlag.getInstance();

    ConfigResult<Long> deviceCacheSessionsCount = getLongFromDeviceCache(sessionsCount);
    // This limit reads the device cache first, and zero is rejected at every source, so a cached 0
    // leads on to Remote Config.
    if (deviceCacheSessionsCount.isPresent() && isPositive(deviceCacheSessionsCount.getValue())) {
      return deviceCacheSessionsCount.getValue();
    }

    ConfigResult<Long> remoteConfigSessionCount = getLongFromRemoteConfig(sessionsCount);
    if (remoteConfigSessionCount.isPresent()) {
      if (isPositive(remoteConfigSessionCount.getValue())) {
        // Value obtained to be a valid value, saved locally so that can be used later if needed.
        localConfig.putLong(sessionsCount.getLocalKey(), remoteConfigSessionCount.getValue());
        return remoteConfigSessionCount.getValue();
      }
    }

    ConfigResult<Long> cachedSessionsCount = getLongFromLocalConfig(sessionsCount);
    if (cachedSessionsCount.isPresent()) {
      if (isPositive(cachedSessionsCount.getValue())) {
        return cachedSessionsCount.getValue();
      }
    }

    return sessionsCount.getDefault();
  }

  /** Returns the Network limit Per Session */
  public long getNetworkLimitPerSession() {
    NetworkLimitFlag networkLimitPerSession = NetworkLimitFlag.getInstance();

    ConfigResult<Long> remoteConfigNetworkLimitPerSession =
        getLongFromRemoteConfig(networkLimitPerSession);
    if (remoteConfigNetworkLimitPerSession.isPresent()) {
      if (isNonNegative(remoteConfigNetworkLimitPerSession.getValue())) {
        // Value obtained to be valid, saving it to the local storage for future use.
        localConfig.putLong(
            networkLimitPerSession.getLocalKey(), remoteConfigNetworkLimitPerSession.getValue());
        return remoteConfigNetworkLimitPerSession.getValue();
      }
    }

    // Reached when Remote Config is absent or negative; a zero from the local config is returned
    // as a valid limit.
    ConfigResult<Long> cachedNetworkLimitPerSession = getLongFromLocalConfig(networkLimitPerSession);
    if (cachedNetworkLimitPerSession.isPresent()) {
      if (isNonNegative(cachedNetworkLimitPerSession.getValue())) {
        return cachedNetworkLimitPerSession.getValue();
      }
    }

    return networkLimitPerSession.getDefault();
  }

  /** Returns the trace sample limit. */
  public long getTraceSampleLimit() {
    TraceSampleLimitFlag sessionFgTraceCount = TraceSampleLimitFlag.getInstance();

    // This limit has no device cache read; Remote Config is tried first and saved locally when it
    // is zero or more.
    ConfigResult<Long> remoteFgSessionCount = getLongFromRemoteConfig(sessionFgTraceCount);
    if (remoteFgSessionCount.isPresent()) {
      if (isNonNegative(remoteFgSessionCount.getValue())) {
        localConfig.putLong(sessionFgTraceCount.getLocalKey(), remoteFgSessionCount.getValue());
        return remoteFgSessionCount.getValue();
      }
    }

    ConfigResult<Long> cachedFgSessionCount = getLongFromLocalConfig(sessionFgTraceCount);
    if (cachedFgSessionCount.isPresent()) {
      if (isNonNegative(cachedFgSessionCount.getValue())) {
        return cachedFgSessionCount.getValue();
      }
    }

    return sessionFgTraceCount.getDefault();
  }

  /** Returns the trace duration limit. */
  public long getTraceDurationLimit() {
    TraceDurationFlag traceMax = TraceDurationFlag.getInstance();

    // Each source is accepted only if it is non-negative, and the first accepted one wins, in the
    // order device cache, Remote Config, local config.
    ConfigResult<Long> cachedTraceMax = getLongFromDeviceCache(traceMax);
    if (cachedTraceMax.isPresent() && isNonNegativeLong(cachedTraceMax.getValue())) {
      return cachedTraceMax.getValue();
    }

    ConfigResult<Long> remoteConfigTraceMax = getLongFromRemoteConfig(traceMax);
    if (remoteConfigTraceMax.isPresent() && isNonNegativeLong(remoteConfigTraceMax.getValue())) {
      localConfig.putLong(traceMax.getLocalKey(), remoteConfigTraceMax.getValue());
      return remoteConfigTraceMax.getValue();
    }

    ConfigResult<Long> localConfigTraceMax = getLongFromLocalConfig(traceMax);
    if (localConfigTraceMax.isPresent() && isNonNegativeLong(localConfigTraceMax.getValue())) {
      return localConfigTraceMax.getValue();
    }

    return traceMax.getDefault();
  }

  /** Passes the context to the logger and the local config. */
  public void initialize(Context context) {
    // The logger gets the app's build info and the local config receives the context.
    logger.setApplicationInfo(ApplicationInfoProvider.getBuildInfo(context));
    localConfig.setContext(context);
  }

  /** Initializes with the application context of the given context. */
  public void setApplicationContext(Context context) {
    // Calls initialize with the application-wide context, whatever kind of Context the caller
    // passed.
    initialize(context.getApplicationContext());
  }

  /**
   * With PerfConstants.FORCE_DEFAULT_LOG_SOURCE set, d() is returned at once. Otherwise a long is
   * read from Remote Config under the remote key. When g accepts that number and f maps it to a
   * non-null string, the string is stored in the local config and returned. Failing that, a string
   * already in the local config is returned if present, and d() is the last resort.
   */
  public String getLogSourceName() {

    ConfigurationConstants$LogSourceName logSourceName = ConfigurationConstants$LogSourceName.e();
    if (PerfConstants.FORCE_DEFAULT_LOG_SOURCE){
      return logSourceName.d();
    }

    String remoteConfigLogSourceKey = logSourceName.getRemoteKey();

    // Starts at -1, the same default given to Remote Config, so a null remote key and a missing
    // remote value reach the check below with the same number.
    long remoteConfigLogSourceValue = -1L;
    if (remoteConfigLogSourceKey != null) {
      remoteConfigLogSourceValue =
          remoteConfigManager.getRemoteConfigValueOrDefault(remoteConfigLogSourceKey, -1L).longValue();
    }

    String resolvedLogSourceValue;

    // Retrieving LogSourceName from Firebase RemoteConfig.
    String logSourceNameLocalKey = logSourceName.getLocalKey();
    // f is called only for numbers that g accepts; a null from f falls through to the local config
    // without saving anything.
    if (ConfigurationConstants$LogSourceName.g(remoteConfigLogSourceValue)) {
      resolvedLogSourceValue = ConfigurationConstants$LogSourceName.f(remoteConfigLogSourceValue);

      if (resolvedLogSourceValue != null) {
        // Saves the resolved log source value into the local storage.
        localConfig.putString(logSourceNameLocalKey, resolvedLogSourceValue);
        return resolvedLogSourceValue;
      }
    }

    // Falls back to the log source name stored in the LocalConfig.
    ConfigResult<String> cachedLogSourceName = getStringFromLocalConfig(logSourceName);
    // Only presence is checked here; the stored string is returned as it stands.
    if (cachedLogSourceName.isPresent()) {
      return cachedLogSourceName.getValue();
    }

    return logSourceName.d();
  }

  /**
   * Returns a boolean indicating whether the current SDK version is present in the Disabled Version
   * Flag.
   */
  public final boolean isVersionDisabled() {
    VersionDisabledFlag sdkDisabledVersions = VersionDisabledFlag.getInstance();

    ConfigResult<String> remoteConfigSdkDisabledVersions =
        getStringFromRemoteConfig(sdkDisabledVersions);
    // Any remote string that is present is saved locally before the check, so a later call without
    // Remote Config data checks the same list.
    if (remoteConfigSdkDisabledVersions.isPresent()) {
      localConfig.putString(
          sdkDisabledVersions.getLocalKey(), remoteConfigSdkDisabledVersions.getValue());
      return isInDisabledList(remoteConfigSdkDisabledVersions.getValue());
    }

    ConfigResult<String> cachedDisabledVersions = getStringFromLocalConfig(sdkDisabledVersions);
    if (cachedDisabledVersions.isPresent()) {
      return isInDisabledList(cachedDisabledVersions.getValue());
    }

    // With no stored list, the flag's default list is checked the same way.
    return isInDisabledList(sdkDisabledVersions.getDefault());
  }

  /**
   * Returns a boolean indicating whether the SDK enabled status from configuration.
   *
   * <p>The logic finds the value to use in priority order (from high to low): Remote Config -&gt;
   * Local Config -&gt; Default Value. A failed last Remote Config fetch disables the SDK.
   */
  public final boolean isSdkEnabledByConfig() {
    SdkEnabledFlag sdkEnabled = SdkEnabledFlag.getInstance();
    ConfigResult<Boolean> remoteConfigEnabled = getBooleanFromRemoteConfig(sdkEnabled);
    if (remoteConfigEnabled.isPresent()) {
      // A failed last fetch returns false and skips the write-back, so the local config keeps
      // whatever it held before. This check runs only when Remote Config returned a value.
      if (remoteConfigManager.isLastFetchFailed()) {
        return false;
      }
      localConfig.putBoolean(sdkEnabled.getLocalKey(), remoteConfigEnabled.getValue());
      return remoteConfigEnabled.getValue();
    }

    // Reached only when Remote Config has no value, so a failed fetch with no value does not force
    // false.
    ConfigResult<Boolean> localConfigEnabled = getBooleanFromLocalConfig(sdkEnabled);
    if (localConfigEnabled.isPresent()) {
      return localConfigEnabled.getValue();
    }

    return sdkEnabled.getDefault();
  }

  /**
   * A blank string disables nothing. Otherwise the entries are split on ';' and trimmed, and only
   * an exact match with PerfConstants.SDK_VERSION counts. For "a; b " the entries "a" and "b" are
   * compared, so an SDK version of "b" returns true and "B" does not.
   */
  public final boolean isInDisabledList(String versions) {
    if (versions.trim().isEmpty()) {
      return false;
    }
    String[] versionsList = versions.split(";");
    for (String version : versionsList) {
      if (version.trim().equals(PerfConstants.SDK_VERSION)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same test as isNonNegative; zero passes.
   */
  public final boolean isNonNegativeLong(long value) {
    return value >= 0;
  }

  public final boolean isNonNegative(long value) {
    return value >= 0;
  }

  /**
   * Both ends are inclusive; NaN fails both comparisons, so it is rejected like an out-of-range
   * value.
   */
  public final boolean isValidFraction(float fraction) {
    return 0 <= fraction && fraction <= 1;
  }

  /**
   * Same test as isPositive; zero fails.
   */
  public final boolean isPositiveLong(long value) {
    return value > 0;
  }

  public final boolean isPositive(long value) {
    return value > 0;
  }

  /**
   * Every getter that reads the device cache uses the new cache from its next call on.
   */
  public void setDeviceCache(DeviceCache deviceCache) {
    this.deviceCache = deviceCache;
  }

  /**
   * The device-cache readers look values up under each key's device key; getters fall through
   * whenever the returned result is not present.
   */
  public final ConfigResult<Boolean> getBooleanFromDeviceCache(ConfigKey<Boolean> key) {
    return deviceCache.getBoolean(key.getDeviceKey());
  }

  public final ConfigResult<Float> getFloatFromDeviceCache(ConfigKey<Float> key) {
    return deviceCache.getFloat(key.getDeviceKey());
  }

  public final ConfigResult<Long> getLongFromDeviceCache(ConfigKey<Long> key) {
    return deviceCache.getLong(key.getDeviceKey());
  }

  /**
   * The Remote Config readers use each key's remote key.
   */
  public final ConfigResult<Boolean> getBooleanFromRemoteConfig(ConfigKey<Boolean> key) {
    return remoteConfigManager.getBoolean(key.getRemoteKey());
  }

  public final ConfigResult<Float> getFloatFromRemoteConfig(ConfigKey<Float> key) {
    return remoteConfigManager.getFloat(key.getRemoteKey());
  }

  public final ConfigResult<Long> getLongFromRemoteConfig(ConfigKey<Long> key) {
    return remoteConfigManager.getLong(key.getRemoteKey());
  }

  public final ConfigResult<String> getStringFromRemoteConfig(ConfigKey<String> key) {
    return remoteConfigManager.getString(key.getRemoteKey());
  }

  /**
   * The local config readers use each key's local key, the same key under which getters write
   * accepted Remote Config values.
   */
  public final ConfigResult<Boolean> getBooleanFromLocalConfig(ConfigKey<Boolean> key) {
    return localConfig.getBoolean(key.getLocalKey());
  }

  public final ConfigResult<Float> getFloatFromLocalConfig(ConfigKey<Float> key) {
    return localConfig.getFloat(key.getLocalKey());
  }

  public final ConfigResult<Long> getLongFromLocalConfig(ConfigKey<Long> key) {
    return localConfig.getLong(key.getLocalKey());
  }

  public final ConfigResult<String> getStringFromLocalConfig(ConfigKey<String> key) {
    return localConfig.getString(key.getLocalKey());
  }
}
