/*
 * View that shows an upgrade response in an activity, dismisses it there, and is given the
 * UpgradeTask to call back.
 */
package upgrade;

import bean.UpgradeRespBean;

import com.elvedex.common.base.BaseActivity;

public interface UpgradeView {

    public void setListener(UpgradeTask callback);

    public void show(UpgradeRespBean upgradeRespBean,
            BaseActivity activity);

    void dismiss(BaseActivity activity);
}
