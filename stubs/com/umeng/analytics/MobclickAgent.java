// Stand-in for Umeng's MobclickAgent: the page collection mode is accepted and reports nowhere.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
