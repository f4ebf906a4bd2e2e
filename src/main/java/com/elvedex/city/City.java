/*
 * A followed city as the city list keeps it. It is built through from(), which copies the id and
 * picks the most specific name available. WeatherManager stores and restores the private fields
 * through Gson.
 */
package com.elvedex.city;

/**
 * A followed city, as the city list keeps it.
 */
public class City {
    private String cityId;
    private String name;
    private String englishName;
    private String address;
    /**
     * True for the located entry; CityListUpdater finds that entry by this flag.
     */
    private boolean location;

    public static City from(CityInfo info, boolean location) {
        City city = new City();
        city.cityId = info.getCityId();
        // The first non-null of district, city, province wins; with a null district and city
        // "杭州市", the name is "杭州市".
        city.name = info.getDistrict() != null ? info.getDistrict() : info.getCity() != null ? info.getCity() : info.getProvince();
        // The three names are joined without separators, giving for example "浙江省杭州市西湖区".
        city.address = info.getProvince() + info.getCity() + info.getDistrict();
        city.location = location;
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isLocation() {
        return location;
    }
}
