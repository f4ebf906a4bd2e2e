// Stand-in for the ByteDance mediation price details of a shown ad; the placeholder ads carry none.
package com.bytedance.sdk.openadsdk.mediation.manager;

public abstract class MediationAdEcpmInfo {
    public abstract String getEcpm();

    public abstract String getSdkName();

    public abstract String getSlotId();
}
