/*
 * Deserialises a product listing that also carries an extList of entitled prices. On the first
 * read of the catalog entries, it copies a price from extList onto each single-SKU entry whose
 * part number matches. getCatalogEntryView drives the copy: it pairs entries with extList items by
 * index when both lists are equally long and falls back to scanExtList for misses, and otherwise
 * it scans extList for every entry. copyPriceIfMatching walks the nested ExtList, EntitledPrice,
 * UnitPrice and Price objects and reads only the first element of each list. The isIterated flag
 * is kept across calls and makes the copy run once per instance, after a non-empty extList has
 * been seen.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductResponseUpdated extends ProductsResponse {

    /**
     * Price records matched to catalog entries by part number; starts as an empty list, so a
     * response without the key reads as empty rather than null.
     */
    @Expose
    @SerializedName("extList")
    private List<ExtList> extList = new ArrayList<>();
    /**
     * Set after the first copy pass over a non-empty extList; it carries no Gson annotation and is
     * read only by getCatalogEntryView to avoid copying again.
     */
    private boolean isIterated = false;
    public List<ExtList> getExtList() {
        return extList;
    }

    public void setExtList(List<ExtList> extList) {
        this.extList = extList;
    }




    /**
     * Returns the parent's own stored list after writing prices into its entries, so the new
     * prices stay on those CatalogEntryView objects for every later caller too.
     */
    @Override
    public List<CatalogEntryView> getCatalogEntryView() {
        List<CatalogEntryView> catalogEntryViews= super.getCatalogEntryView();

        // Without braces this if governs the whole extList check below, so once isIterated is true
        // the list is returned without any price copying.
        if (!isIterated )

        if(getExtList()!=null && getExtList().size()>0){
            // When the lengths are equal, each entry is tried against the extList item at the same
            // index. A full scan runs only when that item does not match or cannot be read.
            if(catalogEntryViews.size() == getExtList().size()) {
                for (int i = 0; i < catalogEntryViews.size(); i++) {
                    CatalogEntryView  catalogEntryView= catalogEntryViews.get(i);
                    if(!copyPriceIfMatching(catalogEntryView,getExtList().get(i))){
                        scanExtList(catalogEntryView);
                    }
                }
            }else{
                // With unequal lengths, for example 3 entries and 2 extList items, each entry
                // tries both items, which makes 6 checks in all.
                for (CatalogEntryView catalogEntryView : catalogEntryViews) {
                    scanExtList(catalogEntryView);
                }
            }
            // Set even when no entry matched; a null or empty extList leaves it false, so the
            // check repeats on every call.
            isIterated=true;
        }

        return catalogEntryViews;
    }

    /**
     * Tries every item without stopping at a match, so when several items share a single-SKU
     * entry's part number the last readable one sets the price. Exceptions are caught per item, so
     * one broken item does not end the scan.
     */
    private void scanExtList(CatalogEntryView catalogEntryView) {
        for (ExtList extList : getExtList()) {
            copyPriceIfMatching(catalogEntryView, extList);
        }
    }

    /**
     * Returns true when no further search is needed: the entry is not single-SKU, or the part
     * numbers match ignoring case. It returns false for a single-SKU entry whose part number
     * differs, or when a null or an empty price list was hit.
     */
    private boolean copyPriceIfMatching(CatalogEntryView catalogEntryView, ExtList extList)
    {
        try{
            // Entries that are not single-SKU are never priced from extList, and they end any
            // search at once.
            if(catalogEntryView.getHasSingleSKU()) {
                // A null part number on the entry just fails the comparison; a null part number on
                // the extList item throws and is caught below.
                if (extList.getPartNumber().equalsIgnoreCase(catalogEntryView.getPartNumber())) {
                    // Only the first entitled price and its first unit price are used, and the
                    // currency is not checked. Locale.US with %f gives a dot and six decimals, so
                    // a value of 12.5 becomes "12.500000".
                    catalogEntryView.setPriceAUD(String.format(Locale.US, "%f", extList.getEntitledPrice().get(0).getUnitPrice().get(0).getPrice().getValue()));
                    return true;
                }
                return false;
            }else {
                return true;
            }
        }
        catch (NullPointerException | IndexOutOfBoundsException ne){
            // A null extList part number, or a null or empty list along the price chain, ends
            // here. The entry keeps its old price and counts as unmatched, so the index path
            // still runs the full scan.
            ne.printStackTrace();
        }
        // Reached only after a caught exception.
        return false;
    }
    /**
     * One extList record; copyPriceIfMatching reads only partNumber and the price chain, while the
     * parent and child ids and the resource fields are carried along unused here.
     */
    public class ExtList {

        @SerializedName("catentryId_Parent")
        @Expose
        private Integer catentryIdParent;
        @SerializedName("catentryId_Child")
        @Expose
        private Integer catentryIdChild;
        /**
         * Only element 0 is read for pricing; an empty list makes the copy fail for this item.
         */
        @SerializedName("EntitledPrice")
        @Expose
        private List<EntitledPrice> entitledPrice = new ArrayList<>();
        @SerializedName("resourceName")
        @Expose
        private String resourceName;
        @SerializedName("resourceId")
        @Expose
        private String resourceId;
        /**
         * Compared, ignoring case, with the catalog entry's part number.
         */
        @SerializedName("partNumber")
        @Expose
        private String partNumber;

        public Integer getCatentryIdParent() {
            return catentryIdParent;
        }

        public void setCatentryIdParent(Integer catentryIdParent) {
            this.catentryIdParent = catentryIdParent;
        }

        public Integer getCatentryIdChild() {
            return catentryIdChild;
        }

        public void setCatentryIdChild(Integer catentryIdChild) {
            this.catentryIdChild = catentryIdChild;
        }

        public List<EntitledPrice> getEntitledPrice() {
            return entitledPrice;
        }

        public void setEntitledPrice(List<EntitledPrice> entitledPrice) {
            this.entitledPrice = entitledPrice;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

    }

    /**
     * One entitled price entry; pricing reads only the first element of its unitPrice list.
     */
    public class EntitledPrice {

        @SerializedName("contractId")
        @Expose
        private String contractId;
        @SerializedName("partNumber")
        @Expose
        private String partNumber;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("UnitPrice")
        @Expose
        private List<UnitPrice> unitPrice = new ArrayList<>();

        public List<UnitPrice> getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(List<UnitPrice> unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

    }

    /**
     * Pairs a quantity with a price; the copy reads only price, so quantity has no effect on which
     * price is taken.
     */
    public class UnitPrice {

        @SerializedName("quantity")
        @Expose
        private Quantity quantity;
        @SerializedName("price")
        @Expose
        private Price price;

        public Price getPrice() {
            return price;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public Quantity getQuantity() {
            return quantity;
        }

        public void setQuantity(Quantity quantity) {
            this.quantity = quantity;
        }

    }

    public class Quantity {

        @SerializedName("value")
        @Expose
        private Integer value;
        @SerializedName("uom")
        @Expose
        private String uom;

        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

        public String getUom() {
            return uom;
        }

        public void setUom(String uom) {
            this.uom = uom;
        }

    }

    /**
     * Its Float value is the number formatted into priceAUD; nothing in this file reads currency.
     */
    public class Price {

        @SerializedName("value")
        @Expose
        private Float value;
        @SerializedName("currency")
        @Expose
        private String currency;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Float getValue() {
            return value;
        }

        public void setValue(Float value) {
            this.value = value;
        }

    }
}
