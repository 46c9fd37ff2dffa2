/*
 * Gson data model for a cart or order payload. Each field carries @Expose and a @SerializedName
 * key, so Gson fills it from the JSON key of that name whether or not the Gson instance is limited
 * to exposed fields. Every scalar value is held as a String, including amounts, currency codes,
 * flags, counts and URLs, so callers parse them and get null for any key the response omits. The
 * only nested structure is the orderItem list of OrderItem. The accessors are plain field reads
 * and writes with no validation, parsing or cross-field checks, and no call order is required.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses, so field initializers such as
 * the empty orderItem list run before JSON values are applied.
 */
public class CartResponse {


    /**
     * Each amount and its currency arrive under separate keys and are kept as two unrelated
     * strings; nothing here checks that a currency field is set when its amount is, or the other
     * way round.
     */
    @Expose
    @SerializedName("totalAdjustmentCurrency")
    private String totalAdjustmentCurrency;
    @Expose
    @SerializedName("totalAdjustment")
    private String totalAdjustment;
    @Expose
    @SerializedName("costCentre")
    private String costCentre;
    @Expose
    @SerializedName("resourceId")
    private String resourceId;
    @Expose
    @SerializedName("grandTotalCurrency")
    private String grandTotalCurrency;
    /**
     * This and the other Url fields are stored exactly as received, with no parsing and no check
     * that the text forms a valid URL.
     */
    @Expose
    @SerializedName("checkoutUrl")
    private String checkoutUrl;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    /**
     * Holds the raw JSON text rather than a boolean, so a check must compare strings; a missing
     * key leaves null, not false.
     */
    @Expose
    @SerializedName("locked")
    private String locked;
    @Expose
    @SerializedName("shippingInfoUrl")
    private String shippingInfoUrl;
    @Expose
    @SerializedName("lastUpdateDate")
    private String lastUpdateDate;
    @Expose
    @SerializedName("usablePaymentInfoUrl")
    private String usablePaymentInfoUrl;
    @Expose
    @SerializedName("totalSalesTaxCurrency")
    private String totalSalesTaxCurrency;
    @Expose
    @SerializedName("storeNameIdentifier")
    private String storeNameIdentifier;
    @Expose
    @SerializedName("totalShippingChargeCurrency")
    private String totalShippingChargeCurrency;
    /**
     * Gson's String adapter also accepts JSON numbers and booleans and stores their text, so
     * grandTotal gets "12.50" whether the service sends 12.50 or "12.50"; any arithmetic needs a
     * parse by the caller.
     */
    @Expose
    @SerializedName("grandTotal")
    private String grandTotal;
    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;
    @Expose
    @SerializedName("x_isPersonalAddressesAllowedForShipping")
    private String xIsPersonalAddressesAllowedForShipping;
    @Expose
    @SerializedName("totalSalesTax")
    private String totalSalesTax;
    @Expose
    @SerializedName("x_isPurchaseOrderNumberRequired")
    private String xIsPurchaseOrderNumberRequired;
    @Expose
    @SerializedName("totalShippingCharge")
    private String totalShippingCharge;
    /**
     * Like locked, shipAsComplete stays a string; no conversion to boolean happens anywhere in
     * this class.
     */
    @Expose
    @SerializedName("shipAsComplete")
    private String shipAsComplete;
    @Expose
    @SerializedName("paymentInstructionUrl")
    private String paymentInstructionUrl;
    @Expose
    @SerializedName("totalShippingTaxCurrency")
    private String totalShippingTaxCurrency;
    /**
     * recordSetComplete, recordSetTotal, recordSetCount and recordSetStartNumber are paging values
     * kept as text; code that compares or adds them must parse first and handle null or
     * non-numeric input.
     */
    @Expose
    @SerializedName("recordSetComplete")
    private String recordSetComplete;
    @Expose
    @SerializedName("storeUniqueID")
    private String storeUniqueID;
    @Expose
    @SerializedName("buyerId")
    private String buyerId;
    @Expose
    @SerializedName("totalProductPriceCurrency")
    private String totalProductPriceCurrency;
    @Expose
    @SerializedName("orgUniqueID")
    private String orgUniqueID;
    @Expose
    @SerializedName("recordSetTotal")
    private String recordSetTotal;
    @Expose
    @SerializedName("totalShippingTax")
    private String totalShippingTax;
    @Expose
    @SerializedName("orgDistinguishedName")
    private String orgDistinguishedName;
    /**
     * Starts as an empty ArrayList, so a response without an orderItem key yields an empty list
     * rather than null; an explicit JSON null for the key, or setOrderItem(null), still leaves
     * null here.
     */
    @Expose
    @SerializedName("orderItem")
    private List<OrderItem> orderItem = new ArrayList<OrderItem>();
    @Expose
    @SerializedName("precheckoutUrl")
    private String precheckoutUrl;
    /**
     * Typed as a single String, so a JSON array or object under x_trackingIds makes Gson throw
     * during parsing instead of filling this field.
     */
    @Expose
    @SerializedName("x_trackingIds")
    private String xTrackingIds;
    @Expose
    @SerializedName("usableShippingInfoUrl")
    private String usableShippingInfoUrl;
    @Expose
    @SerializedName("buyerDistinguishedName")
    private String buyerDistinguishedName;
    @Expose
    @SerializedName("totalProductPrice")
    private String totalProductPrice;
    @Expose
    @SerializedName("recordSetCount")
    private String recordSetCount;
    @Expose
    @SerializedName("prepareIndicator")
    private String prepareIndicator;
    @Expose
    @SerializedName("resourceName")
    private String resourceName;
    @Expose
    @SerializedName("recordSetStartNumber")
    private String recordSetStartNumber;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this response's contents.
     */
    public List<OrderItem> getOrderItem() {
        return orderItem;
    }

