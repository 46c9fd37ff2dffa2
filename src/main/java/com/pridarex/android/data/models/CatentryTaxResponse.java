/*
 * Carries a tax result for a catalog entry as parsed by Gson: a flag and a numeric amount.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatentryTaxResponse {

    /**
     * Both fields are boxed Boolean and Double, so either stays null when its key is missing and
     * must be checked before unboxing.
     */
    @SerializedName("productTax")
    @Expose
    private Boolean productTax;
    @SerializedName("catentryTax")
    @Expose
    private Double catentryTax;

    public Boolean getProductTax() {
        return productTax;
    }

    public void setProductTax(Boolean productTax) {
        this.productTax = productTax;
    }

    public Double getCatentryTax() {
        return catentryTax;
    }

    public void setCatentryTax(Double catentryTax) {
        this.catentryTax = catentryTax;
    }
}
