/*
 * Configures and starts the AppLog client. It picks a log app id by flavor, builds the config with
 * the channel from CommonUtils, registers account and upload callbacks, sets further config flags,
 * and then calls AppLog.init with the config and activity.
 */
package com.teldalin.apptools;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import account.AccountCallback;

import applog.AppLog;
import app.log.AppLogConfig;
import app.log.UploadCallback;

import com.elvedex.common.utils.CommonUtils;

import java.util.Map;

import org.json.JSONObject;

public class SdkBootstrap {

    /**
     * Flavor checks return on the first match; the second flavor is not tested, so it and any
     * unmatched flavor get the first-app id.
     */
    private static String getSdkAppId() {
        if (com.elvedex.common.AppFlavor.isFirstApp()) {
            return "YOUR_FIRST_APPLOG_ID";
        }
        if (com.elvedex.common.AppFlavor.isThirdApp()) {
            return "YOUR_THIRD_APPLOG_ID";
        }
        if (com.elvedex.common.AppFlavor.isFourthApp()) {
            return "YOUR_FOURTH_APPLOG_ID";
        }
        if (com.elvedex.common.AppFlavor.isFifthApp()) {
            return "YOUR_FIFTH_APPLOG_ID";
        }
        if (com.elvedex.common.AppFlavor.isSixthApp()) {
            return "YOUR_SIXTH_APPLOG_ID";
        }

        return "YOUR_FIRST_APPLOG_ID";
    }

    public static void init(Context context, Activity activity) {
        AppLogConfig config = new AppLogConfig(getSdkAppId(), CommonUtils.getChannel());

        config.setRegionType(0);
        AppLog.setEventFlag(true);
        config.setStrictFlag(true);
        // The account callbacks ignore their results and errors.
        AppLog.setAccount(new AccountCallback() {
            @Override
            public void onAccountLoaded(@Nullable Map<String, String> map, @Nullable Exception exception) {

            }

            @Override
            public void onAccountUpdated(@Nullable Map<String, String> map, @Nullable Exception exception) {

            }

            @Override
            public void onAccountError(@Nullable Exception exception) {
            }
        });


        AppLog.setUploadCallback(new UploadCallback() {
            @Override
            public void onSuccess(String url, String response, String method) {

            }

            @Override
            public void onFailure(String url, String error) {

            }

            @Override
            public void onBatch(boolean success, JSONObject batch) {
            }

            // Every detail report, success or error, asks AppLog to upload again.
            @Override
            public void onDetail(boolean hasError, String errorType, String statusCode, String message, String url, String path, String method) {
                AppLog.upload();
            }

            @Override
            public void onComplete(boolean success, JSONObject result) {

            }
        });


        // These config setters run before the config is passed to AppLog.init below; the event
        // flag set here is on the config, separate from AppLog.setEventFlag(true) above.
        config.setAppIdFlag(true);
        config.setEventFlag(false);
        config.enableAb();

        AppLog.init(context, config,activity);


        // Runs after init, once the AppLog client is set up.
        AppLog.setCacheConfigWithName("csj_attribution", 1);


    }

}
