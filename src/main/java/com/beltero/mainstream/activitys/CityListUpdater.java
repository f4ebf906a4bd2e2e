package com.beltero.mainstream.activitys;

import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.City;
import com.elvedex.location.LocationInfo;

import java.util.List;

/**
 * Keeps the located city at the head of the followed-city list.
 */
public class CityListUpdater {

    public static void addLocatedCity(LocationInfo info) {
        WeatherManager.getInstance().getCities().add(0, City.from(info, true));
        WeatherManager.getInstance().saveCities();
    }

    /**
     * Replaces the located entry in place; without one, addIfMissing puts it at the head.
     */
    public static void updateLocatedCity(LocationInfo info, boolean addIfMissing) {
        List<City> cities = WeatherManager.getInstance().getCities();
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).isLocation()) {
                cities.set(i, City.from(info, true));
                WeatherManager.getInstance().saveCities();
                return;
            }
        }
        if (addIfMissing) {
            addLocatedCity(info);
        }
    }
}
