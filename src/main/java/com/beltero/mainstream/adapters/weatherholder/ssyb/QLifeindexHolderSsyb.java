/*
 * Shows one day's life-index card. It has a title naming today or tomorrow, the lunar date with
 * its 宜 and 忌 almanac lists, and up to nine index entries from the life index whose name matches
 * that day's detail type. The isToday flag, fixed at construction, picks day offset 0 or 1 for
 * both the detail type and the calendar. bind() redraws only for a new response object with a
 * weather body, and stores it in currentWeather before showIndexes() reads that field.
 */
package com.beltero.mainstream.adapters.weatherholder.ssyb;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.norbelix.ui.mainstream.R;

import com.elvedex.caiyundata.responses.weather.IndexItem;
import com.elvedex.caiyundata.responses.weather.LifeIndex;
import com.elvedex.caiyundata.responses.weather.WeatherResponse;
import com.elvedex.city.City;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.entity.Almanac;
import com.beltero.mainstream.utils.DayTimeUtils;
import com.beltero.mainstream.utils.LifeIndexProvider;
import com.beltero.mainstream.views.IndexItemView;

import java.util.Calendar;
import java.util.List;

import lunar.LunarConverter;
import lunar.LunarFormatter;

public class QLifeindexHolderSsyb extends SsybBaseWeatherHolder {
    /**
     * The response drawn last. showIndexes() reads it, so bind() sets it before calling that
     * method.
     */
    WeatherResponse currentWeather;

    Fragment fragment;
    private TextView titleText;
    private TextView lunarText;
    private LinearLayout lunarContainer;
    private IndexItemView indexItem0;
    private IndexItemView indexItem1;
    private IndexItemView indexItem2;
    private IndexItemView indexItem3;
    private IndexItemView indexItem4;
    private IndexItemView indexItem5;
    private IndexItemView indexItem6;
    private IndexItemView indexItem7;
    private IndexItemView indexItem8;
    private TextView todayDescText;
    private TextView todayTempText;
    private LinearLayout index0Layout;
    private LinearLayout todayLayout1;
    private LinearLayout todayLayout2;
    private TextView yiText;
    private TextView jiText;

    /**
     * true selects day offset 0 and false selects offset 1 for the detail type, the calendar and
     * the title. It is set only by the constructors.
     */
    boolean isToday = true;

    /**
     * Defaults to the card for today.
     */
    public QLifeindexHolderSsyb(@NonNull View itemView, Fragment fragment) {
        this(itemView, fragment, true);
    }

    public QLifeindexHolderSsyb(@NonNull View itemView, Fragment fragment, boolean isToday) {
        super(itemView);
        this.isToday = isToday;
        this.fragment = fragment;
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        titleText = itemView.findViewById(R.id.live_index_title_text_view);
        lunarText = itemView.findViewById(R.id.lunar_index_item_life_lunar_text_view);
        yiText = itemView.findViewById(R.id.lunar_index_item_life_lunar_yi_view);
        jiText = itemView.findViewById(R.id.lunar_index_item_life_lunar_ji_view);
        todayLayout1 = itemView.findViewById(R.id.live_today);
        todayLayout2 = itemView.findViewById(R.id.live_today2);
        lunarContainer = itemView.findViewById(R.id.lunar_index_item_container_view);

        index0Layout = itemView.findViewById(R.id.layout_index_0);
        indexItem0 = itemView.findViewById(R.id.index_0);
        indexItem1 = itemView.findViewById(R.id.index_1);
        indexItem2 = itemView.findViewById(R.id.index_2);
        indexItem3 = itemView.findViewById(R.id.index_3);
        indexItem4 = itemView.findViewById(R.id.index_4);
        indexItem5 = itemView.findViewById(R.id.index_5);
        indexItem6 = itemView.findViewById(R.id.index_6);
        indexItem7 = itemView.findViewById(R.id.index_7);
        indexItem8 = itemView.findViewById(R.id.index_8);
        todayTempText = itemView.findViewById(R.id.txt_today_temp);
        todayDescText = itemView.findViewById(R.id.txt_today_desc);
    }

