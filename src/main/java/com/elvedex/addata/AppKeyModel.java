/*
 * Fetches an app token each time fetchAppKey is called and stores its string in CacheHelper under
 * "caiyun_app_token", then calls CommonUtils.markConfigLoaded as the config loaders do.
 */
package com.elvedex.addata;

import androidx.annotation.NonNull;

import app.session.AuthToken;

import com.elvedex.common.CacheHelper;
import com.elvedex.common.base.BaseViewModel;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.rpc.RetrofitHelper;
import com.elvedex.rpc.callback.ResponseCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

public class AppKeyModel extends BaseViewModel {


    public static final int SUCCESS_CODE = 1;
    Logger logger = LoggerFactory.getLogger("AppKeyModel");

    public void fetchAppKey() {
        AdConfigApi adConfigApi = RetrofitHelper.getApi(AdConfigApi.class);
        Call<AuthToken> tokenCall = adConfigApi.getCaiYunAppToken();
        // enqueue runs the request off the caller's thread and returns at once.
        tokenCall.enqueue(new ResponseCallback<AuthToken>() {
            @Override
            public void onError(Call<AuthToken> call, boolean isHttpError) {
                super.onError(call, isHttpError);
                if (isHttpError) {
                    // Failures are only logged; unlike the other models, nothing is posted to
                    // errorLiveData, so callers are not told.
                    logger.info("getAppKey error");
                }
            }

            @Override
            public void onSuccess(@NonNull AuthToken authToken) {
                // A null body is also only logged, which leaves any token cached earlier in place.
                if (authToken != null) {
                    logger.info("getAppKey load success,token:{}", authToken.getToken());
                    CacheHelper.putString("caiyun_app_token", authToken.getToken());
                    CommonUtils.markConfigLoaded();
                } else {
                    logger.info("getAppKey load res insnull");
                }
            }
        });
    }

}
