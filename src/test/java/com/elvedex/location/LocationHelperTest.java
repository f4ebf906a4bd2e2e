/*
 * Tests the location flow using a GPS fix from the shadow LocationManager and an address from the
 * FixedGeocoder shadow. It checks which city WeatherManager holds, whether that city is marked as
 * the located one and which success or failure event is posted. The city database is installed in
 * setUp so located names can be matched to city ids. The test subscribes itself on the default
 * EventBus and records both event types in one list in arrival order; the last test goes through
 * AddCityActivity's locate entry instead of calling LocationHelper directly.
 */
package com.elvedex.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.beltero.mainstream.activitys.AddCityActivity;
import com.beltero.mainstream.activitys.HomeActivity;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.City;
import com.elvedex.city.CityInfo;
import com.elvedex.common.DbInstaller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import testsupport.Await;
import testsupport.FixedGeocoder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class LocationHelperTest {
    /**
     * Success and failure events share this list so a test can check which kind came first.
     */
    private final List<Object> events = new ArrayList<>();
    private Application app;

    @Subscribe
    public void onSuccess(LocationSuccessEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onFailed(LocationFailedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Installed before every test so a located district can be resolved to a city id such as
        // the one asserted below.
        DbInstaller.getInstance().install("city_220212.db", "DB_STATUS_WEATHER_201201");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Grants both location permissions, enables GPS with this last known position and sets the one
     * address the geocoder shadow returns; district may be empty or null to model an incomplete
     * fix.
     */
    private void fix(double latitude, double longitude, String province, String city, String district) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        FixedGeocoder.addresses = List.of(address);
    }

    private List<City> cities() {
        return WeatherManager.getInstance().getCities();
    }

    @Test
    public void locatedCityIsAddedThenUpdatedInPlace() {
        fix(30.25, 120.13, "浙江省", "杭州市", "西湖区");
        // The assertions follow the call directly, so the located city is expected in place when
        // startLocation returns.
        LocationHelper.getInstance().startLocation(false);
        assertEquals(1, cities().size());
        assertEquals("101210113", cities().get(0).getCityId());
        assertTrue(cities().get(0).isLocation());
        assertTrue(events.get(0) instanceof LocationSuccessEvent);

        // A second followed city shows the next fix replaces the located entry at index 0 instead
        // of appending: 2 cities, not 3.
        WeatherManager.getInstance().addCity(new CityInfo("101280101", "广东省", "广州市", "广州市"));
        fix(30.42, 120.30, "浙江省", "杭州市", "余杭区");
        LocationHelper.getInstance().startLocation(false);
        assertEquals(2, cities().size());
        assertEquals("余杭区", cities().get(0).getName());
        assertTrue(cities().get(0).isLocation());
        // The replaced located city is still first after WeatherManager is initialised again.
        WeatherManager.getInstance().init();
        assertEquals("余杭区", cities().get(0).getName());
    }

    @Test
    public void withoutPermissionLocationFails() {
        // No permission was granted, so a failure event is posted and no city is added.
        LocationHelper.getInstance().startLocation(true);
        assertTrue(events.get(0) instanceof LocationFailedEvent);
        assertTrue(cities().isEmpty());
    }

    @Test
    public void placeOutsideTheDatabaseIsReported() {
        // A place missing from the database still posts success, but a log line carrying the
        // coordinates is written under the tag checked below.
        fix(-33.87, 151.21, "New South Wales", "Sydney", "");
        LocationHelper.getInstance().startLocation(false);
        assertTrue(events.get(0) instanceof LocationSuccessEvent);
        assertTrue(ShadowLog.getLogsForTag("Bugly").stream().anyMatch(log -> log.msg.startsWith("定位异常:(-33.87,151.21)")));
    }

    @Test
    public void fixWithoutDistrictReachesTheListenerAndIsReported() {
        // With a null district the city-level name is followed as the located city, and the fix is
        // logged with its coordinates printed as 39.9,116.4.
        fix(39.90, 116.40, "北京市", "北京市", null);
        LocationHelper.getInstance().startLocation(true);
        assertTrue(events.get(0) instanceof LocationSuccessEvent);
        assertTrue(cities().get(0).isLocation());
        assertEquals("北京市", cities().get(0).getName());
        assertTrue(ShadowLog.getLogsForTag("Bugly").stream().anyMatch(log -> log.msg.startsWith("定位异常:(39.9,116.4)")));
    }

    @Test
    public void tappingLocateFollowsTheLocatedCityAndGoesHome() {
        fix(39.95, 116.30, "北京市", "北京市", "海淀区");
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("province") != null);
        // The locate entry follows the located district, sets manualLocation and starts
        // HomeActivity.
        activity.addHotCity("定位");
        Await.until(() -> !cities().isEmpty());
        assertEquals("海淀区", cities().get(0).getName());
        assertTrue(WeatherManager.getInstance().manualLocation);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
