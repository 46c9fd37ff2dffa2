/*
 * OkHttp interceptor that reads the saved store from Prefs on every request, so a change of store
 * applies from the next call without rebuilding the client. Contract ids are appended after any
 * query the URL already has; a store with two contracts yields two contractId parameters.
 */
package com.pridarex.android.api;

import com.pridarex.android.data.models.Store;
import com.pridarex.android.modules.Prefs;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds each contract id of the signed-in store as a contractId query parameter, so search results
 * and prices follow the store's contracts. Without a saved store the request goes out unchanged.
 */
public class ContractInterceptor implements Interceptor {
    private Prefs prefs;

    public ContractInterceptor(Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Store store = prefs.userStore();
        if (store == null) {
            return chain.proceed(chain.request());
        }
        HttpUrl.Builder url = chain.request().url().newBuilder();
        // An empty contract list leaves the URL as it was, though the request is still rebuilt.
        for (String contractId : store.getContractList()) {
            url.addQueryParameter("contractId", contractId);
        }
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }
}
