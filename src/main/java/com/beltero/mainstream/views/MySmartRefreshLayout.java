/*
 * Extends SmartRefreshLayout with a flag that turns on when q, O or a0 is called and off when I,
 * S, W or p is called. Each of these calls is logged and then passed to the superclass unchanged.
 * isAutoRefreshing reads the flag, and three more getters expose the superclass values A and L and
 * the result of s0(A).
 */
package com.beltero.mainstream.views;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import j3.j_2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The type My smart refresh layout.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {

    /**
     * Instantiates a new My smart refresh layout.
     *
     * @param context the context
     */
    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Starts false; a start call leaves it true until the next I, S, W or p call, and repeated
     * starts keep it true.
     */
    private boolean autoRefreshing = false;

    private void markAutoRefreshStart() {
        autoRefreshing = true;
        log.info("开始刷新，isAutoRefresh:{}", true);
    }

    private void markAutoRefreshStop() {
        // Logs the value before clearing it, so the log shows whether a flagged refresh was
        // running.
        log.info("停止刷新，isAutoRefresh:{}", autoRefreshing);
        autoRefreshing = false;
    }

    /**
     * 判断可以刷新了
     */
    public boolean canRefresh() {
        return super.s0(A);
    }

    /**
     * 判断当前是否正在加载更多
     */
    public boolean isLoadingMore() {
        return L;
    }

    /**
     * 判断是否可以刷新
     */
    public boolean isRefreshEnabled() {
        return A;
    }

    /**
     * Instantiates a new My smart refresh layout.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 清除自动刷新标记
     */
    @Override
    public j_2 I(int delayed, boolean success, Boolean noMoreData) {
        // Clears the flag before delegating, whatever the arguments.
        markAutoRefreshStop();
        return super.I(delayed, success, noMoreData);
    }

    /**
     * 清除自动刷新标记
     */
    @Override
    public j_2 S(boolean noMoreData) {
        markAutoRefreshStop();
        return super.S(noMoreData);
    }


    /**
     * 清除自动刷新标记
     */
    @Override
    public j_2 W(int millis) {
        markAutoRefreshStop();
        return super.W(millis);
    }


    /**
     * 清除自动刷新标记
     */
    @Override
    public j_2 p() {
        markAutoRefreshStop();
        return super.p();
    }


    public boolean isAutoRefreshing() {
        return autoRefreshing;
    }

    /**
     * 标记代码触发的刷新
     */
    @Override
    public boolean q(int time, int boostRate, float index, boolean animating) {
        // The flag is set before the superclass call, so anything that calls isAutoRefreshing
        // during that call already sees true.
        markAutoRefreshStart();
        return super.q(time, boostRate, index, animating);
    }


    @Override
    public boolean O(int i) {
        markAutoRefreshStart();
        return super.O(i);
    }

    /**
     * 标记代码触发的刷新
     */
    @Override
    public boolean a0() {
        markAutoRefreshStart();
        return super.a0();
    }

    Logger log = LoggerFactory.getLogger("MySmartRefreshLayout");
}
