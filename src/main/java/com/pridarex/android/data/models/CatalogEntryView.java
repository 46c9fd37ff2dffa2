/*
 * Gson model for one catalog entry that maps JSON keys to fields, with a nested MOQ type for the
 * entries of the "MOQ" array. It also carries client-side values: quantitySelected is transient,
 * and contarctPrice and selectedQuantity lack @Expose, so no JSON reaches them when Gson handles
 * only exposed fields. Three helpers compute values rather than return a field: getMoqReal turns
 * the first MOQ entry into an int with 1 as fallback, getSinglePrice picks the first price or a
 * zero AUD price, and isAugmentedReality is true only for the exact string "1".
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists without initializers (skus, moqList) stay null when their key is absent, while attributes,
 * price and xpriceRangeList default to empty lists; check which kind before iterating.
 */
public class CatalogEntryView {

    /**
     * Gson matches keys case-sensitively, so only "Attributes" with a capital A fills this list; a
     * lowercase key leaves the empty default.
     */
    @Expose
    @SerializedName("Attributes")
    private List<Attribute2> attributes = new ArrayList<Attribute2>();
    @Expose
    @SerializedName("augmentedReality")
    private String augmentedReality;
    @Expose
    @SerializedName("catalogEntryTypeCode")
    private String catalogEntryTypeCode;
    /**
     * Gson reads either "price" or "Price" into this list and writes it back under "price"; if
     * both keys appear, the one read last wins.
     */
    @Expose
    @SerializedName(value = "price", alternate = "Price")
    private List<Price> price = new ArrayList<>();
    /**
     * xprice_AUD and price_AUD are separate keys and fields; nothing here derives one from the
     * other or from the price list.
     */
    @Expose
    @SerializedName(value = "xprice_AUD")
    private String xprice_AUD;
    @Expose
    @SerializedName("XpriceRangeList")
    private List<XpriceRangeList> xpriceRangeList = new ArrayList<XpriceRangeList>();

    @Expose
    @SerializedName("keyword")
    private String keyword;

    @Expose
    @SerializedName("singleSKUCatalogEntryID")
    private String singleSKUCatalogEntryID;

    @Expose
    @SerializedName("resourceId")
    private String resourceId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName("uniqueID")
    private String uniqueID;

    @Expose
    @SerializedName("price_AUD")
    private String priceAUD;

    /**
     * A primitive boolean, so a missing key leaves false rather than null.
     */
    @Expose
    @SerializedName("hasSingleSKU")
    private boolean hasSingleSKU;

    @Expose
    @SerializedName("parentProductID")
    private String parentProductID;

    @Expose
    @SerializedName("longDescription")
    private String longDescription;

    @Expose
    @SerializedName("fullImage")
    private String fullImage;

    @Expose
    @SerializedName("productType")
    private String productType;

    @Expose
    @SerializedName("metaKeyword")
    private String metaKeyword;

    @Expose
    @SerializedName("parentCategoryID")
    private String parentCategoryID;

    @Expose
    @SerializedName("metaDescription")
    private String metaDescription;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("fullImageAltDescription")
    private String fullImageAltDescription;

    @Expose
    @SerializedName("storeID")
    private String storeID;

    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;

    @Expose
    @SerializedName("mfPartNumber_ntk")
    private String mfPartNumberNtk;

    @Expose
    @SerializedName("buyable")
    private String buyable;

    /**
     * Defaults to an empty string rather than null when the response has no partNumber key.
     */
    @Expose
    @SerializedName("partNumber")
    private String partNumber = "";

    @Expose
    @SerializedName("SKUs")
    private List<Sku> skus;

    /**
     * Holds one entry of the MOQ array with both values as strings; no setters are declared, so
     * outside code can only read them, while getMoqReal reads moqQty directly.
     */
    public static class MOQ {

        @Expose
        @SerializedName("moqQty")
        private String moqQty;
        @Expose
        @SerializedName("moqCheck")
        private String moqCheck;

        public String getMoqQty() {
            return moqQty;
        }

        public String getMoqCheck() {
            return moqCheck;
        }
    }

    @Expose
    @SerializedName("MOQ")
    private ArrayList<MOQ> moqList;

    /**
     * Returns the stored list itself, which is null when the JSON has no MOQ key.
     */
    public ArrayList<MOQ> getMoq() {
        return moqList;
    }

