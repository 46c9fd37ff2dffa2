/*
 * Retrofit interface with one GET that fetches the app's custom error messages from a fixed store
 * path.
 */
package com.pridarex.android.api;

import com.pridarex.android.data.models.CustomErrorMessageResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface IApiErrorMessage {

    @GET("wcs/resources/store/24101/mobileapp/message") Observable<CustomErrorMessageResponse> errorMessage();
}
