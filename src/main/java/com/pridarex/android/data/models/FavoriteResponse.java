/*
 * Wraps a page of requisition list results, with paging counters and a completeness flag, mapped
 * from JSON by Gson. The counters and the flag are boxed types, so missing keys read as null. The
 * result list starts empty; its getter shares it with callers and its setter replaces it.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoriteResponse {

    /**
     * A boxed Integer: a missing key leaves null, and auto-unboxing it into an int throws a
     * NullPointerException.
     */
    @SerializedName("recordSetTotal")
    @Expose
    private Integer recordSetTotal;
    @SerializedName("recordSetStartNumber")
    @Expose
    private Integer recordSetStartNumber;
    /**
     * Starts empty, so a response without this key still gives an iterable list.
     */
    @SerializedName("requisitionDataBeansResult")
    @Expose
    private List<RequisitionDataBeansResult> requisitionDataBeansResult = new ArrayList<RequisitionDataBeansResult>();
    @SerializedName("recordSetCount")
    @Expose
    private Integer recordSetCount;
    /**
     * This is a real Boolean, whereas CategoryProductsResponse and CheckoutResponse keep
     * recordSetComplete as a string; test it with Boolean.TRUE.equals to handle null.
     */
    @SerializedName("isRecordSetCompleteIndicator")
    @Expose
    private Boolean isRecordSetCompleteIndicator;

    /**
     *
     * @return
     * The recordSetTotal
     */
    public Integer getRecordSetTotal() {
        return recordSetTotal;
    }

    /**
     *
     * @param recordSetTotal
     * The recordSetTotal
     */
    public void setRecordSetTotal(Integer recordSetTotal) {
        this.recordSetTotal = recordSetTotal;
    }

    /**
     *
     * @return
     * The recordSetStartNumber
     */
    public Integer getRecordSetStartNumber() {
        return recordSetStartNumber;
    }

    /**
     *
     * @param recordSetStartNumber
     * The recordSetStartNumber
     */
    public void setRecordSetStartNumber(Integer recordSetStartNumber) {
        this.recordSetStartNumber = recordSetStartNumber;
    }

    /**
     *
     * @return
     * The requisitionDataBeansResult
     */
    public List<RequisitionDataBeansResult> getRequisitionDataBeansResult() {
        // Returns the live list, so changes made through it show up in this response.
        return requisitionDataBeansResult;
    }

    /**
     *
     * @param requisitionDataBeansResult
     * The requisitionDataBeansResult
     */
    public void setRequisitionDataBeansResult(List<RequisitionDataBeansResult> requisitionDataBeansResult) {
        this.requisitionDataBeansResult = requisitionDataBeansResult;
    }

    /**
     *
     * @return
     * The recordSetCount
     */
    public Integer getRecordSetCount() {
        return recordSetCount;
    }

    /**
     *
     * @param recordSetCount
     * The recordSetCount
     */
    public void setRecordSetCount(Integer recordSetCount) {
        this.recordSetCount = recordSetCount;
    }

    /**
     *
     * @return
     * The isRecordSetCompleteIndicator
     */
    public Boolean getIsRecordSetCompleteIndicator() {
        // May return null, so it should not be unboxed directly in an if condition.
        return isRecordSetCompleteIndicator;
    }

    /**
     *
     * @param isRecordSetCompleteIndicator
     * The isRecordSetCompleteIndicator
     */
    public void setIsRecordSetCompleteIndicator(Boolean isRecordSetCompleteIndicator) {
        this.isRecordSetCompleteIndicator = isRecordSetCompleteIndicator;
    }

}
