/*
 * Declares Retrofit GET calls for JSON configuration files: one returns an AuthToken, one set is
 * read into AdConfig and another into AppConfig, with one ad path and one FB path for each app
 * flavor. Each method only builds a Call; AdConfigModel and AppKeyModel choose one per flavor and
 * enqueue it. Every path starts with a slash, so Retrofit keeps only the host of the base URL
 * registered for this interface in ApiRegistry.
 */
package com.elvedex.addata;

import app.config.AdConfig;
import app.config.AppConfig;
import app.session.AuthToken;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface AdConfigApi {

    String APP_KEY_URL = "/caiyun-key/app_token.json";
    String HY_AD_CONFIG_URL = "/adconfig_560/adconfig_hy.json";
    String ZHUN_AD_CONFIG_URL = "/adconfig_560/adconfig_zhun.json";
    String SS_AD_CONFIG_URL = "/adconfig_560/adconfig_ss.json";
    String SSYB_AD_CONFIG_URL = "/adconfig_560/adconfig_ssyb.json";
    String HY_FB_URL = "/adconfig_355/fb_config_hy.json";
    String ZHUN_FB_URL = "/adconfig_355/fb_config_zhun.json";
    String SS_FB_URL = "/adconfig_355/fb_config_ss.json";
    String SSYB_FB_URL = "/adconfig_355/fb_config_ssyb.json";
    String ZAO_AD_CONFIG_URL = "/adconfig_560/adconfig_zao.json";
    String ZAO_FB_URL = "/adconfig_355/fb_config_zao.json";


    /**
     * no-store tells HTTP caches not to keep the response, so each call reaches the server and
     * config edits show on the next load.
     */
    @Headers("Cache-Control:no-store")
    @GET(APP_KEY_URL)
    Call<AuthToken> getCaiYunAppToken();

    @Headers("Cache-Control:no-store")
    @GET(HY_AD_CONFIG_URL)
    Call<AdConfig> getHyAdConfig();

    @Headers("Cache-Control:no-store")
    @GET(ZHUN_AD_CONFIG_URL)
    Call<AdConfig> getZhunAdConfig();

    @Headers("Cache-Control:no-store")
    @GET(SS_AD_CONFIG_URL)
    Call<AdConfig> getSSAdConfig();

    @Headers("Cache-Control:no-store")
    @GET(SSYB_AD_CONFIG_URL)
    Call<AdConfig> getSSYBAdConfig();

    @Headers("Cache-Control:no-store")
    @GET(HY_FB_URL)
    Call<AppConfig> getHYFBconfig();

    @Headers("Cache-Control:no-store")
    @GET(ZHUN_FB_URL)
    Call<AppConfig> getZhunFBconfig();

    @Headers("Cache-Control:no-store")
    @GET(ZAO_FB_URL)
    Call<AppConfig> getZAOFBconfig();

    @Headers("Cache-Control:no-store")
    @GET(ZAO_AD_CONFIG_URL)
    Call<AdConfig> getZaoAdConfig();

    @Headers("Cache-Control:no-store")
    @GET(SS_FB_URL)
    Call<AppConfig> getSSFBconfig();

    @Headers("Cache-Control:no-store")
    @GET(SSYB_FB_URL)
    Call<AppConfig> getSSYBFBconfig();
}
