/*
 * Gson model holding one message of an error body; getErrorMessage returns null when the key is
 * absent.
 */
package com.pridarex.android.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a server error body, read from the "errorMessage" key.
 */
public class ResponseError {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
