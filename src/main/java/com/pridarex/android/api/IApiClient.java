/*
 * Retrofit interface for the main shop API. Each method maps to one HTTP call under the base URL
 * of the Retrofit instance that builds it, and @Path values fill the braces in the path. Each
 * method returns an RxJava Observable that, with Retrofit's RxJava adapter, makes the request when
 * subscribed.
 */
package com.pridarex.android.api;

import com.pridarex.android.data.models.EspotResponse;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.TopCategoriesResponse;
import com.pridarex.android.data.models.UserStoreResponse;
import com.pridarex.android.data.request.ForgotPasswordRequestBody;
import com.pridarex.android.data.request.UserStoreRequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface IApiClient {

    @GET("wcs/resources/store/{storeId}/espot/{storeName}") Observable<EspotResponse> espot(@Path("storeId") String storeId, @Path("storeName") String storeName);

    /**
     * Unlike espot and login, the store segment here is fixed in the path and not passed as a
     * parameter.
     */
    @POST("wcs/resources/store/24101/person/RESET_PASSWORD/") Observable<UserStoreResponse> forgotPassword(@Body ForgotPasswordRequestBody forgotPasswordRequestBody);

    @GET("wcs/resources/store/{storeId}/categoryview/@top") Observable<TopCategoriesResponse> topCategories(@Path("storeId") String storeId);

    @GET("wcs/resources/store/{storeId}/categoryview/byParentCategory/{categoryUniqueId}") Observable<TopCategoriesResponse> subCategories(@Path("storeId") String storeId, @Path("categoryUniqueId") String categoryUniqueId);



    @POST("wcs/resources/store/{storeId}/loginidentity") Observable<LoginResponse> login(@Path("storeId") String storeId, @Body UserStoreRequestBody userLoginRequestBody);

    /**
     * Uses the same fixed store segment as forgotPassword.
     */
    @POST("wcs/resources/store/24101/person/findStoreByUser") Observable<UserStoreResponse> userStore(@Body UserStoreRequestBody userStoreRequestBody);

}
