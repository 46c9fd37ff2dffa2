/*
 * Wraps the list of stores found under the JSON key Stores; the list starts empty, so a missing
 * key yields no stores instead of null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreDetails {

    @SerializedName("Stores")
    @Expose
    private List<Store> Stores = new ArrayList<Store>();

    public List<Store> getStores() {
        return Stores;
    }

    public void setStores(List<Store> Stores) {
        this.Stores = Stores;
    }

}
