/*
 * Declares only the product search of IApiSearchClient, with the same path, fixed parameters and
 * query parameters, so a Retrofit instance built from it exposes that single call.
 */
package com.pridarex.android.api;

import com.pridarex.android.data.models.ProductResponseUpdated;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IApiSearchClientNew {
    @GET("search/resources/store/{storeId}/productview/bySearchTerm/{query}?searchType=2&searchSource=Q&responseFormat=json&profileName=IBM_findProductsBySearchTerm&currency=AUD&langId=-1") Observable<ProductResponseUpdated> searchProducts(@Path("storeId") String storeId, @Path("query") String query, @Query("categoryId") String category, @Query("catalogId") String catalogId, @Query(value = "facet", encoded = true) String[] facet, @Query(value = "orderBy") String orderBy, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

}
