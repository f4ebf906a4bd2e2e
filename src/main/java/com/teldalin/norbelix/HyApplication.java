/*
 * Application subclass that runs startup in two phases. onCreate runs a long ordered setup chain
 * inside one try, covering time sync, screen size, build info, analytics pre-init, crash handler,
 * cache, Toast, TTS, data managers and the location listener, then two device workarounds after
 * it. initDelayed, a BaseApplication hook, finishes analytics init and sets the WebView data
 * directory, calendar, Bugly, OPPO push, Toast position and lifecycle monitoring. When ads are
 * enabled, it starts the ad SDK, whose callback posts a goHomePage event on EventBus whether it
 * succeeds or fails. A static block sets the global pull-to-refresh header when the class loads,
 * before any layout is built.
 */
package com.teldalin.norbelix;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.haibin.calendarview.f_2;
import com.teldalin.apptools.AdManager;
import com.teldalin.apptools.AppIds;
import com.teldalin.apptools.AppKeys;
import com.teldalin.apptools.NtpTime;
import com.teldalin.apptools.ScreenSize;
import com.hjq.toast.m_2;
import com.elvedex.ActivityLifecycleMonitor;
import com.elvedex.addata.AdDataManager;
import com.elvedex.caiyundata.ApiRegistry;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.common.CacheHelper;
import com.elvedex.common.DisplayUtils;
import com.elvedex.common.base.BaseApplication;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.location.LocationHelper;
import com.elvedex.location.LocationInfo;
import com.elvedex.oppoimpl.OppoPushManager;
import com.elvedex.rpc.RetrofitHelper;
import com.elvedex.update.UpdateManager;
import com.beltero.mainstream.activitys.CityListUpdater;
import com.beltero.mainstream.activitys.PageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import cn.norbelix.module.bugly.BuglyHelper;
import cn.norbelix.module.tts.TtsHelper;

