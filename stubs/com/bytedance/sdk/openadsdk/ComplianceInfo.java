// Stand-in for the ByteDance ad SDK's advertiser compliance details.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public class ComplianceInfo {
    private String appName;
    private String appVersion;
    private String developerName;
    private String privacyUrl;
    private Map<String, String> permissionsMap;
    private String permissionUrl;
    private String functionDescUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public Map<String, String> getPermissionsMap() {
        return permissionsMap;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getFunctionDescUrl() {
        return functionDescUrl;
    }
}
