/*
 * Callback that receives the downloaded file together with its upgrade response and the activity.
 */
package upgrade;

import bean.UpgradeRespBean;

import com.elvedex.common.base.BaseActivity;

import java.io.File;

public interface DownloadListener {

    void onDownloaded(File file, UpgradeRespBean upgradeRespBean, BaseActivity activity);
}
