/*
 * Gson model with a single list whose key is accepted in lower-case or capitalized form through
 * the alternate name. The list starts empty, so a missing key gives no entries.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a product looked up by id or part number. Callers read only the first entry.
 */
public class ProductDetailResponse {

    @SerializedName(value = "catalogEntryView", alternate = "CatalogEntryView")
    @Expose
    private List<CatalogEntryView> catalogEntryView = new ArrayList<CatalogEntryView>();

    public List<CatalogEntryView> getCatalogEntryView() {
        return catalogEntryView;
    }
}
