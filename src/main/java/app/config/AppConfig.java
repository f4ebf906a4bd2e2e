/*
 * Holds app feature switches, weights, fallback ad entries and several mini* strings that Gson
 * maps from JSON keys. Most getters return the stored value as is. Six open flags instead return
 * the literal "close" while CommonUtils.isWithinHours(72) is true, and getBdNewsWeight returns 0.0
 * when CommonUtils.isNewsAllowed() is false. These checks run on every call, so the same object
 * can report different values over time without being changed. Flags are strings rather than
 * booleans, and any key missing from the JSON leaves its field null.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import com.elvedex.common.utils.CommonUtils;

import java.util.List;

public class AppConfig {

    @SerializedName("newSplashOpen")
    private String newSplashOpen;

    @SerializedName("newSplashSingleWeight")
    private Double newSplashSingleWeight;

    @SerializedName("newInsertOpen560")
    private String newInsertOpen560;

    @SerializedName("insertAdWeight560")
    private Double insertAdWeight560;

    @SerializedName("cpuOpen")
    private String cpuOpen;

    @SerializedName("fb_open")
    private String fbOpen;

    @SerializedName("tab4Open")
    private String tab4Open;

    @SerializedName("bxm_open")
    private String bxmOpen;

    @SerializedName("reward_open")
    private String rewardOpen;

    @SerializedName("auto_close_open")
    private String autoCloseOpen;

    @SerializedName("videoOpen")
    private String videoOpen;

    @SerializedName("exitCpOpen")
    private String exitCpOpen;

    @SerializedName("mockgdt")
    private String mockgdt;

    @SerializedName("hwinsert")
    private String hwinsert;

    @SerializedName("hwinsert_other_channel")
    private String hwinsertOtherChannel;


    @Deprecated
    @SerializedName("tab_4")
    private String tab4;

    @SerializedName("tab_450")
    private String tab450;

    /**
     * Boxed, so this is null when the key is absent, and getBdNewsWeight still returns that null
     * when news is allowed.
     */
    @SerializedName("bdNewsWeight")
    private Double bdNewsWeight;


    @SerializedName("radar")
    private String radar;

    @SerializedName("typhoonurl")
    private String typhoonUrl;

    /**
     * Entries from the uri_data array; getUriData hands back this same list, with no copy made.
     */
    @SerializedName("uri_data")
    private List<FallbackAd> uriData;


    @SerializedName("miniopen")
    private String miniOpen;

    @SerializedName("miniicon")
    private String miniIcon;

    @SerializedName("miniid")
    private String miniId;

    @SerializedName("minipath")
    private String miniPath;

    /**
     * Setters store values directly and do not get past the getter checks: setting bxmOpen to
     * "open" still reads back as "close" while CommonUtils.isWithinHours(72) is true.
     */
    public void setAutoCloseOpen(String autoCloseOpen) {
        this.autoCloseOpen = autoCloseOpen;
    }

    public void setBdNewsWeight(Double bdNewsWeight) {
        this.bdNewsWeight = bdNewsWeight;
    }

    public void setBxmOpen(String bxmOpen) {
        this.bxmOpen = bxmOpen;
    }

    public void setCpuOpen(String cpuOpen) {
        this.cpuOpen = cpuOpen;
    }

    public void setExitCpOpen(String exitCpOpen) {
        this.exitCpOpen = exitCpOpen;
    }

    public void setUriData(List<FallbackAd> uriData) {
        this.uriData = uriData;
    }

    public void setFbOpen(String fbOpen) {
        this.fbOpen = fbOpen;
    }

    public void setHwinsert(String hwinsert) {
        this.hwinsert = hwinsert;
    }

    public void setHwinsertOtherChannel(String hwinsertOtherChannel) {
        this.hwinsertOtherChannel = hwinsertOtherChannel;
    }

    public void setInsertAdWeight560(Double insertAdWeight560) {
        this.insertAdWeight560 = insertAdWeight560;
    }

    public void setMiniIcon(String miniIcon) {
        this.miniIcon = miniIcon;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public void setMiniOpen(String miniOpen) {
        this.miniOpen = miniOpen;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public void setMockgdt(String mockgdt) {
        this.mockgdt = mockgdt;
    }

    public void setNewInsertOpen560(String newInsertOpen560) {
        this.newInsertOpen560 = newInsertOpen560;
    }

    public void setNewSplashOpen(String newSplashOpen) {
        this.newSplashOpen = newSplashOpen;
    }

    public void setNewSplashSingleWeight(Double newSplashSingleWeight) {
        this.newSplashSingleWeight = newSplashSingleWeight;
    }

    public void setRadar(String radar) {
        this.radar = radar;
    }

    public void setRewardOpen(String rewardOpen) {
        this.rewardOpen = rewardOpen;
    }

    public void setTab4(String tab4) {
        this.tab4 = tab4;
    }

    public void setTab4Open(String tab) {
        this.tab4Open = tab;
    }

    public void setTab450(String tab450) {
        this.tab450 = tab450;
    }

    public void setTyphoonUrl(String typhoonUrl) {
        this.typhoonUrl = typhoonUrl;
    }

    public void setVideoOpen(String videoOpen) {
        this.videoOpen = videoOpen;
    }

    public String getAutoCloseOpen() {
        return autoCloseOpen;
    }

    /**
     * Returns 0.0 whenever CommonUtils.isNewsAllowed() is false, whatever value is stored;
     * otherwise it returns the stored weight, which may be null. Example: a stored 0.3 reads as
     * 0.0 while news is disallowed and as 0.3 once it is allowed.
     */
    public Double getBdNewsWeight() {
        if (!CommonUtils.isNewsAllowed()) {
            return 0.0;
        }
        return bdNewsWeight;
    }

    public String getBxmOpen() {

        // While CommonUtils.isWithinHours(72) is true, this returns "close" and ignores the stored
        // value. The same check guards getCpuOpen, getFbOpen, getNewInsertOpen560,
        // getNewSplashOpen and getTab4Open, but not getRewardOpen or getVideoOpen. Once the check
        // is false, the stored string is returned, and it may be null.
        if (CommonUtils.isWithinHours(72)) {
            return "close";
        }

        return bxmOpen;
    }

    public String getCpuOpen() {

        if (CommonUtils.isWithinHours(72)) {
            return "close";
        }

        return cpuOpen;
    }

    /**
     * No time check here, unlike getCpuOpen, so the stored value comes back as is, possibly null.
     */
    public String getExitCpOpen() {

        return exitCpOpen;
    }

    public List<FallbackAd> getUriData() {
        return uriData;
    }

    public String getFbOpen() {

        if (CommonUtils.isWithinHours(72)) {
            return "close";
        }

        return fbOpen;
    }

    public String getHwinsert() {
        return hwinsert;
    }

    public String getHwinsertOtherChannel() {
        return hwinsertOtherChannel;
    }

    /**
     * This weight has no time check of its own, so it is returned even while getNewInsertOpen560
     * reads "close".
     */
    public Double getInsertAdWeight560() {
        return insertAdWeight560;
    }

    public String getMiniIcon() {
        return miniIcon;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniOpen() {
        return miniOpen;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getMockgdt() {
        return mockgdt;
    }

    public String getNewInsertOpen560() {
        if (CommonUtils.isWithinHours(72)) {
            return "close";
        }
        return newInsertOpen560;
    }

    public String getNewSplashOpen() {

        if (CommonUtils.isWithinHours(72)) {
            return "close";
        }
        return newSplashOpen;
    }

    /**
     * Returned as stored even while getNewSplashOpen reads "close", since this getter has no time
     * check.
     */
    public Double getNewSplashSingleWeight() {
        return newSplashSingleWeight;
    }

    public String getRadar() {
        return radar;
    }

    public String getRewardOpen() {
        return rewardOpen;
    }

    /**
     * Still filled from the tab_4 key and returned as stored; tab4Open, read through getTab4Open,
     * comes from a separate key.
     */
    @Deprecated
    public String getTab4() {
        return tab4;
    }

    public String getTab4Open() {

        if (CommonUtils.isWithinHours(72)) {
            return "close";
        }

        return tab4Open;
    }

    public String getTab450() {
        return tab450;
    }

    public String getTyphoonUrl() {
        return typhoonUrl;
    }

    public String getVideoOpen() {
        return videoOpen;
    }

    /**
     * True only when tab450 equals "csj_video" exactly, with case counted. If tab450 is null,
     * equals throws NullPointerException, the catch swallows it and the method returns false; any
     * other value also gives false.
     */
    public boolean isCsjVideo() {
        try {
            return getTab450().equals("csj_video");
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * One uri_data entry: an icon string and a URL string taken from fb_icon and fb_url, each null
     * when absent.
     */
    public static class FallbackAd {
        @SerializedName("fb_icon")
        private String fbIcon;

        @SerializedName("fb_url")
        private String fbUrl;


        public String getFbIcon() {
            return fbIcon;
        }

        public String getFbUrl() {
            return fbUrl;
        }

        public void setFbIcon(String fbIcon) {
            this.fbIcon = fbIcon;
        }

        public void setFbUrl(String fbUrl) {
            this.fbUrl = fbUrl;
        }
    }
}
