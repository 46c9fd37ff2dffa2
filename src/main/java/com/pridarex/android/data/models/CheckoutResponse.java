/*
 * Mirrors an order summary, which Gson maps field by field from JSON using the @SerializedName
 * keys. Almost every scalar is kept as a String exactly as received, including money totals,
 * record-set counters and flag-like values, so any arithmetic or comparison needs parsing by the
 * caller. Nested data arrives as a contact list, an order item list and a minimum order charge
 * object. The class has no behaviour beyond getters and setters, which hand out and replace the
 * stored references.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckoutResponse {

    /**
     * Kept as raw text; nothing in this class interprets it.
     */
    @SerializedName("prepareIndicator")
    @Expose
    private String prepareIndicator;
    /**
     * The order identifier is opaque text, like the other ids here, and stays null if its key is
     * missing.
     */
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Each money total is split into an amount field and a separate currency field, as with
     * grandTotal and grandTotalCurrency; both are strings and must be read together to show a
     * price.
     */
    @SerializedName("grandTotalCurrency")
    @Expose
    private String grandTotalCurrency;
    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    /**
     * Flags such as locked and shipAsComplete are strings, not booleans, so a check must compare
     * the text rather than test a boolean value.
     */
    @SerializedName("locked")
    @Expose
    private String locked;
    /**
     * The date is kept as unparsed text; no date type or format is applied here.
     */
    @SerializedName("lastUpdateDate")
    @Expose
    private String lastUpdateDate;
    @SerializedName("totalAdjustment")
    @Expose
    private String totalAdjustment;
    @SerializedName("totalSalesTaxCurrency")
    @Expose
    private String totalSalesTaxCurrency;
    @SerializedName("storeNameIdentifier")
    @Expose
    private String storeNameIdentifier;
    @SerializedName("totalShippingChargeCurrency")
    @Expose
    private String totalShippingChargeCurrency;
    /**
     * The amount is text, so converting it, for example with new BigDecimal, throws
     * NumberFormatException if the text is not numeric and NullPointerException if the key was
     * missing.
     */
    @SerializedName("grandTotal")
    @Expose
    private String grandTotal;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("x_isPersonalAddressesAllowedForShipping")
    @Expose
    private String xIsPersonalAddressesAllowedForShipping;
    /**
     * Starts as an empty list, so a response without contact still yields a list; Gson builds one
     * Contact from each element of the JSON array.
     */
    @SerializedName("contact")
    @Expose
    private List<Contact> contact = new ArrayList<Contact>();
    @SerializedName("totalSalesTax")
    @Expose
    private String totalSalesTax;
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
    /**
     * The record-set counters recordSetTotal, recordSetStartNumber and recordSetCount are strings
     * here, while CategoryProductsResponse and FavoriteResponse declare them as Integer, so moving
     * values between these classes needs parsing.
     */
    @SerializedName("recordSetComplete")
    @Expose
    private String recordSetComplete;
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
    @SerializedName("recordSetTotal")
    @Expose
    private String recordSetTotal;
    @SerializedName("orderTypeCode")
    @Expose
    private String orderTypeCode;
    @SerializedName("totalShippingTax")
    @Expose
    private String totalShippingTax;
    @SerializedName("resourceName")
    @Expose
    private String resourceName;
    @SerializedName("recordSetStartNumber")
    @Expose
    private String recordSetStartNumber;
    /**
     * Tracking ids arrive as one string, not as a list; splitting them into separate ids is left
     * to the caller.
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
    @SerializedName("recordSetCount")
    @Expose
    private String recordSetCount;
    @SerializedName("totalAdjustmentCurrency")
    @Expose
    private String totalAdjustmentCurrency;
    /**
     * This single nested object is null when its key is missing, unlike the list fields, which
     * start empty.
     */
    @SerializedName("minOrderCharges")
    @Expose
    private MinOrderCharges minOrderCharges;
    /**
     * Behaves like the other list fields: it is empty by default and is replaced wholesale by its
     * setter.
     */
    @SerializedName("orderItem")
    @Expose
    private List<OrderItem> orderItem = new ArrayList<>();

    /**
     * Returns the live list, so callers that add or remove items change this response object.
     */
    public List<OrderItem> getOrderItem() {
        return orderItem;
    }

    /**
     * Stores the given reference without copying; passing null makes getOrderItem return null.
     */
    public void setOrderItem(List<OrderItem> orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * This is the currency label for the totalAdjustment amount declared above.
     */
    public String getTotalAdjustmentCurrency() {
        return totalAdjustmentCurrency;
    }

    public void setTotalAdjustmentCurrency(String totalAdjustmentCurrency) {
        this.totalAdjustmentCurrency = totalAdjustmentCurrency;
    }

    public MinOrderCharges getMinOrderCharges() {
        return minOrderCharges;
    }

    public void setMinOrderCharges(MinOrderCharges minOrderCharges) {
        this.minOrderCharges = minOrderCharges;
    }

    public String getPrepareIndicator() {
        return prepareIndicator;
    }

    public void setPrepareIndicator(String prepareIndicator) {
        this.prepareIndicator = prepareIndicator;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGrandTotalCurrency() {
        return grandTotalCurrency;
    }

    public void setGrandTotalCurrency(String grandTotalCurrency) {
        this.grandTotalCurrency = grandTotalCurrency;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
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
     * Returns the stored text unchanged; pair it with getGrandTotalCurrency when showing it.
     */
    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Accessor names follow the Java field, not the JSON key
     * x_isPersonalAddressesAllowedForShipping.
     */
    public String getXIsPersonalAddressesAllowedForShipping() {
        return xIsPersonalAddressesAllowedForShipping;
    }

    public void setXIsPersonalAddressesAllowedForShipping(String xIsPersonalAddressesAllowedForShipping) {
        this.xIsPersonalAddressesAllowedForShipping = xIsPersonalAddressesAllowedForShipping;
    }

    /**
     * Returns the live list reference, as getOrderItem does.
     */
    public List<Contact> getContact() {
        return contact;
    }

    /**
     * Replaces the reference; a null argument leaves getContact returning null.
     */
    public void setContact(List<Contact> contact) {
        this.contact = contact;
    }

    public String getTotalSalesTax() {
        return totalSalesTax;
    }

    public void setTotalSalesTax(String totalSalesTax) {
        this.totalSalesTax = totalSalesTax;
    }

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

    public String getRecordSetComplete() {
        return recordSetComplete;
    }

    public void setRecordSetComplete(String recordSetComplete) {
        this.recordSetComplete = recordSetComplete;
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

    /**
     * Returns the count as a string; Integer.parseInt on it throws NumberFormatException for
     * non-numeric text and for null.
     */
    public String getRecordSetTotal() {
        return recordSetTotal;
    }

    public void setRecordSetTotal(String recordSetTotal) {
        this.recordSetTotal = recordSetTotal;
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

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getRecordSetStartNumber() {
        return recordSetStartNumber;
    }

    public void setRecordSetStartNumber(String recordSetStartNumber) {
        this.recordSetStartNumber = recordSetStartNumber;
    }

    /**
     * Returns the whole tracking string exactly as received.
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
     * This is the string form of the count; parse it as with getRecordSetTotal when a number is
     * needed.
     */
    public String getRecordSetCount() {
        return recordSetCount;
    }

    public void setRecordSetCount(String recordSetCount) {
        this.recordSetCount = recordSetCount;
    }
}
