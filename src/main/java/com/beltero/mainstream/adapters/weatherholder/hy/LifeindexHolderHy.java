/*
 * Fills a life-index card with today and tomorrow entries for four daily lists (sky condition,
 * cold risk, ultraviolet and car washing) taken from a WeatherResponse. The constructor resolves
 * every view once through initViews. bindWeather then reads index 0 of each list in
 * getResult().getDaily() as today and index 1 as tomorrow, and sets a description text and an icon
 * chosen by LifeIndexProvider from the entry's index. Each list is handled on its own, so a list
 * with fewer than two entries leaves its pair of views as they were, and lastResponse turns a
 * repeat bind with the same response object into a no-op.
 */
package com.beltero.mainstream.adapters.weatherholder.hy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norbelix.ui.mainstream.R;

import com.elvedex.caiyundata.responses.weather.WeatherBody;
import com.elvedex.caiyundata.responses.weather.WeatherResponse;
import com.elvedex.city.City;
import com.elvedex.common.utils.CommonUtils;
import com.beltero.mainstream.utils.LifeIndexProvider;

import java.util.List;

public class LifeindexHolderHy extends HyBaseWeatherHolder {
    /**
     * Compared by reference, not content, so a new response object with identical data is still
     * drawn, while the same instance passed again is skipped.
     */
    WeatherResponse lastResponse;

    private LinearLayout liveTomo;
    private LinearLayout liveTomoShushidu;
    private ImageView ivTomoShushidu;
    private TextView tvTomoShushidu;
    private LinearLayout liveTomoZwx;
    private ImageView ivTomoZwx;
    private TextView tvTomoZwx;
    private LinearLayout liveTomoCold;
    private ImageView ivTomoCold;
    private TextView tvTomoCold;
    private LinearLayout liveTomoXiche;
    private ImageView ivTomoXiche;
    private TextView tvTomoXiche;

    private LinearLayout liveToday;
    private LinearLayout liveTodayShushidu;
    private ImageView ivTodayShushidu;
    private TextView tvTodayShushidu;
    private LinearLayout liveTodayZwx;
    private ImageView ivTodayZwx;
    private TextView tvTodayZwx;
    private LinearLayout liveTodayCold;
    private ImageView ivTodayCold;
    private TextView tvTodayCold;
    private LinearLayout liveTodayXiche;
    private ImageView ivTodayXiche;
    private TextView tvTodayXiche;
    private TextView tvTomoTitle;
    private TextView tvTodayTitle;

