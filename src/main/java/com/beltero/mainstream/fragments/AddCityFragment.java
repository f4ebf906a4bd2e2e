/*
 * One list of the add-city flow, with its level ("province", "city", or any other value for
 * districts) given in the arguments. onCreateView builds a ListView, adds a row of hot cities for
 * the province level, and passes clicks to the AddCityActivity callback for that level. reload()
 * fills the items from CityManager using the activity's province and city fields. It runs when the
 * view is built and whenever the fragment is shown again, so the lower lists follow the latest
 * choices.
 */
package com.beltero.mainstream.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.beltero.mainstream.activitys.AddCityActivity;
import com.elvedex.city.com.elvedex.manager.CityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list of one level: provinces (under the hot cities and "定位"), the cities of the chosen
 * province, or the districts of the chosen city, the city itself first.
 */
public class AddCityFragment extends Fragment {
    private static final String ARG_LEVEL = "level";
    /**
     * Each entry becomes a header cell whose tap calls addHotCity with its label, "定位" included.
     */
    static final List<String> HOT_CITIES = Arrays.asList("定位", "北京市", "上海市", "广州市", "杭州市");
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static AddCityFragment newInstance(String level) {
        AddCityFragment fragment = new AddCityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read on every call; requireArguments throws when the fragment was created without
     * newInstance.
     */
    private String level() {
        return requireArguments().getString(ARG_LEVEL);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddCityActivity activity = (AddCityActivity) requireActivity();
        ListView listView = new ListView(activity);
        if ("province".equals(level())) {
            LinearLayout hotRow = new LinearLayout(activity);
            for (String hot : HOT_CITIES) {
                TextView hotView = new TextView(activity);
                hotView.setText(hot);
                hotView.setGravity(Gravity.CENTER);
                hotView.setPadding(0, 24, 0, 24);
                hotView.setOnClickListener(v -> activity.addHotCity(hot));
                // Zero width with weight 1 shares the row evenly: five entries get a fifth each.
                hotRow.addView(hotView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            // Not selectable, and it shifts list positions by one for the province level only.
            listView.addHeaderView(hotRow, null, false);
        }
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition takes the header into account, so name is the tapped province even
            // though positions start at 1 there.
            String name = (String) parent.getItemAtPosition(position);
            switch (level()) {
                case "province":
                    activity.onProvinceSelected(name);
                    break;
                case "city":
                    activity.onCitySelected(name);
                    break;
                default:
                    // CityManager orders districts by id, and the city's own row comes first, so
                    // position 0 means the whole city. This only works because the district list
                    // has no header.
                    if (position == 0) {
                        activity.addFirstCity(name);
                    } else {
                        activity.onDistrictSelected(name);
                    }
            }
        });
        reload();
        return listView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reload();
        }
    }

    private void reload() {
        AddCityActivity activity = (AddCityActivity) requireActivity();
        CityManager cityManager = CityManager.getInstance();
        items.clear();
        // Without the installed database, the list is emptied and shown empty.
        if (cityManager != null) {
            switch (level()) {
                case "province":
                    items.addAll(cityManager.getProvinces());
                    break;
                case "city":
                    items.addAll(cityManager.getCities(activity.province));
                    break;
                default:
                    items.addAll(cityManager.getDistricts(activity.province, activity.city));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
