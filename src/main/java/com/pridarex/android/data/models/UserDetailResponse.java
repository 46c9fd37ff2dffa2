/*
 * Gson model with the email1 and name strings from the JSON, each null when its key is missing.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in person.
 */
public class UserDetailResponse {

    @SerializedName("email1")
    @Expose
    private String email1;
    @SerializedName("name")
    @Expose
    private String name;

    public String getEmail1() {
        return email1;
    }

    public String getName() {
        return name;
    }
}
