/*
 * Singleton whose loadAd hands the application context held by CommonBaseApplication to
 * AdManager.preloadAds; that context is null until onCreate has run.
 */
package com.elvedex.oppoimpl;

import com.elvedex.common.base.CommonBaseApplication;
import com.teldalin.apptools.AdManager;

public class OppoHelper {
    private static final OppoHelper INSTANCE = new OppoHelper();

    public static OppoHelper getInstance() {
        return INSTANCE;
    }

    public void loadAd() {
        AdManager.preloadAds(CommonBaseApplication.getContext());
    }
}
