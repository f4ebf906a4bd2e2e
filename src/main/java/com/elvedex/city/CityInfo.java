package com.elvedex.city;

/**
 * One place of the city database: a district of a city of a province, with its city id.
 */
public class CityInfo {
    private final String cityId;
    private final String province;
    private final String city;
    private final String district;

    public CityInfo(String cityId, String province, String city, String district) {
        this.cityId = cityId;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getCityId() {
        return cityId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
