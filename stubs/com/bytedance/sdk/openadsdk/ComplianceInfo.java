// Stand-in for the ByteDance ad SDK's advertiser compliance details; the placeholder ads carry none.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class ComplianceInfo {
    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract String getDeveloperName();

    public abstract String getPrivacyUrl();

    public abstract Map<String, String> getPermissionsMap();

    public abstract String getPermissionUrl();

    public abstract String getFunctionDescUrl();
}