    /**
     * Keeps the caller's reference as given; later changes to that list show through getOrderItem,
     * and passing null discards the empty-list default.
     */
    public void setOrderItem(List<OrderItem> orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * @return The totalAdjustmentCurrency
     */
    public String getTotalAdjustmentCurrency() {
        return totalAdjustmentCurrency;
    }

    /**
     * @param totalAdjustmentCurrency The totalAdjustmentCurrency
     */
    public void setTotalAdjustmentCurrency(String totalAdjustmentCurrency) {
        // Setters overwrite unconditionally, null included, and no other field is updated with
        // them, so a changed total does not touch its currency or grandTotal.
        this.totalAdjustmentCurrency = totalAdjustmentCurrency;
    }


    /**
     * @return The precheckoutUrl
     */
    public String getPrecheckoutUrl() {
        return precheckoutUrl;
    }

    /**
     * @param precheckoutUrl The precheckoutUrl
     */
    public void setPrecheckoutUrl(String precheckoutUrl) {
        this.precheckoutUrl = precheckoutUrl;
    }

    /**
     * @return The costCentre
     */
    public String getCostCentre() {
        return costCentre;
    }

    /**
     * @param costCentre The costCentre
     */
    public void setCostCentre(String costCentre) {
        this.costCentre = costCentre;
    }

    /**
     * @return The prepareIndicator
     */
    public String getPrepareIndicator() {
        return prepareIndicator;
    }

    /**
     * @param prepareIndicator The prepareIndicator
     */
    public void setPrepareIndicator(String prepareIndicator) {
        this.prepareIndicator = prepareIndicator;
    }

    /**
     * @return The resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId The resourceId
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * @return The grandTotalCurrency
     */
    public String getGrandTotalCurrency() {
        return grandTotalCurrency;
    }

    /**
     * @param grandTotalCurrency The grandTotalCurrency
     */
    public void setGrandTotalCurrency(String grandTotalCurrency) {
        this.grandTotalCurrency = grandTotalCurrency;
    }

    /**
     * @return The checkoutUrl
     */
    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    /**
     * @param checkoutUrl The checkoutUrl
     */
    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    /**
     * @return The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * @param orderId The orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @return The locked
     */
    public String getLocked() {
        return locked;
    }

    /**
     * @param locked The locked
     */
    public void setLocked(String locked) {
        this.locked = locked;
    }

    /**
     * @return The lastUpdateDate
     */
    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    /**
     * @param lastUpdateDate The lastUpdateDate
     */
    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    /**
     * @return The totalAdjustment
     */
    public String getTotalAdjustment() {
        return totalAdjustment;
    }

    /**
     * @param totalAdjustment The totalAdjustment
     */
    public void setTotalAdjustment(String totalAdjustment) {
        this.totalAdjustment = totalAdjustment;
    }

    /**
     * @return The shippingInfoUrl
     */
    public String getShippingInfoUrl() {
        return shippingInfoUrl;
    }

    /**
     * @param shippingInfoUrl The shippingInfoUrl
     */
    public void setShippingInfoUrl(String shippingInfoUrl) {
        this.shippingInfoUrl = shippingInfoUrl;
    }

    /**
     * @return The usablePaymentInfoUrl
     */
    public String getUsablePaymentInfoUrl() {
        return usablePaymentInfoUrl;
    }

    /**
     * @param usablePaymentInfoUrl The usablePaymentInfoUrl
     */
    public void setUsablePaymentInfoUrl(String usablePaymentInfoUrl) {
        this.usablePaymentInfoUrl = usablePaymentInfoUrl;
    }

    /**
     * @return The totalSalesTaxCurrency
     */
    public String getTotalSalesTaxCurrency() {
        return totalSalesTaxCurrency;
    }

    /**
     * @param totalSalesTaxCurrency The totalSalesTaxCurrency
     */
    public void setTotalSalesTaxCurrency(String totalSalesTaxCurrency) {
        this.totalSalesTaxCurrency = totalSalesTaxCurrency;
    }


    /**
     * @return The storeNameIdentifier
     */
    public String getStoreNameIdentifier() {
        return storeNameIdentifier;
    }

    /**
     * @param storeNameIdentifier The storeNameIdentifier
     */
    public void setStoreNameIdentifier(String storeNameIdentifier) {
        this.storeNameIdentifier = storeNameIdentifier;
    }

    /**
     * @return The totalShippingChargeCurrency
     */
    public String getTotalShippingChargeCurrency() {
        return totalShippingChargeCurrency;
    }

    /**
     * @param totalShippingChargeCurrency The totalShippingChargeCurrency
     */
    public void setTotalShippingChargeCurrency(String totalShippingChargeCurrency) {
        this.totalShippingChargeCurrency = totalShippingChargeCurrency;
    }

    /**
     * @return The grandTotal
     */
    public String getGrandTotal() {
        return grandTotal;
    }

    /**
     * @param grandTotal The grandTotal
     */
    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * @return The orderStatus
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * @param orderStatus The orderStatus
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * @return The xIsPersonalAddressesAllowedForShipping
     */
    public String getXIsPersonalAddressesAllowedForShipping() {
        // Returns the raw string of x_isPersonalAddressesAllowedForShipping; null means the key
        // was absent, which callers must treat apart from any explicit value.
        return xIsPersonalAddressesAllowedForShipping;
    }

    /**
     * @param xIsPersonalAddressesAllowedForShipping The x_isPersonalAddressesAllowedForShipping
     */
    public void setXIsPersonalAddressesAllowedForShipping(String xIsPersonalAddressesAllowedForShipping) {
        this.xIsPersonalAddressesAllowedForShipping = xIsPersonalAddressesAllowedForShipping;
    }

    /**
     * @return The totalSalesTax
     */
    public String getTotalSalesTax() {
        return totalSalesTax;
    }

    /**
     * @param totalSalesTax The totalSalesTax
     */
    public void setTotalSalesTax(String totalSalesTax) {
        this.totalSalesTax = totalSalesTax;
    }

    /**
     * @return The xIsPurchaseOrderNumberRequired
     */
    public String getXIsPurchaseOrderNumberRequired() {
        // Same raw-string rule as the other x_ flag: no parsing to boolean, and null when the
        // response omits the key.
        return xIsPurchaseOrderNumberRequired;
    }

    /**
     * @param xIsPurchaseOrderNumberRequired The x_isPurchaseOrderNumberRequired
     */
    public void setXIsPurchaseOrderNumberRequired(String xIsPurchaseOrderNumberRequired) {
        this.xIsPurchaseOrderNumberRequired = xIsPurchaseOrderNumberRequired;
    }

    /**
     * @return The totalShippingCharge
     */
    public String getTotalShippingCharge() {
        return totalShippingCharge;
    }

    /**
     * @param totalShippingCharge The totalShippingCharge
     */
    public void setTotalShippingCharge(String totalShippingCharge) {
        this.totalShippingCharge = totalShippingCharge;
    }

    /**
     * @return The shipAsComplete
     */
    public String getShipAsComplete() {
        return shipAsComplete;
    }

    /**
     * @param shipAsComplete The shipAsComplete
     */
    public void setShipAsComplete(String shipAsComplete) {
        this.shipAsComplete = shipAsComplete;
    }

    /**
     * @return The paymentInstructionUrl
     */
    public String getPaymentInstructionUrl() {
        return paymentInstructionUrl;
    }

    /**
     * @param paymentInstructionUrl The paymentInstructionUrl
     */
    public void setPaymentInstructionUrl(String paymentInstructionUrl) {
        this.paymentInstructionUrl = paymentInstructionUrl;
    }

    /**
     * @return The totalShippingTaxCurrency
     */
    public String getTotalShippingTaxCurrency() {
        return totalShippingTaxCurrency;
    }

    /**
     * @param totalShippingTaxCurrency The totalShippingTaxCurrency
     */
    public void setTotalShippingTaxCurrency(String totalShippingTaxCurrency) {
        this.totalShippingTaxCurrency = totalShippingTaxCurrency;
    }

    /**
     * @return The recordSetComplete
     */
    public String getRecordSetComplete() {
        return recordSetComplete;
    }

    /**
     * @param recordSetComplete The recordSetComplete
     */
    public void setRecordSetComplete(String recordSetComplete) {
        this.recordSetComplete = recordSetComplete;
    }


    /**
     * @return The orgDistinguishedName
     */
    public String getOrgDistinguishedName() {
        return orgDistinguishedName;
    }

    /**
     * @param orgDistinguishedName The orgDistinguishedName
     */
    public void setOrgDistinguishedName(String orgDistinguishedName) {
        this.orgDistinguishedName = orgDistinguishedName;
    }

    /**
     * @return The storeUniqueID
     */
    public String getStoreUniqueID() {
        return storeUniqueID;
    }

    /**
     * @param storeUniqueID The storeUniqueID
     */
    public void setStoreUniqueID(String storeUniqueID) {
        this.storeUniqueID = storeUniqueID;
    }

    /**
     * @return The buyerId
     */
    public String getBuyerId() {
        return buyerId;
    }

    /**
     * @param buyerId The buyerId
     */
    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * @return The totalProductPriceCurrency
     */
    public String getTotalProductPriceCurrency() {
        return totalProductPriceCurrency;
    }

    /**
     * @param totalProductPriceCurrency The totalProductPriceCurrency
     */
    public void setTotalProductPriceCurrency(String totalProductPriceCurrency) {
        this.totalProductPriceCurrency = totalProductPriceCurrency;
    }

    /**
     * @return The orgUniqueID
     */
    public String getOrgUniqueID() {
        return orgUniqueID;
    }

    /**
     * @param orgUniqueID The orgUniqueID
     */
    public void setOrgUniqueID(String orgUniqueID) {
        this.orgUniqueID = orgUniqueID;
    }

    /**
     * @return The recordSetTotal
     */
    public String getRecordSetTotal() {
        // Returns the text as received; to use it as a count, parse it and guard against null and
        // NumberFormatException.
        return recordSetTotal;
    }

    /**
     * @param recordSetTotal The recordSetTotal
     */
    public void setRecordSetTotal(String recordSetTotal) {
        this.recordSetTotal = recordSetTotal;
    }

    /**
     * @return The totalShippingTax
     */
    public String getTotalShippingTax() {
        return totalShippingTax;
    }

    /**
     * @param totalShippingTax The totalShippingTax
     */
    public void setTotalShippingTax(String totalShippingTax) {
        this.totalShippingTax = totalShippingTax;
    }


    /**
     * @return The resourceName
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * @param resourceName The resourceName
     */
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * @return The recordSetStartNumber
     */
    public String getRecordSetStartNumber() {
        return recordSetStartNumber;
    }

    /**
     * @param recordSetStartNumber The recordSetStartNumber
     */
    public void setRecordSetStartNumber(String recordSetStartNumber) {
        this.recordSetStartNumber = recordSetStartNumber;
    }

    /**
     * @return The xTrackingIds
     */
    public String getXTrackingIds() {
        // Returns the single string stored from x_trackingIds; any splitting into separate ids is
        // left to the caller.
        return xTrackingIds;
    }

    /**
     * @param xTrackingIds The x_trackingIds
     */
    public void setXTrackingIds(String xTrackingIds) {
        this.xTrackingIds = xTrackingIds;
    }

    /**
     * @return The usableShippingInfoUrl
     */
    public String getUsableShippingInfoUrl() {
        return usableShippingInfoUrl;
    }

    /**
     * @param usableShippingInfoUrl The usableShippingInfoUrl
     */
    public void setUsableShippingInfoUrl(String usableShippingInfoUrl) {
        this.usableShippingInfoUrl = usableShippingInfoUrl;
    }

    /**
     * @return The buyerDistinguishedName
     */
    public String getBuyerDistinguishedName() {
        return buyerDistinguishedName;
    }

    /**
     * @param buyerDistinguishedName The buyerDistinguishedName
     */
    public void setBuyerDistinguishedName(String buyerDistinguishedName) {
        this.buyerDistinguishedName = buyerDistinguishedName;
    }

    /**
     * @return The totalProductPrice
     */
    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    /**
     * @param totalProductPrice The totalProductPrice
     */
    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    /**
     * @return The recordSetCount
     */
    public String getRecordSetCount() {
        // Paging text like recordSetTotal; nothing here checks that count, start number and total
        // agree with each other or with orderItem's size.
        return recordSetCount;
    }

    /**
     * @param recordSetCount The recordSetCount
     */
    public void setRecordSetCount(String recordSetCount) {
        this.recordSetCount = recordSetCount;
    }


}
