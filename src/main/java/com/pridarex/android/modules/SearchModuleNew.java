/*
 * Builds the IApiSearchClientNew service in the same three steps as the other search module: an
 * OkHttp client with a logger, a ContractInterceptor and 60-second timeouts; then a Retrofit with
 * Gson and an io-scheduled Rx adapter; then the interface proxy. Its qualifiers "searchedd" and
 * "retrosearchh" differ from the other module's. This keeps this module's client and Retrofit as
 * separate bindings from the other module's.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.ContractInterceptor;
import com.pridarex.android.api.IApiSearchClientNew;
import com.pridarex.android.api.RxErrorHandlingCallAdapterFactory;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@dagger.Module
public class SearchModuleNew {

    @Provides
    IApiSearchClientNew provideApiService(@Named("retrosearchh") Retrofit retrofit) {
        return retrofit.create(IApiSearchClientNew.class);
    }

    @Provides
    @Named("retrosearchh")
    Retrofit provideRetrofit(@Named("searchedd") OkHttpClient client) {

        // Reads the same shop.endpoint property as the other search module, so one setting moves
        // both clients to the same host.
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("shop.endpoint", "https://catalog-lookup.example"))
                .build();
    }

    @Provides
    @Named("searchedd")
    OkHttpClient provideClient(Interceptor logger, ContractInterceptor interceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The logger is added first, so it records each request as it is before
        // ContractInterceptor processes it.
        httpClient.addInterceptor(logger);
        httpClient.addInterceptor(interceptor);

        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);

        return httpClient.build();
    }

    @Provides
    ContractInterceptor provideContractIntercepter(Prefs prefs) {
        return new ContractInterceptor(prefs);
    }
}
