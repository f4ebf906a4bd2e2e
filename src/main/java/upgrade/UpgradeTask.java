/*
 * Serializable upgrade task: it reports whether the upgrade is forced, shows a tip, checks
 * canDownload and starts a download, and completion is reported to the listener set through
 * setDownloadListener.
 */
package upgrade;

import bean.UpgradeRespBean;

import com.elvedex.common.base.BaseActivity;

import java.io.Serializable;

/**
 * 完成升级的下载与安装
 */
public interface UpgradeTask extends Serializable {

    /**
     * 是否是强制升级。若是则用户无法取消升级
     */
    boolean isForced();


    /**
     * 通过dialog或通知栏提示升级
     */
    void showTip(BaseActivity activity);

    /**
     * 开始下载任务。
     */
    void startDownload(UpgradeRespBean upgradeRespBean, BaseActivity activity);

    boolean canDownload(UpgradeRespBean upgradeRespBean, BaseActivity activity);

    void setDownloadListener(DownloadListener listener);
}