import j3.b_2;
import j3.g_2;
import j3.j_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class HyApplication extends BaseApplication {
    final static String TAG = "HyApplication";

    static {
        // 全局设置默认的下拉刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new b_2() {
            // Called for each new refresh layout: it styles the passed layout, then returns a
            // ClassicsHeader as its header.
            @Override
            public g_2 a(Context context, j_2 layout) {
                layout.y(android.R.color.transparent, android.R.color.white);//全局设置（主题颜色）
                layout.H(50f);
                layout.Z(1.2f);
                layout.h0(1f);
                layout.w(1f);
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
    }

    private void initOppoPush() {
        OppoPushManager.getInstance().init(this, true);
    }

    private void initTts() {
        // Any Throwable from TTS setup is swallowed, so onCreate goes on to the weather and update
        // managers.
        try {
            TtsHelper.getInstance(this).init(false);
        } catch (Throwable throwable) {
        }
    }

    private void initToast() {
        // 初始化 Toast 框架
        try {
            // Both calls share one catch, so if the first throws, the Gravity.BOTTOM, 0, 100 call
            // is skipped.
            m_2.h(this);
            m_2.k(Gravity.BOTTOM, 0, 100);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initAppId() {
        try {
            BaseApplication.applicationId = AppBuildConfig.APPLICATION_ID;
        } catch (Exception e) {
            Log.e("HYW", "获取APPLICATION_ID  ：" + e);
            BaseApplication.applicationId = CommonUtils.getPackageName(this);
        }

    }

    private void initBuildTime() {
        try {
            // A failure here is only logged, so a missing build timestamp does not stop the
            // startup chain.
            super.setBuildTime(app.buildinfo.BuildInfo.BUILD_TIMESTAMP);
        } catch (Exception e) {
            Log.e("HYW", "getBuildTime e:" + e);
        }


    }

    private void initLocation() {
        LocationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocated(LocationInfo city) {
                // Exceptions from the city updates or the getters, including a null city, are
                // printed rather than rethrown to the caller of onLocated.
                try {
                    logger.info("定位成功，更新城市列表 mForceAddLocation:{}", WeatherManager.getInstance().mForceAddLocation);
                    // The add path needs both an empty city list and mForceAddLocation false; for
                    // example, an empty list with mForceAddLocation true goes to updateLocatedCity
                    // instead.
                    if (CommonUtils.isEmpty(WeatherManager.getInstance().getCities()) && !WeatherManager.getInstance().mForceAddLocation) {
                        CityListUpdater.addLocatedCity(city);
                    } else {
                        CityListUpdater.updateLocatedCity(city, true);
                    }
                    // 定位结果异常时上报
                    if (city.getLatitude() < 0.0 || city.getLongitude() < 0.0 || TextUtils.isEmpty(city.getCityId()) || TextUtils.isEmpty(city.getDistrict())) {
                        // Negative latitude or longitude counts as abnormal here, as do an empty
                        // city id or district; for example, (-1.0, 116.4) with a valid city id is
                        // still reported.
                        BuglyHelper.report("定位异常:(" + city.getLatitude() + "," + city.getLongitude() + "),"+",cityId:" + city.getCityId() + ",省.市.区:" + city.getProvince() + "." + city.getCity() + "." + city.getDistrict());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void startIdleThread() {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("HYW", "。。。。。。。。。。HyApplication is onCreate。。。。。。。。。。。。。");
        // One try wraps the whole sequence. The first exception skips every later step here, and
        // the catch prints it.
        try {
            NtpTime.syncTimeAsync();
            ScreenSize.initScreenSize(getAppContext());
            initBuildTime();
            // CommonUtils.init runs before the UMConfigure.preInit call below, which reads
            // CommonUtils.getChannel.
            CommonUtils.init();
            initAppId();
            // Only a pre-init; the full UMConfigure.init with the same key and channel happens in
            // initDelayed.
            UMConfigure.preInit(getAppContext(), AppKeys.getKey(), CommonUtils.getChannel());
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            sdkinit.SdkInitializer.INSTANCE.init(this);
            // The crash handler is installed only when CommonUtils.isDebuggable returns false, so
            // debuggable builds keep the handler already in place.
            if (!CommonUtils.isDebuggable(this)) {
                initCrashHandler();
            }
            preload.Preloader.init();
            // Must come before recordInstallTime, which reads and writes CacheHelper.
            initCache();
            initToast();
            super.initCommon();
            initTts();
            WeatherManager.getInstance().init();
            ApiRegistry.registerApis();
            UpdateManager.init();
            AdDataManager.init();
            startup.StartupTasks.run();
            recordInstallTime();
            initLocation();//初始化定位
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These two run after the try, so they still run when an Exception has cut the chain
        // short.
        fixFinalizerWatchdog();
        initHuaweiVerifier();
    }


    @Override
    public void initDelayed() {
        onBeforeInit();
        onBeforeUmeng();
        // 友盟初始化
        UMConfigure.init(getAppContext(), AppKeys.getKey(), CommonUtils.getChannel(), 1, "");
        Log.e("HYW", "====================延迟初始化======================");
        // Placed before calendar, Bugly and push setup, since WebView.setDataDirectorySuffix has
        // effect only before a WebView is first used in the process.
        setWebProcessSuffix();
        //初始化日历SDK
        initCalendar();
        // 初始化 Bugly 崩溃
        initBugly();
        RetrofitHelper.setDebug(false);

        onAfterRpc();

        // oppo push
        initOppoPush();
        // The second m_2.k call replaces initToast's Gravity.BOTTOM, 0, 100 with Gravity.CENTER
        // and a y offset of minus half the screen height; a 2400-pixel screen gives -1200, and a
        // height of 0 or less gives -400.
        int receiverTop = DisplayUtils.getScreenHeight(this);
        m_2.k(Gravity.CENTER, 0, 0 - (receiverTop > 0 ? (receiverTop / 2) : 400));
        // 监听activity的生命周期
        registerActivityLifecycleCallbacks(ActivityLifecycleMonitor.getInstance());
        // The ad flag is refreshed just before it is read. When ads are disabled, initDelayed
        // posts no goHomePage event itself.
        NtpTime.updateAdEnabled();
        if (AdManager.isEnabled()) {
            // startAdsOrHome checks AdManager.isEnabled again, so its goHomePage branch is taken
            // from here only if the flag changes between the two calls.
            startAdsOrHome();
        }
    }

    private void recordInstallTime() {
        // A value of 0 means no stored time, so the current time is written on the first launch
        // and kept on later ones.
        if (CacheHelper.get("install_time", 0L) == 0L) {
            CacheHelper.put("install_time", System.currentTimeMillis());
        }
    }

    private void onBeforeInit() {

    }

    private void onBeforeUmeng() {
    }

    private void onAfterRpc() {
    }

    private void initAdSdk(Context context) {
        //初始化广告SDK
        TTAdSdk.init(context, buildAdConfig(context));
        // Both callbacks post the same event, so the home page event follows start whether the ad
        // SDK starts or fails.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                HyApplication.this.goHomePage();
            }

            @Override
            public void fail(int code, String msg) {
                // 失败时同样进入首页
                HyApplication.this.goHomePage();
            }
        });
    }

    private TTAdConfig buildAdConfig(Context context) {
        // A new config is built on each initAdSdk call; its app id comes from AppIds and its
        // privacy answers from buildCustomController.
        return new TTAdConfig.Builder()
                .appId(AppIds.getAppId())
                .appName(CommonUtils.getAppName(context))
                .useMediation(true)
                .debug(true)
                .themeStatus(0)
                //是否允许sdk多进程下载
                .supportMultiProcess(false)
                .customController(buildCustomController())
                .build();
    }

    private TTCustomController buildCustomController() {
        // Every permission query answers true, and the mediation privacy config reports
        // programmatic recommendation on and personal-ad limiting off.
        return new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }
                };
            }
        };
    }

    private void initBugly() {
        try {
            // The key is read from the manifest meta-data Bugly_App_Key, and any Throwable is
            // swallowed so initDelayed continues.
            BuglyHelper.init(this,
                    CommonUtils.getMetaData(this, "Bugly_App_Key"));
        } catch (Throwable throwable) {
        }

    }

    private void initCache() {
        // The cache name fixes which store recordInstallTime and any later CacheHelper calls read
        // and write.
        CacheHelper.init(this, "HY_WEATHER_CACHE");

    }

    private void initCalendar() {
        try {
            // Calendar setup errors are swallowed, so Bugly and push setup still run.
            f_2.l(this);
        } catch (Throwable throwable) {
        }

    }

    /**
     * 异常捕获
     */
    private void initCrashHandler() {
        // 获取系统默认的UncaughtException处理器
        try {
            // Read before the new handler is installed, so CrashHandler receives whatever handler
            // was in place at that moment.
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            com.wanjian.cockroach.b_2.h(this, new CrashHandler(this, defaultUncaughtExceptionHandler));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e("HYW", "initCrashHandler error:" + throwable);
        }

    }

    private void startAdsOrHome() {
        if (AdManager.isEnabled()) {
            initAdSdk(getAppContext());
        } else {
            goHomePage();
        }
    }

    private void goHomePage() {
        // Only posts an event; any page change depends on subscribers registered with
        // EventBus.getDefault().
        EventBus.getDefault().post(new PageEvent("goHomePage"));
    }

    private void initHuaweiVerifier() {
        // Passes the base context rather than this Application.
        com.llew.huawei.verifier.b_2.a(getBaseContext());
    }

    /**
     * 在 Android 7.0 以下的 OPPO 设备上停止 java.lang.Daemons$FinalizerWatchdogDaemon
     */
    private void fixFinalizerWatchdog() {
        try {
            // Goes on only for an OPPO brand, compared without case, below API 24; for example,
            // OPPO on API 23 continues, while OPPO on API 24 or any other brand returns.
            if (!Build.BRAND.equalsIgnoreCase("oppo") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return;
            }
            try {
                Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                // stop is looked up on the superclass because getDeclaredMethod finds only methods
                // declared on the class it is called on.
                Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);
                Field field = clazz.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                // INSTANCE is static, so field.get(null) reads it, and the daemon object is passed
                // as the receiver of stop.
                method.invoke(field.get(null));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void setWebProcessSuffix() {
        try {
            // Android P 及以上，非主进程的 WebView 使用独立的数据目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String webProcessName = Application.getProcessName();
                // The main process name equals the package name and keeps the default directory;
                // every other process gets its own name as suffix, since on Android P several
                // processes cannot share one WebView data directory.
                if (!getPackageName().equals(webProcessName)) {
                    logger.info("webProcessName:{}", webProcessName);
                    WebView.setDataDirectorySuffix(webProcessName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }
}
