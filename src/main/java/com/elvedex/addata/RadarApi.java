/*
 * Declares a single GET for the radar list JSON, sent with Cache-Control no-store.
 */
package com.elvedex.addata;

import radar.RadarList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface RadarApi {

    String RADAR_URL = "/desc/radar_list.json";

    @Headers("Cache-Control:no-store")
    @GET(RADAR_URL)
    Call<RadarList> getRadar();

}