    /**
     * Starts at 1 and reads only the first MOQ entry: "12" gives 12 and "0" gives 1. A null list,
     * an empty list, a null moqQty or text such as "12.5" all leave 1, because Integer.parseInt
     * throws NumberFormatException for them. A negative value such as "-3" is returned as is.
     */
    public int getMoqReal() {
        int moq = 1;
        if (moqList != null)
            if (moqList.size() > 0)
                try {
                    moq = Integer.parseInt(moqList.get(0).moqQty);
                    if (moq == 0)
                        moq = 1;
                } catch (NumberFormatException e) {
                    // Printing the trace is the only sign of an unparsable quantity; the method
                    // still returns the default of 1.
                    e.printStackTrace();
                }


        return moq;
    }


    public double getContractPrice() {
        return contarctPrice;
    }

    public void setContractPrice(double contractPrice) {
        this.contarctPrice = contractPrice;
    }

    public double contarctPrice = 0;

    public String getXprice_AUD() {
        return xprice_AUD;
    }

    public void setXprice_AUD(String xprice_AUD) {
        this.xprice_AUD = xprice_AUD;
    }

    /**
     * @return The skus
     */
    public List<Sku> getSkus() {
        return skus;
    }

    /**
     * @param skus The SKUs
     */
    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }

    //not a part of JSON
    private transient int quantitySelected;

    /**
     * Returns the transient count, which Gson skips in both directions and which starts at 0. It
     * is separate from the public selectedQuantity field, which starts at 1, and nothing here
     * keeps the two in step.
     */
    public int getQuantitySelected() {
        return quantitySelected;
    }

    public void setQuantitySelected(int quantitySelected) {
        this.quantitySelected = quantitySelected;
    }


    /**
     * @return The attributes
     */
    public List<Attribute2> getAttributes() {
        return attributes;
    }

    /**
     * @param attributes The Attributes
     */
    public void setAttributes(List<Attribute2> attributes) {
        this.attributes = attributes;
    }

    /**
     * @return The catalogEntryTypeCode
     */
    public String getCatalogEntryTypeCode() {
        return catalogEntryTypeCode;
    }

    /**
     * @param catalogEntryTypeCode The catalogEntryTypeCode
     */
    public void setCatalogEntryTypeCode(String catalogEntryTypeCode) {
        this.catalogEntryTypeCode = catalogEntryTypeCode;
    }

    /**
     * @return The buyable
     */
    public String getBuyable() {
        return buyable;
    }

    /**
     * @param buyable The buyable
     */
    public void setBuyable(String buyable) {
        this.buyable = buyable;
    }

    /**
     * @return The price
     */
    public List<Price> getPrice() {
        return price;
    }

    /**
     * @param price The Price
     */
    public void setPrice(List<Price> price) {
        this.price = price;
    }

    /**
     * @return The first price, or a zero AUD price if there is none
     */
    public Price getSinglePrice() {
        // Takes the first element in list order. An empty list, the default when neither price key
        // is present, yields a fresh Price("0", "AUD") on every call, so changes to that fallback
        // are not kept. getPrice() must not be null here, as it would be after setPrice(null) or a
        // JSON null.
        Iterator<Price> iterator = getPrice().iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return new Price("0", "AUD");
    }

    /**
     * @return The singleSKUCatalogEntryID
     */
    public String getSingleSKUCatalogEntryID() {
        return singleSKUCatalogEntryID;
    }

    /**
     * @param singleSKUCatalogEntryID The singleSKUCatalogEntryID
     */
    public void setSingleSKUCatalogEntryID(String singleSKUCatalogEntryID) {
        this.singleSKUCatalogEntryID = singleSKUCatalogEntryID;
    }

    /**
     * @return The keyword
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * @param keyword The keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The thumbnail
     */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * @param thumbnail The thumbnail
     */
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * @return The uniqueID
     */
    public String getUniqueID() {
        return uniqueID;
    }

    /**
     * @param uniqueID The uniqueID
     */
    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    /**
     * @return The priceAUD
     */
    public String getPriceAUD() {
        return priceAUD;
    }

    /**
     * @param priceAUD The price_AUD
     */
    public void setPriceAUD(String priceAUD) {
        this.priceAUD = priceAUD;
    }

    /**
     * @return The hasSingleSKU
     */
    public Boolean getHasSingleSKU() {
        return hasSingleSKU;
    }

    /**
     * @param hasSingleSKU The hasSingleSKU
     */
    public void setHasSingleSKU(Boolean hasSingleSKU) {
        // Unboxes into the primitive field, so passing null throws NullPointerException; the
        // getter boxes the value back and never returns null.
        this.hasSingleSKU = hasSingleSKU;
    }

    /**
     * @return The augmentedReality
     */
    public String getAugmentedReality() {
        return augmentedReality;
    }

    /**
     * @return Whether augmentedReality is "1"
     */
    public boolean isAugmentedReality() {
        try {
            // "1" gives true, while "true", " 1" or "01" give false; a null augmentedReality makes
            // contentEquals throw NullPointerException, which is caught and turned into false.
            return "1".contentEquals(augmentedReality);
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * @param augmentedReality The augmentedReality
     */
    public void setAugmentedReality(String augmentedReality) {
        this.augmentedReality = augmentedReality;
    }

    /**
     * @return The parentProductID
     */
    public String getParentProductID() {
        return parentProductID;
    }

    /**
     * @param parentProductID The parentProductID
     */
    public void setParentProductID(String parentProductID) {
        this.parentProductID = parentProductID;
    }

    /**
     * @return The longDescription
     */
    public String getLongDescription() {
        return longDescription;
    }

    /**
     * @param longDescription The longDescription
     */
    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * @return The parentCategoryID
     */
    public String getParentCategoryID() {
        return parentCategoryID;
    }

    /**
     * @param parentCategoryID The parentCategoryID
     */
    public void setParentCategoryID(String parentCategoryID) {
        this.parentCategoryID = parentCategoryID;
    }

    /**
     * @return The metaKeyword
     */
    public String getMetaKeyword() {
        return metaKeyword;
    }

    /**
     * @param metaKeyword The metaKeyword
     */
    public void setMetaKeyword(String metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    /**
     * @return The productType
     */
    public String getProductType() {
        return productType;
    }

    /**
     * @param productType The productType
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Declared after its accessors; field order does not affect Gson, which matches by the
     * shortDescription key.
     */
    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;


    /**
     * @return The xpriceRangeList
     */
    public List<XpriceRangeList> getXpriceRangeList() {
        // Returns the live list; it is empty by default and filled only from the key spelled with
        // a capital X.
        return xpriceRangeList;
    }

    /**
     * @param xpriceRangeList The xpriceRangeList
     */
    public void setXpriceRangeList(List<XpriceRangeList> xpriceRangeList) {
        this.xpriceRangeList = xpriceRangeList;
    }



    /**
     * @return The fullImage
     */
    public String getFullImage() {
        return fullImage;
    }

    /**
     * @param fullImage The fullImage
     */
    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    /**
     * @return The metaDescription
     */
    public String getMetaDescription() {
        return metaDescription;
    }

    /**
     * @param metaDescription The metaDescription
     */
    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The fullImageAltDescription
     */
    public String getFullImageAltDescription() {
        return fullImageAltDescription;
    }

    /**
     * @param fullImageAltDescription The fullImageAltDescription
     */
    public void setFullImageAltDescription(String fullImageAltDescription) {
        this.fullImageAltDescription = fullImageAltDescription;
    }

    /**
     * @return The partNumber
     */
    public String getPartNumber() {
        // Gives "" when the key was absent, but null if the JSON had partNumber: null or
        // setPartNumber(null) was called.
        return partNumber;
    }

    /**
     * @param partNumber The partNumber
     */
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * @return The storeID
     */
    public String getStoreID() {
        return storeID;
    }

    /**
     * @param storeID The storeID
     */
    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }


    /**
     * @return The manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * @param manufacturer The manufacturer
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * @return The mfPartNumberNtk
     */
    public String getMfPartNumberNtk() {
        return mfPartNumberNtk;
    }

    /**
     * @param mfPartNumberNtk The mfPartNumber_ntk
     */
    public void setMfPartNumberNtk(String mfPartNumberNtk) {
        this.mfPartNumberNtk = mfPartNumberNtk;
    }

    public int selectedQuantity = 1;
}
