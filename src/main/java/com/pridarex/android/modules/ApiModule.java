/*
 * A logging interceptor feeds an OkHttpClient, which backs a singleton Retrofit from which
 * IApiClient is created. The error-message API builds its own client and Retrofit from the same
 * logger. CartHandler comes from the api package's Factory.
 */
package com.pridarex.android.modules;

import android.util.Log;

import com.pridarex.android.BuildConfig;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.IApiErrorMessage;
import com.pridarex.android.api.RxErrorHandlingCallAdapterFactory;
import com.pridarex.android.features.cart.CartHandler;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * The clients that need no sign-in. The shop.endpoint system property, when set, replaces the
 * base URL, as in the user component's modules.
 */
@dagger.Module
public class ApiModule {

    /**
     * Log tag under which every HTTP log line is written at info level.
     */
    private static final String TAG = "HTTP";

    @Provides
    HttpLoggingInterceptor provideLogger() {
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.i(TAG, message);
                    }
                });
        // BASIC logs only the request line and the response status line with size and duration,
        // not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;
    }

    @Provides
    OkHttpClient provideClient(HttpLoggingInterceptor logger) {
        // Unscoped, so each injection of OkHttpClient builds a new client. Both the read and
        // connect timeouts are 60 seconds.
        return new OkHttpClient.Builder()
                .addInterceptor(logger)
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("shop.endpoint", BuildConfig.ENDPOINT))
                .build();
    }

    @Provides
    @Singleton
    IApiClient provideApiService(Retrofit retrofit) {
        return retrofit.create(IApiClient.class);
    }

    @Provides
    @Singleton
    IApiErrorMessage provideErrorApiService(HttpLoggingInterceptor logger) {
        // Calls the module's own methods directly, so this path builds a second OkHttpClient and
        // Retrofit that share the injected logger, instead of using the singleton Retrofit.
        return provideRetrofit(provideClient(logger)).create(IApiErrorMessage.class);
    }

    @Provides
    @Singleton
    CartHandler cartHandler() {
        // One CartHandler per component, taken from the api package's Factory.
        return Factory.cartHandler();
    }
}
