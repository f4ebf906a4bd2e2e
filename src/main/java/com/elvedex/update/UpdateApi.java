/*
 * Retrofit endpoint: for short name hy it fetches /update/version_hy.json with a no-store cache
 * header, into VersionInfo.
 */
package com.elvedex.update;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface UpdateApi {
    @Headers("Cache-Control:no-store")
    @GET("/update/version_{app}.json")
    Call<UpdateManager.VersionInfo> getLatestVersion(@Path("app") String appShort);
}
