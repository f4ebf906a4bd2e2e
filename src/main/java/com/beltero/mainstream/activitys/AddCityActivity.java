/*
 * Lets the user follow a city in one of four ways: drilling down from province to city to
 * district, opening the search screen, picking a hot city, or locating. onCreate binds the views
 * and registers with EventBus. It then builds the pages at once, or first installs the city
 * database on a worker thread whose DBInstallEvent triggers initPages. The three levels are
 * AddCityFragment instances tagged by level name and switched by showFragment, while level,
 * province, city and district hold the selection. Any city that is found is added through
 * WeatherManager, HomeActivity opens, and a JumpCityEvent is posted when addCity returns false.
 */
package com.beltero.mainstream.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.norbelix.module.bugly.BuglyHelper;
import cn.norbelix.ui.mainstream.R;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.snackbar.Snackbar;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.City;
import com.elvedex.city.CityInfo;
import com.elvedex.city.com.elvedex.manager.CityManager;
import com.elvedex.common.DbInstaller;
import com.elvedex.common.StatusBarHelper;
import com.elvedex.common.base.BaseActivity;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.location.LocationFailedEvent;
import com.elvedex.location.LocationHelper;
import com.elvedex.location.LocationSuccessEvent;
import com.elvedex.oppoimpl.OppoHelper;
import com.beltero.mainstream.dialogs.LoadingToastDialog;
import com.beltero.mainstream.dialogs.LocationPermissionDeniedDialog;
import com.beltero.mainstream.events.DBInstallEvent;
import com.beltero.mainstream.events.JumpCityEvent;
import com.beltero.mainstream.fragments.AddCityFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 添加关注城市的界面，按省、市、区逐级选择，也可以搜索城市或定位添加。
 */
public class AddCityActivity extends BaseActivity {
    /**
     * Intent extra read in onCreate; when true and auto-locate is enabled, a location request with
     * tips starts as soon as the screen opens.
     */
    private static final String EXTRA_AUTO_REQUEST_LOCATION = "AutoRequestLocation";
    Logger logger= LoggerFactory.getLogger("AddCityActivity");
    private TextView titleView;
    private ImageView backView;
    private View searchLayout;
    private Snackbar snackbar;
    /**
     * Assigned in onCreate before initPages, which calls showFragment and depends on it.
     */
    FragmentManager fragmentManager;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only the three level names change the title; any other string leaves the current text
     * unchanged.
     */
    private void updateTitleForLevel(String currentLevel){
        switch (currentLevel){
            case "province":
                showProvinceTitle();
                break;
            case "city":
                showCityTitle();
                break;
            case "district":
                showDistrictTitle();
                break;
        }
    }
    /**
     * At city level the title is the chosen province, and at district level it is the chosen city,
     * which for a municipality equals the province.
     */
    private void showCityTitle(){
        titleView.setText(province);
    }
    private void showDistrictTitle(){
        titleView.setText(city);
    }

