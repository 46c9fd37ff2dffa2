/*
 * Holds per-user state, a store id and a login response, and provides the logged-in network stack
 * from it. providesAuthInterceptor wraps the login response, and provideClient pairs it with a
 * BASIC logger in an OkHttp client. provideRetrofit and provideSecureApiService then turn that
 * client into an ISecureClient, and providesCategoryResponse fetches top categories for the store
 * id. Every binding except the store id is @UserScope, so each is built once per scoped component
 * from the field values at that time.
 */
package com.pridarex.android.modules;

import android.util.Log;

import com.pridarex.android.api.AuthInterceptor;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RxErrorHandlingCallAdapterFactory;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.TopCategoriesResponse;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@dagger.Module
public class SecureApiModule {

    private static final String TAG = "HTTP";
    /**
     * Read when providesAuthInterceptor or providesLoginResponse first runs; a scoped binding
     * already built keeps the value it saw.
     */
    private LoginResponse loginResponse;
    private String storeId;

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    public SecureApiModule(String storeId, LoginResponse response) {
        this.storeId = storeId;
        this.loginResponse = response;
    }

    @Provides
    @Named("store_id")
    String providesStoreId() {
        return this.storeId;
    }

    @Provides
    @UserScope
    Observable<TopCategoriesResponse> providesCategoryResponse(IApiClient client) {
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // subscribers may update views directly.
        return client.topCategories(storeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Provides
    @UserScope
    ISecureClient provideSecureApiService(Retrofit retrofit) {
        return retrofit.create(ISecureClient.class);
    }

    @Provides
    @UserScope
    Retrofit provideRetrofit(@Named("secure") OkHttpClient client) {

        // Uses the same shop.endpoint property as the search modules, with the storefront address
        // as this module's fallback.
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("shop.endpoint", "https://storefront.example"))
                .build();
    }

    @Provides
    @Named("secure")
    @UserScope
    OkHttpClient provideClient(Interceptor logger, AuthInterceptor authInterceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // add logging as last interceptor
        httpClient.interceptors().add(authInterceptor);
        // Added after AuthInterceptor, so the logged request reflects whatever auth handling did
        // first.
        httpClient.interceptors().add(logger);

        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);

        return httpClient.build();
    }

    @UserScope
    @Provides
    AuthInterceptor providesAuthInterceptor() {
        return new AuthInterceptor(loginResponse);
    }

    @UserScope
    @Provides
    LoginResponse providesLoginResponse() {
        return this.loginResponse;
    }

    @Provides
    @UserScope
    Interceptor provideLogger() {
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.i(TAG, message);
                    }
                });

        // BASIC logs only request and response lines, not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;
    }
}
