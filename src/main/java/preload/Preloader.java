/*
 * Static init running the same ad preload as OppoHelper.loadAd does.
 */
package preload;

import com.elvedex.common.base.CommonBaseApplication;
import com.teldalin.apptools.AdManager;

public class Preloader {
    public static void init() {
        AdManager.preloadAds(CommonBaseApplication.getContext());
    }
}
