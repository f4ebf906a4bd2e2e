// Stand-in for the ByteDance ad SDK's TTAdConfig: the builder takes the settings; nothing here reads them.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    /**
     * Each setter drops its value; the SDK's builder keeps each one in the config.
     */
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder themeStatus(int themeStatus) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder customController(TTCustomController customController) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
