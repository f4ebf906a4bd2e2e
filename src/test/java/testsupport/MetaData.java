/*
 * Test helper that edits a meta-data entry in the package info held by Robolectric's shadow
 * package manager.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import com.elvedex.common.base.BaseApplication;
import com.elvedex.common.utils.CommonUtils;

public final class MetaData {
    private MetaData() {
    }

    /**
     * Changes one manifest meta-data value of this test's application.
     */
    public static void set(String key, String value) {
        BaseApplication app = BaseApplication.getInstance();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
        // Called after the put, so CommonUtils.init sees the new value.
        CommonUtils.init();
    }
}
