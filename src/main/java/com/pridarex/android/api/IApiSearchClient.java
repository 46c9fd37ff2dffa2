/*
 * Retrofit interface for the search server: keyword suggestions, product search by term, and
 * products in a category, with the last two paged by pageSize and pageNumber.
 */
package com.pridarex.android.api;

import com.pridarex.android.data.models.ProductResponseUpdated;
import com.pridarex.android.data.models.SuggestionsResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IApiSearchClient {
    @GET("search/resources/store/{storeId}/sitecontent/keywordSuggestionsByTerm/{keyword}") Observable<SuggestionsResponse> suggestions(@Path("storeId") String store_id, @Path("keyword") String keyword);

    @GET("search/resources/store/{storeId}/productview/bySearchTerm/{query}?searchType=2&searchSource=Q&responseFormat=json&profileName=IBM_findProductsBySearchTerm&currency=AUD&langId=-1") Observable<ProductResponseUpdated> searchProducts(@Path("storeId") String storeId, @Path("query") String query, @Query("categoryId") String category, @Query("catalogId") String catalogId, @Query(value = "facet", encoded = true) String[] facet, @Query(value = "orderBy") String orderBy, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    @GET("search/resources/store/{storeId}/productview/byCategory/{subCategoryId}?responseFormat=json") Observable<ProductResponseUpdated> subCategoryProducts(@Path("storeId") String storeId, @Path("subCategoryId") String subCategoryId, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);
}
