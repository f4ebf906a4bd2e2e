/*
 * Holds the settings for the logging client: the app id and channel given at construction, plus
 * identity, database, cache, network, retry and feature-flag values. Every field is public, so
 * code can bypass the accessors; most fields also have a getter and a setter. Setters either
 * return this for chaining or return void, so only the chainable ones fit in a builder-style
 * chain. Most accessors read or write a single field; the ones that guard, derive or wrap a value
 * are noted where they appear.
 */
package app.log;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import app.network.RequestSender;
import cache.CacheStore;
import core.ConfigChecker;
import core.ConfigHook;
import core.DbNames;
import core.KeyedCacheStore;

public class AppLogConfig {
    /**
     * Fields from here to sslSocketFactory have no initializer, so they start as null, false or 0
     * until a setter or a direct assignment changes them.
     */
    public String userId;
    public Map<String, Object> customParams;
    public Account account;
    /**
     * Becomes true only through setDid, even when the id passed is null; assigning did directly
     * leaves this false.
     */
    public boolean didSet;
    public RequestSender abConfig;
    public boolean sendFlag;
    public String dbName;
    public String dbPrefix;
    public IdProvider idProvider;
    public List<String> tags;
    public String lastDid;
    public boolean traceEnabled;
    public String did;
    /**
     * Filled by setCacheConfig or setCacheConfigWithKey, each of which wraps the given store in a
     * new KeyedCacheStore and replaces any earlier wrapper.
     */
    public KeyedCacheStore cacheConfig;
    public String deviceId;
    public String appName;
    public ErrorCallback errorCallback;
    public String sdkVersion;
    /**
     * Separate from channelValue: the constructor fills channelValue, while this field stays null
     * until setChannel is called, and getChannel reads only this one.
     */
    public String channel;
    public Storage storage;
    public boolean debugEnabled;
    public boolean encrypted;
    public String region;
    public boolean sslEnabled;
    public String dbKey;
    public RegionType regionType;
    public String versionName;
    public String versionCode;
    public int appVersionCode;
    public int updateVersionCode;
    public int appOrigin;
    public String releaseBuild;
    public String hostAddress;
    public SSLSocketFactory sslSocketFactory;
    /**
     * Fields from here on carry explicit defaults, some true and some false, so check each default
     * before relying on a flag being off.
     */
    public boolean defaultFlag = true;
    public boolean debugMode = false;
    public int launchMode = 0;
    public boolean reportFlag = true;
    public boolean suppressFlag = false;
    public boolean eventFlag = true;
    public boolean crashFlag = true;
    public boolean logFlag = true;
    public boolean networkFlag = true;
    public boolean packFlag = true;
    public boolean dumpFlag = false;
    public boolean syncFlag = false;
    public boolean immediateFlag = false;
    public boolean sendOnlyWifi = false;
    public boolean abFlag = false;
    public boolean batchFlag = true;
    /**
     * Null by default, meaning no filter is set until setPermissionFilter is called.
     */
    public PermissionFilter permissionFilter = null;
    @Deprecated
    public String oldAppId = null;
    @Deprecated
    public String oldChannel = null;
    public boolean enableLog = true;
    public boolean sendOnExit = false;
    public boolean collectFlag = false;
    public boolean headersEnabled = true;
    public boolean timerFlag = true;
    public boolean headerFlag = true;
    public boolean sslFlag = false;
    public boolean profileFlag = false;
    public boolean strictMode = false;
    public boolean pageFlag = false;
    public boolean remoteFlag = false;
    public boolean retryFlag = true;
    /**
     * Default retry count of 6; setMaxRetry stores any int without a range check.
     */
    public int maxRetry = 6;
    public boolean pauseFlag = true;
    public boolean dumpOnError = false;
    /**
     * Default of 2000; setTimeoutMillis stores any int without a range check, including zero or
     * negative values.
     */
    public int timeoutMillis = 2000;
    public int sendStrategy = 0;
    /**
     * Null by default; setExtraHeaders stores the caller's map reference, so later changes to that
     * map show through getExtraHeaders.
     */
    public Map<String, String> extraHeaders = null;
    public boolean hashFlag = true;
    public boolean startFlag = true;
    public boolean stopFlag = true;
    public boolean uploadFlag = true;
    /**
     * The reference is final but the set stays mutable; 4 is only the initial capacity, and adding
     * a key already present leaves the set unchanged.
     */
    public final Set<String> blockedKeys = new HashSet<>(4);
    /**
     * Final and assigned only in the constructor, so the app id cannot change after construction;
     * there is no setter for it.
     */
    public final String appIdValue;
    public String channelValue;

