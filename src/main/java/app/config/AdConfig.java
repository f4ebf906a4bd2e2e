/*
 * Holds ad placement settings that Gson maps from JSON through @SerializedName. Each top-level key
 * becomes an AdSlot, which pairs a name with a list of AdOrder entries; each entry carries up to
 * four order strings and a weight. Nothing here validates, sorts or picks among entries, so
 * callers read slots through the getters and decide how to use the orders and weights. A key
 * missing from the JSON leaves its field null, so any getter here can return null, and a slot's
 * config list can be null rather than empty.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfig {

    @SerializedName("ad_kaiping")
    private AdSlot kaiping;
    @SerializedName("ad_baping")
    private AdSlot baping;
    @SerializedName("ad_exit_app")
    private AdSlot exitApp;
    @SerializedName("ad_exit_video")
    private AdSlot exitVideo;

    @SerializedName("ad_info_lr_index_1")
    private AdSlot infoLrIndex1;

    @SerializedName("ad_info_three_index_2")
    private AdSlot infoThreeIndex2;

    @SerializedName("ad_info_big_index_3")
    private AdSlot infoBigIndex3;

    @SerializedName("ad_info_lr_40days_1")
    private AdSlot infoLr40days1;

    @SerializedName("ad_info_big_40days_2")
    private AdSlot infoBig40days2;

    @SerializedName("ad_info_lr_air_1")
    private AdSlot infoLrAir1;
    @SerializedName("ad_info_big_air_2")
    private AdSlot infoBigAir2;

    @SerializedName("ad_reward_video_bxm")
    private AdSlot rewardVideoBxm;
    /**
     * The two hwinsert slots use keys without the ad_ prefix that the slots above use; their
     * getters and setters sit at the top of the class but behave like the rest.
     */
    @SerializedName("hwinsert_other")
    private AdSlot hwinsertOther;
    @SerializedName("hwinsert_hw")
    private AdSlot hwinsertHw;

    public AdSlot getHwinsertHw() {
        return hwinsertHw;
    }

    public void setHwinsertHw(AdSlot ad) {
        this.hwinsertHw = ad;
    }

    public AdSlot getHwinsertOther() {
        return hwinsertOther;
    }

    public void setHwinsertOther(AdSlot ad) {
        this.hwinsertOther = ad;
    }

    /**
     * One placement: a name string and the list of AdOrder candidates, which Gson builds in JSON
     * array order.
     */
    public static class AdSlot {
        @SerializedName("name")
        private String name;
        @SerializedName("config")
        private List<AdOrder> config;

        /**
         * Hands back the list object held in the field, not a copy, so changes a caller makes to
         * it show up in this slot; it is null when the JSON had no config key.
         */
        public List<AdOrder> getConfig() {
            return config;
        }

        public String getName() {
            return name;
        }

        public void setConfig(List<AdOrder> config) {
            this.config = config;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One candidate within a slot: four order strings kept exactly as read, plus a weight. Any
         * of them is null when its key is absent.
         */
        public static class AdOrder {
            @SerializedName("order1")
            private String order1;

            @SerializedName("order2")
            private String order2;

            @SerializedName("order3")
            private String order3;

            @SerializedName("order4")
            private String order4;

            /**
             * Boxed Double, so an absent weight is null rather than 0.0; code that unboxes it into
             * a double must check for null first or it throws NullPointerException.
             */
            @SerializedName("weight")
            private Double weight;

            public String getOrder1() {
                return order1;
            }

            public String getOrder2() {
                return order2;
            }

            public String getOrder3() {
                return order3;
            }

            public String getOrder4() {
                return order4;
            }

            public Double getWeight() {
                return weight;
            }

            public void setOrder1(String order1) {
                this.order1 = order1;
            }

            public void setOrder2(String order2) {
                this.order2 = order2;
            }

            public void setOrder3(String order3) {
                this.order3 = order3;
            }

            public void setOrder4(String order4) {
                this.order4 = order4;
            }

            public void setWeight(Double weight) {
                this.weight = weight;
            }
        }
    }

    public AdSlot getBaping() {
        return baping;
    }

    public AdSlot getExitApp() {
        return exitApp;
    }

    public AdSlot getExitVideo() {
        return exitVideo;
    }

    public AdSlot getInfoBig40days2() {
        return infoBig40days2;
    }

    public AdSlot getInfoBigAir2() {
        return infoBigAir2;
    }

    public AdSlot getInfoBigIndex3() {
        return infoBigIndex3;
    }

    public AdSlot getInfoLr40days1() {
        return infoLr40days1;
    }

    public AdSlot getInfoLrAir1() {
        return infoLrAir1;
    }

    public AdSlot getInfoLrIndex1() {
        return infoLrIndex1;
    }

    public AdSlot getInfoThreeIndex2() {
        return infoThreeIndex2;
    }

    public AdSlot getKaiping() {
        return kaiping;
    }

    public AdSlot getRewardVideoBxm() {
        return rewardVideoBxm;
    }

    /**
     * Setters replace the whole slot reference with no checks, and passing null clears the slot.
     */
    public void setBaping(AdSlot slot) {
        this.baping = slot;
    }

    public void setExitApp(AdSlot slot) {
        this.exitApp = slot;
    }

    public void setExitVideo(AdSlot slot) {
        this.exitVideo = slot;
    }

    public void setInfoBig40days2(AdSlot slot) {
        this.infoBig40days2 = slot;
    }

    public void setInfoBigAir2(AdSlot slot) {
        this.infoBigAir2 = slot;
    }

    public void setInfoBigIndex3(AdSlot slot) {
        this.infoBigIndex3 = slot;
    }

    public void setInfoLr40days1(AdSlot slot) {
        this.infoLr40days1 = slot;
    }

    public void setInfoLrAir1(AdSlot slot) {
        this.infoLrAir1 = slot;
    }

    public void setInfoLrIndex1(AdSlot slot) {
        this.infoLrIndex1 = slot;
    }

    public void setInfoThreeIndex2(AdSlot slot) {
        this.infoThreeIndex2 = slot;
    }

    public void setKaiping(AdSlot slot) {
        this.kaiping = slot;
    }

    public void setRewardVideoBxm(AdSlot slot) {
        this.rewardVideoBxm = slot;
    }

}
