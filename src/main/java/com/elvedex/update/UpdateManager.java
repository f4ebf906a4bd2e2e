/*
 * init registers UpdateApi with RetrofitHelper and must run before checkUpdate, since getApi
 * throws for an unregistered service. checkUpdate reads the installed version code, queues the
 * request for this app's short name and compares the answer on the main thread; request errors
 * reach only ResponseCallback's logging onError, so the listener hears nothing then.
 */
package com.elvedex.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvedex.common.utils.CommonUtils;
import com.elvedex.rpc.ApiOptions;
import com.elvedex.rpc.RetrofitHelper;
import com.elvedex.rpc.callback.ResponseCallback;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the update service for the newest version code of this app and tells the listener, on the
 * main thread, whether it is newer than the installed one.
 */
public class UpdateManager {
    private static final String UPDATE_URL = "http://api.alpha.example:8080";
    private static final UpdateManager INSTANCE = new UpdateManager();
    private UpdateListener listener;

    public interface UpdateListener {
        void onCustomUpgrade(int versionCode);

        void onLatestVersion(int versionCode);
    }

    static class VersionInfo {
        /**
         * A reply without versionCode leaves it 0, which is never newer than an installed code of
         * 0 or more.
         */
        @SerializedName("versionCode")
        int versionCode;
    }

    public static void init() {
        RetrofitHelper.register(ApiOptions.of(UpdateApi.class)
                .releaseUrl(UPDATE_URL)
                .testUrl(UPDATE_URL)
                .debugUrl(UPDATE_URL).build());
    }

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public UpdateManager setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void checkUpdate(String appKey, String userId, String token, boolean silence, Context context) {
        long installed = CommonUtils.getVersionCode(context);
        RetrofitHelper.getApi(UpdateApi.class).getLatestVersion(CommonUtils.getAppShort())
                .enqueue(new ResponseCallback<VersionInfo>() {
                    @Override
                    public void onSuccess(VersionInfo info) {
                        if (info == null) return;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The listener is read when the posted task runs, so the one set last
                            // is told.
                            if (listener == null) return;
                            // With installed 6910, a reply of 6920 marks a new version and calls
                            // onCustomUpgrade(6920); a reply of 6910 calls onLatestVersion(6910).
                            if (info.versionCode > installed) {
                                UpdateState.hasNewVersion = true;
                                listener.onCustomUpgrade(info.versionCode);
                            } else {
                                listener.onLatestVersion(info.versionCode);
                            }
                        });
                    }
                });
    }
}
