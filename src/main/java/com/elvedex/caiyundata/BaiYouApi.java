/*
 * Declares the Retrofit calls sent to the host registered for this interface in ApiRegistry:
 * weather data, OPPO and Huawei push tag updates, a bcklist check, an ad app id code lookup,
 * feedback submission and paging, and a video fetch. Each method only builds a Call for the caller
 * to run.
 */
package com.elvedex.caiyundata;

import com.elvedex.caiyundata.responses.BaseResponse;
import com.elvedex.caiyundata.responses.FeedbackMessage;
import com.elvedex.caiyundata.responses.push.PushResponse;
import com.elvedex.caiyundata.responses.video.VideoResponse;
import com.elvedex.caiyundata.responses.weather.WeatherResponse;
import com.elvedex.common.advertise.AdAppIdCode;
import com.elvedex.feedback.FeedbackResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BaiYouApi {

    @FormUrlEncoded
    @POST("/api/weather/white/get")
    Call<BaseResponse<WeatherResponse>> getWeather(@Field("lnglat") String lnglat, @Field("cityid") String id, @Field("apiCityid") String apiCityId, @Field("district") String district, @Field("districtlnglat") String districtlnglat, @Field("sp") String sp);

    @FormUrlEncoded
    @POST("/api/push/oppo/alert_tag")
    Call<PushResponse<String>> alertTag(@Field("appkey") String appkey, @Field("id") String id, @Field("tag1") String tag1, @Field("tag2") String tag2);

    /**
     * The Huawei variants identify the target by token and appid, where the OPPO ones use appkey
     * and id.
     */
    @FormUrlEncoded
    @POST("/api/push/huawei/alert_tag")
    Call<PushResponse<String>> huaWeiAlertTag(@Field("token") String token, @Field("appid") String appid, @Field("tag1") String tag1);

    /**
     * Boolean fields are written in their string form, true or false.
     */
    @FormUrlEncoded
    @POST("/api/push/oppo/import_tag")
    Call<PushResponse<String>> importTag(@Field("appkey") String appkey, @Field("id") String id, @Field("today") boolean today, @Field("tomorrow") boolean tomorrow, @Field("tag") String tag);

    @FormUrlEncoded
    @POST("/api/push/huawei/import_tag")
    Call<PushResponse<String>> huaWeiImportTag(@Field("token") String token, @Field("appid") String appid, @Field("today") boolean today, @Field("tomorrow") boolean tomorrow, @Field("tag") String tag);

    /**
     * The app key is passed as the info query parameter on a GET rather than in a form body.
     */
    @GET("/api/adv/bcklist")
    Call<PushResponse<Boolean>> bcklist(@Query("info") String appkey);

    @FormUrlEncoded
    @POST("/api/cos/appidcode")
    Call<PushResponse<AdAppIdCode>> readAdAppidCode(@Field("appkey") String appKey, @Field("version") int version);

    @FormUrlEncoded
    @POST("/feedback/message/add")
    Call<FeedbackResponse<String>> addFeedback(@Field("appkey") String appkey, @Field("userId") String userId, @Field("content") String content,
                                               @Field("picUrls") String picUrls, @Field("extrainfo") String extrainfo);

    /**
     * pageIndex and pageCount are passed through as plain numbers, so the caller sets the paging
     * entirely.
     */
    @FormUrlEncoded
    @POST("/feedback/msg/appmsg")
    Call<FeedbackResponse<List<FeedbackMessage>>> load(@Field("appkey") String appkey, @Field("userId") String userId, @Field("pageIndex") int pageIndex, @Field("pageCount") int pageCount);

    /**
     * This POST has no FormUrlEncoded and no parameters, so it carries an empty body.
     */
    @POST("/api/weather/getVideo")
    Call<VideoResponse> getVideo();
}
