package com.elvedex.addata;

/**
 * Loads the remote ad config, the fallback config and the app token.
 */
public class AdDataManager {
    public static void init() {
        AdConfigModel adConfigModel = new AdConfigModel();
        adConfigModel.loadAdConfig();
        adConfigModel.loadFbConfig();
        new AppKeyModel().fetchAppKey();
    }
}
