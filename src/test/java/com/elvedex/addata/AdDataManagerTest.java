/*
 * Runs the ad and app config loaders against a local ConfigServer that serves files from a
 * directory, then checks what lands in WeatherManager, the cached app token and the error
 * LiveData. serve points RetrofitHelper at that server through a system property; tearDown
 * restores the build's value and closes the server, so each test gets its own server. setUp clears
 * both configs because WeatherManager is a shared singleton. The last test parses a config file
 * directly and shows its getters closing some switches while the build is under 72 hours old.
 */
package com.elvedex.addata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import app.config.AppConfig;

import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.common.CacheHelper;
import com.elvedex.common.base.BaseApplication;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.rpc.RetrofitHelper;
import com.google.gson.Gson;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Await;
import testsupport.MetaData;

@RunWith(RobolectricTestRunner.class)
public class AdDataManagerTest {
    /**
     * Read once at class load so tearDown can restore the build's value after each test overrides
     * it.
     */
    private static final String BUILD_SERVER = System.getProperty(RetrofitHelper.SERVER_PROPERTY);
    private static final Path DATA = Paths.get("stubs/data");
    private ConfigServer server;

    @Before
    public void setUp() {
        WeatherManager.getInstance().setAdConfig(null);
        WeatherManager.getInstance().setAppConfig(null);
    }

    @After
    public void tearDown() {
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, BUILD_SERVER);
        RetrofitHelper.setDebug(false);
        if (server != null) server.close();
    }

    private void serve(Path dir) throws Exception {
        server = new ConfigServer(dir);
        // Set before any loader runs, so their requests reach this server instead of the build's.
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, server.url());
        RetrofitHelper.setDebug(false);
    }

    @Test
    public void loadsConfigAndTokenForTheFlavor() throws Exception {
        serve(DATA);
        AdDataManager.init();
        WeatherManager manager = WeatherManager.getInstance();
        // The ad config, the app config and the token arrive separately, so all three are awaited
        // before asserting.
        Await.until(() -> manager.getAdConfig() != null && manager.getAppConfig() != null
                && CacheHelper.getString("caiyun_app_token", null) != null);
        assertEquals("hwinsert_hw", manager.getAdConfig().getHwinsertHw().getName());
        assertEquals("open", manager.getAppConfig().getVideoOpen());
        assertEquals("local-app-token", CacheHelper.getString("caiyun_app_token", null));
        assertTrue(CommonUtils.isConfigLoaded());
    }

    @Test
    public void otherFlavorAsksItsOwnPaths() throws Exception {
        Path dir = Files.createTempDirectory("config");
        // Only files under the ss names exist in this directory, so config arrives only if the
        // model asks for the ss paths.
        Files.createDirectories(dir.resolve("adconfig_560"));
        Files.createDirectories(dir.resolve("adconfig_355"));
        Files.copy(DATA.resolve("adconfig_560/adconfig_hy.json"), dir.resolve("adconfig_560/adconfig_ss.json"));
        Files.copy(DATA.resolve("adconfig_355/fb_config_hy.json"), dir.resolve("adconfig_355/fb_config_ss.json"));
        serve(dir);
        MetaData.set("APP_SHORT", "ss");
        AdConfigModel model = new AdConfigModel();
        model.loadAdConfig();
        model.loadFbConfig();
        Await.until(() -> WeatherManager.getInstance().getAdConfig() != null
                && WeatherManager.getInstance().getAppConfig() != null);
    }

    @Test
    public void testingChannelLoadsNothing() throws Exception {
        serve(DATA);
        // With this channel value the loaders are expected to fetch nothing; the fixed sleep gives
        // any request time to finish before asserting both configs stay null.
        MetaData.set("UMENG_CHANNEL", "tsting");
        AdConfigModel model = new AdConfigModel();
        model.loadAdConfig();
        model.loadFbConfig();
        Thread.sleep(500);
        Await.until(() -> true);
        assertNull(WeatherManager.getInstance().getAdConfig());
        assertNull(WeatherManager.getInstance().getAppConfig());
    }

    @Test
    public void httpErrorPostsMinusOne() throws Exception {
        // An empty directory makes every path missing, and the model reports that failure as -1 on
        // errorLiveData.
        serve(Files.createTempDirectory("empty"));
        AdConfigModel model = new AdConfigModel();
        model.loadAdConfig();
        Await.until(() -> model.errorLiveData.getValue() != null);
        assertEquals(Integer.valueOf(-1), model.errorLiveData.getValue());
        assertNull(WeatherManager.getInstance().getAdConfig());
    }

    @Test
    public void switchesCloseWithinSeventyTwoHoursOfTheBuild() throws Exception {
        AppConfig config = new Gson().fromJson(Files.readString(DATA.resolve("adconfig_355/fb_config_hy.json")), AppConfig.class);
        assertEquals("open", config.getFbOpen());
        assertEquals(0.3, config.getBdNewsWeight(), 0.0);

        // A build 71 hours old is inside the 72-hour window: fbOpen and newSplashOpen now read
        // close and bdNewsWeight reads 0.0 instead of the file's open and 0.3, while videoOpen and
        // newSplashSingleWeight keep their file values.
        BaseApplication.getInstance().setBuildTime(System.currentTimeMillis() - 71 * 3600 * 1000L);
        assertEquals("close", config.getFbOpen());
        assertEquals("close", config.getNewSplashOpen());
        assertEquals(0.0, config.getBdNewsWeight(), 0.0);
        assertEquals("open", config.getVideoOpen());
        assertEquals(0.8, config.getNewSplashSingleWeight(), 0.0);
    }
}
