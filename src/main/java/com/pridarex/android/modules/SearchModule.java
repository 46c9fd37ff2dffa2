/*
 * Builds the search API client as a chain of providers. provideClient makes an OkHttp client with
 * a logger, a ContractInterceptor and 60-second read and connect timeouts. provideRetrofit wraps
 * that client in a Retrofit with Gson conversion and an Rx call adapter on the io scheduler.
 * provideApiService turns the Retrofit into an IApiSearchClient proxy. The "searched" and
 * "retrosearch" qualifiers link each step to the one before it.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.ContractInterceptor;
import com.pridarex.android.api.IApiSearchClient;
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
public class SearchModule {

    @Provides
    IApiSearchClient provideApiService(@Named("retrosearch") Retrofit retrofit) {
        return retrofit.create(IApiSearchClient.class);
    }

    @Provides
    @Named("retrosearch")
    Retrofit provideRetrofit(@Named("searched") OkHttpClient client) {

        // The base URL is the shop.endpoint system property when it is set, otherwise the fixed
        // fallback address.
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("shop.endpoint", "https://catalog-lookup.example"))
                .build();
    }

    @Provides
    @Named("searched")
    OkHttpClient provideClient(Interceptor logger, ContractInterceptor interceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // OkHttp runs interceptors in the order they are added, so the logger sees each request
        // before ContractInterceptor handles it.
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
