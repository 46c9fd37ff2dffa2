/*
 * Gson model read only through getters: five strings from the JSON, each null when its key is
 * absent, with addressId identifying the address and addressType its role.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one address of the order. addressType holds "Billing", "Shipping" or both words.
 */
public class Contact {

    @SerializedName("addressId")
    @Expose
    private String addressId;
    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("addressLine1")
    @Expose
    private String addressLine1;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
