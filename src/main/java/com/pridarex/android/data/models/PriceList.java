/*
 * Holds one price entry read by Gson: a unitPrice String, a currency, MinimumQuantity and
 * MaximumQuantity counts and a numeric priceInRange. The numbers use boxed Integer and Double, so
 * a key missing from the JSON leaves null, and unboxing that into an int or double throws
 * NullPointerException.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceList {

    @SerializedName("unitPrice")
    @Expose
    private String unitPrice;
    /**
     * The field is capitalized like its JSON key, so its setter assigns it without this; the
     * parameter differs only in letter case.
     */
    @SerializedName("MaximumQuantity")
    @Expose
    private Integer MaximumQuantity;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("MinimumQuantity")
    @Expose
    private Integer minimumQuantity;
    @SerializedName("priceInRange")
    @Expose
    private Double priceInRange;

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Integer getMaximumQuantity() {
        return MaximumQuantity;
    }

    public void setMaximumQuantity(Integer maximumQuantity) {
        MaximumQuantity = maximumQuantity;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(Integer minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public Double getPriceInRange() {
        return priceInRange;
    }

    public void setPriceInRange(Double priceInRange) {
        this.priceInRange = priceInRange;
    }

}
