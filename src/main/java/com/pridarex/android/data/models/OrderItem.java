package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderItem {
    @SerializedName("correlationGroup")
    @Expose
    private String correlationGroup;
    @SerializedName("partNumber")
    @Expose
    private String partNumber;
    @SerializedName("addressLine")
    @Expose
    private List<String> addressLine = new ArrayList<>();
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zipCode")
    @Expose
    private String zipCode;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("nickName")
    @Expose
    private String nickName;
    @SerializedName("barCode")
    @Expose
    private String barCode;
    @SerializedName("shippingCharge")
    @Expose
    private String shippingCharge;
    @SerializedName("phone1")
    @Expose
    private String phone1;
    @SerializedName("personTitle")
    @Expose
    private String personTitle;
    @SerializedName("phone2")
    @Expose
    private String phone2;
    @SerializedName("phone1Publish")
    @Expose
    private String phone1Publish;
    @SerializedName("shipModeCode")
    @Expose
    private String shipModeCode;
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    @SerializedName("email1")
    @Expose
    private String email1;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("email2")
    @Expose
    private String email2;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("shippingTax")
    @Expose
    private String shippingTax;
    @SerializedName("unitPrice")
    @Expose
    private String unitPrice;
    @SerializedName("orderItemInventoryStatus")
    @Expose
    private String orderItemInventoryStatus;

    @SerializedName("salesTaxCurrency")
    @Expose
    private String salesTaxCurrency;
    @SerializedName("shippingChargeCurrency")
    @Expose
    private String shippingChargeCurrency;
    @SerializedName("fax1")
    @Expose
    private String fax1;
    @SerializedName("fax2")
    @Expose
    private String fax2;
    @SerializedName("freeGift")
    @Expose
    private String freeGift;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("orderItemPrice")
    @Expose
    private String orderItemPrice;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("orderItemId")
    @Expose
    private String orderItemId;
    @SerializedName("lastUpdateDate")
    @Expose
    private String lastUpdateDate;
    @SerializedName("contractId")
    @Expose
    private String contractId;
    @SerializedName("shippingTaxCurrency")
    @Expose
    private String shippingTaxCurrency;
    @SerializedName("fulfillmentCenterId")
    @Expose
    private String fulfillmentCenterId;
    @SerializedName("stateOrProvinceName")
    @Expose
    private String stateOrProvinceName;
    /**
     * The only nested object apart from the two lists. It stays null when the response has no such
     * key.
     */
    @SerializedName("totalAdjustment")
    @Expose
    private TotalAdjustment totalAdjustment;
    @SerializedName("orderItemStatus")
    @Expose
    private String orderItemStatus;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("expectedShipDate")
    @Expose
    private String expectedShipDate;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("phone2Publish")
    @Expose
    private String phone2Publish;
    @SerializedName("usableShippingChargePolicy")
    @Expose
    private List<UsableShippingChargePolicy> usableShippingChargePolicy = new ArrayList<>();
    /**
     * The wire key is upper-case "UOM", while the accessors are getuOM and setuOM after the field
     * name. Renaming the field or accessors does not change the key.
     */
    @SerializedName("UOM")
    @Expose
    private String uOM;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * The key keeps its xitem_ prefix and underscore, and only the field name is camel-cased. Any
     * rename must leave the SerializedName string as it is.
     */
    @SerializedName("xitem_isPersonalAddressesAllowedForShipping")
    @Expose
    private String xitemIsPersonalAddressesAllowedForShipping;
    @SerializedName("shipModeLanguage")
    @Expose
    private String shipModeLanguage;
    @SerializedName("offerID")
    @Expose
    private String offerID;
    @SerializedName("carrier")
    @Expose
    private String carrier;
    @SerializedName("shipModeId")
    @Expose
    private String shipModeId;
    @SerializedName("isExpedited")
    @Expose
    private String isExpedited;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("shipModeDescription")
    @Expose
    private String shipModeDescription;
    @SerializedName("fulfillmentCenterName")
    @Expose
    private String fulfillmentCenterName;
    @SerializedName("salesTax")
    @Expose
    private String salesTax;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("productUrl")
    @Expose
    private String productUrl;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("orderItemFulfillmentStatus")
    @Expose
    private String orderItemFulfillmentStatus;
    @SerializedName("addressId")
    @Expose
    private String addressId;
    @SerializedName("unitQuantity")
    @Expose
    private String unitQuantity;
    @SerializedName("unitUom")
    @Expose
    private String unitUom;
    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Sets only quantity and productId. Every other field keeps its default, including the empty
     * lists.
     */
    public OrderItem(String quantity, String productId) {
        this.quantity = quantity;
        this.productId = productId;
    }

    /**
     * Gson calls this no-argument constructor when deserializing. The list initializers therefore
     * run before any JSON values are applied.
     */
    public OrderItem() {
    }

    /**
     * Argument order is quantity, productId, orderItemId, all Strings. Swapped arguments still
     * compile, so callers must keep the order.
     */
    public OrderItem(String quantity, String productId, String orderItemId) {
        this.productId = productId;
        this.quantity = quantity;
        this.orderItemId = orderItemId;
    }

    /**
     * Fills productCode. Order is quantity, currency, comment, code, all Strings, so a swap is not
     * caught at compile time.
     */
    public OrderItem(String quantity, String currency, String comment, String productCode) {
        this.quantity = quantity;
        this.comment = comment;
        this.currency = currency;
        this.productCode = productCode;
    }

    /**
     * Only the trailing int separates this signature from the four-String constructor above, and
     * its value is not read. This form fills partNumber where the other fills productCode.
     */
    public OrderItem(String quantity, String currency, String comment, String partNumber, int x) {
        this.quantity = quantity;
        this.comment = comment;
        this.currency = currency;
        this.partNumber = partNumber;
    }

    /**
     * Unlike the factories below, this one leaves currency unset and keeps both lists empty rather
     * than null. The serialized item therefore has no currency key and sends addressLine and
     * usableShippingChargePolicy as [].
     */
    public static OrderItem forBarCodeScanWithProductcode(String productCode, String quantity) {
        OrderItem item = new OrderItem();
        item.setQuantity(quantity);
        item.setProductCode(productCode);
        return item;

    }

    /**
     * Identifies the product by barcode alone, with barcode first and quantity second. Currency is
     * fixed to "AUD". Both lists are nulled so Gson omits them from the JSON by default, rather
     * than sending [].
     */
    public static OrderItem forBarcode(String barcode, String quantity) {
        OrderItem item = new OrderItem();
        item.setBarCode(barcode);
        item.setQuantity(quantity);
        item.setCurrency("AUD");
        item.setUsableShippingChargePolicy(null);
        item.setAddressLine(null);
        return item;
    }

    /**
     * Same shape as forBarcode, but keyed by productCode.
     */
    public static OrderItem forProdcutCode(String pCode, String quantity) {
        OrderItem item = new OrderItem();
        item.setProductCode(pCode);
        item.setQuantity(quantity);
        item.setCurrency("AUD");
        item.setUsableShippingChargePolicy(null);
        item.setAddressLine(null);
        return item;
    }

    /**
     * The extra int only selects this overload, and its value is not read. The code goes into
     * partNumber instead of productCode, so the two overloads produce different request bodies for
     * the same input.
     */
    public static OrderItem forProdcutCode(String pCode, String quantity, int x) {
        OrderItem item = new OrderItem();
        item.setPartNumber(pCode);
        item.setQuantity(quantity);
        item.setCurrency("AUD");
        item.setUsableShippingChargePolicy(null);
        item.setAddressLine(null);
        return item;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(String shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public void setPersonTitle(String personTitle) {
        this.personTitle = personTitle;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    /**
     * Can return null on items built by the factories that clear the list, so callers must check
     * before iterating.
     */
    public List<String> getAddressLine() {
        return addressLine;
    }

    /**
     * Passing null here makes Gson drop the key on output, whereas an empty list is sent as [].
     */
    public void setAddressLine(List<String> addressLine) {
        this.addressLine = addressLine;
    }

    public String getPhone1Publish() {
        return phone1Publish;
    }

    public void setPhone1Publish(String phone1Publish) {
        this.phone1Publish = phone1Publish;
    }

    public String getShipModeCode() {
        return shipModeCode;
    }

    public void setShipModeCode(String shipModeCode) {
        this.shipModeCode = shipModeCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getCorrelationGroup() {
        return correlationGroup;
    }

    public void setCorrelationGroup(String correlationGroup) {
        this.correlationGroup = correlationGroup;
    }

    public String getShippingTax() {
        return shippingTax;
    }

    public void setShippingTax(String shippingTax) {
        this.shippingTax = shippingTax;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getOrderItemInventoryStatus() {
        return orderItemInventoryStatus;
    }

    public void setOrderItemInventoryStatus(String orderItemInventoryStatus) {
        this.orderItemInventoryStatus = orderItemInventoryStatus;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUnitQuantity() {
        return unitQuantity;
    }

    public void setUnitQuantity(String unitQuantity) {
        this.unitQuantity = unitQuantity;
    }

    public String getSalesTaxCurrency() {
        return salesTaxCurrency;
    }

    public void setSalesTaxCurrency(String salesTaxCurrency) {
        this.salesTaxCurrency = salesTaxCurrency;
    }

    public String getShippingChargeCurrency() {
        return shippingChargeCurrency;
    }

    public void setShippingChargeCurrency(String shippingChargeCurrency) {
        this.shippingChargeCurrency = shippingChargeCurrency;
    }

    public String getFax1() {
        return fax1;
    }

    public void setFax1(String fax1) {
        this.fax1 = fax1;
    }

    public String getFax2() {
        return fax2;
    }

    public void setFax2(String fax2) {
        this.fax2 = fax2;
    }

    public String getFreeGift() {
        return freeGift;
    }

    public void setFreeGift(String freeGift) {
        this.freeGift = freeGift;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOrderItemPrice() {
        return orderItemPrice;
    }

    public void setOrderItemPrice(String orderItemPrice) {
        this.orderItemPrice = orderItemPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getShippingTaxCurrency() {
        return shippingTaxCurrency;
    }

    public void setShippingTaxCurrency(String shippingTaxCurrency) {
        this.shippingTaxCurrency = shippingTaxCurrency;
    }

    public String getFulfillmentCenterId() {
        return fulfillmentCenterId;
    }

    public void setFulfillmentCenterId(String fulfillmentCenterId) {
        this.fulfillmentCenterId = fulfillmentCenterId;
    }

    public String getStateOrProvinceName() {
        return stateOrProvinceName;
    }

    public void setStateOrProvinceName(String stateOrProvinceName) {
        this.stateOrProvinceName = stateOrProvinceName;
    }

    public TotalAdjustment getTotalAdjustment() {
        return totalAdjustment;
    }

    public void setTotalAdjustment(TotalAdjustment totalAdjustment) {
        this.totalAdjustment = totalAdjustment;
    }

    public String getOrderItemStatus() {
        return orderItemStatus;
    }

    public void setOrderItemStatus(String orderItemStatus) {
        this.orderItemStatus = orderItemStatus;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getExpectedShipDate() {
        return expectedShipDate;
    }

    public void setExpectedShipDate(String expectedShipDate) {
        this.expectedShipDate = expectedShipDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPhone2Publish() {
        return phone2Publish;
    }

    public void setPhone2Publish(String phone2Publish) {
        this.phone2Publish = phone2Publish;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Can return null for the same reason as getAddressLine.
     */
    public List<UsableShippingChargePolicy> getUsableShippingChargePolicy() {
        return usableShippingChargePolicy;
    }

    /**
     * Passing null omits the key on output. An empty list is sent as [].
     */
    public void setUsableShippingChargePolicy(List<UsableShippingChargePolicy> usableShippingChargePolicy) {
        this.usableShippingChargePolicy = usableShippingChargePolicy;
    }

    public String getUnitUom() {
        return unitUom;
    }

    public void setUnitUom(String unitUom) {
        this.unitUom = unitUom;
    }

    public String getOrderItemFulfillmentStatus() {
        return orderItemFulfillmentStatus;
    }

    public void setOrderItemFulfillmentStatus(String orderItemFulfillmentStatus) {
        this.orderItemFulfillmentStatus = orderItemFulfillmentStatus;
    }

    public String getuOM() {
        return uOM;
    }

    public void setuOM(String uOM) {
        this.uOM = uOM;
    }

    public String getXitemIsPersonalAddressesAllowedForShipping() {
        return xitemIsPersonalAddressesAllowedForShipping;
    }

    public void setXitemIsPersonalAddressesAllowedForShipping(String xitemIsPersonalAddressesAllowedForShipping) {
        this.xitemIsPersonalAddressesAllowedForShipping = xitemIsPersonalAddressesAllowedForShipping;
    }

    public String getShipModeLanguage() {
        return shipModeLanguage;
    }

    public void setShipModeLanguage(String shipModeLanguage) {
        this.shipModeLanguage = shipModeLanguage;
    }

    public String getOfferID() {
        return offerID;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getShipModeId() {
        return shipModeId;
    }

    public void setShipModeId(String shipModeId) {
        this.shipModeId = shipModeId;
    }

    public String getIsExpedited() {
        return isExpedited;
    }

    public void setIsExpedited(String isExpedited) {
        this.isExpedited = isExpedited;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShipModeDescription() {
        return shipModeDescription;
    }

    public void setShipModeDescription(String shipModeDescription) {
        this.shipModeDescription = shipModeDescription;
    }

    public String getFulfillmentCenterName() {
        return fulfillmentCenterName;
    }

    public void setFulfillmentCenterName(String fulfillmentCenterName) {
        this.fulfillmentCenterName = fulfillmentCenterName;
    }

    public String getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(String salesTax) {
        this.salesTax = salesTax;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
