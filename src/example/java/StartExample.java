/*
 * Drives the app's screens under Robolectric with native graphics. Before the test, a ConfigServer
 * serves stubs/data and its URL is set as the system property named by
 * RetrofitHelper.SERVER_PROPERTY. start() waits for the app config and cached token, then opens
 * HomeActivity and follows the intent it starts into AddCityActivity. It picks a province, city
 * and district in the fragment lists, then opens the other screens one by one. show() drains the
 * main looper, gathers visible texts through collect(), prints them and writes a PNG; waitFor()
 * polls a condition while draining the looper.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltero.mainstream.activitys.AboutUsActivity;
import com.beltero.mainstream.activitys.AddCityActivity;
import com.beltero.mainstream.activitys.AppUninstallActivity;
import com.beltero.mainstream.activitys.HomeActivity;
import com.beltero.mainstream.activitys.SearchCityActivity;
import com.elvedex.WebActivity;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.common.CacheHelper;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.rpc.RetrofitHelper;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the config server stand-in serves stubs/data, the host creates HyApplication from the
 * manifest, then each screen opens as a user meets it. Prints each screen's texts and saves a PNG
 * of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    /**
     * Shared by the class-level setup and the test; the test closes it as its last step.
     */
    private static ConfigServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        // Runs once before start(), so the server URL property is already in place when the
        // screens are built.
        server = new ConfigServer(Paths.get("stubs/data"));
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, server.url());
    }

    @Test
    public void start() throws Exception {
        // Both the app config and the cached token must be present. waitFor gives up silently
        // after its 500 rounds, so the print below can still show null.
        waitFor(() -> WeatherManager.getInstance().getAppConfig() != null
                && CacheHelper.getString("caiyun_app_token", null) != null);
        System.out.println("config loaded: " + CommonUtils.isConfigLoaded()
                + ", app token: " + CacheHelper.getString("caiyun_app_token", null));

        // setup() runs create, start and resume. With no followed cities, onCreate starts
        // AddCityActivity, and the shadow records that intent as the next started activity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent addCity = shadowOf(home).getNextStartedActivity();
        // Building with the recorded intent replays the launch HomeActivity asked for.
        AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class, addCity).setup().get();
        waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("province") != null);
        show("AddCityActivity", add);
        // Picks must go province, then city, then district, since each lower list reloads from the
        // choice made one level above.
        pick(add, "province", "浙江省");
        pick(add, "city", "杭州市");
        show("AddCityActivity-districts", add);
        pick(add, "district", "西湖区");
        // A fresh HomeActivity is built so its onResume lists the city just added.
        show("HomeActivity", Robolectric.buildActivity(HomeActivity.class).setup().get());

        show("SearchCityActivity", Robolectric.buildActivity(SearchCityActivity.class).setup().get());
        show("AboutUsActivity", Robolectric.buildActivity(AboutUsActivity.class).setup().get());
        show("AppUninstallActivity", Robolectric.buildActivity(AppUninstallActivity.class).setup().get());
        // "url" is the same extra key WebActivity reads in onCreate.
        Intent web = new Intent().putExtra("url", CommonUtils.getUserProtocolUrl());
        show("WebActivity", Robolectric.buildActivity(WebActivity.class, web).setup().get());
        // Reached only when every step above succeeded.
        server.close();
    }

    /**
     * The fragment's view is the ListView that AddCityFragment.onCreateView returns, so the cast
     * holds for all three levels.
     */
    private static void pick(FragmentActivity activity, String level, String name) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(level) != null);
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentByTag(level).getView();
        // The province list has a header row whose item is null, so it never matches. The index
        // clicked is the raw position that AddCityFragment's listener resolves through
        // getItemAtPosition, so the header offset is handled there.
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                // No row view is passed; the id is simply the position.
                list.performItemClick(null, i, i);
            }
        }
        // Lets the work posted by the click run before the next level is looked up.
        ShadowLooper.idleMainLooper();
    }

    private static void show(String name, Activity activity) throws Exception {
        // Drains pending main-thread work first, so layout and list updates show in the texts and
        // the image.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // "(closed)" marks an activity that has already called finish.
        System.out.println(name + (activity.isFinishing() ? " (closed)" : "") + ": " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // An activity that was never laid out has width and height 0. createBitmap rejects 0, so a
        // 0x0 root gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first, parent before children. A view that isn't VISIBLE skips its whole subtree, even
     * children that are themselves visible. TextView subclasses such as buttons and edit fields
     * count too.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The condition is checked before each round, so a condition that is already true costs
     * nothing. Otherwise it runs up to 500 rounds of looper idle plus a 10 ms sleep, about 5 s,
     * and returns without error on timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as an unchecked exception instead of being swallowed.
                throw new IllegalStateException(e);
            }
        }
    }
}
