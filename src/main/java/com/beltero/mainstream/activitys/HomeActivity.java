/*
 * Lists the cities held by WeatherManager, with one name shown above the list. onResume and each
 * JumpCityEvent rebuild the view through showCities, reading the shared city list every time. The
 * activity subscribes to EventBus in onCreate and unsubscribes in onDestroy. It starts
 * AddCityActivity when no city is followed at creation.
 */
package com.beltero.mainstream.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.norbelix.ui.mainstream.R;

import com.beltero.mainstream.events.JumpCityEvent;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.City;
import com.elvedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The followed cities, with the current one on top. With none followed it opens the add-city
 * screen.
 */
public class HomeActivity extends BaseActivity {
    private TextView currentCityView;
    private ArrayAdapter<String> adapter;
    private final List<String> names = new ArrayList<>();
    /**
     * Set by the last JumpCityEvent; while null, the first city in the list is shown on top.
     */
    private String currentCityId;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing HomeActivity is brought forward and reused
        // instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        currentCityView = findViewById(R.id.tv_current_city);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ((ListView) findViewById(R.id.lv_cities)).setAdapter(adapter);
        // Paired with the unregister in onDestroy; without it, the bus would keep posting to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        if (WeatherManager.getInstance().getCities().isEmpty()) {
            AddCityActivity.start(this, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery puts the call on the UI thread, so showCities can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpCity(JumpCityEvent event) {
        currentCityId = event.city.getCityId();
        showCities();
    }

    private void showCities() {
        List<City> cities = WeatherManager.getInstance().getCities();
        // The first city is the fallback, replaced below when an id matches. With cities [A, B]
        // and currentCityId equal to B's id, B is shown; with no match, A is shown.
        City current = cities.isEmpty() ? null : cities.get(0);
        names.clear();
        for (City city : cities) {
            if (city.getCityId() != null && city.getCityId().equals(currentCityId)) {
                current = city;
            }
            // The located entry is marked with a suffix, so it can be told apart from a followed
            // city of the same name.
            names.add(city.isLocation() ? city.getName() + "（定位）" : city.getName());
        }
        // An empty city list leaves the header blank.
        currentCityView.setText(current == null ? "" : current.getName());
        adapter.notifyDataSetChanged();
    }
}