    /**
     * Only the app id and channel are set here; every other field keeps its declared default, and
     * the non-null annotations are not checked in this body.
     */
    public AppLogConfig(@NonNull String appid, @NonNull String channel) {
        this.appIdValue = appid;
        this.channelValue = channel;
    }

    public ErrorCallback getErrorCallback() {
        return this.errorCallback;
    }

    public boolean isRemoteFlag() {
        return this.remoteFlag;
    }

    /**
     * Returns this, so it can be chained, for example new AppLogConfig(id,
     * ch).setAbConfig(s).setSslEnabled(true).
     */
    public AppLogConfig setAbConfig(RequestSender requestSender) {
        this.abConfig = requestSender;
        return this;
    }

    public String getReleaseBuild() {
        return this.releaseBuild;
    }

    public boolean isPageFlag() {
        return this.pageFlag;
    }

    public AppLogConfig setSslEnabled(boolean sslEnabled) {
        this.sslEnabled = sslEnabled;
        return this;
    }

    public int getAppOrigin() {
        return this.appOrigin;
    }

    public boolean isProfileFlag() {
        return this.profileFlag;
    }

    /**
     * Returns void like several other setters here, so a chain of calls must end before it.
     */
    public void setTimerFlag(boolean timerFlag) {
        this.timerFlag = timerFlag;
    }

    public RequestSender getAbConfig() {
        return this.abConfig;
    }

    public boolean isStartFlag() {
        return this.startFlag;
    }

    public void setRetryFlag(boolean retryFlag) {
        this.retryFlag = retryFlag;
    }

    public boolean isSslEnabled() {
        return this.sslEnabled;
    }

    public boolean isSendFlag() {
        return this.sendFlag;
    }

    public void setStopFlag(boolean stopFlag) {
        this.stopFlag = stopFlag;
    }

    public Storage getStorage() {
        return this.storage;
    }

    public boolean isEnableLog() {
        return this.enableLog;
    }

    @NonNull
    public AppLogConfig setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    public ConfigHook getConfigHook() {
        return null;
    }

    /**
     * Stores the caller's map reference, so changes the caller makes later show through
     * getCustomParams.
     */
    public AppLogConfig setCustomParams(Map<String, Object> customParams) {
        this.customParams = customParams;
        return this;
    }

    public AppLogConfig setConfigHook(ConfigHook configHook) {
        return this;
    }

    public int getLaunchMode() {
        return this.launchMode;
    }

    public void setSuppressFlag(boolean suppressFlag) {
        this.suppressFlag = suppressFlag;
    }

