/*
 * Starts an upgrade check for a device id, device type and channel, optionally silently, with
 * results going to an UpgradeView.
 */
package upgrade;

import com.elvedex.common.base.BaseActivity;

public interface UpgradeLauncher {

    void setListener(UpgradeView upgradeView);

    void start(String deviceId, String deviceType, String channel, boolean silence,
            BaseActivity activity);
}
