/*
 * Connects an activity to the WeChat open SDK: the constructor builds an IWXAPI for the app id
 * read from the manifest meta-data key WX_APPID, register() registers that id and starts listening
 * for the SDK refresh broadcast, and unregister() stops listening. launchMiniProgram sends a mini
 * program request whose target comes from the WeatherManager config. Call register() before
 * unregister(), on the same instance.
 */
package com.beltero.mainstream.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.common.base.BaseActivity;
import com.elvedex.common.utils.CommonUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeChatHelper {
    static Logger log = LoggerFactory.getLogger("WXUtil");
    Activity activity;
    IWXAPI api;
    String appId;
    BroadcastReceiver refreshReceiver;

    public WeChatHelper(BaseActivity act) {
        this.activity = act;
        this.appId = getAppId();
        log.info("wx_appid:{}", appId);
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(appId);
            }
        };
    }

    public static WeChatHelper create(BaseActivity act) {
        return new WeChatHelper(act);
    }

    /**
     * Static, so every instance after the first reuses the first id read; a null lookup stays null
     * and is tried again by the next constructor.
     */
    static String cachedAppId = null;

    private String getAppId() {
        if (cachedAppId == null) {
            cachedAppId = CommonUtils.getMetaDataValue(activity, "WX_APPID");
        }
        return cachedAppId;
    }

    public void register() {
        // 将该app注册到微信
        api.registerApp(appId);
        // Each refresh broadcast repeats registerApp with the same id through refreshReceiver.
        activity.registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public void launchMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WeatherManager.getInstance().getConfig().getMiniProgramUserName();
        String path = WeatherManager.getInstance().getConfig().getMiniProgramPath();
        // A null or empty path leaves req.path unset.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Android throws IllegalArgumentException here if register() was not called first, or if this
     * is a second call.
     */
    public void unregister() {
        activity.unregisterReceiver(refreshReceiver);
    }
}
