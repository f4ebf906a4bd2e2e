/*
 * Plays a looping Lottie animation chosen from a weather description, alternating between two
 * stacked views. playWeatherAnimation stores the URL in pendingUrl, and startAnimation queues a
 * task on a single-thread executor. That task takes the URL, obtains a composition off the main
 * thread, picks which view to show by current visibility and hands it to playComposition.
 * playComposition posts ShowCompositionTask to the main thread and blocks the worker on a latch
 * until the new view is playing and the old one hidden, so queued tasks swap views one after
 * another; detaching shuts the executor down and releases both views.
 */
package com.beltero.mainstream.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.norbelix.ui.mainstream.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.g_2;
import com.airbnb.lottie.h_2;
import com.beltero.mainstream.utils.DayTimeUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Test extends FrameLayout {
    /**
     * The Log.
     */
    final static Logger log = LoggerFactory.getLogger("WeatherAnimationView");
    /**
     * One worker thread runs the queued tasks in submission order; together with the latch in
     * playComposition, each task finishes its swap before the next one reads view visibility.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    LottieAnimationView primaryLottie;
    LottieAnimationView secondaryLottie;

    private int shortDuration;
    private int mediumDuration;
    private int longDuration;

    /**
     * All nine constants hold the same address; playWeatherAnimation only assigns CLODY_DAY_URL_1.
     */
    private static final String CLODY_DAY_URL_1 = "https://assets.example/animation/self_purchase/clody_day.zip";
    private static final String CLODY_DAY_URL_2 = "https://assets.example/animation/self_purchase/clody_day.zip";
    private static final String CLODY_DAY_URL_3 = "https://assets.example/animation/self_purchase/clody_day.zip";
    private static final String CLODY_DAY_URL_4 = "https://assets.example/animation/self_purchase/clody_day.zip";
    private static final String CLODY_DAY_URL_5 = "https://assets.example/animation/self_purchase/clody_day.zip";
    private static final String CLODY_DAY_URL_6 = "https://assets.example/animation/self_purchase/clody_day.zip";
    private static final String CLODY_DAY_URL_7 = "https://assets.example/animation/self_purchase/clody_day.zip";
    private static final String CLODY_DAY_URL_8 = "https://assets.example/animation/self_purchase/clody_day.zip";
    private static final String CLODY_DAY_URL_9 = "https://assets.example/animation/self_purchase/clody_day.zip";

    /**
     * Instantiates a new view.
     *
     * @param context the context
     */
    public Test(Context context) {
        super(context);
        init(context);
    }

    /**
     * Instantiates a new view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public Test(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Any message first drops every pending callback and message on this handler, then reads obj
     * as a String, which throws ClassCastException for other types.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            removeCallbacksAndMessages(null);
            String url = (String) msg.obj;
        }
    };

    /**
     * The Animation a.
     */
    ViewPropertyAnimator viewAnimatorA;
    /**
     * The Animation b.
     */
    ViewPropertyAnimator viewAnimatorB;

    /**
     * playWeatherAnimation sets this on the main thread, and the executor task takes it and clears
     * it. An empty value makes the task return without loading anything.
     */
    private volatile String pendingUrl = null;
    /**
     * Written only by the executor task, with the URL it is about to load.
     */
    private String currentUrl = null;

    private void playComposition(LottieAnimationView frontView, LottieAnimationView backView, g_2 composition, String urlStr) {
        // Stops without touching the views when composition is null or its s() returns false.
        if (composition == null || !composition.s()) {
            log.info("==========>步骤1，加载url成功，无法开始动画，{}。。。。。。。end", urlStr);
            return;
        }
        // Two counts, released by ShowCompositionTask after showing the front view and after
        // hiding the back view; when frontView is null both are released here, so await returns at
        // once.
        CountDownLatch countDownLatch = new CountDownLatch(2);
        if (frontView != null) {
            log.info("==========>步骤2，加载show动画，{}", urlStr);
            new Handler(Looper.getMainLooper()).post(new ShowCompositionTask(frontView, composition, urlStr, countDownLatch, backView));
        } else {
            log.info("==========>步骤2，无show动画，。。。。。。。。。end {}", urlStr);
            countDownLatch.countDown();
            countDownLatch.countDown();
        }
        try {
            // Blocks the executor thread, not the main thread; an interrupt is printed and the
            // method returns as if the swap had finished.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        log.info("==========>步骤5 ===========end===========");


    }

    /**
     * 在主线程显示新动画、隐藏旧动画，每完成一步释放一次等待
     */
    private class ShowCompositionTask implements Runnable {
        private final LottieAnimationView frontView;
        private final g_2 composition;
        private final CountDownLatch countDownLatch;
        private final LottieAnimationView backView;

        ShowCompositionTask(LottieAnimationView frontView, g_2 composition, String urlStr,
                            CountDownLatch countDownLatch, LottieAnimationView backView) {
            this.frontView = frontView;
            this.composition = composition;
            this.countDownLatch = countDownLatch;
            this.backView = backView;
        }

        @Override
        public void run() {
            // Runs on the main thread; the composition is set and playback started before the back
            // view is hidden, and await in playComposition returns only after both countDown
            // calls.
            frontView.setComposition(composition);
            frontView.setVisibility(VISIBLE);
            frontView.playAnimation();
            countDownLatch.countDown();
            if (backView != null) {
                backView.setVisibility(GONE);
            }
            countDownLatch.countDown();
        }
    }


    /**
     * Both Lottie views come from animation_view and are configured alike: endless repeat, FIT_XY
     * scaling, and o(true).
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.animation_view, this);
        primaryLottie = findViewById(R.id.lottie1);
        secondaryLottie = findViewById(R.id.lottie2);
        //永远循环
        primaryLottie.setRepeatCount(-1);
        secondaryLottie.setRepeatCount(-1);
        //填充
        primaryLottie.setScaleType(ImageView.ScaleType.FIT_XY);
        secondaryLottie.setScaleType(ImageView.ScaleType.FIT_XY);
        primaryLottie.o(true);
        secondaryLottie.o(true);

        // The three durations are read from the platform's standard short, medium and long
        // animation times.
        shortDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mediumDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        longDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
    }

    /**
     * Create alpha animator object animator.
     *
     * @param view          the view
     * @param startAlpha    the start alpha
     * @param endAlpha      the end alpha
     * @param duration      the duration
     * @param offsetInMilli the offset in milli
     * @return the object animator
     */
    public ObjectAnimator createAlphaAnimator(View view, float startAlpha, float endAlpha,
                                              long duration, long offsetInMilli) {

        // Returns the animator unstarted, so the caller starts it. For example (view, 1f, 0f, 300,
        // 100) fades the view from opaque to transparent over 300 ms after a 100 ms delay, at
        // constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);
        animator.setDuration(duration);
        animator.setStartDelay(offsetInMilli);
        // The hardware layer is set on the view here and not reset by this method.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }


    /**
     * The lock covers only the visibility change and the queueing; the task itself runs later on
     * the executor, outside the lock.
     */
    private synchronized void startAnimation() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        }
        log.info("playAnimationImpl");
        primaryLottie.clearAnimation();
        secondaryLottie.clearAnimation();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If two calls queue tasks before the first runs, the first task takes pendingUrl
                // and sets it to null, so the second finds it empty and returns here.
                if (TextUtils.isEmpty(pendingUrl)) {
                    log.info("======waitting=======");
                    return;
                }
                String urlStr = pendingUrl;
                currentUrl = pendingUrl;
                pendingUrl = null;

                log.info("==========>步骤1，加载url，{}", urlStr);
                // Obtained on the executor thread, so the main thread is not held while the
                // composition is produced.
                g_2 composition = h_2.y(getContext(), urlStr).b();

                // Detach clears the view fields meanwhile, so they are read once, and a detached
                // view shows nothing.
                LottieAnimationView primary = primaryLottie, secondary = secondaryLottie;
                if (primary == null || secondary == null) return;
                if (composition != null) {
                    LottieAnimationView frontView;
                    LottieAnimationView backView = null;
                    // The view not currently shown becomes the front: with secondary VISIBLE the
                    // primary plays next, with only primary VISIBLE the secondary does, and with
                    // neither VISIBLE the primary plays with no view to hide. So successive calls
                    // alternate primary, secondary, primary.
                    if (secondary.getVisibility() == View.VISIBLE) {
                        frontView = primary;
                        backView = secondary;
                    } else if (primary.getVisibility() == View.VISIBLE) {
                        frontView = secondary;
                        backView = primary;
                    } else {
                        //第一次显示动画
                        frontView = primary;
                    }
                    playComposition(frontView, backView, composition, urlStr);
                } else {
                    log.info("==========>步骤加载url,出错。。。。。。end{}", urlStr);
                }
            }

        });//end runnable

    }

    /**
     * Play animation.
     *
     * @param weatherText the weather text
     */
    public void playWeatherAnimation(String weatherText) {
        // Null or empty text returns before anything is queued.
        log.info("playAnimation:{}", weatherText);
        if (TextUtils.isEmpty(weatherText)) {
            return;
        }
        // Text such as 晴 passes this check and 小雨 does not, but neither branch keeps the isDayTime
        // result, and every non-empty text reaches the same CLODY_DAY_URL_1 assignment.
        if (!weatherText.contains("雪") && !weatherText.contains("雨")
                && !weatherText.contains("沙") && !weatherText.contains("霾")
                && !weatherText.contains("雾") && !weatherText.contains("尘")
                && !weatherText.contains("阴")) {
            if (weatherText.contains("晴")) {
                DayTimeUtils.isDayTime(com.elvedex.common.AppContext.get());
            } else {
                DayTimeUtils.isDayTime(com.elvedex.common.AppContext.get());
            }
        }
        pendingUrl = CLODY_DAY_URL_1;
        startAnimation();

    }

    @Override
    protected void onDetachedFromWindow() {
        // Both views are released, the fields set to null and the worker thread ended.
        // startAnimation must not run on this instance afterwards.
        super.onDetachedFromWindow();
        // After shutdown, tasks already queued still run, and any later execute call throws
        // RejectedExecutionException.
        executor.shutdown();
        if (primaryLottie != null) {
            primaryLottie.A();
            primaryLottie.B();
            primaryLottie.k();
            primaryLottie = null;
        }

        if (secondaryLottie != null) {
            secondaryLottie.A();
            secondaryLottie.B();
            secondaryLottie.k();
            secondaryLottie = null;
        }
    }
}
