/*
 * Collects the values of an order-submission request as plain strings plus two int fields, with
 * one getter and setter pair per field. The no-argument constructor sets the three notification
 * flags to "1" and leaves every other string null. Callers therefore fill in the order, payment,
 * address and card fields through setters before sending. The class has no serialization
 * annotations, so a reflection-based converter would use the field names as written, underscores
 * included, as its keys.
 */
package com.pridarex.android.data.request;

public class SubmitOrderBody {

    /**
     * Fields are package-private, so classes in this package can read or write them without the
     * setters. Renaming one may change the key a reflective serializer emits.
     */
    String account;
    String authtoken;
    String notifyMerchant;
    String notifyOrderSubmitted;
    String notifyShopper;
    String orderId;
    String payMethodId;
    /**
     * payment1 and piAmount are free-form strings with no format check here, so a value such as
     * "12.50" passes through exactly as set.
     */
    String payment1;
    String piAmount;
    String billing_address_id;
    String shipping_address_id;
    String cc_brand;
    String cc_cvc;
    String cc_nameoncard;
    String costCentre;
    /**
     * Card expiry month and year are stored separately as text with no range or length check, so
     * callers must supply whatever format the receiving service expects.
     */
    String expire_month;
    String expire_year;
    String purchaseorder_id;
    String storeId;
    String catalogId;
    /**
     * langId and locked are primitives, so they start at 0 and cannot be left empty the way the
     * strings can be null.
     */
    int langId;
    int locked;

    public SubmitOrderBody() {
        // The flags are the strings "1", not booleans, and a setter can replace any of them
        // afterwards, including with null.
        this.notifyMerchant = "1";
        this.notifyOrderSubmitted = "1";
        this.notifyShopper = "1";
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAuthtoken() {
        return authtoken;
    }

    public void setAuthtoken(String authtoken) {
        this.authtoken = authtoken;
    }

    public String getNotifyMerchant() {
        return notifyMerchant;
    }

    public void setNotifyMerchant(String notifyMerchant) {
        this.notifyMerchant = notifyMerchant;
    }

    public String getNotifyOrderSubmitted() {
        return notifyOrderSubmitted;
    }

    public void setNotifyOrderSubmitted(String notifyOrderSubmitted) {
        this.notifyOrderSubmitted = notifyOrderSubmitted;
    }

    public String getNotifyShopper() {
        return notifyShopper;
    }

    public void setNotifyShopper(String notifyShopper) {
        this.notifyShopper = notifyShopper;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMethodId() {
        return payMethodId;
    }

    public void setPayMethodId(String payMethodId) {
        this.payMethodId = payMethodId;
    }

    public String getPayment1() {
        return payment1;
    }

    public void setPayment1(String payment1) {
        this.payment1 = payment1;
    }

    public String getPiAmount() {
        return piAmount;
    }

    public void setPiAmount(String piAmount) {
        this.piAmount = piAmount;
    }

    public String getBilling_address_id() {
        return billing_address_id;
    }

    public void setBilling_address_id(String billing_address_id) {
        this.billing_address_id = billing_address_id;
    }

    public String getShipping_address_id() {
        return shipping_address_id;
    }

    public void setShipping_address_id(String shipping_address_id) {
        this.shipping_address_id = shipping_address_id;
    }

    public String getCc_brand() {
        return cc_brand;
    }

    public void setCc_brand(String cc_brand) {
        this.cc_brand = cc_brand;
    }

    public String getCc_cvc() {
        return cc_cvc;
    }

    public void setCc_cvc(String cc_cvc) {
        this.cc_cvc = cc_cvc;
    }

    public String getCc_nameoncard() {
        return cc_nameoncard;
    }

    public void setCc_nameoncard(String cc_nameoncard) {
        this.cc_nameoncard = cc_nameoncard;
    }

    public String getCostCentre() {
        return costCentre;
    }

    public void setCostCentre(String costCentre) {
        this.costCentre = costCentre;
    }

    public String getExpire_month() {
        return expire_month;
    }

    public void setExpire_month(String expire_month) {
        this.expire_month = expire_month;
    }

    public String getExpire_year() {
        return expire_year;
    }

    public void setExpire_year(String expire_year) {
        this.expire_year = expire_year;
    }

    public String getPurchaseorder_id() {
        return purchaseorder_id;
    }

    public void setPurchaseorder_id(String purchaseorder_id) {
        this.purchaseorder_id = purchaseorder_id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }
}
