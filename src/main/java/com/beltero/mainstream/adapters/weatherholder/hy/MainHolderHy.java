/*
 * Binds the full-screen main weather page. It shows the current temperature drawn as digit images,
 * AQI, today's summary, wind and humidity, two forecast cards, an alert flipper, a typhoon entry,
 * a realtime tip and a speaker button that plays a spoken forecast. initViews sizes the item to
 * the screen height and wires click listeners, most of which post EventBus events. bindWeather
 * does a full bind and records the city. refreshWeather redraws only the weather sections and
 * leaves the alerts, typhoon entry and tip untouched. Each method skips a response object it has
 * already drawn, and the speaker animation follows WeatherPlayer's state.
 */
package com.beltero.mainstream.adapters.weatherholder.hy;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.norbelix.module.tts.WeatherPlayer;
import cn.norbelix.ui.mainstream.R;

import com.hjq.toast.m_2;
import com.elvedex.WebActivity;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.caiyundata.responses.weather.Alert;
import com.elvedex.caiyundata.responses.weather.CurrentWeather;
import com.elvedex.caiyundata.responses.weather.WeatherBody;
import com.elvedex.caiyundata.responses.weather.WeatherResponse;
import com.elvedex.city.City;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.views.FbMiniGroup;
import com.elvedex.views.MarqueeTextView;
import com.beltero.mainstream.activitys.HomeActivity;
import com.beltero.mainstream.events.AqiDetailEvent;
import com.beltero.mainstream.events.RealTimeWeatherEvent;
import com.beltero.mainstream.events.RequestLocationPermissionEvent;
import com.beltero.mainstream.events.WeatherDetailEvent;
import com.beltero.mainstream.utils.DayTimeUtils;
import com.beltero.mainstream.utils.LifeIndexProvider;
import com.beltero.mainstream.utils.PlayTextUtils;
import com.beltero.mainstream.views.VisibilityImageView;