    /**
     * Stores any int without checking it; useAlternateLaunchMode is a shorthand that stores 1, and
     * the default is 0.
     */
    @NonNull
    public AppLogConfig setLaunchMode(int launchMode) {
        this.launchMode = launchMode;
        return this;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public AppLogConfig setAccount(Account account) {
        this.account = account;
        return this;
    }

    @NonNull
    public AppLogConfig setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public String getRegion() {
        return this.region;
    }

    public AppLogConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    @NonNull
    public AppLogConfig setRegion(String region) {
        this.region = region;
        return this;
    }

    public IdProvider getIdProvider() {
        return this.idProvider;
    }

    public void setHeaderFlag(boolean headerFlag) {
        this.headerFlag = headerFlag;
    }

    public void setRemoteFlag(boolean remoteFlag) {
        this.remoteFlag = remoteFlag;
    }

    public String getDbPrefix() {
        return this.dbPrefix;
    }

    /**
     * Writes debugEnabled, which is a separate field from debugMode set by setDebugMode; the two
     * do not affect each other.
     */
    public AppLogConfig setDebugEnabled(boolean debug) {
        this.debugEnabled = debug;
        return this;
    }

    public void setPageFlag(boolean pageFlag) {
        this.pageFlag = pageFlag;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    public void setLastDid(String lastDid) {
        this.lastDid = lastDid;
    }

    public void setProfileFlag(boolean profileFlag) {
        this.profileFlag = profileFlag;
    }

    public int getSendStrategy() {
        return this.sendStrategy;
    }

    /**
     * Unlike setDbName and setDbPrefix, this stores the key as given, including null or an empty
     * string.
     */
    public AppLogConfig setDbKey(String dbKey) {
        this.dbKey = dbKey;
        return this;
    }

    public void setIdProvider(IdProvider idProvider) {
        this.idProvider = idProvider;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public void setReportFlag(boolean reportFlag) {
        this.reportFlag = reportFlag;
    }

    public void setStartFlag(boolean startFlag) {
        this.startFlag = startFlag;
    }

    public int getUpdateVersionCode() {
        return this.updateVersionCode;
    }

    public AppLogConfig setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
        return this;
    }

    public void setSendFlag(boolean sendFlag) {
        this.sendFlag = sendFlag;
    }

    public RegionType getRegionType() {
        return this.regionType;
    }

    public void setEventFlag(boolean eventFlag) {
        this.eventFlag = eventFlag;
    }

    // Only a non-empty prefix replaces the current one
    public AppLogConfig setDbPrefix(String prefix) {
        // TextUtils.isEmpty treats null and an empty string alike, so neither can clear a prefix
        // once one is set.
        if (!TextUtils.isEmpty(prefix))
            this.dbPrefix = prefix;
        return this;
    }

    @Deprecated
    public String getOldAppId() {
        return this.oldAppId;
    }

    /**
     * Any int is accepted, including zero or negative values; the default is 6.
     */
    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    @Deprecated
    public String getOldChannel() {
        return this.oldChannel;
    }

    public void setCollectFlag(boolean collectFlag) {
        this.collectFlag = collectFlag;
    }

    /**
     * Any int is accepted; the default is 0.
     */
    public void setSendStrategy(int strategy) {
        this.sendStrategy = strategy;
    }

    public String getVersionName() {
        return this.versionName;
    }

    /**
     * The only setter for the channel passed to the constructor; setChannel writes a different
     * field.
     */
    public void setChannelValue(@NonNull String channel) {
        this.channelValue = channel;
    }

    public void setEnableLog(boolean enable) {
        this.enableLog = enable;
    }

    public int getAppVersionCode() {
        return this.appVersionCode;
    }

    public void setLogFlag(boolean logFlag) {
        this.logFlag = logFlag;
    }

    public AppLogConfig setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getHostAddress() {
        return this.hostAddress;
    }

    // Only a non-empty name replaces the current one
    public AppLogConfig setDbName(String name) {
        // Because empty input is ignored, an explicit name cannot be reset to the getDbName
        // fallback through this setter.
        if (!TextUtils.isEmpty(name)) {
            this.dbName = name;
        }
        return this;
    }

    public AppLogConfig setUpdateVersionCode(int updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    @NonNull
    public AppLogConfig setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
        return this;
    }

    /**
     * Writes the result of RegionType.fromValue into the same field setRegionType writes, so
     * whichever of the two is called last wins.
     */
    public AppLogConfig setRegionTypeValue(int value) {
        this.regionType = RegionType.fromValue(value);
        return this;
    }

    public boolean isSuppressFlag() {
        return this.suppressFlag;
    }

    public AppLogConfig setCacheConfig(CacheStore cacheSetting) {
        // Uses the fixed key "a", so setCacheConfig(store) has the same effect as
        // setCacheConfigWithKey(store, "a").
        this.cacheConfig = new KeyedCacheStore(cacheSetting, "a");
        return this;
    }

    public AppLogConfig setRegionType(RegionType regionType) {
        this.regionType = regionType;
        return this;
    }

    public boolean isHeaderFlag() {
        return this.headerFlag;
    }

    public AppLogConfig setCacheConfigWithKey(CacheStore cacheSetting, String cacheKey) {
        this.cacheConfig = new KeyedCacheStore(cacheSetting, cacheKey);
        return this;
    }

    @Deprecated
    public AppLogConfig setOldAppId(String oldAppId) {
        this.oldAppId = oldAppId;
        return this;
    }

    public boolean isReportFlag() {
        return this.reportFlag;
    }

    public void setTraceEnabled(boolean traceEnabled) {
        this.traceEnabled = traceEnabled;
    }

    @Deprecated
    public AppLogConfig setOldChannel(String oldChannel) {
        this.oldChannel = oldChannel;
        return this;
    }

    /**
     * Adds to the live set returned by getBlockedKeys; a duplicate key is dropped by the set.
     */
    public void addBlockedKey(String key) {
        this.blockedKeys.add(key);
    }

    public boolean isEventFlag() {
        return this.eventFlag;
    }

    public void setSslFlag(boolean sslFlag) {
        this.sslFlag = sslFlag;
    }

    public AppLogConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public boolean isDefaultFlag() {
        return this.defaultFlag;
    }

    public boolean isCollectFlag() {
        return this.collectFlag;
    }

    public void setDumpOnError(boolean dumpOnError) {
        this.dumpOnError = dumpOnError;
    }

    public AppLogConfig setAppVersionCode(int versionCode) {
        this.appVersionCode = versionCode;
        return this;
    }

    public AppLogConfig setBatchFlag(boolean batchFlag) {
        this.batchFlag = batchFlag;
        return this;
    }

    public boolean isBatchFlag() {
        return this.batchFlag;
    }

    public void setTimeoutMillis(int timeout) {
        this.timeoutMillis = timeout;
    }

    public AppLogConfig setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
        return this;
    }

    /**
     * The flag is set before the value, so setDid(null) leaves isDidSet() returning true while
     * getDid() returns null.
     */
    public void setDid(String did) {
        this.didSet = true;
        this.did = did;
    }

    public boolean isDidSet() {
        return this.didSet;
    }

    @NonNull
    public AppLogConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public AppLogConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * abFlag has no boolean setter; it defaults to false and changes only through this method,
     * enableAbFlag or direct assignment.
     */
    public AppLogConfig disableAbFlag() {
        this.abFlag = false;
        return this;
    }

    public boolean isLogFlag() {
        return this.logFlag;
    }

    public AppLogConfig setSendOnlyWifi(boolean sendOnlyWifi) {
        this.sendOnlyWifi = sendOnlyWifi;
        return this;
    }

    public AppLogConfig enableAbFlag() {
        this.abFlag = true;
        return this;
    }

    public boolean isAbFlag() {
        return this.abFlag;
    }

    public AppLogConfig setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public Account getAccount() {
        return this.account;
    }

    public boolean isTraceEnabled() {
        return this.traceEnabled;
    }

    public AppLogConfig setDumpFlag(boolean dump) {
        this.dumpFlag = dump;
        return this;
    }

    public String getAppIdValue() {
        return this.appIdValue;
    }

    public boolean isSslFlag() {
        return this.sslFlag;
    }

    public AppLogConfig setSyncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
        return this;
    }

