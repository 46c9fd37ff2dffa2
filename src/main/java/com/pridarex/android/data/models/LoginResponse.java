/*
 * Holds a user id, two token strings and a personalization id. Gson fills them from JSON, or the
 * four-argument constructor sets them directly.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * The field names keep the JSON key spelling WCToken and WCTrustedToken, so the accessors are
     * getWCToken and getWCTrustedToken.
     */
    @SerializedName("WCToken")
    @Expose
    private String WCToken;
    @SerializedName("WCTrustedToken")
    @Expose
    private String WCTrustedToken;
    @SerializedName("personalizationID")
    @Expose
    private String personalizationID;

    /**
     * Stores all four arguments exactly as passed, nulls included, so each call site must give
     * them in the order userId, WCToken, WCTrustedToken, personalizationID.
     */
    public LoginResponse(String userId, String WCToken, String WCTrustedToken, String personalizationID) {
        this.userId = userId;
        this.WCToken = WCToken;
        this.WCTrustedToken = WCTrustedToken;
        this.personalizationID = personalizationID;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The WCToken
     */
    public String getWCToken() {
        // Returns the stored token text unchanged; the class does no validation or expiry check.
        return WCToken;
    }

    /**
     * @param WCToken The WCToken
     */
    public void setWCToken(String WCToken) {
        this.WCToken = WCToken;
    }

    /**
     * @return The WCTrustedToken
     */
    public String getWCTrustedToken() {
        return WCTrustedToken;
    }

    /**
     * @param WCTrustedToken The WCTrustedToken
     */
    public void setWCTrustedToken(String WCTrustedToken) {
        this.WCTrustedToken = WCTrustedToken;
    }

    /**
     * @return The personalizationID
     */
    public String getPersonalizationID() {
        return personalizationID;
    }

    /**
     * @param personalizationID The personalizationID
     */
    public void setPersonalizationID(String personalizationID) {
        this.personalizationID = personalizationID;
    }

}
