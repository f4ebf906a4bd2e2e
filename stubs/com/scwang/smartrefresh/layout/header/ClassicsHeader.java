// Stand-in for SmartRefreshLayout's ClassicsHeader: a plain view usable as the refresh header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import j3.g_2;

public class ClassicsHeader extends View implements g_2 {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
