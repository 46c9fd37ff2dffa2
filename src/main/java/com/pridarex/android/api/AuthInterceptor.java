/*
 * Adds the session headers from a login response to each request going through the OkHttp chain.
 * When the response has no WCToken, the request goes out unchanged.
 */
package com.pridarex.android.api;

import android.support.annotation.NonNull;

import com.pridarex.android.data.models.LoginResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private LoginResponse loginResponse;

    public AuthInterceptor(@NonNull LoginResponse response) {
        this.loginResponse = response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Only the WCToken is checked for null; the other three values are added as they are.
        if (loginResponse.getWCToken() != null) {
            builder.addHeader("WCToken", loginResponse.getWCToken());
            builder.addHeader("WCTrustedToken", loginResponse.getWCTrustedToken());
            builder.addHeader("personalizationID", loginResponse.getPersonalizationID());
            builder.addHeader("userId", loginResponse.getUserId());

        }
        return chain.proceed(builder.build());
    }
}
