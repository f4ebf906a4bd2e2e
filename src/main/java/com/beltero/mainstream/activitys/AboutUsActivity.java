/*
 * Builds the about screen. onCreate inflates the layout, then initViews binds the views, initData
 * fills in the version label, the title and a logo picked by app flavor, and setListener wires the
 * rows, in that order because each step reads fields set by the one before. Tapping the version
 * row runs an update check through the UpdateManager singleton. The message-board and protocol
 * rows open other screens, and the mail row copies text to the clipboard. Rapid taps on the title
 * bar are counted in lastClickTime and clickCount and reveal the app name, version and channel in
 * a snackbar.
 */
package com.beltero.mainstream.activitys;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.norbelix.ui.mainstream.R;

import com.google.android.material.snackbar.Snackbar;
import com.elvedex.WebActivity;
import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.City;
import com.elvedex.common.AppFlavor;
import com.elvedex.common.base.BaseActivity;
import com.elvedex.common.utils.CommonUtils;
import com.elvedex.update.UpdateManager;
import com.elvedex.update.UpdateState;
import com.elvedex.views.TitleView;
import com.beltero.mainstream.utils.LifeIndexProvider;
import com.jaeger.library.StatusBarUtil;
import com.qt.common.utils.ToastUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutUsActivity extends BaseActivity {
    Logger logger= LoggerFactory.getLogger("AboutUsActivity");
    private TitleView titleView;
    private ImageView logo;
    private LinearLayout contentView;
    private RelativeLayout msgBoardLayout;
    private RelativeLayout versionLayout;
    private RelativeLayout privacyProtocolLayout;
    private RelativeLayout userProtocolLayout;
    private TextView currentVersion;
    private TextView newVersion;
    /**
     * Built lazily on the first qualifying rapid title tap and reused after that, so it always
     * shows the text computed that first time.
     */
    Snackbar snackbar;




    /**
     * Launches this screen with no extras; nothing here reads the intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    private boolean keepDb() {
        if (WeatherManager.getInstance().getCities().size() == 0) {
            return false;
        }
        List<City> cities = WeatherManager.getInstance().getCities();

        for (City city : cities) {
            if (city.isLocation()) {
                //把定位城市的信息改成测试数据
                city.setName("测试");
                city.setEnglishName("test");
                city.setAddress("地址");
                WeatherManager.getInstance().saveCities();
                break;
            }
        }
        return true;
    }

    /**
     * Must run after setContentView, because every lookup here reads the inflated aboutus_activity
     * layout; onCreate keeps that order.
     */
    private void initViews(){
        logo=findViewById(R.id.iv_logo);
        contentView= findViewById(R.id.content_view);
        titleView=findViewById(R.id.title_view);
        versionLayout =findViewById(R.id.rlVersion);
        currentVersion=findViewById(R.id.tvCurrentVersion);
        newVersion=findViewById(R.id.tvNewVersion);
        msgBoardLayout =findViewById(R.id.rlMsgBoard);
        userProtocolLayout =findViewById(R.id.rlUserProtocal);
        privacyProtocolLayout =findViewById(R.id.rlSecretProtocal);
        StatusBarUtil.H(this, 0, contentView);
        findViewById(R.id.rl_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the same string in as both label and text, which replaces the current
                // primary clip; the user sees no confirmation.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mailClip= ClipData.newPlainText("service@mail.example","service@mail.example");
                clipboardManager.setPrimaryClip(mailClip);
            }
        });
    }
    private void initData(){
        String version=CommonUtils.getVersionName(this);
        // The label is the version name with a V in front, so a name of 2.3.1 shows as V2.3.1.
        currentVersion.setText("V"+version);
        titleView.setTitle("关于我们");
        // The flavor checks run in this order and the first true one picks the logo; when none
        // matches, the zhun image is used.
        if(AppFlavor.isSsApp()){
            logo.setImageResource(R.drawable.aboutus_logo_image_ss);
        }else if(AppFlavor.isSsybApp()){
            logo.setImageResource(R.drawable.aboutus_logo_image_ssyb);
        }else if(AppFlavor.isZaoApp()){
            logo.setImageResource(R.drawable.aboutus_logo_image_zao);
        }
        else if(AppFlavor.isNoAdsApp()){
            logo.setImageResource(R.drawable.aboutus_logo_image_noads);
        }else if(AppFlavor.isHyApp()){
            logo.setImageResource(R.drawable.aboutus_logo_image_hy);

        }else{
            logo.setImageResource(R.drawable.aboutus_logo_image_zhun);
        }


    }
    /**
     * Starts at construction time, so a first title tap within one second of the screen opening
     * already counts as a quick tap.
     */
    long lastClickTime=System.currentTimeMillis();
    /**
     * Counts consecutive title taps that each came less than one second after the previous one; a
     * slower tap resets it to zero.
     */
    int clickCount;
    private void setListener(){
        titleView.setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //关于我们界面，当前版本上的布局，点击升级应用
        versionLayout.setOnClickListener(new View.OnClickListener() {
            // A new listener is passed to the shared UpdateManager on every tap before checkUpdate
            // runs, so its callbacks refer to this screen. onCustomUpgrade only logs, and
            // onLatestVersion shows a toast.
            @Override
            public void onClick(View v) {
                //监听更新事件
                UpdateManager.getInstance().setListener(new UpdateManager.UpdateListener() {
                    @Override
                    public void onCustomUpgrade(int versionCode) {
                        logger.info("自定义升级开启，不开启bugly升级");
                    }

                    @Override
                    public void onLatestVersion(int versionCode) {
                        ToastUtils.show("当前已经是最新版本", AboutUsActivity.this);
                    }
                }).checkUpdate("noAppKey","noUserId","noToken",true,AboutUsActivity.this);
            }
        });
        msgBoardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LifeIndexProvider.openMessageBoard(AboutUsActivity.this);
            }
        });
        userProtocolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(v.getContext(), CommonUtils.getUserProtocolUrl());

            }
        });
        privacyProtocolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(v.getContext(), CommonUtils.getPrivacyProtocolUrl());
            }
        });
        // Trace: after a pause of one second or more the count resets, so the first tap of a burst
        // sets it to 0, and six more quick taps raise it to 6.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //监听几次点击
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    clickCount++;
                } else {
                    clickCount = 0;
                }
                lastClickTime = System.currentTimeMillis();
                //快速连续点击时显示版本信息
                if (clickCount > 5) {
                    // The snackbar therefore appears on the seventh tap of a quick burst, and
                    // again on every further quick tap while the count keeps rising.
                    String versionName=CommonUtils.getVersionName(com.elvedex.common.base.BaseApplication.getInstance());
                    String channelName= CommonUtils.getChannel();
                    String versionInfo=CommonUtils.getAppName(AboutUsActivity.this)+":"+versionName+"-"+channelName;
                    if(snackbar==null){
                        snackbar = Snackbar.make(findViewById(R.id.root_view), versionInfo, Snackbar.LENGTH_LONG);
                    }
                    snackbar.show();

                }

            }
        });
    }
    /**
     * 开始加载界面调用的方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The new-version badge is set last, from UpdateState.hasNewVersion as it stands when the
        // screen is created; nothing in this class changes it afterwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_activity);
        initViews();
        initData();
        setListener();
        newVersion.setVisibility(UpdateState.hasNewVersion? View.VISIBLE :View.GONE);
    }
}
