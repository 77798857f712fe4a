package com.applovin.mediation;

/**
 * Stand-in for a loaded AppLovin MAX ad. The network name names the stand-in; what it has no
 * value for (creative id, DSP name) stays null.
 */
public class MaxAd {
    private final String adUnitId;
    private final String placement;

    /**
     * AppLovin's MaxAd is an interface the SDK supplies; this stub is built directly.
     */
    public MaxAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "StandIn";
    }

    public String getPlacement() {
        return placement;
    }

    public String getCreativeId() {
        return null;
    }

    public String getDspName() {
        return null;
    }
}
