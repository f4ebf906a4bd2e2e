/*
 * Crossfades between two Lottie views inside this FrameLayout to show a looping weather animation.
 * playAnimation maps a weather text and the current time to an animation URL and a background
 * color, and stores the URL in currentUrl. playAnimationImpl then queues a task on a single-thread
 * executor, which loads the composition for whatever currentUrl holds when the task runs.
 * startAnimationPair posts the fade animators to the main thread and blocks the executor thread on
 * a latch until both fades end, so crossfades run one at a time. currentUrl, loadedUrl,
 * lottieView3 and the two start alphas are shared between the main thread and the executor thread.
 */
package com.beltero.mainstream.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.norbelix.ui.mainstream.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.elvedex.common.MainstreamApplication;
import com.elvedex.common.TimeProvider;
import com.beltero.mainstream.utils.DayTimeUtils;
import com.elvedex.common.utils.CommonUtils;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeatherAnimationView extends FrameLayout {
    final static Logger LOGGER = LoggerFactory.getLogger("WeatherAnimationView");
    /**
     * The ..._URL_10500 constants are reached only through the DEFAULT_* fields below, and only
     * when MainstreamApplication.useAnimation10500() returns true at class initialization.
     */
    private final static String CLOUDY_DAY_URL_10500 = "https://animation-config.example/animation_10500/clody_d9.zip";
    private final static String CLOUDY_NIGHT_URL_10500 = "https://animation-config.example/animation_10500/cdyn6.zip";
    private final static String FOG_DAY_URL_10500 = "https://animation-config.example/animation_10500/fog_day.zip";
    private final static String FOG_NIGHT_URL_10500 = "https://animation-config.example/animation_10500/fog_night.zip";
    private final static String OVERCAST_DAY_URL_10500 = "https://animation-config.example/animation_10500/ying_day.zip";
    private final static String OVERCAST_NIGHT_URL_10500 = "https://animation-config.example/animation_10500/ying_night.zip";
    private final static String RAIN_DAY_URL_10500 = "https://animation-config.example/animation_10500/rain_md.zip";
    private final static String RAIN_NIGHT_URL_10500 = "https://animation-config.example/animation_10500/rain_n4.zip";
    private final static String SNOW_DAY_URL_10500 = "https://animation-config.example/animation_10500/snow_d.zip";
    private final static String SNOW_NIGHT_URL_10500 = "https://animation-config.example/animation_10500/snow_n2.zip";
    private final static String SUNNY_DAY_URL_10500 = "https://animation-config.example/animation_10500/sunny_day3.zip";
    private final static String SUNNY_NIGHT_URL_10500 = "https://animation-config.example/animation_10500/sunny_night.zip";
    /**
     * Used as sunnyDayUrl when CommonUtils.useQtAnimation() is true.
     */
    private final static String SUNNY_DAY_FIX_URL = "https://animation-config.example/qt_animation/fix/sunny_day_lottie_fix_20210601.zip";

    private final static String SUNNY_NIGHT_OLD_URL = "https://animation-config.example/qt_animation/old/sunny_night_lottie_2.zip";
    //================================老支持的动画域名url============================
    private final static String CLOUDY_DAY_OLD_URL="https://animation-config.example/qt_animation/old/cloudy_day_lottie_3.zip";
    /**
     * The ..._OLD_URL constants feed the mutable per-weather URL fields whenever
     * CommonUtils.useQtAnimation() is true.
     */
    private final static String CLOUDY_NIGHT_OLD_URL="https://animation-config.example/qt_animation/old/cloudy_night_lottie_3.zip";
    private final static String FOGGY_NIGHT_OLD_URL="https://animation-config.example/qt_animation/old/foggy_night_lottie_2.zip";
    private final static String OVERCAST_DAY_OLD_URL="https://animation-config.example/qt_animation/old/overcast_day_lottie_2.zip";
    private final static String OVERCAST_NIGHT_OLD_URL="https://animation-config.example/qt_animation/old/overcast_night_lottie_2.zip";
    private final static String RAINY_LIGHT_DAY_OLD_URL="https://animation-config.example/qt_animation/old/rainy_light_day_lottie_2.zip";
    private final static String RAINY_LIGHT_NIGHT_OLD_URL="https://animation-config.example/qt_animation/old/rainy_light_night_lottie_2.zip";
    private final static String SNOWY_LIGHT_DAY_OLD_URL="https://animation-config.example/qt_animation/old/snowy_light_day_lottie_2.zip";
    private final static String SUNNY_NIGHT_LOTTIE_OLD_URL="https://animation-config.example/qt_animation/old/sunny_night_lottie_2.zip";

    //---------------------------------默认状态----------------------------------------------//
    private final static int DAY_COLOR_DEFAULT = Color.parseColor("#379261");
    private final static int NIGHT_COLOR_DEFAULT = Color.parseColor("#295947");

    /**
     * Each weather has a day and a night color. playAnimation picks one together with the URL, but
     * it is stored in backgroundColor only when useQtAnimation() is false. It is applied only when
     * useAnimation10500() is true.
     */
    private final static int FOG_DAY_COLOR = Color.parseColor("#616e6f");
    private final static int FOG_NIGHT_COLOR = Color.parseColor("#344143");
    private final static int OVERCAST_DAY_COLOR = Color.parseColor("#2c708c");
    private final static int OVERCAST_NIGHT_COLOR = Color.parseColor("#052d3e");
    private final static int RAIN_DAY_COLOR = Color.parseColor("#6896a5");
    private final static int RAIN_NIGHT_COLOR = Color.parseColor("#1f2d3a");
    private final static int SNOW_DAY_COLOR = Color.parseColor("#265fac");
    private final static int SNOW_NIGHT_COLOR = Color.parseColor("#1d3767");
    private final static int SUNNY_DAY_COLOR = Color.parseColor("#3e6e2e");
    private final static int SUNNY_NIGHT_COLOR = Color.parseColor("#09333c");

    /**
     * These fields are final and evaluated once, when the class initializes, so a later change to
     * useAnimation10500() does not affect them. updateAnimationUrls re-reads only
     * useQtAnimation().
     */
    private final static String DEFAULT_CLOUDY_DAY_URL = MainstreamApplication.useAnimation10500() ? CLOUDY_DAY_URL_10500 : "https://animation-config.example/animation/clody_day_3.zip";
    private final static String DEFAULT_CLOUDY_NIGHT_URL = MainstreamApplication.useAnimation10500() ?CLOUDY_NIGHT_URL_10500 : "https://animation-config.example/animation/clody_night_1.zip";
    private final static String DEFAULT_FOG_DAY_URL = MainstreamApplication.useAnimation10500() ? FOG_DAY_URL_10500 :"https://animation-config.example/animation/fog.zip";
    /**
     * When the flag is false this reuses DEFAULT_FOG_DAY_URL, so day and night get the same
     * archive. It compiles only because that field is declared, and therefore initialized, above
     * this line. The same pattern holds for the overcast, rain and snow night fields.
     */
    private final static String DEFAULT_FOG_NIGHT_URL =MainstreamApplication.useAnimation10500() ? FOG_NIGHT_URL_10500: DEFAULT_FOG_DAY_URL;
    private final static String DEFAULT_OVERCAST_DAY_URL = MainstreamApplication.useAnimation10500()? OVERCAST_DAY_URL_10500 :"https://animation-config.example/animation/overcast.zip";
    private final static String DEFAULT_OVERCAST_NIGHT_URL = MainstreamApplication.useAnimation10500()? OVERCAST_NIGHT_URL_10500:DEFAULT_OVERCAST_DAY_URL;
    private final static String DEFAULT_RAIN_DAY_URL =MainstreamApplication.useAnimation10500()? RAIN_DAY_URL_10500: "https://animation-config.example/animation/rain.zip";
    private final static String DEFAULT_RAIN_NIGHT_URL =MainstreamApplication.useAnimation10500() ? RAIN_NIGHT_URL_10500 :DEFAULT_RAIN_DAY_URL;
    private final static String DEFAULT_SNOW_DAY_URL = MainstreamApplication.useAnimation10500()? SNOW_DAY_URL_10500 :"https://animation-config.example/animation/snow.zip";
    private final static String DEFAULT_SNOW_NIGHT_URL = MainstreamApplication.useAnimation10500() ?SNOW_NIGHT_URL_10500:DEFAULT_SNOW_DAY_URL;
    private final static String DEFAULT_SUNNY_DAY_URL =MainstreamApplication.useAnimation10500()? SUNNY_DAY_URL_10500: "https://animation-config.example/animation/sunny_day_4.zip";
    private final static String DEFAULT_SUNNY_NIGHT_URL =MainstreamApplication.useAnimation10500()? SUNNY_NIGHT_URL_10500: "https://animation-config.example/animation/sunny_night_2.zip";
    /**
     * Mutable per-weather URLs, chosen at class initialization between the old set and the
     * DEFAULT_* set. updateAnimationUrls recomputes the same choice later. playAnimation reads
     * them on every call.
     */
    private static String cloudyDayUrl = CommonUtils.useQtAnimation()?
            CLOUDY_DAY_OLD_URL :DEFAULT_CLOUDY_DAY_URL;
    private static String cloudyNightUrl = CommonUtils.useQtAnimation()?
            CLOUDY_NIGHT_OLD_URL :DEFAULT_CLOUDY_NIGHT_URL;
    private static String fogDayUrl = CommonUtils.useQtAnimation()?
            FOGGY_NIGHT_OLD_URL :DEFAULT_FOG_DAY_URL;
    private static String fogNightUrl =CommonUtils.useQtAnimation()?
            FOGGY_NIGHT_OLD_URL : DEFAULT_FOG_NIGHT_URL;
    private static String overcastDayUrl = CommonUtils.useQtAnimation()?
            OVERCAST_DAY_OLD_URL :DEFAULT_OVERCAST_DAY_URL;
    private static String overcastNightUrl = CommonUtils.useQtAnimation()?
            OVERCAST_NIGHT_OLD_URL :DEFAULT_OVERCAST_NIGHT_URL;
    private static String rainDayUrl = CommonUtils.useQtAnimation()?
            RAINY_LIGHT_DAY_OLD_URL :DEFAULT_RAIN_DAY_URL;
    private static String rainNightUrl = CommonUtils.useQtAnimation()?
            RAINY_LIGHT_NIGHT_OLD_URL :DEFAULT_RAIN_NIGHT_URL;
    private static String snowDayUrl = CommonUtils.useQtAnimation()?
            SNOWY_LIGHT_DAY_OLD_URL :DEFAULT_SNOW_DAY_URL;
    private static String snowNightUrl = CommonUtils.useQtAnimation()?
            SNOWY_LIGHT_DAY_OLD_URL : DEFAULT_SNOW_NIGHT_URL;
    private static String sunnyDayUrl = CommonUtils.useQtAnimation()?
            SUNNY_DAY_FIX_URL :DEFAULT_SUNNY_DAY_URL;
    private static String sunnyNightUrl = CommonUtils.useQtAnimation()?
            SUNNY_NIGHT_LOTTIE_OLD_URL :DEFAULT_SUNNY_NIGHT_URL;

    /**
     * The two views that take turns being shown. They are looked up in initView and again on
     * attach, and are set to null on detach.
     */
    LottieAnimationView lottieView1, lottieView2;
    LottieAnimationView lottieView3;//当前活跃在前面的动画效果
    /**
     * Hold the most recent fade animators. Each crossfade replaces them with new instances from
     * createFadeAnimator.
     */
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    ExecutorService executor = Executors.newSingleThreadExecutor();//保证动画请求线程唯一
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            this.removeCallbacksAndMessages(null);
            String url = (String) msg.obj;
        }
    };
    /**
     * Written by playAnimation on the caller's thread and read in the runnable posted by
     * startAnimationPair. It therefore holds the color of the latest request, not necessarily the
     * one being faded in.
     */
    int backgroundColor = 0;
    /**
     * Set by playAnimation and read by executor tasks when they run. null or empty means no
     * animation is requested, and queued tasks return without loading.
     */
    private String currentUrl = null;//当前需要加载的url
    /**
     * The URL whose transition was last started. It is set only on the executor thread, just
     * before startAnimationPair, and reset to null on attach.
     */
    private String loadedUrl = null;
    /**
     * Start alphas carried between transitions. Each hide fade's updates set showStartAlpha, and
     * each show fade's updates set hideStartAlpha. After a full pair they end up 0 and 1.
     */
    float showStartAlpha = 0;
    float hideStartAlpha = 1;

    private int SHORT_DURATION;
    private int MEDIUM_DURATION;
    private int LONG_DURATION;
    /**
     * Both constructors run initView, so the two Lottie children exist before any play request.
     */
    public WeatherAnimationView(Context context) {
        super(context);
        initView(context);
    }

    public WeatherAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 开始交换动画指定的动画
     *
     * @param needShow 显示动画,这种情况我们不知道showAnimation在lottieView1还是lottieView2上
     * @param needHiden 隐藏动画,可能为null
     * @param composition 需要播放的动画
     */
    private void startAnimationPair(LottieAnimationView needShow, LottieAnimationView needHiden, LottieComposition composition, String url) {
        // A null composition, or one that fails this check, ends the call here without creating
        // the latch, so the executor thread does not wait.
        if (composition == null || !composition.s()) {
            LOGGER.info("==========>步骤1，加载url成功，无法开始动画，{}。。。。。。end", url);
            return;
        }
        // One count is released by the show fade's end. The second comes from the hide fade's end,
        // or is released immediately when there is no view to hide. await below blocks the
        // executor thread until both have happened.
        final CountDownLatch latch = new CountDownLatch(2);//保证动画流程同步完成
        if (needShow != null) {
            LOGGER.info("needShow:{},needHiden:{}", needShow, needHiden);
            LOGGER.info("==========>步骤2，加载show动画，{}", url);
            // View and animator calls are made on the main thread through this post, while the
            // calling executor thread stays blocked on the latch.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // backgroundColor is applied only under this flag. playAnimation updates it
                    // only when useQtAnimation() is false.
                    if (MainstreamApplication.useAnimation10500()) {
                        setBackgroundColor(backgroundColor);
                    }
                    long showDuration = 0;
                    long hideDuration = 0;
                    long hideDelay = 0;
                    // The two views get mirrored timings. Showing lottieView1 sets its alpha at
                    // once, because showDuration is 0, and lottieView2 fades out over 600 ms after
                    // a 5 ms delay. Showing lottieView2 fades it in over 600 ms, and lottieView1
                    // drops to 0 in one step once 600 ms have passed.
                    if (needShow == lottieView1) {
                        showDuration = 0;
                        hideDelay = 5;
                        hideDuration = 600;
                    } else {
                        showDuration = 600;
                        hideDelay = 600;
                        hideDuration = 0;
                    }
                    needShow.setComposition(composition);
                    // Recorded before the fades start, so the next executor task picks the other
                    // view to show.
                    lottieView3 = needShow;
                    needShow.I();//--------------------------start
                    // showStartAlpha is the alpha this view reached while last being hidden,
                    // normally 0. The fade therefore resumes from there instead of jumping.
                    showAnimator = createFadeAnimator(needShow, showStartAlpha, 1, showDuration, 0);
                    showAnimator.removeAllListeners();
                    showAnimator.removeAllUpdateListeners();
                    showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            // This view is hidden next, so the next hide fade starts at the alpha
                            // it reached.
                            hideStartAlpha = (float)animation.getAnimatedValue();
                        }
                    });
                    showAnimator.addPauseListener(new Animator.AnimatorPauseListener() {
                        @Override
                        public void onAnimationPause(@NonNull Animator animation) {

                        }

                        @Override
                        public void onAnimationResume(@NonNull Animator animation) {

                        }
                    });
                    showAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            // Android also calls onAnimationEnd after a cancel, so a cancelled
                            // show fade still releases its count.
                            latch.countDown();
                        }

                        @Override
                        public void onAnimationCancel(@NonNull Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(@NonNull Animator animation) {

                        }
                    });
                    showAnimator.start();
                    if (needHiden != null) {
                        LOGGER.info("==========>步骤3，加载hiden动画，{}", url);
                        // hideStartAlpha is the alpha this view reached while last being shown,
                        // normally 1. For lottieView1 the fade has a duration of 0, so after the
                        // 600 ms delay it jumps straight to 0.
                        hideAnimator = createFadeAnimator(needHiden, hideStartAlpha, 0, hideDuration, hideDelay);
                        hideAnimator.removeAllListeners();
                        hideAnimator.removeAllUpdateListeners();
                        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                                // This view is shown next, so the next show fade starts at the
                                // alpha it reached.
                                showStartAlpha = (float)animation.getAnimatedValue();
                            }
                        });
                        hideAnimator.addPauseListener(new Animator.AnimatorPauseListener() {
                            @Override
                            public void onAnimationPause(@NonNull Animator animation) {

                            }

                            @Override
                            public void onAnimationResume(@NonNull Animator animation) {

                            }
                        });
                        hideAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(@NonNull Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(@NonNull Animator animation) {
                                // Releases the second count. Together with the show fade's end
                                // this lets await return.
                                latch.countDown();
                            }

                            @Override
                            public void onAnimationCancel(@NonNull Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(@NonNull Animator animation) {

                            }
                        });
                        hideAnimator.start();
                    } else {
                        LOGGER.info("==========>步骤3，无hiden动画，直接end。。。。。。。。 {}", url);
                        //无隐藏动画的情况下，减一个线程锁
                        latch.countDown();
                    }
                }
            });
        } else {
            // This is reached when needShow is null, for example after onDetachedFromWindow
            // cleared both views. Both counts are released, so await returns at once.
            LOGGER.info("==========>步骤2，无show动画，。。。。。。。。。end {}", url);
            //无前置动画的情况下，减两个线程锁
            latch.countDown();
            latch.countDown();
        }
        // Holds the single executor thread until the pair of fades has finished. Any task queued
        // meanwhile starts only after the current crossfade ends.
        try {
            //等待动画播放完毕
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt only prints the trace. The method then logs its end and returns as if
            // the fades had finished.
            e.printStackTrace();
        }
        LOGGER.info("==========>步骤5 ===========end===========");
    }

    private void initView(Context context) {
        // Inflates the layout directly into this FrameLayout, so lottie1 and lottie2 become its
        // children and can be found again after a detach.
        LayoutInflater.from(context).inflate(R.layout.animation_view, this);
        lottieView1 = findViewById(R.id.lottie1);
        lottieView2 = findViewById(R.id.lottie2);
        // A repeat count of -1 makes each Lottie view loop its composition indefinitely.
        lottieView1.setRepeatCount(-1);
        lottieView2.setRepeatCount(-1);
        // FIT_XY stretches the animation to the view's bounds, ignoring its aspect ratio.
        lottieView1.setScaleType(ImageView.ScaleType.FIT_XY);
        lottieView2.setScaleType(ImageView.ScaleType.FIT_XY);
        lottieView1.o(true);
        lottieView2.o(true);
        SHORT_DURATION = 200;
        MEDIUM_DURATION = 400;
        LONG_DURATION = 500;
    }
    /**
     * 重新刷新各个状态动画的URL
     */
    public static void updateAnimationUrls(){
        // Re-evaluates only CommonUtils.useQtAnimation(), not useAnimation10500(). currentUrl is
        // left as it is, so the new URLs take effect from the next playAnimation call.
        cloudyDayUrl = CommonUtils.useQtAnimation()?
                CLOUDY_DAY_OLD_URL :DEFAULT_CLOUDY_DAY_URL;
        cloudyNightUrl = CommonUtils.useQtAnimation()?
                CLOUDY_NIGHT_OLD_URL :DEFAULT_CLOUDY_NIGHT_URL;
        fogDayUrl = CommonUtils.useQtAnimation()?
                FOGGY_NIGHT_OLD_URL :DEFAULT_FOG_DAY_URL;
        // Written with the condition negated, but it picks the same values as the field
        // initializer. The same holds for sunnyNightUrl below.
        fogNightUrl =!CommonUtils.useQtAnimation()? DEFAULT_FOG_NIGHT_URL:
                FOGGY_NIGHT_OLD_URL;
        overcastDayUrl = CommonUtils.useQtAnimation()?
                OVERCAST_DAY_OLD_URL :DEFAULT_OVERCAST_DAY_URL;
        overcastNightUrl = CommonUtils.useQtAnimation()?
                OVERCAST_NIGHT_OLD_URL :DEFAULT_OVERCAST_NIGHT_URL;
        rainDayUrl = CommonUtils.useQtAnimation()?
                RAINY_LIGHT_DAY_OLD_URL :DEFAULT_RAIN_DAY_URL;
        rainNightUrl = CommonUtils.useQtAnimation()?
                RAINY_LIGHT_NIGHT_OLD_URL :DEFAULT_RAIN_NIGHT_URL;
        snowDayUrl = CommonUtils.useQtAnimation()?
                SNOWY_LIGHT_DAY_OLD_URL :DEFAULT_SNOW_DAY_URL;
        snowNightUrl = CommonUtils.useQtAnimation()?
                SNOWY_LIGHT_DAY_OLD_URL : DEFAULT_SNOW_NIGHT_URL;
        sunnyDayUrl = CommonUtils.useQtAnimation()?
                SUNNY_DAY_FIX_URL :DEFAULT_SUNNY_DAY_URL;
        sunnyNightUrl =!CommonUtils.useQtAnimation() ? DEFAULT_SUNNY_NIGHT_URL: SUNNY_NIGHT_LOTTIE_OLD_URL;
    }
    /**
     * 播放动画，如果动画播放存在入栈，后续指令只保留最后一条，不会进行逐条消费
     */
    private synchronized void playAnimationImpl() {//发起动画指令并保证每次只有最新的请求
        // Forces the view visible before queueing. The synchronized block covers only this step
        // and the submit, not the animation work, which runs on the executor thread.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        LOGGER.info("playAnimationImpl");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    // currentUrl is read when the task runs, not when it was queued. A task queued
                    // for a request that playAnimation later cleared with an empty text therefore
                    // returns here.
                    if (TextUtils.isEmpty(currentUrl)) {//当前view处于终止状态
                        LOGGER.info("======waitting=======");
                        return;
                    }
                    // When several tasks queued up behind a running crossfade, the first one loads
                    // the latest currentUrl. Later tasks see it already in loadedUrl and return.
                    // After attach resets loadedUrl, the same URL loads again.
                    if (currentUrl.equals(loadedUrl)) {//保证上一个不会走两次
                        return;
                    }
                    String url = currentUrl;
                    LOGGER.info("==========>步骤1，加载url，{}", url);
                    // The composition is obtained on the executor thread. A null result logs and
                    // ends the task without setting loadedUrl, so a later request for the same URL
                    // tries again.
                    LottieComposition composition = LottieCompositionFactory.y(getContext(), url).b();
                    if (composition != null) {//只有动画存在的情况下,开始流程
                        // lottieView3 is the view shown last. When it is lottieView2, lottieView1
                        // is shown and lottieView2 hidden. In every other case, including null,
                        // lottieView2 is shown and lottieView1 hidden.
                        LottieAnimationView needShow = lottieView3 == lottieView2 ? lottieView1 : lottieView2;
                        LottieAnimationView needHiden = lottieView3 == lottieView2 ? lottieView2 : lottieView1;
                        // If currentUrl changed during the load, this composition is dropped
                        // without touching loadedUrl. The newer playAnimation call queued its own
                        // task, which loads the newer URL.
                        if (url.equals(currentUrl)) {  //如果要显示的url跟当前需要的一致进入开始处理
                            loadedUrl = url;
                            startAnimationPair(needShow, needHiden, composition, url);
                        }
                    } else {
                        LOGGER.info("==========>步骤加载url,出错。。。。。end{}", url);
                    }
                }catch (Exception e){
                    // Any exception, including one thrown while the views are null after detach,
                    // is logged. The executor thread then moves on to the next queued task.
                    LOGGER.error("渲染动画出错:{}",e);
                }
            }
        });

    }

    /**
     * Returns an unstarted animator on the view's alpha property with linear timing. For example,
     * 0 to 1 over 600 ms raises alpha by about 0.1 every 60 ms, and startDelay postpones the first
     * change. The caller adds listeners and starts it.
     */
    public ObjectAnimator createFadeAnimator(View view, float startAlpha, float endAlpha, long duration, long startDelay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    /**
     * 播放动画，如果在播放中存在调用，只保留最后一条数据，不存在排队情况
     */
    public void playAnimation(String wea) {
        // Only the latest call matters. Each call overwrites currentUrl and queues a task, and
        // queued tasks read currentUrl when they run.
        LOGGER.info("playAnimation:=========>{}", wea);
        // An empty or null text clears currentUrl and queues nothing. Tasks already queued then
        // return without loading.
        if (TextUtils.isEmpty(wea)) {
            currentUrl = null;
            return;
        }
        String url;
        int color = 0;
        // Day or night is decided once per call from this timestamp, and the same result picks
        // both the URL and the color.
        Date time = TimeProvider.now();
        // The branches are tested in order and the first substring match wins. A text containing
        // both 雨 and 雪 therefore gets the snow pair, and 雨 wins over 阴.
        if (wea.contains("雪")) {
            if (DayTimeUtils.isDaytime(time)) {
                url = snowDayUrl;
                color = SNOW_DAY_COLOR;
            } else {
                color = SNOW_NIGHT_COLOR;
                url = snowNightUrl;
            }
        } else if (wea.contains("雨")) {
            if (DayTimeUtils.isDaytime(time)) {
                url = rainDayUrl;
                color = RAIN_DAY_COLOR;
            } else {
                color = RAIN_NIGHT_COLOR;
                url = rainNightUrl;
            }
        } else if (wea.contains("沙") || wea.contains("霾") || wea.contains("雾") || wea.contains("尘")) {
            if (DayTimeUtils.isDaytime(time)) {
                url = fogDayUrl;
                color = FOG_DAY_COLOR;
            } else {
                url = fogNightUrl;
                color = FOG_NIGHT_COLOR;
            }
        } else if (wea.contains("阴")) {
            if (DayTimeUtils.isDaytime(time)) {
                url = overcastDayUrl;
                color = OVERCAST_DAY_COLOR;
            } else {
                url = overcastNightUrl;
                color = OVERCAST_NIGHT_COLOR;
            }
        } else if (wea.contains("晴")) {
            if (DayTimeUtils.isDaytime(time)) {
                url = sunnyDayUrl;
                color = SUNNY_DAY_COLOR;
            } else {
                url = sunnyNightUrl;
                color = SUNNY_NIGHT_COLOR;
            }
        } else {
            // Any text that matched none of the branches above, including 多云, gets the cloudy URLs
            // with the default day or night colors.
            if (DayTimeUtils.isDaytime(time)) {
                url = cloudyDayUrl;
                color = DAY_COLOR_DEFAULT;
            } else {
                url = cloudyNightUrl;
                color = NIGHT_COLOR_DEFAULT;
            }

        }
        // Only the URL is handed to the executor task. The color reaches the view through
        // backgroundColor when the posted runnable runs.
        currentUrl = url;//加载动画
        //使用qt动画时不改变背景
        if (!CommonUtils.useQtAnimation()) backgroundColor = color;
        LOGGER.info("播放动画，wea:{}，ani:{}", wea, currentUrl);
        // Queues a task even when the URL has not changed. That task returns early because
        // currentUrl equals loadedUrl.
        playAnimationImpl();
    }

    /**
     * Both fields are static, so every instance shares one cycle through these six names.
     */
    static String[] WEATHER_NAMES = new String[]{"雪", "雨", "沙", "阴", "晴","多云"};
    static int NAME_INDEX = 0;
    public String nextWeatherName(){
        // The index is taken modulo 6 and then incremented. Starting from 0, successive calls
        // return 雪, 雨, 沙, 阴, 晴, 多云, and then 雪 again.
        return WEATHER_NAMES[NAME_INDEX++%6];
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach released the views and cleared the references; the views are still children, so
        // they are found again, and the next request loads its animation again.
        lottieView1 = findViewById(R.id.lottie1);
        lottieView2 = findViewById(R.id.lottie2);
        loadedUrl = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The references are cleared so the detached view no longer holds them. Attaching again
        // finds them again.
        if (lottieView1 != null) {
            lottieView1.A();
            lottieView1.B();
            lottieView1.k();
            lottieView1 = null;
        }
        if (lottieView2 != null) {
            lottieView2.A();
            lottieView2.B();
            lottieView2.k();
            lottieView2 = null;
        }
    }
}
