/*
 * Maps one order record from JSON onto plain String fields through Gson, with one getter and
 * setter per field and no other logic. Money amounts, currency codes, flags, dates and identifiers
 * all stay as the raw text of the payload. Nothing is parsed, checked or derived here, so any
 * arithmetic or comparison is up to the caller. Each amount has a matching currency field under a
 * parallel key, such as grandTotal with grandTotalCurrency, and the two are read independently.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields directly by reflection and does not call the setters. Any logic later
 * added to a setter will therefore not run on objects built from JSON.
 */
public class Order {

    @SerializedName("storeNameIdentifier")
    @Expose
    private String storeNameIdentifier;
    /**
     * Keys starting with x_ map to Java fields starting with a lowercase x. Their accessors
     * capitalise it, as in getXIsPersonalAddressesAllowedForShipping.
     */
    @SerializedName("x_isPersonalAddressesAllowedForShipping")
    @Expose
    private String xIsPersonalAddressesAllowedForShipping;
    @SerializedName("totalShippingChargeCurrency")
    @Expose
    private String totalShippingChargeCurrency;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * An amount kept as text together with its separate currency field below. For example,
     * "grandTotal":"12.50" with "grandTotalCurrency":"USD" fills both. A payload with only
     * grandTotal leaves getGrandTotalCurrency returning null.
     */
    @SerializedName("grandTotal")
    @Expose
    private String grandTotal;
    @SerializedName("totalSalesTax")
    @Expose
    private String totalSalesTax;
    /**
     * A flag held as a String rather than a boolean, so callers compare its text. A missing key
     * leaves it null, which is neither true nor false.
     */
    @SerializedName("x_isPurchaseOrderNumberRequired")
    @Expose
    private String xIsPurchaseOrderNumberRequired;
    @SerializedName("totalShippingCharge")
    @Expose
    private String totalShippingCharge;
    @SerializedName("shipAsComplete")
    @Expose
    private String shipAsComplete;
    @SerializedName("totalShippingTaxCurrency")
    @Expose
    private String totalShippingTaxCurrency;
    @SerializedName("orgDistinguishedName")
    @Expose
    private String orgDistinguishedName;
    @SerializedName("storeUniqueID")
    @Expose
    private String storeUniqueID;
    @SerializedName("buyerId")
    @Expose
    private String buyerId;
    @SerializedName("totalProductPriceCurrency")
    @Expose
    private String totalProductPriceCurrency;
    @SerializedName("orgUniqueID")
    @Expose
    private String orgUniqueID;
    @SerializedName("orderTypeCode")
    @Expose
    private String orderTypeCode;
    @SerializedName("totalShippingTax")
    @Expose
    private String totalShippingTax;
    /**
     * Kept as one String exactly as received. This class does not split it into separate ids.
     */
    @SerializedName("x_trackingIds")
    @Expose
    private String xTrackingIds;
    @SerializedName("buyerDistinguishedName")
    @Expose
    private String buyerDistinguishedName;
    @SerializedName("totalProductPrice")
    @Expose
    private String totalProductPrice;
    /**
     * Dates here and in lastUpdateDate stay unparsed text in whatever format the payload uses.
     */
    @SerializedName("placedDate")
    @Expose
    private String placedDate;
    /**
     * Passed through as received, with no interpretation in this class.
     */
    @SerializedName("x_field3")
    @Expose
    private String xField3;
    @SerializedName("x_field2")
    @Expose
    private String xField2;
    @SerializedName("prepareIndicator")
    @Expose
    private String prepareIndicator;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Stored as text like the other flags, so it has no boolean default when the key is absent.
     */
    @SerializedName("locked")
    @Expose
    private String locked;
    @SerializedName("lastUpdateDate")
    @Expose
    private String lastUpdateDate;
    @SerializedName("totalAdjustment")
    @Expose
    private String totalAdjustment;
    @SerializedName("totalSalesTaxCurrency")
    @Expose
    private String totalSalesTaxCurrency;
    @SerializedName("totalAdjustmentCurrency")
    @Expose
    private String totalAdjustmentCurrency;
    @SerializedName("grandTotalCurrency")
    @Expose
    private String grandTotalCurrency;

    /**
     * Every getter returns the field as stored. The result is null when the key was absent or null
     * in the payload, so callers must check before parsing.
     */
    public String getTotalAdjustmentCurrency() {
        return totalAdjustmentCurrency;
    }

    /**
     * Every setter replaces the stored value without validation, and null is accepted.
     */
    public void setTotalAdjustmentCurrency(String totalAdjustmentCurrency) {
        this.totalAdjustmentCurrency = totalAdjustmentCurrency;
    }

    public String getPrepareIndicator() {
        return prepareIndicator;
    }

    public void setPrepareIndicator(String prepareIndicator) {
        this.prepareIndicator = prepareIndicator;
    }

    public String getGrandTotalCurrency() {
        return grandTotalCurrency;
    }

