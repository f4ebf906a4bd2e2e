/*
 * startLocation first records on WeatherManager whether the user asked, then checks permission and
 * takes the last known location of the first enabled provider that has one; it never requests a
 * new location. locate geocodes that location to one address, matches it against CityManager and
 * builds a LocationInfo. The single static listener hears only successes, before the success event
 * is posted; every failure goes through fail, which logs the reason and posts only the failure
 * event.
 */
package com.elvedex.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.CityInfo;
import com.elvedex.city.com.elvedex.manager.CityManager;
import com.elvedex.common.base.BaseApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns the device's last known fix into a place of the city database, hands it to the listener
 * and posts LocationSuccessEvent; without permission, provider, fix or address it posts
 * LocationFailedEvent.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    /**
     * One shared slot: setting a listener replaces the previous one, and null stops delivery.
     */
    private static LocationListener locationListener;
    private final Logger logger = LoggerFactory.getLogger("LocationHelper");

    public interface LocationListener {
        void onLocated(LocationInfo info);
    }

    public static void setLocationListener(LocationListener listener) {
        locationListener = listener;
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param manual true when the user asked for it
     */
    public void startLocation(boolean manual) {
        // Set before the permission check, so it is updated even when locating then fails.
        WeatherManager.getInstance().manualLocation = manual;
        Context context = BaseApplication.getAppContext();
        // Fails only when both coarse and fine permission are denied; either one is enough to go
        // on.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail("no permission");
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers; the loop stops at the first with a
        // cached location, in the order the manager returns them.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                locate(context, location);
                return;
            }
        }
        fail("no fix");
    }

    private void locate(Context context, Location location) {
        List<Address> addresses;
        try {
            // Geocoding blocks the calling thread and asks for at most one address, named for the
            // China locale.
            addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            fail(e.toString());
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            fail("no address");
            return;
        }
        Address address = addresses.get(0);
        CityManager cityManager = CityManager.getInstance();
        // A null CityManager or an unmatched place leaves the city id null, yet the listener is
        // still called and the success event still posted.
        CityInfo cityInfo = cityManager == null ? null
                : cityManager.findCity(address.getAdminArea(), address.getLocality(), address.getSubLocality());
        LocationInfo info = new LocationInfo(location.getLatitude(), location.getLongitude(), address.getAdminArea(),
                address.getLocality(), address.getSubLocality(), cityInfo == null ? null : cityInfo.getCityId());
        if (locationListener != null) {
            locationListener.onLocated(info);
        }
        EventBus.getDefault().post(new LocationSuccessEvent());
    }

    private void fail(String reason) {
        logger.info("location failed: {}", reason);
        EventBus.getDefault().post(new LocationFailedEvent());
    }
}