import weathercode.SkyconConverter;
import weathericon.WeatherIcons;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainHolderHy extends HyBaseWeatherHolder {
    static Logger LOG = LoggerFactory.getLogger("MainHolderHy");
    private ImageView bxmAd;
    /**
     * Used for its activity (screen height, WeatherPlayer, playWeather, network check) and to
     * build alert views; initViews already calls fragment.getActivity() from the constructor.
     */
    Fragment fragment;

    /**
     * bindWeather sets currentResponse and currentCity. The tip click handler reads currentCity and
     * the speaker reads currentCity and boundResponse, so they stay null until the first non-null
     * bind.
     */
    WeatherResponse currentResponse;
    City currentCity;

    private View vLine1;
    private View vLine2;

    private View typhoonGroup;
    /**
     * 实时信息和AQI
     */
    private RelativeLayout rlTop;
    MarqueeTextView tvRealMsg;
    private TextView tvRealTimeWea;
    private RelativeLayout realTime;
    private ImageView ivSsd;
    private LinearLayout aqiLayout;
    private ImageView ivAqiIcon;
    private TextView tvAqiValue;
    private TextView tvAqiLevel;
    /**
     * 中部天气情况
     */
    private TextView tvWea;
    private TextView tvTemp;
    private ImageView temp1;
    private ImageView temp2;
    private ImageView tempNegative;
    private TextView tvToday1;

    private TextView tvToday;
    private TextView tvTom;


    private ViewFlipper alertFlipper;
    private TextView tvWind;
    private TextView tvWet;
    private TextView tvTg;
    /**
     * 2天天气信息
     */
    private RelativeLayout rlToday;
    private TextView tvDateToday;
    private TextView tvTempToday;
    private ImageView ivImageToday;
    private TextView tvWeaToday;
    private RelativeLayout rlTomorrow;
    private TextView tvDateTom;
    private TextView tvTempTom;
    private ImageView ivImageTom;
    private TextView tvWeaTom;

    VisibilityImageView speaker;

    public MainHolderHy(@NonNull View itemView, Fragment fragment) {
        super(itemView);
        this.fragment = fragment;
        initViews(itemView);
    }

    private void initViews(View itemView) {
        // Assigns the fbAd field that is declared further down, next to boundResponse.
        fbAd = itemView.findViewById(R.id.fb_ad);

        typhoonGroup=itemView.findViewById(R.id.typhoon_group);
        typhoonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typhoon URL is read from WeatherManager at tap time, not at bind time.
                WebActivity.start(view.getContext(),WeatherManager.getInstance().getTyphoonUrl());
            }
        });

        realTime = itemView.findViewById(R.id.real_time);


        // Makes this item exactly one screen tall with full width, so it fills the first page of
        // the list.
        int height=CommonUtils.getScreenHeight(fragment.getActivity());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        bxmAd=itemView.findViewById(R.id.bxm_ad);

        vLine1 = itemView.findViewById(R.id.v_line1);
        vLine2 = itemView.findViewById(R.id.v_line2);
        rlTop = itemView.findViewById(R.id.top);
        temp1 = itemView.findViewById(R.id.temp_1);
        temp2 = itemView.findViewById(R.id.temp_2);
        tempNegative = itemView.findViewById(R.id.temp_negative);

        tvRealTimeWea = itemView.findViewById(R.id.tv_real_time_wea);
        ivSsd = itemView.findViewById(R.id.tv_ssd);
        aqiLayout = itemView.findViewById(R.id.aqi);
        aqiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AqiDetailEvent(0));

            }
        });
        ivAqiIcon = itemView.findViewById(R.id.iv_aqi_icon);
        tvAqiValue = itemView.findViewById(R.id.tv_aqi_value);
        tvAqiLevel = itemView.findViewById(R.id.tv_aqi_level);
        tvWea = itemView.findViewById(R.id.tv_wea);
        tvTemp = itemView.findViewById(R.id.tv_temp);

        tvToday1 = itemView.findViewById(R.id.tv_today1);

        alertFlipper = itemView.findViewById(R.id.alert);
        tvWind = itemView.findViewById(R.id.tv_wind);
        tvWet = itemView.findViewById(R.id.tv_wet);
        tvTg = itemView.findViewById(R.id.tv_tg);

        rlToday = itemView.findViewById(R.id.rl_today);
        tvToday = itemView.findViewById(R.id.tv_today);
        tvDateToday = itemView.findViewById(R.id.tv_date_today);
        tvTempToday = itemView.findViewById(R.id.tv_temp_today);
        ivImageToday = itemView.findViewById(R.id.iv_image_today);
        tvWeaToday = itemView.findViewById(R.id.tv_wea_today);
        rlTomorrow = itemView.findViewById(R.id.rl_tomorrow);
        tvTom = itemView.findViewById(R.id.tv_tom);
        tvDateTom = itemView.findViewById(R.id.tv_date_tom);
        tvTempTom = itemView.findViewById(R.id.tv_temp_tom);
        ivImageTom = itemView.findViewById(R.id.iv_image_tom);
        tvWeaTom = itemView.findViewById(R.id.tv_wea_tom);

        speaker = itemView.findViewById(R.id.speacher);
        // The speaker is shown only while WeatherPlayer is enabled; bindWeather re-evaluates this
        // only when the speaker is not visible, so once visible it stays visible across binds.
        speaker.setVisibility(WeatherPlayer.getInstance(fragment.getActivity()).isEnabled() ? View.VISIBLE : View.GONE);
        speaker.setVisibilityNotifier(new VisibilityImageView.VisibilityNotifier() {
            @Override
            public void onGone() {

            }

            // When the speaker becomes visible, the animation is synced with the player's current
            // playing state; onGone does nothing.
            @Override
            public void onVisible() {
                WeatherPlayer weatherPlayer = WeatherPlayer.getInstance(fragment.getActivity());
                LOG.info("onVisibility is called ,player.isPlaying()={}",weatherPlayer.isPlaying());
                if (weatherPlayer.isPlaying())
                    startAnimation();
                else
                    stopAnimation();
            }
        });
        // rlToday is filled by bindTomorrow with day offset 1, so tapping it asks for detail of
        // day 1, which matches the card's contents.
        rlToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new WeatherDetailEvent(DayTimeUtils.getDayTime(1)));
            }
        });

        // rlTomorrow is filled by bindDayAfterTomorrow with offset 2, matching the day 2 detail
        // posted here.
        rlTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new WeatherDetailEvent(DayTimeUtils.getDayTime(2)));
            }
        });

        // getDayTime(0) is evaluated once when the holder is created, and the single listener
        // keeps that value for all five views it is attached to.
        WeatherDetailClickListener weatherDetailClickListener = new WeatherDetailClickListener(
                DayTimeUtils.getDayTime(0));

        tvWea.setOnClickListener(weatherDetailClickListener);
        realTime.setOnClickListener(weatherDetailClickListener);
        itemView.findViewById(R.id.wind_wet_zwx).setOnClickListener(weatherDetailClickListener);
        tvToday1.setOnClickListener(weatherDetailClickListener);
        tvTemp.setOnClickListener(weatherDetailClickListener);

        // Nothing happens before a bind sets currentCity. The play text is built from
        // boundResponse, which refreshWeather may have replaced since the last full bind.
        speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentCity != null) {
                    String playTxt = PlayTextUtils.getPlayText(currentCity.getName(), boundResponse);
                    HomeActivity.playWeather(fragment.getActivity(), playTxt,currentCity!=null?currentCity.getName():"", new HomeActivity.PlayCallback() {
                        @Override
                        public void onResult(boolean autoCheckNetworkEvent) {
                            // When the callback flag is set and the network is unavailable, m_2.r
                            // is called with a network prompt; the animation starts in every case.
                            if (autoCheckNetworkEvent) {
                                if (!CommonUtils.isNetworkAvailable(fragment.getActivity()))
                                    m_2.r("请检查网络连接");
                            }
                            startAnimation();
                        }
                    });
                }
            }
        });
        tvRealMsg = itemView.findViewById(R.id.tv_real_msg);
        tvRealMsg.requestFocus();
        tvRealMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A location city without location permission posts a permission request.
                // Otherwise the tip's current text is posted with the city, and that text can be
                // the red permission prompt set by bindRealMsg.
                if (!CommonUtils.hasLocationPermission() && currentCity != null && currentCity.isLocation()) {
                    EventBus.getDefault().post(new RequestLocationPermissionEvent());
                } else {
                    EventBus.getDefault().post(new RealTimeWeatherEvent(tvRealMsg.getText().toString(), currentCity));
                }
            }
        });
    }
    /**
     * Fills the rlTomorrow card (the tvTom and ...Tom views) with day offset 2 and the fixed
     * label. Any exception is logged, and views already set before the failing call keep their new
     * values.
     */
    private void bindDayAfterTomorrow(WeatherResponse weatherResponse) {
        try {
            String time;
            tvTom.setText("后天");
            time = DayTimeUtils.getDateText(2);
            tvDateTom.setText(time);
            tvWeaTom.setText(LifeIndexProvider.getInstance().getDayWeatherText(weatherResponse.getResult(), 2));
            tvTempTom.setText(LifeIndexProvider.getInstance().getTempRange(weatherResponse.getResult(), 2));
            // The day's skycon is converted to a code and then to an icon resource; the three
            // boolean flags are passed as they stand.
            int skyconCode = SkyconConverter.toCode(weatherResponse.getResult().getDay(2).getSkycon());
            int iconRes = WeatherIcons.getIcon(skyconCode, false, true, true);
            ivImageTom.setImageResource(iconRes);
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }
    }

    /**
     * Old alert views are removed first, so repeated binds do not stack alerts. Each alert content
     * adds one view, and auto-start is set only when there are two or more, so a single alert
     * stays still.
     */
    private void bindAlerts(WeatherResponse weatherResponse) {

        try {
            alertFlipper.removeAllViews();
            if (weatherResponse.hasAlert()) {
                for (Alert.Content alert : weatherResponse.getAlert().getContents()) {
                    View alertView = LifeIndexProvider.getInstance().createAlertView(fragment, alert, LayoutInflater.from(alertFlipper.getContext()));
                    alertFlipper.addView(alertView);
                }
                if (weatherResponse.getAlert().getContents().size() > 1) {
                    alertFlipper.setAutoStart(true);
                }
            }
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }
    }
    /**
     * The AQI value goes through NumberUtils.parseInt with default 0 and back to a string. The
     * same int becomes the icon's drawable level, so a level-list drawable can pick the icon by
     * AQI value. A one-character description gets a prefix. Failures are logged at info level and
     * the icon visibility is left unchanged.
     */
    private void bindAqi(CurrentWeather current) {
        try {
            String aqiLevel = "";
            String aqiValue = current.getAirQuality().getAqi().getValue();
            aqiValue = com.elvedex.common.NumberUtils.parseInt(aqiValue, 0) + "";
            aqiLevel = current.getAirQuality().getDescription().getValue();
            if (aqiLevel.length() == 1) {
                aqiLevel = "空气" + aqiLevel;
            }
            tvAqiValue.setText(aqiValue);
            tvAqiLevel.setText(aqiLevel);
            ivAqiIcon.setImageLevel(com.elvedex.common.NumberUtils.parseInt(aqiValue, 0));
            ivAqiIcon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LOG.info("" + e);
        }

    }
    private void bindTodayWeather(WeatherResponse weatherResponse) {
        try {
            WeatherBody body = weatherResponse.getResult();
            LifeIndexProvider.getInstance().getSkyconCode(body, 0);
            tvWea.setText(LifeIndexProvider.getInstance().getWeatherText(body, 0));
            tvTemp.setText(LifeIndexProvider.getInstance().getTempRange(body, 0));
            // tvToday1 becomes visible only after both texts above were set without an exception.
            tvToday1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }

    }

    /**
     * A null response, tip or city returns without touching visibility, so the tip keeps its
     * previous state. An empty tip or a city that is not the location city hides it.
     */
    private void bindRealMsg(WeatherResponse weatherResponse, City city) {
        if (weatherResponse == null || weatherResponse.getRealtimeTip() == null || city == null)
            return;
        String realMsg = weatherResponse.getRealtimeTip().getText();
        if (TextUtils.isEmpty(realMsg) || !city.isLocation()) {
            tvRealMsg.setVisibility(View.GONE);
            return;
        } else if (tvRealMsg.getVisibility() != View.VISIBLE) {
            tvRealMsg.setVisibility(View.VISIBLE);
        }
        // The tip is shown in white, unless location is on in WeatherManager but permission is
        // missing: then a red prompt replaces the tip.
        if (!WeatherManager.getInstance().isLocationEnabled()) {
            tvRealMsg.setTextColor(Color.rgb(255, 255, 255));
            tvRealMsg.setText("" + realMsg);
        } else {
            if (CommonUtils.hasLocationPermission()) {
                tvRealMsg.setTextColor(Color.rgb(255, 255, 255));
                tvRealMsg.setText("" + realMsg);
            } else {
                tvRealMsg.setText("无法看定位地天气，请授权");
                tvRealMsg.setTextColor(Color.rgb(199,84,80));
            }
        }
    }
    /**
     * Draws the absolute temperature as one or two digit images, with a separate minus sign. For
     * example, "-23" parses to -23, so the minus is shown, temp becomes 23, ge is 3 and shi is 2,
     * and both digits are drawn. For "7", ge is 7 and shi is 0, and temp1 is set INVISIBLE rather
     * than GONE, so it still takes up layout space.
     */
    private void bindTemp(CurrentWeather currentWeather) {
        try {
            String temperature = currentWeather.getTemperature();
            int temp = com.elvedex.common.NumberUtils.parseInt(temperature, 0);
            tempNegative.setVisibility(temp < 0 ? View.VISIBLE : View.GONE);
            temp = temp < 0 ? 0 - temp : temp;
            int ge = temp % 10;
            int shi = temp % 100 / 10;
            String tempKey = "weather_condition_temp_" + ge;
            // The digit's drawable is looked up by a resource name built from the digit, so a
            // drawable must exist for each of 0 through 9.
            temp2.setImageResource(resource.ResourceUtils.getId(tempKey));
            if (shi > 0) {
                tempKey = "weather_condition_temp_" + shi;
                temp1.setImageResource(resource.ResourceUtils.getId(tempKey));
                temp1.setVisibility(View.VISIBLE);
            } else {
                temp1.setVisibility(View.INVISIBLE);
            }

            ivSsd.setVisibility(View.VISIBLE);
            tvRealTimeWea.setText(LifeIndexProvider.getInstance().getSkyconText(currentWeather.getSkycon()));
            String feels = currentWeather.getApparentTemperature();
            // The feels-like text and its divider vLine2 appear only for a non-empty value, which
            // is parsed to an int with default 0 and followed by the Celsius sign.
            if (!TextUtils.isEmpty(feels)) {
                vLine2.setVisibility(View.VISIBLE);
                tvTg.setText("体感" + com.elvedex.common.NumberUtils.parseInt(feels, 0) + "\u2103");
            } else {
                vLine2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }
    }
    /**
     * Fills the rlToday card (the tvToday and ...Today views) with day offset 1 and the tomorrow
     * label. The views named Today therefore show tomorrow, and the rlToday click handler matches
     * this.
     */
    private void bindTomorrow(WeatherResponse weatherResponse) {
        try {
            String time;
                tvToday.setText("明天");
                time = DayTimeUtils.getDateText(1);
                tvDateToday.setText(time);
                tvTempToday.setText(LifeIndexProvider.getInstance().getTempRange(weatherResponse.getResult(), 1));
                String weatherText = LifeIndexProvider.getInstance().getDayWeatherText(weatherResponse.getResult(), 1);
                tvWeaToday.setText(weatherText);
                int skyconCode = SkyconConverter.toCode(weatherResponse.getResult().getDay(1).getSkycon());
                int iconRes = WeatherIcons.getIcon(skyconCode, false, true, true);
                ivImageToday.setImageResource(iconRes);


        } catch (Exception e) {
            LOG.error("catch:" + e);
        }
    }


    /**
     * Direction and speed are converted by LifeIndexProvider before display. Humidity comes from
     * body.getHumidity() rather than realtime. vLine1 is shown only after every step succeeds.
     */
    private void bindWindHumidity(WeatherResponse weatherResponse) {
        try {
            WeatherBody body = weatherResponse.getResult();
            WeatherBody.Realtime realtime = body.getRealtime();
            String windDirection = realtime.getWind().getDirection();
            String windSpeed = realtime.getWind().getSpeed();
            windDirection = LifeIndexProvider.getInstance().getWindDirection(windDirection);
            windSpeed = LifeIndexProvider.getInstance().getWindLevel(windSpeed);
            String humidity = body.getHumidity().getValue();
            humidity = LifeIndexProvider.getInstance().getHumidity(humidity);
            tvWind.setText(windDirection + "风"+windSpeed);
            tvWet.setText("湿度"+humidity);
            vLine1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }

    }
    /**
     * The cast requires voice_anim to inflate to an AnimationDrawable; the drawable is reset each
     * time before start is called.
     */
    private void startAnimation() {
        speaker.setImageResource(R.drawable.voice_anim);
        ((AnimationDrawable) speaker.getDrawable()).start();
    }

    /**
     * Sets the animation drawable so that the cast and stop act on an AnimationDrawable, then
     * replaces it with the static voice_img_2 image.
     */
    private void stopAnimation() {
        speaker.setImageResource(R.drawable.voice_anim);
        ((AnimationDrawable) speaker.getDrawable()).stop();
        speaker.setImageResource(R.drawable.voice_img_2);
    }
    FbMiniGroup fbAd;
    /**
     * The response drawn last, by refreshWeather or bindWeather.
     */
    WeatherResponse boundResponse;
    /**
     * Redraws only temperature, AQI, today, wind and humidity, and the two forecast cards.
     * currentResponse and currentCity are left unchanged, so a later bindWeather with this same
     * object still does a full bind, because it compares against currentResponse.
     */
    @Override
    public void refreshWeather(WeatherResponse weatherResponse) {
        if (weatherResponse!=null&&weatherResponse!=boundResponse) {
            boundResponse =weatherResponse;
            CurrentWeather currentWeather= weatherResponse.getCurrent();
            bindTemp(currentWeather);
            bindAqi(currentWeather);
            bindTodayWeather(boundResponse);
            bindWindHumidity(weatherResponse);

            bindTomorrow(boundResponse);
            bindDayAfterTomorrow(boundResponse);
        }
    }

    @Override
    public void bindWeather(HyBaseWeatherHolder holder, int position, WeatherResponse weatherResponse, City city) {

        // Runs before the null check, so every bind call, even with a null response, syncs the
        // animation with WeatherPlayer.playingCity by comparing city names.
        if (city != null && WeatherPlayer.playingCity != null && WeatherPlayer.playingCity.equals(city.getName())) {
            LOG.info("startAni city:{}", city.getName());
            startAnimation();
        } else {
            stopAnimation();
        }
        if (speaker != null && speaker.getVisibility() != View.VISIBLE) {
            speaker.setVisibility(WeatherPlayer.getInstance(fragment.getActivity()).isEnabled() ? View.VISIBLE : View.GONE);
        }
        if(weatherResponse==null){
            return;
        }else{
            // The same response instance as the last full bind returns here, after the animation
            // and speaker updates but before any data binding.
            if(weatherResponse==currentResponse){
                return;
            }
        }
        // All three fields are set before the section binds, so the click handlers see the new
        // city and response even if a section fails.
        currentResponse=weatherResponse;
        boundResponse = weatherResponse;
        currentCity = city;

        // The typhoon entry is shown or hidden on every full bind according to
        // LifeIndexProvider.hasTyphoon.
        if(LifeIndexProvider.hasTyphoon(weatherResponse)){
            typhoonGroup.setVisibility(View.VISIBLE);
        }else{
            typhoonGroup.setVisibility(View.GONE);
        }

        CurrentWeather currentWeather= weatherResponse.getCurrent();
        bindTemp(currentWeather);
        bindAqi(currentWeather);

        bindTodayWeather(weatherResponse);
        bindWindHumidity(weatherResponse);
        bindTomorrow(weatherResponse);
        bindDayAfterTomorrow(weatherResponse);
        bindAlerts(weatherResponse);
        // Called once per full bind of a new response object, after the weather sections and
        // before the realtime tip is bound.
        WeatherManager.getInstance().onHomeBound();

        bindRealMsg(weatherResponse, city);
    }


    /**
     * Static, so it holds no reference to the holder; it posts WeatherDetailEvent with the detail
     * type fixed at construction.
     */
    private static class WeatherDetailClickListener implements View.OnClickListener {
        String detailType;

        public WeatherDetailClickListener(String detailType) {
            this.detailType = detailType;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new WeatherDetailEvent(detailType));

        }
    }
}
