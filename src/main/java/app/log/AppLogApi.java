/*
 * Declares the whole contract of the logging client as methods only, with no state and no default
 * bodies. It covers setup from a Context and an AppLogConfig, recording events, pages, views and
 * gestures, reading and setting identity, header and configuration values, and registering
 * listeners. Listeners are attached through add/remove or register/unregister pairs. Nullability
 * annotations mark which getters may return null and which arguments may be null, and several
 * members are deprecated. Nothing in the declarations fixes an order of calls.
 */
package app.log;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.EventBuilder;
import analytics.EventFilter;
import app.callback.StatusCallback;
import app.network.RequestSender;

import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.CallbackHolder;
import core.Interceptor;
import core.LogEngine;
import core.StorageManager;
import profile.ProfileApi;
import request.LogRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public interface AppLogApi {
    void bindView(View view);

    void setUserAgent(String userAgent);

    void setBatchEventEnabled(boolean enabled);

    /**
     * One of several entry points that take a Context: initContext, attachContext, setContext,
     * initConfig and initWithActivity, and only the last two also take an AppLogConfig.
     */
    void initContext(@NonNull Context context);

    void bindViewName(@NonNull View view, @NonNull String name);

    void setExtraParams(Map<String, String> extraParams);

    /**
     * Annotated non-null, so callers need no null check; setUserUniqueId, its counterpart, puts no
     * annotation on its argument.
     */
    @NonNull
    String getUserUniqueId();

    /**
     * May return null, so callers must check before use; setDataCallback is the matching setter.
     */
    @Nullable
    DataCallback getDataCallback();

    /**
     * The int type is passed as given; this interface declares no constants for its values.
     */
    void registerCountCallback(int type, CountCallback callback);

    void setHeader(JSONObject header);

    void setChannel(String channel);

    void putValue(Object data, String key);

    void clearCache();

    void addTags(String[] tags);

    void trackView(View view, String viewId);

    @Deprecated
    boolean isDeprecatedFlag();

    void setTrackName(@NonNull String trackName);

    /**
     * Pairs with removeUploadCallback, which takes the same UploadCallback type.
     */
    void addUploadCallback(UploadCallback uploadCallback);

    void setList(List<String> paramList, boolean paramBoolean);

    boolean isClassRegistered(Class<?> clazz);

    @Nullable
    String getSessionId();

    @Nullable
    Interceptor getInterceptor();

    void attachContext(@NonNull Context context);

    @Nullable
    RegionType getRegionType();

    /**
     * Marked callable from any thread and accepts null; removeIdCallback also accepts null but
     * carries no thread annotation.
     */
    @AnyThread
    void addIdCallback(@Nullable IdCallback idCallback);

    void setSessionValue(@NonNull String name);

    EventBuilder getEventBuilder(@NonNull String eventName);

    boolean isViewTracked(View view);

    void trackViewPayload(View view, JSONObject payload);

    void setProfile(JSONObject jsonObject);

    @NonNull
    String getOpenUdid();

    boolean isStarted();

    @NonNull
    JSONObject getCommonHeader();

    void setPageEventEnabled(boolean enabled);

    ResultCallback getResultCallback();

    void setLogLevel(int level);

    @NonNull
    String getAbClientVersion();

    void removeUploadCallback(UploadCallback uploadCallback);

    /**
     * Both arguments may be null here, unlike putPair, whose key and value are both non-null.
     */
    void setKeyValue(@Nullable String key, @Nullable String value);

    String getAllAb();

    void setCallbackHolder(CallbackHolder holderCallback);

    void sendData(Object paramObject, JSONObject paramJSONObject);

    @NonNull
    String getAppName();

    void setParamsProvider(ParamsProvider providerCallback);

    boolean isReady();

    void bindViewTag(@NonNull View view, @NonNull String tag);

    void putPair(@NonNull String key, @NonNull String value);

    void setProfileData(JSONObject data, StatusCallback callback);

    @NonNull
    String getDeviceName();

    /**
     * Shares its Context, merge flag and Region arguments with applyParams; Region has only the
     * constants L0 and L1.
     */
    String resolveUrl(Context context, String key, boolean merge, Region region);

    void setPlugin(Object messageListener);

    void setAccount(Account account);

    void addEvent(@NonNull String name);

    /**
     * Varargs, so a call with no classes passes an empty array; isClassRegistered and
     * unregisterClasses use the same Class<?> type.
     */
    void registerClasses(Class<?>... classes);

    void setDebug(boolean debug);

    StorageManager getStorageManager();

    void onHeader(JSONObject header);

    void untrackView(View view);

    void applyParams(Context context, Map<String, String> params, boolean merge, Region region);

    boolean isEnabled();

    /**
     * Pairs with removeEventCallback, while addListeners and removeListeners take an EventCallback
     * together with an ActivityCallback.
     */
    void addEventCallback(EventCallback eventCallback);

    void setTag(@Nullable String tag);

    /**
     * Takes an int flags argument that trackBundle lacks; trackEventData takes flags in the same
     * way.
     */
    void trackBundleWithFlags(@NonNull String name, @Nullable Bundle bundle, int flags);

    void removeEventCallback(EventCallback eventCallback);

    @NonNull
    String getUserId();

    void setEventFilter(EventFilter filter);

    void setInterceptor(@NonNull Interceptor interceptor);

    void setUserUniqueId(String userUniqueId);

    /**
     * T is inferred from defaultValue and the result may be null; getConfigValueOfType takes an
     * explicit Class<T> instead.
     */
    @Nullable
    <T> T getConfigValue(String key, T defaultValue);

    void setContext(@NonNull Context context);

    void flush();

    void reset();

    int getCount();

    @NonNull
    String getServerUrl();

    @Deprecated
    String getAid();

    @NonNull
    String getAppId();

    Context getContext();

    @NonNull
    String getDid();

    @Nullable
    JSONObject getHeader();

    @NonNull
    String getSdkVersion();

    void setDeviceIdValue(@NonNull String deviceId);

    void unregisterClasses(Class<?>... classes);

    @NonNull
    String getWebUa();

    void setPageStartTime(Long time);

    <T> T getConfigValueOfType(String key, T defaultValue, Class<T> type);

    ProfileApi getProfileApi();

    void reportScreen(String name, JSONObject params);

    void removeKey(String key);

    void addListeners(EventCallback eventCallback, ActivityCallback activityCallback);

    void trackGesture(float x, float y, String payload);

    boolean isRunning();

    void appendProfileData(JSONObject data, StatusCallback callback);

    Map<String, String> getParams();

    void setRequestParams(LogRequestParams requestParams);

    JSONObject getViewData(View view);

    /**
     * Nullable, unlike getRequestSender, so callers must handle a null engine.
     */
    @Nullable
    LogEngine getEngine();

    void trackActivity(Activity activity, JSONObject payload);

    void setTimeInterval(long interval);

    @Deprecated
    void setLegacyFlag(boolean enabled);

    boolean isPaused();

    void putExtra(String key, Object value);

    void onActivityResult(@NonNull Activity paramActivity, int paramInt);

    void addPageListener(PageListener listener);

    void initConfig(@NonNull Context context, @NonNull AppLogConfig config);

    void onActivityPause();

    void onEventV3(@NonNull String name, @Nullable JSONObject pairs);

    LogRequestParams getRequestParams();

    void doResume(Activity activity);

    void removeIdCallback(@Nullable IdCallback idCallback);

    boolean isInit();

    void removeListeners(EventCallback eventCallback, ActivityCallback activityCallback);

    boolean isReporting();

    @Nullable
    AppLogConfig getConfig();

    void trackEventData(@NonNull String eventName, @Nullable JSONObject payload, int flags);

    boolean isUploading();

    /**
     * Declares four reflection exceptions plus JSONException, all checked, so every caller must
     * catch or rethrow each one.
     */
    void handleUri(Uri originUri) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException;

    /**
     * The callback type comes from the imported ID-binding package, not from this package's own
     * listener interfaces.
     */
    void bindIds(Map<String, String> ids, IDBindCallback callback);

    void trackViewData(View view, JSONObject payload);

    void start();

    void trackCustom(@NonNull String event, @Nullable JSONObject properties);

    void removePageListener(PageListener listener);

    void trackDialog(Dialog dialog, String tag);

    void stopTrack();

    String getAbString();

    void trackBundle(@NonNull String name, @Nullable Bundle bundle);

    void setPayload(JSONObject payload);

    void setRegionType(RegionType regionType);

    void setDebugTag(boolean debug, String tag);

    void initWithActivity(@NonNull Context context, @NonNull AppLogConfig config, Activity activity);

    void setPageName(@NonNull String pageName);

    /**
     * ResultCallback is deprecated, so this setter and getResultCallback both depend on a
     * deprecated type.
     */
    void setResultCallback(ResultCallback callback);

    EventFilter getEventFilter();

    void setTrackerParams(HashMap<String, Object> params);

    void setTestAb(JSONObject params);

    void onResult(JSONObject payload);

    void setDataCallback(DataCallback callback);

    /**
     * Annotated non-null, unlike getEngine and getInterceptor, which may return null.
     */
    @NonNull
    RequestSender getRequestSender();

    void setUserName(@NonNull String userName);

    void setAppName(String appName);

    void startTrack();
}