    public void setGrandTotalCurrency(String grandTotalCurrency) {
        this.grandTotalCurrency = grandTotalCurrency;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getTotalAdjustment() {
        return totalAdjustment;
    }

    public void setTotalAdjustment(String totalAdjustment) {
        this.totalAdjustment = totalAdjustment;
    }

    public String getTotalSalesTaxCurrency() {
        return totalSalesTaxCurrency;
    }

    public void setTotalSalesTaxCurrency(String totalSalesTaxCurrency) {
        this.totalSalesTaxCurrency = totalSalesTaxCurrency;
    }


    public String getStoreNameIdentifier() {
        return storeNameIdentifier;
    }

    public void setStoreNameIdentifier(String storeNameIdentifier) {
        this.storeNameIdentifier = storeNameIdentifier;
    }

    public String getTotalShippingChargeCurrency() {
        return totalShippingChargeCurrency;
    }

    public void setTotalShippingChargeCurrency(String totalShippingChargeCurrency) {
        this.totalShippingChargeCurrency = totalShippingChargeCurrency;
    }

    /**
     * Returns the total as text. Converting it to a number is left to the caller, and so is
     * pairing it with getGrandTotalCurrency.
     */
    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * The X in this accessor name comes from the x_ prefix of the JSON key, so the method name
     * does not match the key exactly.
     */
    public String getXIsPersonalAddressesAllowedForShipping() {
        return xIsPersonalAddressesAllowedForShipping;
    }

    public void setXIsPersonalAddressesAllowedForShipping(String xIsPersonalAddressesAllowedForShipping) {
        this.xIsPersonalAddressesAllowedForShipping = xIsPersonalAddressesAllowedForShipping;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTotalSalesTax() {
        return totalSalesTax;
    }

    public void setTotalSalesTax(String totalSalesTax) {
        this.totalSalesTax = totalSalesTax;
    }

    /**
     * Returns the raw flag text. No default is applied when the value is null.
     */
    public String getXIsPurchaseOrderNumberRequired() {
        return xIsPurchaseOrderNumberRequired;
    }

    public void setXIsPurchaseOrderNumberRequired(String xIsPurchaseOrderNumberRequired) {
        this.xIsPurchaseOrderNumberRequired = xIsPurchaseOrderNumberRequired;
    }

    public String getTotalShippingCharge() {
        return totalShippingCharge;
    }

    public void setTotalShippingCharge(String totalShippingCharge) {
        this.totalShippingCharge = totalShippingCharge;
    }

    public String getShipAsComplete() {
        return shipAsComplete;
    }

    public void setShipAsComplete(String shipAsComplete) {
        this.shipAsComplete = shipAsComplete;
    }

    public String getTotalShippingTaxCurrency() {
        return totalShippingTaxCurrency;
    }

    public void setTotalShippingTaxCurrency(String totalShippingTaxCurrency) {
        this.totalShippingTaxCurrency = totalShippingTaxCurrency;
    }

    public String getOrgDistinguishedName() {
        return orgDistinguishedName;
    }

    public void setOrgDistinguishedName(String orgDistinguishedName) {
        this.orgDistinguishedName = orgDistinguishedName;
    }

    public String getStoreUniqueID() {
        return storeUniqueID;
    }

    public void setStoreUniqueID(String storeUniqueID) {
        this.storeUniqueID = storeUniqueID;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getTotalProductPriceCurrency() {
        return totalProductPriceCurrency;
    }

    public void setTotalProductPriceCurrency(String totalProductPriceCurrency) {
        this.totalProductPriceCurrency = totalProductPriceCurrency;
    }

    public String getOrgUniqueID() {
        return orgUniqueID;
    }

    public void setOrgUniqueID(String orgUniqueID) {
        this.orgUniqueID = orgUniqueID;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getTotalShippingTax() {
        return totalShippingTax;
    }

    public void setTotalShippingTax(String totalShippingTax) {
        this.totalShippingTax = totalShippingTax;
    }

    /**
     * Returns the combined tracking text unsplit, or null when the payload had none.
     */
    public String getXTrackingIds() {
        return xTrackingIds;
    }

    public void setXTrackingIds(String xTrackingIds) {
        this.xTrackingIds = xTrackingIds;
    }

    public String getBuyerDistinguishedName() {
        return buyerDistinguishedName;
    }

    public void setBuyerDistinguishedName(String buyerDistinguishedName) {
        this.buyerDistinguishedName = buyerDistinguishedName;
    }

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    /**
     * Returns placedDate untouched, so sorting or formatting by date needs parsing first.
     */
    public String getPlacedDate() {
        return placedDate;
    }

    public void setPlacedDate(String placedDate) {
        this.placedDate = placedDate;
    }

    /**
     * Returns the x_field3 value exactly as received.
     */
    public String getXField3() {
        return xField3;
    }

    public void setXField3(String xField3) {
        this.xField3 = xField3;
    }

    /**
     * Returns the x_field2 value exactly as received. Like every accessor here, it has no side
     * effects.
     */
    public String getXField2() {
        return xField2;
    }

    public void setXField2(String xField2) {
        this.xField2 = xField2;
    }

}
