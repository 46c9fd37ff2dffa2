/*
 * Gson model of one category: its id, display name, thumbnail and the ids of its parent
 * categories. Only the name has a setter, so code can relabel a category after parsing while every
 * other field stays as the JSON gave it.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one category.
 */
public class CatalogGroupView {

    @SerializedName("uniqueID")
    @Expose
    private String uniqueID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * No initializer, so it is null for a top-level category that has no parent key.
     */
    @SerializedName("parentCatalogGroupID")
    @Expose
    private List<String> parentCatalogGroupID;

    public String getUniqueID() {
        return uniqueID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<String> getParentCatalogGroupID() {
        return parentCatalogGroupID;
    }
}
