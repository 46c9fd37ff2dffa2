/*
 * Holds one Gson-parsed marketing spot: its identifier, name, behavior and time limit as strings,
 * plus two lists of nested records. getAttachmentUrls is the only method that does more than get
 * or set a field. It walks baseMarketingSpotActivityData and pulls one asset path from each entry.
 * Both lists start empty, so a new instance or a payload without those keys gives empty results
 * from the getters instead of null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MarketingSpotDatum {

    @SerializedName("marketingSpotIdentifier")
    @Expose
    private String marketingSpotIdentifier;
    /**
     * Starts as an empty list, so a payload that omits this key gives getAttachmentUrls nothing
     * to loop over rather than null.
     */
    @SerializedName("baseMarketingSpotActivityData")
    @Expose
    private List<BaseMarketingSpotActivityDatum> baseMarketingSpotActivityData = new ArrayList<BaseMarketingSpotActivityDatum>();

    @SerializedName("eSpotName")
    @Expose
    private String eSpotName;
    @SerializedName("behavior")
    @Expose
    private String behavior;
    @SerializedName("nextTimeLimit")
    @Expose
    private String nextTimeLimit;
    /**
     * Also starts empty for the same reason as baseMarketingSpotActivityData, so code looping over
     * getDefaultContentDisplaySequence needs no null check when the key is omitted.
     */
    @SerializedName("defaultContentDisplaySequence")
    @Expose
    private List<DefaultContentDisplaySequence> defaultContentDisplaySequence = new ArrayList<DefaultContentDisplaySequence>();

    /**
     * Builds a new list on each call, one URL per activity datum in list order, so the result
     * always has the same size as baseMarketingSpotActivityData. For example, two entries whose
     * first assets have paths A and B give [A, B].
     */
    public List<String> getAttachmentUrls() {
        List<String> urls = new ArrayList<>();
        for (BaseMarketingSpotActivityDatum baseMarketingSpotActivityDatum : baseMarketingSpotActivityData) {
            // Reads only the first attachment asset of each datum. Each datum must carry at least
            // one asset, or get(0) throws.
            urls.add(baseMarketingSpotActivityDatum.getAttachmentAsset().get(0).getAttachmentAssetPath());
        }
        return urls;
    }

    public List<BaseMarketingSpotActivityDatum> getBaseMarketingSpotActivityData() {
        return baseMarketingSpotActivityData;
    }

    public void setBaseMarketingSpotActivityData(List<BaseMarketingSpotActivityDatum> baseMarketingSpotActivityData) {
        this.baseMarketingSpotActivityData = baseMarketingSpotActivityData;
    }

    public String getMarketingSpotIdentifier() {
        return marketingSpotIdentifier;
    }

    public void setMarketingSpotIdentifier(String marketingSpotIdentifier) {
        this.marketingSpotIdentifier = marketingSpotIdentifier;
    }


    public String getESpotName() {
        return eSpotName;
    }

    public void setESpotName(String eSpotName) {
        this.eSpotName = eSpotName;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getNextTimeLimit() {
        return nextTimeLimit;
    }

    public void setNextTimeLimit(String nextTimeLimit) {
        this.nextTimeLimit = nextTimeLimit;
    }

    public List<DefaultContentDisplaySequence> getDefaultContentDisplaySequence() {
        return defaultContentDisplaySequence;
    }

    public void setDefaultContentDisplaySequence(List<DefaultContentDisplaySequence> defaultContentDisplaySequence) {
        this.defaultContentDisplaySequence = defaultContentDisplaySequence;
    }
}
