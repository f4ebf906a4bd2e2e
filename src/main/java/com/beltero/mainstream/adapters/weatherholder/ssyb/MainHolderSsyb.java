/*
 * Binds a weather response and its city into one page item. It draws the current temperature from
 * digit images, air quality, today's summary, wind and humidity, the next two days' forecasts,
 * alerts in a flipper, a typhoon entry and a tip line. bind() draws every section once per new
 * response object and stores the city, while update() redraws only the temperature, air quality,
 * day, wind and forecast parts. The click handlers set up in bindViews() post EventBus events for
 * detail pages, open a web page, or start spoken playback of a share text built from the last
 * drawn response. The speaker icon's frame animation follows the player state on each bind() and
 * whenever the icon becomes visible.
 */
package com.beltero.mainstream.adapters.weatherholder.ssyb;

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
import com.elvedex.caiyundata.responses.weather.AlertContainer;
import com.elvedex.caiyundata.responses.weather.CurrentWeather;
import com.elvedex.caiyundata.responses.weather.WeatherBody;
import com.elvedex.caiyundata.responses.weather.WeatherResponse;
import com.elvedex.city.City;
import com.elvedex.common.NumberUtils;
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
import com.beltero.mainstream.utils.WeatherTextUtils;
import com.beltero.mainstream.views.VisibilityImageView;

