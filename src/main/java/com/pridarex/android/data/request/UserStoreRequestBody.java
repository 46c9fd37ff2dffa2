/*
 * Carries a logon ID, an optional password (an empty string when only an email is given) and an
 * app-updated flag for a user-store request.
 */
package com.pridarex.android.data.request;

public class UserStoreRequestBody {


    String logonId;
    String logonPassword = "";
    /**
     * Both constructors replace this initial "YES" with "true" and there is no setter, so every
     * instance holds "true".
     */
    String isAppUpdated = "YES";

    public UserStoreRequestBody(String email) {
        this.logonId = email;
        isAppUpdated = "true";
    }

    public UserStoreRequestBody(String email, String password) {
        this.logonId = email;
        this.logonPassword = password;
        isAppUpdated = "true";
    }

    public String getLogonId() {
        return logonId;
    }

    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }
}
