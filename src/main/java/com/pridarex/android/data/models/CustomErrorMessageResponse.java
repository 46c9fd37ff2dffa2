/*
 * Holds the error text of an error response, which callers read from its public field.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomErrorMessageResponse {

    @SerializedName("error")
    @Expose
    public String error = "";

}
