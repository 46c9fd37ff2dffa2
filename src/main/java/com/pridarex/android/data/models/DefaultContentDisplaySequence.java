/*
 * Describes one display sequence entry: a sequence, a result format and a result id. All three are
 * strings that Gson fills from matching JSON keys.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultContentDisplaySequence {

    /**
     * Stored as text, so ordering entries by it needs parsing; a missing key leaves null.
     */
    @SerializedName("displaySequence")
    @Expose
    private String displaySequence;

    @SerializedName("resultFormat")
    @Expose
    private String resultFormat;

    @SerializedName("resultId")
    @Expose
    private String resultId;

    public String getDisplaySequence() {
        return displaySequence;
    }

    public void setDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }

    public String getResultFormat() {
        return resultFormat;
    }

    public void setResultFormat(String resultFormat) {
        this.resultFormat = resultFormat;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

}
