/*
 * Loads the radar list through RadarApi and publishes it: a non-null body goes to radarLiveData,
 * while an HTTP error or a null body posts -1 to the inherited errorLiveData. Each loadRadar call
 * enqueues a fresh request, so repeated calls can post their results in completion order.
 */
package com.elvedex.addata;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elvedex.common.base.BaseViewModel;
import com.elvedex.rpc.RetrofitHelper;
import com.elvedex.rpc.callback.ResponseCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import radar.RadarList;

import retrofit2.Call;

public class RadarModel extends BaseViewModel {


    public static final int SUCCESS_CODE = 1;
    Logger logger = LoggerFactory.getLogger("RadarModel");

    /**
     * Holds the latest radar list; postValue lets the network callback set it from any thread.
     */
    public MutableLiveData<RadarList> radarLiveData = new MutableLiveData<>();

    public void loadRadar() {

        RadarApi radarApi = RetrofitHelper.getApi(RadarApi.class);
        Call<RadarList> radarCall = radarApi.getRadar();
        radarCall.enqueue(new ResponseCallback<RadarList>() {
                              @Override
                              public void onError(Call<RadarList> call, boolean isHttpError) {
                                  super.onError(call, isHttpError);
                                  // Non-HTTP failures are left to the base callback and do not
                                  // touch errorLiveData.
                                  if (isHttpError) {
                                      errorLiveData.postValue(-1);
                                  }
                              }

                              @Override
                              public void onSuccess(@NonNull RadarList radarList) {
                                  // This check keeps radarLiveData from being set to null.
                                  if (radarList != null) {
                                      logger.info("adconfig load success");
                                      radarLiveData.postValue(radarList);
                                  } else {
                                      errorLiveData.postValue(-1);
                                  }
                              }
                          }
        );
    }

}
