/*
 * Reads the installed city database through a lazy singleton opened read-only. getInstance returns
 * null until DbInstaller reports the file installed, so every caller checks for null. Name lists
 * go through names(), which collects the first column of a raw query. Lookups go through query(),
 * which maps city_id, province, city and district into CityInfo. All results are ordered by id, so
 * a city's own row comes before its districts.
 */
package com.elvedex.city.com.elvedex.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvedex.city.CityInfo;
import com.elvedex.common.DbInstaller;
import com.elvedex.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed city database. Each city has a row whose district is the city itself,
 * listed before its districts.
 */
public class CityManager {
    /**
     * Both constants are passed to DbInstaller; changing either one changes which install
     * getInstance checks.
     */
    public static final String DB_FILE = "city_220212.db";
    public static final String DB_STATUS_KEY = "DB_STATUS_WEATHER_201201";
    private static CityManager instance;
    private final SQLiteDatabase database;

    private CityManager(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Null until the city database is installed.
     */
    public static synchronized CityManager getInstance() {
        // Checked on every call, before the cached instance, so an uninstalled database gives null
        // even after an earlier open.
        if (!DbInstaller.getInstance().isInstalled(DB_FILE, DB_STATUS_KEY)) {
            return null;
        }
        if (instance == null) {
            String path = BaseApplication.getAppContext().getDatabasePath(DB_FILE).getPath();
            // Opens without localized collators, so no locale setup is needed on the file.
            instance = new CityManager(SQLiteDatabase.openDatabase(path, null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS));
        }
        return instance;
    }

    public List<String> getProvinces() {
        // GROUP BY keeps each province once, and ORDER BY MIN(id) sorts them by their first row. A
        // province first seen at id 2 comes before one first seen at id 5.
        return names("SELECT province FROM city GROUP BY province ORDER BY MIN(id)");
    }

    public List<String> getCities(String province) {
        return names("SELECT city FROM city WHERE province = ? GROUP BY city ORDER BY MIN(id)", province);
    }

    public List<String> getDistricts(String province, String city) {
        // No grouping here: one name per row, so the city's own row leads as position 0.
        return names("SELECT district FROM city WHERE province = ? AND city = ? ORDER BY id", province, city);
    }

    /**
     * Null when the place is not in the database or a name is missing.
     */
    public CityInfo findCity(String province, String city, String district) {
        // Returns early rather than binding a null argument, which the query would reject.
        if (province == null || city == null || district == null) {
            return null;
        }
        List<CityInfo> found = query("province = ? AND city = ? AND district = ?", null, province, city, district);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * A district of that name, else the city of that name.
     */
    public CityInfo findCityByName(String name) {
        // The limit of 1 with id order returns the lowest-id row whose district or city equals the
        // name.
        List<CityInfo> found = query("district = ? OR city = ?", "1", name, name);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<CityInfo> searchCities(String keyword) {
        // The % on both sides matches the keyword anywhere in the name. A % or _ typed by the user
        // also acts as a wildcard.
        String like = "%" + keyword + "%";
        return query("district LIKE ? OR city LIKE ?", "50", like, like);
    }

    private List<String> names(String sql, String... args) {
        List<String> names = new ArrayList<>();
        // The cursor is closed even when reading fails.
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    private List<CityInfo> query(String where, String limit, String... args) {
        List<CityInfo> found = new ArrayList<>();
        // The column order matches the CityInfo constructor: id, province, city, district at
        // indexes 0 to 3.
        try (Cursor cursor = database.query("city", new String[]{"city_id", "province", "city", "district"},
                where, args, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                found.add(new CityInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return found;
    }
}
