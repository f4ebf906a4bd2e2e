/*
 * Robolectric tests of the about screen: version text, flavor logo, title, mail copying, web
 * pages, the update check and a build-info snackbar shown after rapid title taps. Update checks
 * run against a local ConfigServer serving a temporary directory, reached by pointing
 * RetrofitHelper's server property at it and clearing cached services. Static state that outlives
 * a test, namely the update flag, the server property and the debug flag, is reset around each
 * test.
 */
package com.beltero.mainstream.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbelix.ui.mainstream.R;

import com.elvedex.WebActivity;
import com.elvedex.rpc.RetrofitHelper;
import com.elvedex.update.UpdateState;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;
import testsupport.MetaData;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * Read once when the class loads, so tearDown can put back whatever server value the build
     * set.
     */
    private static final String BUILD_SERVER = System.getProperty(RetrofitHelper.SERVER_PROPERTY);
    private ConfigServer server;
    private AboutUsActivity activity;

    @Before
    public void setUp() {
        UpdateState.hasNewVersion = false;
    }

    @After
    public void tearDown() {
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, BUILD_SERVER);
        // Also empties RetrofitHelper's service cache, so no later test keeps a service bound to
        // this test's server.
        RetrofitHelper.setDebug(false);
        if (server != null) server.close();
        UpdateState.hasNewVersion = false;
    }

    private void open() {
        activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    /**
     * The file path matches what UpdateApi asks for under short name hy, the flavor these tests
     * run as unless one switches it.
     */
    private void serveVersion(int versionCode) throws Exception {
        Path dir = Files.createTempDirectory("update");
        Files.createDirectories(dir.resolve("update"));
        Files.writeString(dir.resolve("update/version_hy.json"), "{\"versionCode\": " + versionCode + "}");
        server = new ConfigServer(dir);
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, server.url());
        // Clears cached services so UpdateApi is rebuilt against the new property.
        RetrofitHelper.setDebug(false);
    }

    private int logo() {
        // Robolectric's shadow reports which drawable resource the image was created from.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId();
    }

    private Intent nextWebPage() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsVersionTitleAndFlavorLogo() {
        open();
        assertEquals("V6.9.1", ((TextView) activity.findViewById(R.id.tvCurrentVersion)).getText().toString());
        assertEquals(R.drawable.aboutus_logo_image_hy, logo());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNewVersion).getVisibility());
        // Index 1 is the title text, since TitleView adds its button first.
        TextView title = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.title_view)).getChildAt(1);
        assertEquals("关于我们", title.getText().toString());
    }

    @Test
    public void otherFlavorShowsItsLogo() {
        // Switches the APP_SHORT meta-data before the activity is created.
        MetaData.set("APP_SHORT", "ss");
        open();
        assertEquals(R.drawable.aboutus_logo_image_ss, logo());
    }

    @Test
    public void mailRowCopiesTheAddress() {
        open();
        activity.findViewById(R.id.rl_mail).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pagesOpenInWebActivity() {
        open();
        activity.findViewById(R.id.rlUserProtocal).performClick();
        assertEquals("file:///android_asset/user_protocol.html", nextWebPage().getStringExtra("url"));
        activity.findViewById(R.id.rlSecretProtocal).performClick();
        assertEquals("file:///android_asset/privacy_protocol.html", nextWebPage().getStringExtra("url"));
        activity.findViewById(R.id.rlMsgBoard).performClick();
        assertEquals("file:///android_asset/message_board.html", nextWebPage().getStringExtra("url"));
    }

    @Test
    public void latestVersionShowsToast() throws Exception {
        // The test expects 6910 to count as not newer than the installed code, giving the
        // latest-version toast.
        serveVersion(6910);
        open();
        activity.findViewById(R.id.rlVersion).performClick();
        Await.until(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UpdateState.hasNewVersion);
    }

    @Test
    public void newerVersionIsMarked() throws Exception {
        // 6920 counts as newer, so the flag is set and no toast appears; a second open then shows
        // the new-version label from the flag.
        serveVersion(6920);
        open();
        activity.findViewById(R.id.rlVersion).performClick();
        Await.until(() -> UpdateState.hasNewVersion);
        assertNull(ShadowToast.getTextOfLatestToast());
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNewVersion).getVisibility());
    }

    private boolean snackbarShown() {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text != null && "天气:6.9.1-official".equals(((TextView) text).getText().toString());
    }

    @Test
    public void rapidTitleTapsRevealBuildInfo() {
        open();
        View title = activity.findViewById(R.id.title_view);
        // Five taps in one chain are one short of revealing the build info; the sixth shows the
        // snackbar.
        for (int i = 0; i < 5; i++) title.performClick();
        Await.until(() -> true);
        assertFalse(snackbarShown());
        title.performClick();
        Await.until(this::snackbarShown);
    }

    @Test
    public void tapChainResetsAfterAPause() throws Exception {
        open();
        View title = activity.findViewById(R.id.title_view);
        for (int i = 0; i < 5; i++) title.performClick();
        // A pause of 1100 ms between taps starts a new chain, so the two taps after it do not add
        // to the first five.
        Thread.sleep(1100);
        title.performClick();
        title.performClick();
        Await.until(() -> true);
        assertFalse(snackbarShown());
    }
}
