package cn.norbelix.module.bugly;

public final class R {
    private R() {}

    public static final class anim {
        public static final int mb_up_dowm=2130772046;
        private anim() {}
    }

    public static final class animator {
        public static final int mb_up_dowm2=2130837507;
        private animator() {}
    }

    public static final class attr {
        public static final int mdActiveIndicator=2130969236;
        public static final int mdAllowIndicatorAnimation=2130969237;
        public static final int mdContentBackground=2130969238;
        public static final int mdDrawOverlay=2130969239;
        public static final int mdDrawerClosedUpContentDescription=2130969240;
        public static final int mdDrawerOpenUpContentDescription=2130969241;
        public static final int mdDropShadow=2130969242;
        public static final int mdDropShadowColor=2130969243;
        public static final int mdDropShadowEnabled=2130969244;
        public static final int mdDropShadowSize=2130969245;
        public static final int mdMaxAnimationDuration=2130969246;
        public static final int mdMenuBackground=2130969247;
        public static final int mdMenuSize=2130969248;
        public static final int mdPosition=2130969249;
        public static final int mdSlideDrawable=2130969250;
        public static final int mdTouchBezelSize=2130969251;
        public static final int menuDrawerStyle=2130969254;
        private attr() {}
    }

    public static final class color {
        public static final int colorAccent=2131099727;
        public static final int colorPrimary=2131099730;
        public static final int colorPrimaryDark=2131099731;
        public static final int md__defaultBackground=2131100034;
        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=2131165262;
        public static final int activity_vertical_margin=2131165263;
        private dimen() {}
    }

    public static final class drawable {
        public static final int test_bg=2131231709;
        private drawable() {}
    }

    public static final class id {
        public static final int bottom=2131296437;
        public static final int end=2131296551;
        public static final int left=2131297521;
        public static final int mdActiveViewPosition=2131297606;
        public static final int mdContent=2131297607;
        public static final int mdMenu=2131297608;
        public static final int md__content=2131297609;
        public static final int md__drawer=2131297610;
        public static final int md__menu=2131297611;
        public static final int md__translationX=2131297612;
        public static final int md__translationY=2131297613;
        public static final int right=2131297814;
        public static final int start=2131297922;
        public static final int top=2131298001;
        private id() {}
    }

    public static final class layout {
        public static final int activity_beta_active_alert=2131492895;
        private layout() {}
    }

    public static final class string {
        public static final int app_name=2131820708;
        public static final int md__drawerClosedIndicatorDesc=2131821002;
        public static final int md__drawerOpenIndicatorDesc=2131821003;
        public static final int strNetworkTipsCancelBtn=2131821090;
        public static final int strNetworkTipsConfirmBtn=2131821091;
        public static final int strNetworkTipsMessage=2131821092;
        public static final int strNetworkTipsTitle=2131821093;
        public static final int strNotificationClickToContinue=2131821094;
        public static final int strNotificationClickToInstall=2131821095;
        public static final int strNotificationClickToRetry=2131821096;
        public static final int strNotificationClickToView=2131821097;
        public static final int strNotificationDownloadError=2131821098;
        public static final int strNotificationDownloadSucc=2131821099;
        public static final int strNotificationDownloading=2131821100;
        public static final int strNotificationHaveNewVersion=2131821101;
        public static final int strToastCheckUpgradeError=2131821102;
        public static final int strToastCheckingUpgrade=2131821103;
        public static final int strToastYourAreTheLatestVersion=2131821104;
        public static final int strUpgradeDialogCancelBtn=2131821105;
        public static final int strUpgradeDialogContinueBtn=2131821106;
        public static final int strUpgradeDialogFeatureLabel=2131821107;
        public static final int strUpgradeDialogFileSizeLabel=2131821108;
        public static final int strUpgradeDialogInstallBtn=2131821109;
        public static final int strUpgradeDialogRetryBtn=2131821110;
        public static final int strUpgradeDialogUpdateTimeLabel=2131821111;
        public static final int strUpgradeDialogUpgradeBtn=2131821112;
        public static final int strUpgradeDialogVersionLabel=2131821113;
        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme=2131886091;
        public static final int AppTheme=2131886092;
        public static final int Widget=2131886593;
        public static final int Widget_MenuDrawer=2131886715;
        private style() {}
    }

    public static final class styleable {
        public static final int[] MenuDrawer=new int[] {
                2130969236,
                2130969237,
                2130969238,
                2130969239,
                2130969240,
                2130969241,
                2130969242,
                2130969243,
                2130969244,
                2130969245,
                2130969246,
                2130969247,
                2130969248,
                2130969249,
                2130969250,
                2130969251
            };
        public static final int MenuDrawer_mdActiveIndicator=0;
        public static final int MenuDrawer_mdAllowIndicatorAnimation=1;
        public static final int MenuDrawer_mdContentBackground=2;
        public static final int MenuDrawer_mdDrawOverlay=3;
        public static final int MenuDrawer_mdDrawerClosedUpContentDescription=4;
        public static final int MenuDrawer_mdDrawerOpenUpContentDescription=5;
        public static final int MenuDrawer_mdDropShadow=6;
        public static final int MenuDrawer_mdDropShadowColor=7;
        public static final int MenuDrawer_mdDropShadowEnabled=8;
        public static final int MenuDrawer_mdDropShadowSize=9;
        public static final int MenuDrawer_mdMaxAnimationDuration=10;
        public static final int MenuDrawer_mdMenuBackground=11;
        public static final int MenuDrawer_mdMenuSize=12;
        public static final int MenuDrawer_mdPosition=13;
        public static final int MenuDrawer_mdSlideDrawable=14;
        public static final int MenuDrawer_mdTouchBezelSize=15;
        private styleable() {}
    }

    public static final class xml {
        public static final int provider_paths=2132017163;
        private xml() {}
    }
}