    private void showProvinceTitle(){
        titleView.setText("添加城市");
    }
    private void showLocationSuccessToast() {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_tip_center_layout,null);
        ImageView imageView = view.findViewById(R.id.toast_tip_center_icon);
        imageView.setImageResource(R.drawable.toast_tip_icon_notify_done);
        TextView textView = view.findViewById(R.id.toast_tip_center_content);
        textView.setText("定位成功");
        Toast tipToast = new Toast(this);
        tipToast.setGravity(Gravity.CENTER, 0, 0);
        tipToast.setDuration(Toast.LENGTH_SHORT);
        tipToast.setView(view);
        tipToast.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tipToast!=null)tipToast.cancel();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 1000);
    }


    public static void start(Context context,boolean autoRequestLocation){
        Intent intent = new Intent(context,AddCityActivity.class);
        intent.putExtra(EXTRA_AUTO_REQUEST_LOCATION, autoRequestLocation);
        context.startActivity(intent);
    }

    /**
     * onCreate and onDbInstallEvent both ask this before building the pages.
     */
    private boolean isDatabaseInstalled() {
        return DbInstaller.getInstance().isInstalled(CityManager.DB_FILE, CityManager.DB_STATUS_KEY);
    }

    /**
     * Current drill-down level, one of province, city or district, starting at province;
     * showFragment and updateTitleForLevel both key off it.
     */
    private String level="province";
    public  String  province,city,district;
    /**
     * Provinces that skip the city level: choosing one of these sets city to the same name and
     * goes straight to its districts.
     */
    static List<String> MUNICIPALITIES= new ArrayList<>(
            Arrays.asList("北京市", "上海市", "天津市", "重庆市", "澳门特别行政区")
    );
    private boolean autoRequestLocation=false;

    /**
     * Both callbacks dismiss the explanation snackbar, if one was shown, and trigger the ad load
     * when showTips is false. On grant, a loading dialog appears and location starts, and the
     * result arrives later as LocationSuccessEvent or LocationFailedEvent. On denial, a dialog
     * appears only when some permission is denied forever.
     */
    private void requestLocation(final boolean showTips) {
        PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        LoadingToastDialog.showLoading(getSupportFragmentManager());
                        LocationHelper.getInstance().startLocation(true);
                        logger.info("requestLocation and show loading");
                        if (!showTips) OppoHelper.getInstance().loadAd();
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        if (CommonUtils.isNotEmpty(deniedForever)) {
                            LocationPermissionDeniedDialog.showDialog(getSupportFragmentManager(), showTips);
                        }
                        if (!showTips) OppoHelper.getInstance().loadAd();
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }

                    }

                }).request();
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // Must run after setContentView, because it looks up view_offset in the inflated layout.
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setStatusBarDarkFont(this);
        StatusBarUtil.F(this,0,findViewById(R.id.view_offset));
    }

    private void initViews(){
        titleView=findViewById(R.id.header_title_view);
        backView=findViewById(R.id.iv_back);
        searchLayout=findViewById(R.id.search_layout);
        logger.info("setClickListener");
    }

    /**
     * Shows a loading indicator, installs the database off the main thread, then posts
     * DBInstallEvent, which onDbInstallEvent receives on the main thread.
     */
    private void installDatabaseAsync() {
        showLoading("加载中");
        new Thread() {
            public void run() {
                super.run();
                DbInstaller.getInstance().install(CityManager.DB_FILE, CityManager.DB_STATUS_KEY);
                EventBus.getDefault().post(new DBInstallEvent());
            }
        }.start();
    }
    /**
     * Guarded so a repeated call does not register twice; it runs before installDatabaseAsync
     * because DBInstallEvent is not sticky and would be missed if posted first.
     */
    private void registerEventBus(){
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }


    /**
     * 检查定位权限，需要时先说明用途再请求
     */
    private void checkLocationPermission(boolean showTips) {
        // Outcomes: an inactive screen only triggers the ad load, and only when showTips is false.
        // Granted permission goes straight to requestLocation. Missing permission with showTips
        // false loads the ad and requests nothing. With showTips true, the request runs at once
        // when no notice is needed; otherwise a top-pinned explanation is shown first.
        boolean allowed = PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!isActive()) {
            if(!showTips)OppoHelper.getInstance().loadAd();
            return;
        }
        //如果允许了，直接启动定位
        if (allowed) {
            requestLocation(showTips);
        } else {
            if(showTips){
                if (!CommonUtils.needPermissionNotice()&&!CommonUtils.needPermissionNoticeStrict()){
                requestLocation(showTips);
            }else{
                // The bar stays until its button is tapped or a permission callback in
                // requestLocation dismisses it.
                snackbar = Snackbar.make(findViewById(android.R.id.content), "\n位置权限说明：\n目的是预报用户所在地天气", Snackbar.LENGTH_INDEFINITE).setAction("好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                    }
                });
                View snackbarView = snackbar.getView();
                TextView messageTextView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
                // The message begins with a line break, so it needs three lines to show both of
                // its text lines.
                messageTextView.setMaxLines(3);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(snackbarView.getLayoutParams().width, snackbarView.getLayoutParams().height);
                // New FrameLayout params keep the bar's width and height but place it at the top,
                // clear of the system permission prompt that follows.
                layoutParams.gravity = Gravity.TOP;
                snackbarView.setLayoutParams(layoutParams);
                snackbar.show();
                requestLocation(showTips);
            }
            }else{
                OppoHelper.getInstance().loadAd();
            }
        }
    }
    private void setClickListeners(){
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logger.info("searchLayout is clicked");
                SearchCityActivity.start(AddCityActivity.this);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });




    }
    /**
     * Builds the first page (province title and fragment), attaches the click listeners, then
     * loads the ad; it runs only once the city database is installed.
     */
    private void initPages(){

        updateTitleForLevel(level);
        showFragment(level);//显示省
        setClickListeners();
        OppoHelper.getInstance().loadAd();

    }

    /**
     * Clears any earlier city and district first. Example: choosing 北京市 sets city to 北京市 and level
     * to district, so the title shows 北京市 and the district list appears; any other province goes
     * to the city level.
     */
    public void onProvinceSelected(String province) {
        this.province = province;
        city=null;
        district=null;
        if(MUNICIPALITIES.contains(province)){
            city = province;
            level = "district";
        }else{
            level = "city";
        }
        updateTitleForLevel(level);
        showFragment(level);
    }
    /**
     * When no city was chosen, the district name stands in for the city, giving findCity(province,
     * district, district); otherwise it is findCity(province, city, district). Returns quietly if
     * CityManager has no instance, and a failed lookup shows a toast.
     */
    public void addFirstCity(String district) {
        String name = TextUtils.isEmpty(city) ? district : city;
        logger.info("addFirstCity:{}", name);
        if (CityManager.getInstance() == null) return;
        CityInfo cityData = CityManager.getInstance().findCity(province, name, district);
        if (cityData != null) {

            // JumpCityEvent is posted only when addCity returns false, after HomeActivity has been
            // started.
            boolean exists = WeatherManager.getInstance().addCity(cityData);
            HomeActivity.start(AddCityActivity.this);
            City city = City.from(cityData, false);
            if (!exists) {
                EventBus.getDefault().post(new JumpCityEvent(city));
            }
        } else {
            showToast("很抱歉，该地区暂时没有支持");//关注城市失败
        }
    }
    /**
     * 添加热门城市，选择“定位”时发起定位
     */
    public void addHotCity(String city) {
        // The hot-city entry 定位 is not a city name: it starts a location request with tips instead
        // of a lookup.
        if ("定位".equals(city)) {
            checkLocationPermission(true);
        }else {
            if (CityManager.getInstance() == null) return;
            CityInfo cityData = CityManager.getInstance().findCityByName(city);
            if (cityData != null) {
                // Same flow as addFirstCity but looked up by name alone; a true result from
                // addCity is only logged.
                boolean exists = WeatherManager.getInstance().addCity(cityData);
                City hotCity = City.from(cityData, false);
                HomeActivity.start(AddCityActivity.this);
                if (exists) {
                    logger.info("addHotCity:{}", city);
                } else {
                    EventBus.getDefault().post(new JumpCityEvent(hotCity));
                }
            } else {
                showToast("很抱歉，该地区暂时没有支持");//关注城市失败
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back steps down one level, district to city to province; a municipality's districts go
        // straight back to provinces. With only the first fragment on the stack, leaving requires
        // at least one followed city. Otherwise a toast is shown and the screen stays.
        if (fragmentManager.getBackStackEntryCount() > 1 && level != "province") {

            // The fragment back stack is not popped here: showFragment only hides and shows, so
            // the entry count stays at the number of level fragments created so far.
            if (level == "district") {
                level = MUNICIPALITIES.contains(province) ? "province" : "city";
            } else if (level == "city") {
                level = "province";
            }
            showFragment(level);
            updateTitleForLevel(level);
        } else {
           if(CommonUtils.isNotEmpty(WeatherManager.getInstance().getCities())){
               finish();
           }else{
               showToast("您还没有选择关注的城市");
           }
        }
    }

    /**
     * 开始加载界面调用的方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: fragmentManager and the views are set before initPages can use them, and
        // EventBus registration comes before any database install so its completion event is
        // received.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcity_activity);
        fragmentManager=getSupportFragmentManager();
        autoRequestLocation=getIntent().getBooleanExtra(EXTRA_AUTO_REQUEST_LOCATION,false);
        initViews();
        initStatusBar();
        registerEventBus();
        if (isDatabaseInstalled()) {
            initPages();
        } else {
            installDatabaseAsync();
        }
        if(autoRequestLocation&& CommonUtils.isAutoLocateEnabled()){

           checkLocationPermission(true);

        }
    }

    /**
     * 数据库安装完成后初始化界面
     *
     * @param event
     */
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void onDbInstallEvent(DBInstallEvent event) {
        // Re-checks the installed status rather than relying on the event; if the install did not
        // take, the pages stay unbuilt and the failure is reported.
        hideLoading();
        if (isDatabaseInstalled()) {
            initPages();
        } else {
            BuglyHelper.report("载入数据库异常");
        }
    }

    /**
     * Unregisters from EventBus so later events do not reach this finished screen, and drops any
     * pending handler callbacks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Opens HomeActivity only when WeatherManager.manualLocation is set; otherwise the result is
     * only logged and the loading dialog is left as it is.
     */
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationSuccessEvent event) {
        if (WeatherManager.getInstance().manualLocation) {
            logger.info("定位成功,跳转首页");
            LoadingToastDialog.hideLoading();
            try{
            HomeActivity.start(AddCityActivity.this);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            logger.info("这是后台定位，不要跳转");
        }
    }
    /**
     * After super has saved, overwrites the entry under android:support:fragments with null, so
     * the restored Bundle holds no fragment state under that key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments",null);
    }



    /**
     * Closes the loading dialog opened in requestLocation and asks the user to add a city by hand.
     */
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void onLocationFailed(LocationFailedEvent event) {
        logger.info("定位失败");
        LoadingToastDialog.hideLoading();
        showToast("定位失败,请手动添加城市");
    }
    /**
     * Moves to the district level for the chosen city and clears any earlier district.
     */
    public void onCitySelected(String city) {
        this.city = city;
        district = null;
        level = "district";
        updateTitleForLevel(level);
        showFragment(level);
    }
    /**
     * Looks up province, city and district together; on no match, or when CityManager has no
     * instance, nothing is added and no message appears. The two log lines bracket the lookup with
     * timestamps.
     */
    public void onDistrictSelected(String district) {
        logger.info("setDistrict begin:{}", System.currentTimeMillis());
        this.district = district;
        if (CityManager.getInstance() == null) return;
        CityInfo cityData = CityManager.getInstance().findCity(province, city, this.district);
        if (cityData != null) {

            boolean exists = WeatherManager.getInstance().addCity(cityData);
            HomeActivity.start(AddCityActivity.this);
            City city = City.from(cityData, false);
            if (!exists) {
                EventBus.getDefault().post(new JumpCityEvent(city));
            }
        }
        logger.info("setDistrict end:{}", System.currentTimeMillis());
    }

    /**
     *
     * @param level province city district
     */
    public void showFragment(String level){
        // Each level fragment is created once, tagged with its level name, and added with a
        // back-stack entry; later calls reuse it. For the three level names, the other two are
        // hidden when present, so only the requested one shows. Example: going from province to
        // city adds the city fragment, making two entries, and hides province; returning shows the
        // existing province fragment without a new entry.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment addedFragment = fragmentManager.findFragmentByTag(level);
        if (addedFragment == null) {
            addedFragment = AddCityFragment.newInstance(level);
            transaction.add(R.id.fragment_holder, addedFragment, level);
            transaction.addToBackStack(null);
        }
        Fragment hiddenFragment=null;
        Fragment otherHiddenFragment=null;
        switch (level){
            case "province":
                hiddenFragment=fragmentManager.findFragmentByTag("city");
                otherHiddenFragment=fragmentManager.findFragmentByTag("district");
                break;
            case "city":
                hiddenFragment=fragmentManager.findFragmentByTag("province");
                otherHiddenFragment=fragmentManager.findFragmentByTag("district");
                break;
            case "district":
                hiddenFragment=fragmentManager.findFragmentByTag("province");
                otherHiddenFragment=fragmentManager.findFragmentByTag("city");
                break;
            default:
                break;
        }
        if(hiddenFragment!=null){
            transaction.hide(hiddenFragment);
        }
        if(otherHiddenFragment!=null){
            transaction.hide(otherHiddenFragment);
        }
        transaction.show(addedFragment);
        transaction.commit();
    }
}
