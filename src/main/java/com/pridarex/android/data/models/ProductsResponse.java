/*
 * Holds a deserialised product listing: record-set paging counts, facets, catalog entries,
 * metadata and a breadcrumb trail, all mapped from JSON keys by Gson. Every list field starts as
 * an empty list, so a key missing from the JSON leaves an empty list rather than null. The Integer
 * counters and String fields stay null when their keys are absent. Getters hand out the stored
 * objects themselves, which lets ProductResponseUpdated change catalog entries in place through
 * getCatalogEntryView.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductsResponse {

        @SerializedName("resourceId")
        @Expose
        private java.lang.String resourceId;


        /**
         * The record-set counters are boxed Integers, so an absent key yields null, and unboxing
         * that into an int throws.
         */
        @SerializedName("recordSetCount")
        @Expose
        private Integer recordSetCount;

        @SerializedName("resourceName")
        @Expose
        private java.lang.String resourceName;
        @SerializedName("recordSetStartNumber")
        @Expose
        private Integer recordSetStartNumber;
        @SerializedName("recordSetTotal")
        @Expose
        private Integer recordSetTotal;
        @SerializedName("recordSetTotalMatches")
        @Expose
        private Integer recordSetTotalMatches;

        /**
         * Kept as the raw string from the response, not parsed into a boolean.
         */
        @SerializedName("recordSetComplete")
        @Expose
        private java.lang.String recordSetComplete;

        /**
         * Accepts the key in either lower or upper camel case; deserialize = true is already the
         * Expose default.
         */
        @SerializedName(value = "facetView", alternate = "FacetView")
        @Expose(deserialize = true)
        private List<FacetView> facetView = new ArrayList<FacetView>();
        /**
         * Same key handling as facetView.
         */
        @SerializedName(value = "catalogEntryView", alternate = "CatalogEntryView")
        @Expose
        private List<CatalogEntryView> catalogEntryView = new ArrayList<CatalogEntryView>();
        @SerializedName("metaData")
        @Expose
        private MetaData metaData;

        /**
         * Breadcrumb entries; the list stays empty when the key is absent.
         */
        @SerializedName("breadCrumbTrailEntryView")
        @Expose
        private List<BreadCrumbTrailEntryView> breadCrumbTrailEntryView=new ArrayList<BreadCrumbTrailEntryView>();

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

        public List<BreadCrumbTrailEntryView> getBreadCrumbTrailEntryView() {
                return breadCrumbTrailEntryView;
        }

        public void setBreadCrumbTrailEntryView(List<BreadCrumbTrailEntryView> breadCrumbTrailEntryView) {
                this.breadCrumbTrailEntryView = breadCrumbTrailEntryView;
        }

        public java.lang.String getResourceName() {
                return resourceName;
        }

        public void setResourceName(java.lang.String resourceName) {
                this.resourceName = resourceName;
        }




        public java.lang.String getResourceId() {
                return resourceId;
        }

        public void setResourceId(java.lang.String resourceId) {
                this.resourceId = resourceId;
        }

        public Integer getRecordSetStartNumber() {
                return recordSetStartNumber;
        }

        public void setRecordSetStartNumber(Integer recordSetStartNumber) {
                this.recordSetStartNumber = recordSetStartNumber;
        }

        public java.lang.String getRecordSetComplete() {
                return recordSetComplete;
        }

        public void setRecordSetComplete(java.lang.String recordSetComplete) {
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

        /**
         * Returns the stored list itself, not a copy; ProductResponseUpdated overrides this to
         * fill in prices before handing it out.
         */
        public List<CatalogEntryView> getCatalogEntryView() {
                return catalogEntryView;
        }

        /**
         * In ProductResponseUpdated, a list set here after the first priced read is returned
         * without pricing, because isIterated stays true.
         */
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
