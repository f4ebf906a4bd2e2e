// Stand-in for SmartRefreshLayout: only the global default-header creator that HyApplication registers; no layout is built from it here.
package com.scwang.smartrefresh.layout;

import j3.b_2;

public class SmartRefreshLayout {
    private static b_2 defaultRefreshHeaderCreator;

    public static void setDefaultRefreshHeaderCreator(b_2 creator) {
        defaultRefreshHeaderCreator = creator;
    }
}
