/*
 * Searches the city database as the user types and follows the tapped result. Each edit runs
 * search(), which refills two index-aligned lists, results and labels, so a tapped row maps back
 * to its CityInfo. follow() adds the city to WeatherManager, brings HomeActivity forward,
 * announces only a new city with a JumpCityEvent, then closes this screen.
 */
package com.beltero.mainstream.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.norbelix.ui.mainstream.R;

import com.beltero.mainstream.events.JumpCityEvent;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.City;
import com.elvedex.city.CityInfo;
import com.elvedex.city.com.elvedex.manager.CityManager;
import com.elvedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Finds cities of the city database by name; tapping one follows it.
 */
public class SearchCityActivity extends BaseActivity {
    /**
     * Kept at the same size and order as labels; the adapter shows labels, and clicks read from
     * here.
     */
    private final List<CityInfo> results = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchCityActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_city_activity);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels);
        ListView listView = findViewById(R.id.lv_search_result);
        listView.setAdapter(adapter);
        // The list has no header, so the position indexes results directly.
        listView.setOnItemClickListener((parent, view, position, id) -> follow(results.get(position)));
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so spaces alone clear the results.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        results.clear();
        labels.clear();
        CityManager cityManager = CityManager.getInstance();
        // Before the database is installed, CityManager is null and the list stays empty.
        // searchCities returns at most 50 rows.
        if (!keyword.isEmpty() && cityManager != null) {
            for (CityInfo info : cityManager.searchCities(keyword)) {
                results.add(info);
                // A label reads like "西湖区 - 杭州市，浙江省": district, city, then province.
                labels.add(info.getDistrict() + " - " + info.getCity() + "，" + info.getProvince());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void follow(CityInfo info) {
        boolean exists = WeatherManager.getInstance().addCity(info);
        HomeActivity.start(this);
        // An already followed city just returns to the home screen without an event.
        if (!exists) {
            EventBus.getDefault().post(new JumpCityEvent(City.from(info, false)));
        }
        finish();
    }
}
