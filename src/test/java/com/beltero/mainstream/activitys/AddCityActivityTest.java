/*
 * Drives the add-city screen under Robolectric through its province, city and district lists, the
 * hot-city row, search and back navigation. Each test checks which cities end up followed in
 * WeatherManager, what the header title shows, which activity is started next and how many
 * JumpCityEvents arrive. The test object itself is subscribed on the default EventBus, so onJump
 * collects every posted event into jumps. Helpers find each level's list by fragment tag
 * ("province", "city", "district") and click rows by their item text, so every test reads as a
 * plain sequence of taps and back presses.
 */
package com.beltero.mainstream.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.norbelix.ui.mainstream.R;

import com.beltero.mainstream.events.JumpCityEvent;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.City;
import com.elvedex.city.com.elvedex.manager.CityManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class AddCityActivityTest {
    /**
     * Filled by onJump in posting order; tests read index 0 as the first jump and the size as the
     * number of posts.
     */
    private final List<City> jumps = new ArrayList<>();
    private AddCityActivity activity;

    @Subscribe
    public void onJump(JumpCityEvent event) {
        jumps.add(event.city);
    }

    @Before
    public void setUp() {
        // Registering here and unregistering in tearDown keeps one test's subscriber from
        // collecting events posted during the next test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void open() {
        // Fails if a CityManager instance already exists before the activity is built, so each
        // test starts with none.
        assertNull(CityManager.getInstance());
        ActivityController<AddCityActivity> controller = Robolectric.buildActivity(AddCityActivity.class).setup();
        activity = controller.get();
        // The province list is filled after setup returns, so this waits for both the fragment and
        // at least one row; tapping earlier would find no rows.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("province") != null
                && list("province").getCount() > 0);
    }

    private ListView list(String level) {
        // The fragment's root view is cast straight to ListView, so a tag with no fragment ends in
        // a NullPointerException here.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(level);
        return (ListView) fragment.getView();
    }

    private void tap(String level, String name) {
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(level) != null);
        ListView listView = list(level);
        // Compares the name with each adapter item using equals, so items must be the plain names;
        // the first match is clicked and a missing name fails the test naming the level.
        for (int i = 0; i < listView.getCount(); i++) {
            if (name.equals(listView.getItemAtPosition(i))) {
                listView.performItemClick(null, i, i);
                Await.until(() -> true);
                return;
            }
        }
        throw new AssertionError(name + " not in " + level);
    }

    private void back() {
        activity.onBackPressed();
        Await.until(() -> true);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.header_title_view)).getText().toString();
    }

    /**
     * Names come back in WeatherManager's order, so list equality checks both content and order.
     */
    private List<String> followed() {
        List<String> names = new ArrayList<>();
        for (City city : WeatherManager.getInstance().getCities()) names.add(city.getName());
        return names;
    }

    private void assertHomeOpened() {
        // The shadow hands out each recorded start intent once, so this checks the first activity
        // started since the last such call.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void provinceCityDistrictFollowsTheDistrict() {
        open();
        assertEquals("添加城市", title());
        tap("province", "浙江省");
        assertEquals("浙江省", title());
        tap("city", "杭州市");
        assertEquals("杭州市", title());
        tap("district", "西湖区");
        assertEquals(List.of("西湖区"), followed());
        assertHomeOpened();
        assertEquals("101210113", jumps.get(0).getCityId());
    }

    @Test
    public void municipalitySkipsTheCityLevel() {
        open();
        tap("province", "北京市");
        assertEquals("北京市", title());
        // A municipality skips the city level: choosing it adds no "city" fragment and goes
        // straight to its districts.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("city"));
        back();
        assertEquals("添加城市", title());
        assertTrue(list("province").isShown());
        tap("province", "北京市");
        tap("district", "北京市");
        assertEquals(List.of("北京市"), followed());
        // The first visit and the back press post nothing; only the final district choice posts a
        // jump.
        assertEquals(1, jumps.size());
    }

    @Test
    public void hotCityIsFollowed() {
        open();
        ListView provinces = list("province");
        // A ListView has no child rows until laid out. Row 0 is the hot-city row, whose first
        // child is the locate label and whose third child is expected to follow the city checked
        // below.
        provinces.layout(0, 0, 1080, 1920);
        ViewGroup hotRow = (ViewGroup) provinces.getChildAt(0);
        assertEquals("定位", ((TextView) hotRow.getChildAt(0)).getText().toString());
        hotRow.getChildAt(2).performClick();
        assertEquals(List.of("上海市"), followed());
        assertHomeOpened();
    }

    @Test
    public void backStepsLevelsAndLeavesOnlyWithACity() {
        open();
        tap("province", "浙江省");
        tap("city", "宁波市");
        back();
        assertEquals("浙江省", title());
        assertTrue(list("city").isShown());
        back();
        assertEquals("添加城市", title());
        back();
        // With no city followed yet, backing out of the top level shows this toast and keeps the
        // activity open.
        assertEquals("您还没有选择关注的城市", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        tap("province", "浙江省");
        tap("city", "宁波市");
        tap("district", "鄞州区");
        // Once a district has been followed, stepping back past the province level finishes the
        // activity.
        back();
        back();
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPlaceIsNotSupported() {
        open();
        // A name absent from the city data is refused with a toast and nothing is followed.
        activity.addHotCity("火星");
        assertEquals("很抱歉，该地区暂时没有支持", ShadowToast.getTextOfLatestToast());
        assertTrue(followed().isEmpty());
    }

    @Test
    public void cityAlreadyFollowedPostsNoJump() {
        open();
        activity.addHotCity("杭州市");
        // Adding the same name twice leaves one followed city and posts only one jump.
        activity.addHotCity("杭州市");
        assertEquals(List.of("杭州市"), followed());
        assertEquals(1, jumps.size());
    }

    @Test
    public void searchFindsAndFollowsACity() {
        open();
        activity.findViewById(R.id.search_layout).performClick();
        // Robolectric records the started intent without launching it, so the test builds
        // SearchCityActivity from that intent itself.
        Intent search = shadowOf(activity).getNextStartedActivity();
        SearchCityActivity searchActivity = Robolectric.buildActivity(SearchCityActivity.class, search).setup().get();
        ((EditText) searchActivity.findViewById(R.id.et_search)).setText("余杭");
        ListView results = searchActivity.findViewById(R.id.lv_search_result);
        assertEquals(1, results.getCount());
        assertEquals("余杭区 - 杭州市，浙江省", results.getItemAtPosition(0));
        results.performItemClick(null, 0, 0);
        assertEquals(List.of("余杭区"), followed());
        assertEquals(1, jumps.size());
        assertTrue(searchActivity.isFinishing());
    }

    @Test
    public void homeOpensAddCityWithoutCitiesAndShowsTheJumpedCity() {
        // HomeActivity with no followed cities starts AddCityActivity with AutoRequestLocation set
        // to true.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("AutoRequestLocation", false));

        activity = Robolectric.buildActivity(AddCityActivity.class, next).setup().get();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("province") != null);
        activity.addHotCity("广州市");
        activity.addHotCity("杭州市");
        // Resuming home after the two additions shows the last added city as current and lists
        // both.
        controller.resume();
        TextView current = home.findViewById(R.id.tv_current_city);
        assertEquals("杭州市", current.getText().toString());
        assertEquals(2, ((ListView) home.findViewById(R.id.lv_cities)).getCount());
    }
}
