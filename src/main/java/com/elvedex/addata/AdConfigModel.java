/*
 * Fetches the ad configuration and the FB app configuration for the current app flavor and
 * publishes them. Each loader skips the "tsting" channel, picks one AdConfigApi call by flavor and
 * enqueues it. A successful response is handed to the WeatherManager singleton and then to
 * CommonUtils.markConfigLoaded, and the ad config is also posted to adConfigLiveData. HTTP
 * failures and null bodies post -1 to the inherited errorLiveData.
 */
package com.elvedex.addata;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.config.AdConfig;
import app.config.AppConfig;

import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.common.AppFlavor;
import com.elvedex.common.base.BaseViewModel;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.rpc.RetrofitHelper;
import com.elvedex.rpc.callback.ResponseCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

public class AdConfigModel extends BaseViewModel {


    public static final int SUCCESS_CODE = 1;
    Logger logger = LoggerFactory.getLogger("AdModel");

    /**
     * Receives the AdConfig through postValue, so observers are notified on the main thread after
     * WeatherManager already holds the same object.
     */
    public MutableLiveData<AdConfig> adConfigLiveData = new MutableLiveData<>();

    public void loadAdConfig() {
        String channel = CommonUtils.getChannel();
        logger.info("channel={}", channel);
        // Both loaders return here without sending any request, so on this channel neither
        // LiveData nor WeatherManager is updated.
        if ("tsting".equals(channel)) {
            logger.info("testin 渠道 不加载adconfig");
            return;
        }
        logger.info("testin  加载adconfig");
        AdConfigApi adConfigApi = RetrofitHelper.getApi(AdConfigApi.class);
        Call<AdConfig> adConfigCall;
        // The flavor checks run in this order and the first match wins; a flavor that is none of
        // Ss, Ssyb, Zao or Hy falls through to the Zhun config.
        if (AppFlavor.isSsApp()) {
            adConfigCall = adConfigApi.getSSAdConfig();
        } else if (AppFlavor.isSsybApp()) {
            adConfigCall = adConfigApi.getSSYBAdConfig();
        } else if (AppFlavor.isZaoApp()) {
            adConfigCall = adConfigApi.getZaoAdConfig();
        } else {
            if (AppFlavor.isHyApp()) {
                adConfigCall = adConfigApi.getHyAdConfig();
            } else {
                adConfigCall = adConfigApi.getZhunAdConfig();
            }
        }
        adConfigCall.enqueue(new ResponseCallback<AdConfig>() {
            @Override
            public void onError(Call<AdConfig> call, boolean isHttpError) {
                super.onError(call, isHttpError);
                // Only HTTP errors reach errorLiveData; other failures get just the base
                // callback's handling.
                if (isHttpError) {
                    errorLiveData.postValue(-1);
                }

            }

            @Override
            public void onSuccess(@NonNull AdConfig adConfig) {
                // The null check guards against a null body despite the annotation; that case
                // posts the same -1 as an HTTP failure.
                if (adConfig != null) {
                    WeatherManager.getInstance().setAdConfig(adConfig);
                    logger.info("adconfig load success");
                    adConfigLiveData.postValue(adConfig);
                    CommonUtils.markConfigLoaded();
                } else {
                    errorLiveData.postValue(-1);
                }
            }
        });
    }

    /**
     * Uses the same channel gate and flavor order as loadAdConfig, but the AppConfig goes only to
     * WeatherManager and no LiveData carries it.
     */
    public void loadFbConfig() {
        String channel = CommonUtils.getChannel();
        if ("tsting".equals(channel)) {
            logger.info("testin 渠道 不加载FbConfig");
            return;
        }
        AdConfigApi adConfigApi = RetrofitHelper.getApi(AdConfigApi.class);
        Call<AppConfig> fbCall;
        if (AppFlavor.isSsApp()) {
            fbCall = adConfigApi.getSSFBconfig();
        } else if (AppFlavor.isSsybApp()) {
            fbCall = adConfigApi.getSSYBFBconfig();
        } else if (AppFlavor.isZaoApp()) {
            fbCall = adConfigApi.getZAOFBconfig();
        } else {
            if (AppFlavor.isHyApp()) {
                fbCall = adConfigApi.getHYFBconfig();
            } else {
                fbCall = adConfigApi.getZhunFBconfig();
            }
        }
        fbCall.enqueue(new ResponseCallback<AppConfig>() {
            @Override
            public void onError(Call<AppConfig> call, boolean isHttpError) {
                super.onError(call, isHttpError);
                if (isHttpError) {
                    errorLiveData.postValue(-1);
                }
            }

            @Override
            public void onSuccess(@NonNull AppConfig appConfig) {

                if (appConfig != null) {
                    logger.info("getFbConfig load success");
                    WeatherManager.getInstance().setAppConfig(appConfig);
                    CommonUtils.markConfigLoaded();
                } else {
                    errorLiveData.postValue(-1);
                }
            }
        });

    }
}
