/*
 * Holds the followed cities in memory and, as Gson JSON, under "followed_cities" in CacheHelper,
 * along with the ad and app config that other code sets. init() replaces the list with the stored
 * one. getCities returns the live list, so callers change it in place and must call saveCities for
 * the change to persist. addCity saves on its own.
 */
package com.elvedex.caiyundata;

import app.config.AdConfig;
import app.config.AppConfig;

import com.elvedex.city.City;
import com.elvedex.city.CityInfo;
import com.elvedex.common.CacheHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the followed cities, kept in the key-value store, and the remote config.
 */
public class WeatherManager {
    private static final String CITIES_KEY = "followed_cities";
    private static final WeatherManager INSTANCE = new WeatherManager();
    public boolean mForceAddLocation;
    public boolean manualLocation;
    private final Gson gson = new Gson();
    /**
     * Empty until init() runs; the init() call swaps in a new list, so a reference taken before
     * init() goes stale.
     */
    private List<City> cities = new ArrayList<>();
    private AdConfig adConfig;
    private AppConfig appConfig;

    public static WeatherManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        // "[]" as the default gives an empty list on first run. A stored "null" parses to null,
        // which the next line turns into an empty list.
        List<City> saved = gson.fromJson(CacheHelper.getString(CITIES_KEY, "[]"), new TypeToken<List<City>>() {}.getType());
        cities = saved == null ? new ArrayList<>() : saved;
    }

    public List<City> getCities() {
        return cities;
    }

    public void saveCities() {
        CacheHelper.putString(CITIES_KEY, gson.toJson(cities));
    }

    /**
     * Follows the city unless its id is already followed; returns whether it was.
     */
    public boolean addCity(CityInfo info) {
        for (City city : cities) {
            // Duplicates are judged by city id only; a match returns true and leaves the list and
            // store untouched.
            if (info.getCityId().equals(city.getCityId())) {
                return true;
            }
        }
        // New cities go at the end, behind any located city at the head.
        cities.add(City.from(info, false));
        saveCities();
        return false;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }
}
