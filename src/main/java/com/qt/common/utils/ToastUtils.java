/*
 * Shows a message by passing it straight to m_2.r.
 */
package com.qt.common.utils;

import android.content.Context;

import com.hjq.toast.m_2;

public class ToastUtils {
    public static void show(String message, Context context) {
        m_2.r(message);
    }
}
