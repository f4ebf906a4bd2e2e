/*
 * Checks the application's start-up. A first start records install_time, keeps ads off, posts no
 * page event and installs CrashHandler as the default uncaught-exception handler. A start two days
 * after install turns ads on and posts goHomePage. The test subscribes to PageEvent on the default
 * EventBus and idles the main looper so start-up work posted there runs before the assertions.
 */
package com.teldalin.norbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.beltero.mainstream.activitys.PageEvent;
import com.elvedex.common.CacheHelper;
import com.teldalin.apptools.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HyApplicationTest {
    private final List<String> pages = new ArrayList<>();
    private HyApplication app;

    @Subscribe
    public void onPage(PageEvent event) {
        pages.add(event.page);
    }

    @Before
    public void setUp() {
        app = (HyApplication) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void firstStartRecordsInstallTimeAndKeepsAdsOff() {
        // onCreate has already run by now; idling runs the work it posted to the main thread.
        ShadowLooper.idleMainLooper();
        long installTime = CacheHelper.get("install_time", 0L);
        assertTrue(installTime > 0);
        assertFalse(AdManager.isEnabled());
        assertTrue(pages.isEmpty());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // A later onCreate keeps an existing install_time unchanged instead of overwriting it.
        CacheHelper.put("install_time", installTime - 1000);
        app.onCreate();
        assertEquals(installTime - 1000, CacheHelper.get("install_time", 0L));
    }

    @Test
    public void laterStartEnablesAdsAndGoesHome() {
        CacheHelper.put("install_time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        ShadowLooper.idleMainLooper();
        assertTrue(AdManager.isEnabled());
        assertEquals(List.of("goHomePage"), pages);
    }

    @Test
    public void debuggableBuildKeepsDefaultCrashHandling() {
        // With the debuggable flag set, onCreate leaves the handler null but still records
        // install_time.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Thread.setDefaultUncaughtExceptionHandler(null);
        app.onCreate();
        assertEquals(null, Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(CacheHelper.get("install_time", 0L) > 0);
    }
}
