/*
 * Holds one page of a category product listing as Gson reads it from JSON: paging counters, a
 * resource id and name, and lists of breadcrumb entries, facets and catalog entries. Gson fills
 * each field by reflection under the key in its @SerializedName. @Expose only matters when the
 * Gson instance is built to skip fields that lack it. Getters return the stored references and
 * setters replace them, so callers share any list they read or assign.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductsResponse {

    /**
     * This nested object stays null when the response has no metaData key.
     */
    @SerializedName("metaData")
    @Expose
    private MetaData metaData;
    /**
     * This is kept as the raw string from the JSON, unlike the numeric counters below, so callers
     * must compare or parse the text themselves.
     */
    @SerializedName("recordSetComplete")
    @Expose
    private String recordSetComplete;
    /**
     * The counters are boxed Integers, so a missing key leaves null rather than 0, and
     * auto-unboxing such a value throws a NullPointerException.
     */
    @SerializedName("recordSetCount")
    @Expose
    private Integer recordSetCount;
    @SerializedName("recordSetStartNumber")
    @Expose
    private Integer recordSetStartNumber;
    @SerializedName("recordSetTotal")
    @Expose
    private Integer recordSetTotal;
    @SerializedName("recordSetTotalMatches")
    @Expose
    private Integer recordSetTotalMatches;
    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    @SerializedName("resourceName")
    @Expose
    private String resourceName;
    /**
     * The three lists start empty, so when a key is absent the getter still returns a usable empty
     * list instead of null.
     */
    @SerializedName("breadCrumbTrailEntryView")
    @Expose
    private List<BreadCrumbTrailEntryView> breadCrumbTrailEntryView = new ArrayList<BreadCrumbTrailEntryView>();
    @SerializedName("facetView")
    @Expose
    private List<FacetView> facetView = new ArrayList<FacetView>();
    @SerializedName("catalogEntryView")
    @Expose
    private List<CatalogEntryView> catalogEntryView = new ArrayList<CatalogEntryView>();

    public Integer getRecordSetTotalMatches() {
        return recordSetTotalMatches;
    }

    public void setRecordSetTotalMatches(Integer recordSetTotalMatches) {
        this.recordSetTotalMatches = recordSetTotalMatches;
    }

    public Integer getRecordSetTotal() {
        return recordSetTotal;
    }

    public void setRecordSetTotal(Integer recordSetTotal) {
        this.recordSetTotal = recordSetTotal;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes this response.
     */
    public List<BreadCrumbTrailEntryView> getBreadCrumbTrailEntryView() {
        return breadCrumbTrailEntryView;
    }

    /**
     * Replaces the list reference outright; passing null makes the getter return null afterwards.
     */
    public void setBreadCrumbTrailEntryView(List<BreadCrumbTrailEntryView> breadCrumbTrailEntryView) {
        this.breadCrumbTrailEntryView = breadCrumbTrailEntryView;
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

    public Integer getRecordSetStartNumber() {
        return recordSetStartNumber;
    }

    public void setRecordSetStartNumber(Integer recordSetStartNumber) {
        this.recordSetStartNumber = recordSetStartNumber;
    }

    public String getRecordSetComplete() {
        return recordSetComplete;
    }

    public void setRecordSetComplete(String recordSetComplete) {
        this.recordSetComplete = recordSetComplete;
    }

    public List<FacetView> getFacetView() {
        return facetView;
    }

    public void setFacetView(List<FacetView> facetView) {
        this.facetView = facetView;
    }

    public Integer getRecordSetCount() {
        return recordSetCount;
    }

    public void setRecordSetCount(Integer recordSetCount) {
        this.recordSetCount = recordSetCount;
    }

    public List<CatalogEntryView> getCatalogEntryView() {
        return catalogEntryView;
    }

    public void setCatalogEntryView(List<CatalogEntryView> catalogEntryView) {
        this.catalogEntryView = catalogEntryView;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