    /**
     * Finds the first life index whose name equals detailType and lays it out in one of two forms.
     * An empty type, a missing response, body or index list, no match, or a match with no items
     * hides index0Layout and both today rows.
     */
    private void showIndexes(String detailType) {
        try {
            if (TextUtils.isEmpty(detailType) || currentWeather == null || currentWeather.getWeatherBody() == null || !CommonUtils.isNotEmpty(currentWeather.getWeatherBody().getLifeIndexes())) {
                index0Layout.setVisibility(View.GONE);
                todayLayout1.setVisibility(View.GONE);
                todayLayout2.setVisibility(View.GONE);
                return;
            }
            List<LifeIndex> indexes = currentWeather.getWeatherBody().getLifeIndexes();
            LifeIndex current = null;
            for (LifeIndex index : indexes) {
                if (detailType.equals(index.getName())) {
                    current = index;
                    break;
                }
            }
            if (current != null && CommonUtils.isNotEmpty(current.getItems())) {
                // The first item decides the layout. If it has a description, that fills the
                // summary text and items 0–8 go to views 0–8 with all three sections shown. If
                // not, items 0–3 go to views 1–4 and only todayLayout1 stays visible.
                IndexItem realIndex0 = (IndexItem) current.getItems().get(0);
                if (realIndex0.getDescription() != null) {
                    todayDescText.setText(realIndex0.getDescription());
                    // The tip line under the description is hidden when LifeIndexProvider returns
                    // no tip for this type and response.
                    String tip = LifeIndexProvider.getIndexTip(detailType, currentWeather);
                    if (TextUtils.isEmpty(tip)) {
                        todayTempText.setVisibility(View.GONE);
                    } else {
                        todayTempText.setText(tip);
                        todayTempText.setVisibility(View.VISIBLE);
                    }

                    showIndexItem(current.getItems(), indexItem0, 0);
                    showIndexItem(current.getItems(), indexItem1, 1);
                    showIndexItem(current.getItems(), indexItem2, 2);
                    showIndexItem(current.getItems(), indexItem3, 3);
                    showIndexItem(current.getItems(), indexItem4, 4);
                    showIndexItem(current.getItems(), indexItem5, 5);
                    showIndexItem(current.getItems(), indexItem6, 6);
                    showIndexItem(current.getItems(), indexItem7, 7);
                    showIndexItem(current.getItems(), indexItem8, 8);
                    index0Layout.setVisibility(View.VISIBLE);
                    todayLayout1.setVisibility(View.VISIBLE);
                    todayLayout2.setVisibility(View.VISIBLE);
                } else {
                    showIndexItem(current.getItems(), indexItem1, 0);
                    showIndexItem(current.getItems(), indexItem2, 1);
                    showIndexItem(current.getItems(), indexItem3, 2);
                    showIndexItem(current.getItems(), indexItem4, 3);
                    index0Layout.setVisibility(View.GONE);
                    todayLayout1.setVisibility(View.VISIBLE);
                    todayLayout2.setVisibility(View.GONE);
                }
            } else {
                index0Layout.setVisibility(View.GONE);
                todayLayout1.setVisibility(View.GONE);
                todayLayout2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception only prints its stack trace, and the views keep whatever state was set
            // before it.
            e.printStackTrace();
        }
    }

    /**
     * Binds item i to the view when CommonUtils.hasIndex accepts index i. Otherwise the view turns
     * INVISIBLE rather than GONE, so its cell keeps its space. A null view is skipped.
     */
    private void showIndexItem(List<IndexItem> items, IndexItemView indexView, int i) {
        if (CommonUtils.hasIndex(items, i) && indexView != null) {
            indexView.setVisibility(View.VISIBLE);
            IndexItem item = items.get(i);
            indexView.bind(item.getName(), item.getLevel(), item.getIconCode(), item.getDescription());
        } else if (indexView != null) {
            indexView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Formats the lunar date for the calendar and sets the title to 今天 or 明天 followed by 生活指数.
     * Without an almanac, or with an empty entry, 宜 falls back to 诸事不宜 and 忌 to 无.
     */
    private void showLunar(Calendar weatherCalendar) {
        try {
            String lunarStr = LunarFormatter.format(LunarConverter.convert(weatherCalendar));
            lunarText.setText(lunarStr);
            titleText.setText((isToday ? "今天" : "明天") + "生活指数");
            String yi = "诸事不宜";
            String ji = "无";
            Almanac almanac = DayTimeUtils.getAlmanac(weatherCalendar);
            if (almanac != null) {
                if (!TextUtils.isEmpty(almanac.getYi())) {
                    yi = almanac.getYi() + "";
                }
                if (!TextUtils.isEmpty(almanac.getJi())) {
                    ji = almanac.getJi() + "";
                }
            }
            // Dots in the almanac strings are turned into spaces, so "a.b" shows as "a b".
            yiText.setText(yi.replace(".", " "));
            jiText.setText(ji.replace(".", " "));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early for a null response, a null weather body, or the same object as last time.
     * Otherwise it stores the response, then fills the indexes and the lunar section for the
     * chosen day offset.
     */
    @Override
    public void bind(SsybBaseWeatherHolder holder, int position, WeatherResponse realtime, City city) {
        if (realtime == null || realtime.getWeatherBody() == null) {
            return;
        }
        if (realtime == currentWeather) {
            return;
        }
        currentWeather = realtime;
        showIndexes(DayTimeUtils.getDetailType(isToday ? 0 : 1));
        showLunar(DayTimeUtils.getDayCalendar(isToday ? 0 : 1));
    }

}
