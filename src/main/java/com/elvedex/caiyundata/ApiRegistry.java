/*
 * Registers base URLs for seven Retrofit interfaces with RetrofitHelper, one ApiOptions per
 * interface giving a release, a test and a debug host. The relative paths declared in each
 * interface, such as those in AdConfigApi, are sent to whichever of these hosts RetrofitHelper
 * selects.
 */
package com.elvedex.caiyundata;

import com.elvedex.addata.AdConfigApi;
import com.elvedex.rpc.ApiOptions;
import com.elvedex.rpc.RetrofitHelper;

/**
 * @Description api注册
 */
public class ApiRegistry {

    /**
     * Most entries use one host for all three environments. BaiMiaoApi is the exception: it has
     * three different hosts, and its test host is shared with TeldaLinApi.
     */
    public static void registerApis() {
        RetrofitHelper.register(ApiOptions.of(TeldaLinApi.class)
                .releaseUrl("http://api.alpha.example:8080")
                .testUrl("http://api.alpha.example:8080")
                .debugUrl("http://api.alpha.example:8080").build());

        RetrofitHelper.register(ApiOptions.of(BaiMiaoApi.class)
                .releaseUrl("http://api.beta.example:8080")
                .testUrl("http://api.alpha.example:8080")
                .debugUrl("http://api.beta.com.example:8080").build());

        RetrofitHelper.register(ApiOptions.of(BaiYouApi.class)
                .releaseUrl("http://api.delta.example:8080")
                .testUrl("http://api.delta.example:8080")
                .debugUrl("http://api.delta.example:8080").build());


        RetrofitHelper.register(ApiOptions.of(CaiYunApi.class)
                .releaseUrl("https://api.caiyunapp.com")
                .testUrl("https://api.caiyunapp.com")
                .debugUrl("https://api.caiyunapp.com").build());

        RetrofitHelper.register(ApiOptions.of(AitianqiApi.class)
                .releaseUrl("http://www.aitianqi.com")
                .testUrl("http://www.aitianqi.com")
                .debugUrl("http://www.aitianqi.com").build());
        RetrofitHelper.register(ApiOptions.of(OctopusApi.class)
                .releaseUrl("https://tianqi.2345.com")
                .testUrl("https://tianqi.2345.com")
                .debugUrl("https://tianqi.2345.com").build());
        // AdConfigApi shares TeldaLinApi's host in every environment, so the ad, FB and token
        // configs come from that server.
        RetrofitHelper.register(ApiOptions.of(AdConfigApi.class)
                .releaseUrl("http://api.alpha.example:8080")
                .testUrl("http://api.alpha.example:8080")
                .debugUrl("http://api.alpha.example:8080").build());
    }
}
