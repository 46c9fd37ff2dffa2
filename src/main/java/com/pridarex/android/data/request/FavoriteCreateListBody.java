/*
 * Request body with name and status; both are @Expose without @SerializedName, so under Gson's
 * default naming the JSON keys are the field names.
 */
package com.pridarex.android.data.request;

import com.google.gson.annotations.Expose;

/**
 * Request body for creating a favourites list. Only the name varies; status is always "Y".
 */
public class FavoriteCreateListBody {

    @Expose
    private String name;

    @Expose
    private String status = "Y";

    public FavoriteCreateListBody(String name){
        this.name = name;
    }

}
