/*
 * Maps the JSON key "Store Details", which contains a space, to a StoreDetails object that stays
 * null when the key is absent.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStoreResponse {

    @SerializedName("Store Details")
    @Expose
    private StoreDetails StoreDetails;

   public StoreDetails getStoreDetails() {
        return StoreDetails;
    }

    public void setStoreDetails(com.pridarex.android.data.models.StoreDetails StoreDetails) {
        this.StoreDetails = StoreDetails;
    }
}
