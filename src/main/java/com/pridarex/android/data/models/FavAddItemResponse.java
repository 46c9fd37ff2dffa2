/*
 * Holds a single requisitionListId string that Gson fills from the response; it stays null when
 * the key is missing, and the setter allows building one by hand.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavAddItemResponse {

    @SerializedName("requisitionListId")
    @Expose
    private String requisitionListId;

    /**
     *
     * @return
     * The requisitionListId
     */
    public String getRequisitionListId() {
        return requisitionListId;
    }

    /**
     *
     * @param requisitionListId
     * The requisitionListId
     */
    public void setRequisitionListId(String requisitionListId) {
        this.requisitionListId = requisitionListId;
    }

}