    public String getChannel() {
        return this.channel;
    }

    public boolean isDumpOnError() {
        return this.dumpOnError;
    }

    public void setCrashFlag(boolean crashFlag) {
        this.crashFlag = crashFlag;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public boolean isSendOnlyWifi() {
        return this.sendOnlyWifi;
    }

    public void setSendOnExit(boolean sendOnExit) {
        this.sendOnExit = sendOnExit;
    }

    public String getLastDid() {
        return this.lastDid;
    }

    public boolean isDumpFlag() {
        return this.dumpFlag;
    }

    /**
     * Stores the map reference as given; passing null puts the field back to its default.
     */
    public void setExtraHeaders(Map<String, String> headers) {
        this.extraHeaders = headers;
    }

    public String getDbKey() {
        return this.dbKey;
    }

    public boolean isSyncFlag() {
        return this.syncFlag;
    }

    public void setHashFlag(boolean hashFlag) {
        this.hashFlag = hashFlag;
    }

    public int getMaxRetry() {
        return this.maxRetry;
    }

    public boolean isCrashFlag() {
        return this.crashFlag;
    }

    public AppLogConfig setPackFlag(boolean packFlag) {
        this.packFlag = packFlag;
        return this;
    }

    public String getChannelValue() {
        return this.channelValue;
    }

    public boolean isSendOnExit() {
        return this.sendOnExit;
    }

    /**
     * Passing null restores the default of no filter.
     */
    public AppLogConfig setPermissionFilter(PermissionFilter permissionFilter) {
        this.permissionFilter = permissionFilter;
        return this;
    }

    public String getDid() {
        return this.did;
    }

    public boolean isHashFlag() {
        return this.hashFlag;
    }

    @NonNull
    public AppLogConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public Map<String, Object> getCustomParams() {
        return this.customParams;
    }

    public boolean isPackFlag() {
        return this.packFlag;
    }

    public void setUploadFlag(boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    // Falls back to a name derived from the app id when no database name was set
    public String getDbName() {
        // The fallback is built on every call and never stored, so dbName stays empty and a later
        // setDbName still takes effect.
        if (TextUtils.isEmpty(this.dbName)) {
            return DbNames.prefixFor(this.appIdValue) + "@bd_tea_agent.db";
        }
        return this.dbName;
    }

    public boolean isUploadFlag() {
        return this.uploadFlag;
    }

    public AppLogConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public CacheStore getCacheConfig() {
        return this.cacheConfig;
    }

    public boolean isImmediateFlag() {
        return this.immediateFlag;
    }

    public AppLogConfig setImmediateFlag(boolean immediateFlag) {
        this.immediateFlag = immediateFlag;
        return this;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public boolean isNetworkFlag() {
        return this.networkFlag;
    }

    public AppLogConfig setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
        return this;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public boolean isHeadersEnabled() {
        return this.headersEnabled;
    }

    public void setNetworkFlag(boolean networkFlag) {
        this.networkFlag = networkFlag;
    }

    /**
     * Null until setTags is called, since the field has no initializer.
     */
    @Nullable
    public List<String> getTags() {
        return this.tags;
    }

    public boolean isPauseFlag() {
        return this.pauseFlag;
    }

    /**
     * Same effect as setLaunchMode(1).
     */
    public AppLogConfig useAlternateLaunchMode() {
        this.launchMode = 1;
        return this;
    }

    public Map<String, String> getExtraHeaders() {
        return this.extraHeaders;
    }

    public boolean isStrictMode() {
        return this.strictMode;
    }

    public AppLogConfig setReleaseBuild(String releaseBuild) {
        this.releaseBuild = releaseBuild;
        return this;
    }

    public PermissionFilter getPermissionFilter() {
        return this.permissionFilter;
    }

    public boolean isTimerFlag() {
        return this.timerFlag;
    }

    public AppLogConfig setAppOrigin(int appOrigin) {
        this.appOrigin = appOrigin;
        return this;
    }

    public String getAppName() {
        return this.appName;
    }

    public boolean isRetryFlag() {
        return this.retryFlag;
    }

    public void setHeadersEnabled(boolean headersEnabled) {
        this.headersEnabled = headersEnabled;
    }

    /**
     * Returns the same set the config holds, not a copy, so a caller's additions or removals
     * change the config directly.
     */
    public Set<String> getBlockedKeys() {
        return this.blockedKeys;
    }

    public boolean isStopFlag() {
        return this.stopFlag;
    }

    public void setPauseFlag(boolean pauseFlag) {
        this.pauseFlag = pauseFlag;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public void setStrictMode(boolean strictMode) {
        // The check runs before the assignment, so it sees the previous strictMode value; if it
        // throws, strictMode stays unchanged.
        ConfigChecker.check(this);
        this.strictMode = strictMode;
    }

    /**
     * Filter type held in permissionFilter; accept gets a non-null array of permission strings and
     * returns a boolean.
     */
    public interface PermissionFilter {
        boolean accept(@NonNull String[] permissions);
    }
}