import icons.WeatherIcons;
import resources.ResourceUtils;
import skycon.SkyconCodes;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainHolderSsyb extends SsybBaseWeatherHolder {
    /**
     * The response bind() drew last. bind() returns early when it gets the same object again, so
     * reference identity, not content, decides whether the page is redrawn.
     */
    WeatherResponse currentWeather;

    /**
     * The last response drawn by update() or bind(); the speaker reads it. It is tracked apart
     * from currentWeather so that bind() keeps its own skip check.
     */
    WeatherResponse latestWeather;

    /**
     * Host fragment. Its activity supplies the layout height, the WeatherPlayer instance and the
     * context for playback and network checks, so those calls need the fragment to be attached.
     */
    Fragment fragment;

    private RelativeLayout topLayout;
    private RelativeLayout realTimeLayout;
    private ImageView tempDigit1;
    private ImageView tempDigit2;
    private ImageView tempNegative;
    private TextView realTimeWeaText;
    private LinearLayout aqiLayout;
    private ImageView aqiIcon;
    private TextView aqiValue;
    private TextView aqiLevel;
    private TextView todayTextView1;
    VisibilityImageView speakerImage;
    MarqueeTextView realMsgView;
    private ViewFlipper alertFlipper;

    private RelativeLayout todayLayout;
    private RelativeLayout tomorrowLayout;
    private TextView todayTitle;
    private TextView todayDate;
    private TextView todayWeather;
    private TextView todayTemp;
    private ImageView todayImage;
    private TextView tomorrowTitle;
    private TextView tomorrowDate;
    private TextView tomorrowWeather;
    private TextView tomorrowTemp;
    private ImageView tomorrowImage;
    private TextView tgText;
    private TextView windText;
    private TextView wetText;
    private ImageView ssdImage;
    private ImageView adImage;
    private View typhoonGroup;
    private View line1;
    private View line2;
    /**
     * City from the last bind() that drew a new response. It is null until then, which makes the
     * speaker click do nothing and sends tip clicks straight to the real-time event with a null
     * city.
     */
    City city;
    static Logger LOG = LoggerFactory.getLogger("MainHolderSsyb");
    FbMiniGroup adGroup;
    private TextView weatherText;
    private TextView tempText;

    /**
     * Posts a WeatherDetailEvent with the detail type fixed at construction. One instance is
     * shared by several views, so they all open the same detail page.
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




    public MainHolderSsyb(@NonNull View itemView, Fragment fragment) {
        super(itemView);
        this.fragment = fragment;
        bindViews(itemView);
    }

    /**
     * Looks up every child view and wires the click handlers. It runs once from the constructor,
     * and the fragment must already be set because the item height and the player both come from
     * its activity.
     */
    private void bindViews(View view) {
        adGroup = view.findViewById(R.id.fb_ad);
        typhoonGroup = view.findViewById(R.id.typhoon_group);
        realTimeLayout = view.findViewById(R.id.real_time);
        // The item's layout params are replaced with full width and the height reported for the
        // activity, overriding whatever the inflated layout gave it.
        int height = CommonUtils.getLayoutHeight(fragment.getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(lp);

        adImage = view.findViewById(R.id.bxm_ad);
        line1 = view.findViewById(R.id.v_line1);
        line2 = view.findViewById(R.id.v_line2);
        topLayout = view.findViewById(R.id.top);
        tempDigit1 = view.findViewById(R.id.temp_1);
        tempDigit2 = view.findViewById(R.id.temp_2);
        tempNegative = view.findViewById(R.id.temp_negative);
        realTimeWeaText = view.findViewById(R.id.tv_real_time_wea);
        ssdImage = view.findViewById(R.id.tv_ssd);
        aqiLayout = view.findViewById(R.id.aqi);
        // A click on the AQI block posts an AqiDetailEvent with 0 as its argument.
        aqiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AqiDetailEvent(0));
            }
        });
        aqiIcon = view.findViewById(R.id.iv_aqi_icon);
        aqiValue = view.findViewById(R.id.tv_aqi_value);
        aqiLevel = view.findViewById(R.id.tv_aqi_level);
        weatherText = view.findViewById(R.id.tv_wea);
        tempText = view.findViewById(R.id.tv_temp);
        todayTextView1 = view.findViewById(R.id.tv_today1);
        alertFlipper = view.findViewById(R.id.alert);
        windText = view.findViewById(R.id.tv_wind);
        wetText = view.findViewById(R.id.tv_wet);
        tgText = view.findViewById(R.id.tv_tg);
        todayLayout = view.findViewById(R.id.rl_today);
        todayTitle = view.findViewById(R.id.tv_today);
        todayDate = view.findViewById(R.id.tv_date_today);
        todayTemp = view.findViewById(R.id.tv_temp_today);
        todayImage = view.findViewById(R.id.iv_image_today);
        todayWeather = view.findViewById(R.id.tv_wea_today);

        tomorrowLayout = view.findViewById(R.id.rl_tomorrow);
        tomorrowTitle = view.findViewById(R.id.tv_tom);
        tomorrowDate = view.findViewById(R.id.tv_date_tom);
        tomorrowTemp = view.findViewById(R.id.tv_temp_tom);
        tomorrowImage = view.findViewById(R.id.iv_image_tom);
        tomorrowWeather = view.findViewById(R.id.tv_wea_tom);
        speakerImage = view.findViewById(R.id.speacher);
        // The speaker icon shows only while the player is enabled. bind() checks this again
        // whenever the icon is not visible.
        speakerImage.setVisibility(WeatherPlayer.getInstance(fragment.getActivity()).isEnabled() ? View.VISIBLE : View.GONE);
        // Each time the icon becomes visible, the animation is set to match whether the player is
        // playing. This way a reappearing icon shows the current state rather than the one it had
        // when hidden.
        speakerImage.setVisibilityNotifier(new VisibilityImageView.VisibilityNotifier() {
            @Override
            public void onVisible() {
                WeatherPlayer player = WeatherPlayer.getInstance(fragment.getActivity());
                LOG.info("onVisibility is called ,player.isPlaying()={}", player.isPlaying());
                if (player.isPlaying()) {
                    startVoiceAnim();
                } else {
                    stopVoiceAnim();
                }
            }

            @Override
            public void onHidden() {

            }
        });

        // showTomorrow() fills this card with day offset 1 and the title 明天, so its click posts
        // the detail type for offset 1. The card named tomorrow holds offset 2 and posts that.
        todayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new WeatherDetailEvent(DayTimeUtils.getDetailType(1)));
            }
        });
        tomorrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new WeatherDetailEvent(DayTimeUtils.getDetailType(2)));
            }
        });

        // The current-weather views share one listener for day offset 0: the weather text, the
        // real-time block, the wind and humidity row, the today label and the temperature.
        WeatherDetailClickListener weatherDetailListener = new WeatherDetailClickListener(DayTimeUtils.getDetailType(0));
        weatherText.setOnClickListener(weatherDetailListener);
        realTimeLayout.setOnClickListener(weatherDetailListener);
        view.findViewById(R.id.wind_wet_zwx).setOnClickListener(weatherDetailListener);
        todayTextView1.setOnClickListener(weatherDetailListener);
        tempText.setOnClickListener(weatherDetailListener);
        speakerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until bind() has stored a city. The share text uses the response
                // drawn last, by bind() or update().
                if (city != null) {
                    // bind() sets the city together with latestWeather, so a response is present
                    // whenever this branch runs.
                    String text = WeatherTextUtils.buildShareText(city.getKey(), latestWeather);
                    // When the callback reports hasNet but no network is actually available, the
                    // message 请检查网络连接 (check the network connection) is issued. The speaker
                    // animation starts in both cases.
                    HomeActivity.openWeather(fragment.getActivity(), text, city != null ? city.getKey() : "", new HomeActivity.NetworkCallback() {
                                @Override
                                public void onResult(boolean hasNet) {
                                    if (hasNet && !CommonUtils.isNetworkAvailable(fragment.getActivity())) {
                                        m_2.r("请检查网络连接");
                                    }
                                    startVoiceAnim();
                                }
                            }
                    );
                }
            }
        });
        realMsgView = itemView.findViewById(R.id.tv_real_msg);
        realMsgView.requestFocus();
        realMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a located city without location permission, the click asks for permission.
                // Otherwise it posts the tip text now shown, together with the city.
                if (!CommonUtils.hasLocationPermission() && city != null && city.isLocated()) {
                    EventBus.getDefault().post(new RequestLocationPermissionEvent());
                } else {
                    EventBus.getDefault().post(new RealTimeWeatherEvent(realMsgView.getText().toString(), city));
                }
            }
        });
        typhoonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typhoon entry opens, in WebActivity, whatever URL WeatherManager holds at
                // click time.
                WebActivity.open(view.getContext(), WeatherManager.getInstance().getUrl());
            }
        });
    }

    /**
     * Fills the second forecast card with day offset 2, titled 后天 (the day after tomorrow). Any
     * exception is logged, and the card keeps whatever was set before the failing step.
     */
    private void showDayAfterTomorrow(WeatherResponse realtime) {
        try {
            String weather;
            tomorrowTitle.setText("后天");
            tomorrowDate.setText(DayTimeUtils.formatDate(2));
            weather = LifeIndexProvider.getInstance().getDailyWeatherText(realtime.getWeatherBody(), 2);
            tomorrowWeather.setText(weather);
            String temp = LifeIndexProvider.getInstance().getTemperatureText(realtime.getWeatherBody(), 2);
            tomorrowTemp.setText(temp);
            int res = WeatherIcons.getIconRes(SkyconCodes.toCode(realtime.getWeatherBody().getDaily(2).getSkycon()), false, true, true);
            tomorrowImage.setImageResource(res);

        } catch (Exception e) {
            e.printStackTrace();
            LOG.error("catch:" + e);
        }
    }

    /**
     * Rebuilds the alert flipper on every call, one view per alert. Removing the old views first
     * keeps alerts from an earlier response from piling up.
     */
    private void showAlerts(WeatherResponse realtime) {
        try {
            alertFlipper.removeAllViews();
            if (realtime.hasAlerts()) {
                for (AlertContainer.Alert alert : realtime.getAlertContainer().getAlerts()) {
                    View alertView = LifeIndexProvider.getInstance().createAlertView(fragment, alert, LayoutInflater.from(alertFlipper.getContext()));
                    alertFlipper.addView(alertView);
                }
                // Auto-start is switched on only when there are at least two alerts to cycle
                // through.
                if (realtime.getAlertContainer().getAlerts().size() > 1) {
                    alertFlipper.setAutoStart(true);
                }
            }
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }
    }

    private void showAqi(CurrentWeather realtime) {
        try {
            // A value that does not parse falls back to 0. For example, "57" gives the text 57 and
            // image level 57.
            String aqi = "" + NumberUtils.parseInt(realtime.getAirQuality().getAqi().getValue(), 0);
            String level = realtime.getAirQuality().getDescription().getText();
            // A one-character level is prefixed with 空气 (air), so 良 becomes 空气良. Longer
            // descriptions are shown as given.
            if (level.length() == 1) {
                level = "空气" + level;
            }
            aqiValue.setText(aqi);
            aqiLevel.setText(level);
            // The parsed AQI number is used as the drawable level of the icon, which picks the
            // variant that is shown.
            aqiIcon.setImageLevel(NumberUtils.parseInt(aqi, 0));
            aqiIcon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any exception is logged at info level, and the AQI views keep their earlier content.
            LOG.info("" + e);
        }
    }

    /**
     * Shows day 0's weather and temperature text in the current-weather area. prepareDay() is
     * called for day 0 before the text getters read the same body.
     */
    private void showToday(WeatherResponse realtime) {
        try {
            WeatherBody body = realtime.getWeatherBody();
            LifeIndexProvider.getInstance().prepareDay(realtime.getWeatherBody(), 0);
            String weather = LifeIndexProvider.getInstance().getDayWeatherText(realtime.getWeatherBody(), 0);
            weatherText.setText(weather);
            String temp = LifeIndexProvider.getInstance().getTemperatureText(realtime.getWeatherBody(), 0);
            tempText.setText(temp);
            todayTextView1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }

    }


    /**
     * Shows or hides the tip line. A null response, tip or city returns with the line untouched,
     * and an empty tip or an unlocated city hides it.
     */
    private void showRealMsg(WeatherResponse realtime, City city) {
        if (realtime == null || realtime.getTip() == null || city == null) {
            return;
        }
        String msg = realtime.getTip().getText();
        if (TextUtils.isEmpty(msg) || !city.isLocated()) {
            realMsgView.setVisibility(View.GONE);
        } else {
            if (realMsgView.getVisibility() != View.VISIBLE) {
                realMsgView.setVisibility(View.VISIBLE);
            }
            // Without a location in WeatherManager, the tip is shown in white.
            if (!WeatherManager.getInstance().hasLocation()) {
                realMsgView.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                realMsgView.setText("" + msg);
                return;
            }
            // When a location is known, a missing permission replaces the tip with a red prompt
            // (无法看定位地天气，请授权). Because the city is located on this branch, a click on the prompt
            // then posts the permission request.
            if (CommonUtils.hasLocationPermission()) {
                realMsgView.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                realMsgView.setText("" + msg);
            } else {
                realMsgView.setText("无法看定位地天气，请授权");
                realMsgView.setTextColor(Color.rgb(199, 84, 80));
            }

        }
    }


    private void showRealTime(CurrentWeather realtime) {

        try {
            // the temperature is drawn as up to two digit images plus a minus sign
            int temp = NumberUtils.parseInt(realtime.getTemperature(), 0);
            // The sign is split off and the magnitude cut into ones and tens. For example, -17
            // gives value 17, digit1 7 and digit2 1, shown as the minus sign, then 1, then 7.
            int value = (temp < 0 ? 0 - temp : temp);
            int digit1 = value % 10;
            int digit2 = (value % 100) / 10;

            tempNegative.setVisibility(temp < 0 ? View.VISIBLE : View.GONE);
            String digit1P = "weather_condition_temp_" + digit1;
            // The names cross over: the ones digit goes into tempDigit2 and the tens digit into
            // tempDigit1.
            tempDigit2.setImageResource(ResourceUtils.getDrawableId(digit1P));
            if (digit2 > 0) {
                String digit2P = "weather_condition_temp_" + digit2;
                tempDigit1.setImageResource(ResourceUtils.getDrawableId(digit2P));
                tempDigit1.setVisibility(View.VISIBLE);
            } else {
                // A single-digit temperature hides the tens image as INVISIBLE rather than GONE.
                // It still takes its space, so the ones digit does not shift.
                tempDigit1.setVisibility(View.INVISIBLE);
            }
            ssdImage.setVisibility(View.VISIBLE);
            String realTime = LifeIndexProvider.getInstance().getRealtimeWeatherText(realtime.getSkycon());
            realTimeWeaText.setText(realTime);
            // The feels-like text and its divider line2 appear only when a feels-like value
            // exists. The value is parsed to an int with 0 as fallback and followed by ℃.
            if (!TextUtils.isEmpty(realtime.getFeelsLike())) {
                line2.setVisibility(View.VISIBLE);
                tgText.setText("体感" + NumberUtils.parseInt(realtime.getFeelsLike(), 0) + "\u2103");
            } else {
                line2.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LOG.error("catch:" + e);
        }
    }


    /**
     * Fills the first forecast card, whose views are named today*, with day offset 1 and the title
     * 明天 (tomorrow).
     */
    private void showTomorrow(WeatherResponse realtime) {
        try {
            todayTitle.setText("明天");
            todayDate.setText(DayTimeUtils.formatDate(1));
            String temp;
            String weather;
            int res;
            temp = LifeIndexProvider.getInstance().getTemperatureText(realtime.getWeatherBody(), 1);
            todayTemp.setText(temp);
            weather = LifeIndexProvider.getInstance().getDailyWeatherText(realtime.getWeatherBody(), 1);
            todayWeather.setText(weather);
            res = WeatherIcons.getIconRes(SkyconCodes.toCode(realtime.getWeatherBody().getDaily(1).getSkycon()), false, true, true);
            todayImage.setImageResource(res);
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }
    }


    /**
     * Builds the wind text as level + 风 + direction from the average wind, and the humidity text
     * as 湿度 + humidity. Divider line1 is shown only when every step before it succeeds, because an
     * exception jumps past it.
     */
    private void showWindHumidity(WeatherResponse realtime) {
        try {
            WeatherBody weatherBody = realtime.getWeatherBody();
            WeatherBody.Wind wind = weatherBody.getWind();
            String windSpeed = wind.getAverage().getSpeed();
            String windDirect = wind.getAverage().getDirection();
            String windLevel = LifeIndexProvider.getInstance().getWindLevelText(windSpeed);
            String windDirectText = LifeIndexProvider.getInstance().getWindDirectionText(windDirect);
            String humi = weatherBody.getHumidity().getValue();
            String humiText = LifeIndexProvider.getInstance().getHumidityText(humi);
            windText.setText(windLevel + "" + "风" + windDirectText);
            wetText.setText("湿度" + humiText);

            line1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LOG.error("catch:" + e);
        }
    }

    /**
     * Sets the voice_anim drawable and starts its frame animation if it is not already running.
     * The cast requires that resource to be an AnimationDrawable.
     */
    private void startVoiceAnim() {
        speakerImage.setImageResource(R.drawable.voice_anim);
        AnimationDrawable frameAnim = (AnimationDrawable) speakerImage.getDrawable();
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.start();
        }
    }

    /**
     * Stops the frame animation, then swaps in the static voice_img_2 image so the icon rests on a
     * fixed frame.
     */
    private void stopVoiceAnim() {
        speakerImage.setImageResource(R.drawable.voice_anim);
        AnimationDrawable frameAnim = (AnimationDrawable) speakerImage.getDrawable();
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        speakerImage.setImageResource(R.drawable.voice_img_2);
    }

    /**
     * Sets the speaker animation from whether this city's key is WeatherPlayer.playingCityKey,
     * before any early return, so even a null or repeated response updates the icon. It then draws
     * all sections for a new response, stores the city, and refreshes WeatherManager before the
     * tip line is drawn.
     */
    @Override
    public void bind(SsybBaseWeatherHolder holder, final int position, WeatherResponse realtime, City city) {
        if (city != null && WeatherPlayer.playingCityKey != null && WeatherPlayer.playingCityKey.equals(city.getKey())) {
            LOG.info("startAni city:{}", city.getKey());
            startVoiceAnim();
        } else {
            stopVoiceAnim();
        }
        // The icon is shown again if the player has since become enabled. An icon that is already
        // visible is left as it is, even if the player is now disabled.
        if (speakerImage != null && speakerImage.getVisibility() != View.VISIBLE) {
            speakerImage.setVisibility(WeatherPlayer.getInstance(fragment.getActivity()).isEnabled() ? View.VISIBLE : View.GONE);
        }
        if (realtime == null) {
            return;
        }
        // The same response object skips everything below, including storing the city. Passing the
        // same object with another city therefore keeps the earlier city.
        if (realtime == currentWeather) {
            return;
        }
        currentWeather = realtime;
        latestWeather = realtime;
        this.city = city;
        if (LifeIndexProvider.hasTyphoon(realtime)) {
            typhoonGroup.setVisibility(View.VISIBLE);
        } else {
            typhoonGroup.setVisibility(View.GONE);
        }
        CurrentWeather current = realtime.getCurrent();
        showRealTime(current);
        showAqi(current);
        showToday(realtime);
        showWindHumidity(realtime);
        showTomorrow(realtime);
        showDayAfterTomorrow(realtime);
        showAlerts(realtime);
        // WeatherManager.refresh() runs on each new response drawn by bind(), before showRealMsg()
        // reads WeatherManager's location state.
        WeatherManager.getInstance().refresh();
        showRealMsg(realtime, city);
    }

    /**
     * Redraws current conditions, AQI, today, wind and both forecast cards. Alerts, the typhoon
     * entry, the tip line, city and currentWeather are left as they were, so a later bind() with
     * this same object still redraws everything.
     */
    @Override
    public void update(WeatherResponse realtime) {
        // Skips null and the response object drawn last.
        if (realtime == null || realtime == latestWeather) {
            return;
        }
        latestWeather = realtime;
        CurrentWeather current = realtime.getCurrent();
        showRealTime(current);
        showAqi(current);
        showToday(this.latestWeather);
        showWindHumidity(realtime);
        showTomorrow(this.latestWeather);
        showDayAfterTomorrow(this.latestWeather);
    }
}
