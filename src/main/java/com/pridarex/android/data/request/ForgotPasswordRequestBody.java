/*
 * Wraps one logon id, set once in the constructor, as the whole password reset payload.
 */
package com.pridarex.android.data.request;

/**
 * Password reset body. The field is not annotated, so it is written under its Java name.
 */
public class ForgotPasswordRequestBody {

    String logonId;

    public ForgotPasswordRequestBody(String logonId) {
        this.logonId = logonId;
    }
}
