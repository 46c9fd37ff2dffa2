/*
 * Gson model holding a resource id and a category list whose key is accepted in lower-case or
 * capitalized form through the alternate name. It has getters only, so both values stay as parsed.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a category list, top level or children of one category. The list starts empty, so
 * a response without the key gives no categories rather than null.
 */
public class TopCategoriesResponse {

    /**
     * The resource id carries the request path, so top-level responses contain "@top".
     */
    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    @SerializedName(value = "catalogGroupView", alternate = "CatalogGroupView")
    @Expose
    private List<CatalogGroupView> catalogGroupView = new ArrayList<CatalogGroupView>();

    public String getResourceId() {
        return resourceId;
    }

    public List<CatalogGroupView> getCatalogGroupView() {
        return catalogGroupView;
    }
}
