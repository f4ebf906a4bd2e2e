package com.elvedex.location;

import com.elvedex.city.CityInfo;

/**
 * A located place with the fix it came from; the city id is null when the city database does not
 * hold the place.
 */
public class LocationInfo extends CityInfo {
    private final double latitude;
    private final double longitude;

    public LocationInfo(double latitude, double longitude, String province, String city, String district, String cityId) {
        super(cityId, province, city, district);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