    public LifeindexHolderHy(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * Looks up every view reference from itemView once per holder; findViewById returns null for
     * an id absent from the inflated layout, and bindWeather would then throw on that field.
     */
    private void initViews(View itemView) {

        tvTodayTitle = itemView.findViewById(R.id.tv_today_title);

        liveToday = itemView.findViewById(R.id.live_today);
        liveTodayShushidu = itemView.findViewById(R.id.live_today_shushidu);
        ivTodayShushidu = itemView.findViewById(R.id.iv_today_shushidu);
        tvTodayShushidu = itemView.findViewById(R.id.tv_today_shushidu);
        liveTodayZwx = itemView.findViewById(R.id.live_today_zwx);
        ivTodayZwx = itemView.findViewById(R.id.iv_today_zwx);
        tvTodayZwx = itemView.findViewById(R.id.tv_today_zwx);
        liveTodayCold = itemView.findViewById(R.id.live_today_cold);
        ivTodayCold = itemView.findViewById(R.id.iv_today_cold);
        tvTodayCold = itemView.findViewById(R.id.tv_today_cold);
        liveTodayXiche = itemView.findViewById(R.id.live_today_xiche);
        ivTodayXiche = itemView.findViewById(R.id.iv_today_xiche);
        tvTodayXiche = itemView.findViewById(R.id.tv_today_xiche);

        tvTomoTitle = itemView.findViewById(R.id.tv_tomo_title);
        liveTomo = itemView.findViewById(R.id.live_tomo);
        liveTomoShushidu = itemView.findViewById(R.id.live_tomo_shushidu);
        ivTomoShushidu = itemView.findViewById(R.id.iv_tomo_shushidu);
        tvTomoShushidu = itemView.findViewById(R.id.tv_tomo_shushidu);
        liveTomoZwx = itemView.findViewById(R.id.live_tomo_zwx);
        ivTomoZwx = itemView.findViewById(R.id.iv_tomo_zwx);
        tvTomoZwx = itemView.findViewById(R.id.tv_tomo_zwx);
        liveTomoCold = itemView.findViewById(R.id.live_tomo_cold);
        ivTomoCold = itemView.findViewById(R.id.iv_tomo_cold);
        tvTomoCold = itemView.findViewById(R.id.tv_tomo_cold);
        liveTomoXiche = itemView.findViewById(R.id.live_tomo_xiche);
        ivTomoXiche = itemView.findViewById(R.id.iv_tomo_xiche);
        tvTomoXiche = itemView.findViewById(R.id.tv_tomo_xiche);

    }

    @Override
    public void bindWeather(HyBaseWeatherHolder holder, int position, WeatherResponse weatherResponse, City city) {
        // A null response or null result returns before lastResponse changes, so the next valid
        // response is still drawn.
        if (weatherResponse == null || weatherResponse.getResult() == null) {
            return;
        } else {
            if (weatherResponse == lastResponse) {
                return;
            }
            lastResponse = weatherResponse;
        }
        WeatherBody.Daily daily = weatherResponse.getResult().getDaily();
        List<WeatherBody.Daily.Skycon> skycons = daily.getSkycons();
        List<WeatherBody.Daily.ColdRisk> coldRisks = daily.getColdRisks();
        List<WeatherBody.Daily.Ultraviolet> uvs = daily.getUltraviolets();
        List<WeatherBody.Daily.CarWashing> carWashings = daily.getCarWashings();

        // Both checks are needed: isNotEmpty covers a null or empty list, and size >= 2 guards the
        // get(1) call; a one-entry list is skipped completely, so today's entry is not shown
        // either.
        if (CommonUtils.isNotEmpty(skycons)) {
            if (skycons.size() >= 2) {
                WeatherBody.Daily.Skycon skynow = skycons.get(0);
                WeatherBody.Daily.Skycon skytomo = skycons.get(1);
                // The text is a fixed prefix followed by the entry's description; the icon
                // resource comes from the entry's index through LifeIndexProvider, and the
                // cold-risk and ultraviolet blocks below follow the same pattern.
                tvTodayShushidu.setText("天气" + skynow.getDesc());
                tvTomoShushidu.setText("天气" + skytomo.getDesc());
                ivTodayShushidu.setImageResource(LifeIndexProvider.getInstance().getSkyconIcon(skynow.getIndex()));
                ivTomoShushidu.setImageResource(LifeIndexProvider.getInstance().getSkyconIcon(skytomo.getIndex()));
            }
        }
        if (CommonUtils.isNotEmpty(coldRisks)) {
            if (coldRisks.size() >= 2) {
                WeatherBody.Daily.ColdRisk coldNow = coldRisks.get(0);
                WeatherBody.Daily.ColdRisk coldTomo = coldRisks.get(1);
                tvTodayCold.setText("感冒" + coldNow.getDesc());
                tvTomoCold.setText("感冒" + coldTomo.getDesc());
                ivTodayCold.setImageResource(LifeIndexProvider.getInstance().getColdRiskIcon(coldNow.getIndex()));
                ivTomoCold.setImageResource(LifeIndexProvider.getInstance().getColdRiskIcon(coldTomo.getIndex()));
            }
        }
        if (CommonUtils.isNotEmpty(uvs)) {
            if (uvs.size() >= 2) {
                WeatherBody.Daily.Ultraviolet uvnow = uvs.get(0);
                WeatherBody.Daily.Ultraviolet uvTomo = uvs.get(1);
                tvTodayZwx.setText("紫外线" + uvnow.getDesc());
                tvTomoZwx.setText("紫外线" + uvTomo.getDesc());
                ivTodayZwx.setImageResource(LifeIndexProvider.getInstance().getUltravioletIcon(uvnow.getIndex()));
                ivTomoZwx.setImageResource(LifeIndexProvider.getInstance().getUltravioletIcon(uvTomo.getIndex()));
            }
        }
        if (CommonUtils.isNotEmpty(carWashings)) {
            if (carWashings.size() >= 2) {
                WeatherBody.Daily.CarWashing xicheNow = carWashings.get(0);
                WeatherBody.Daily.CarWashing xicheTomo = carWashings.get(1);
                // Here the description comes first and the suffix follows, and every "较不" in the
                // description becomes "不" first, so a description "X较不Y" is shown as "X不Y洗车".
                tvTodayXiche.setText(xicheNow.getDesc().replace("较不", "不") + "洗车");
                tvTomoXiche.setText(xicheTomo.getDesc().replace("较不", "不") + "洗车");
                ivTodayXiche.setImageResource(LifeIndexProvider.getInstance().getCarWashingIcon(xicheNow.getIndex()));
                ivTomoXiche.setImageResource(LifeIndexProvider.getInstance().getCarWashingIcon(xicheTomo.getIndex()));
            }
        }
    }
}
