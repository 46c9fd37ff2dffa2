/*
 * Declares the Retrofit HTTP calls the app makes to the store's commerce REST service, mostly
 * under wcs/resources/store/{storeId}. These calls cover the user profile, product search and
 * detail, favourites lists, contract price, tax, the cart and orders. Each method becomes one
 * request, and its rx Observable emits the response body parsed into the declared model type.
 * Methods typed Observable<Object> carry no typed content for callers to read. Every method except
 * subCategoriesName takes the storeId path value.
 */
package com.pridarex.android.api;

import com.pridarex.android.data.models.AddCommentBody;
import com.pridarex.android.data.models.AddProductBarcodeBody;
import com.pridarex.android.data.models.AddProductBarcodeBodyForDecrement;
import com.pridarex.android.data.models.CartResponse;
import com.pridarex.android.data.models.CatentryTaxResponse;
import com.pridarex.android.data.models.CheckoutResponse;
import com.pridarex.android.data.models.ContractPriceResponse;
import com.pridarex.android.data.models.DeleteItemBody;
import com.pridarex.android.data.models.FavoriteResponse;
import com.pridarex.android.data.models.NewFavListResponse;
import com.pridarex.android.data.models.OrderHistoryResponse;
import com.pridarex.android.data.models.ProductBarcodeResponse;
import com.pridarex.android.data.models.ProductDetailResponse;
import com.pridarex.android.data.models.ProductResponseUpdated;
import com.pridarex.android.data.models.SubmitOrderResponse;
import com.pridarex.android.data.models.TopCategoriesResponse;
import com.pridarex.android.data.models.UserDetailResponse;
import com.pridarex.android.data.request.FavoriteCreateListBody;
import com.pridarex.android.data.request.FavoriteDeleteBody;
import com.pridarex.android.data.request.FavoriteUpdateBody;
import com.pridarex.android.data.request.SubmitOrderBody;
import com.pridarex.android.features.cart.SpecialCommentRequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ISecureClient {

  @GET("wcs/resources/store/{storeId}/person/@self")
  Observable<UserDetailResponse> getUserDetail(@Path("storeId") String storeId);

  @GET("wcs/resources/store/{storeId}/productview/bySearchTerm/{query}?searchType=2&searchSource=Q&responseFormat=json&profileName=IBM_findProductsBySearchTerm&currency=AUD&langId=-1")
  Observable<ProductResponseUpdated> searchProducts(@Path("storeId") String storeId,
      @Path("query") String query,
      @Query("categoryId") String categoryId,
      @Query("catalogId") String catalogId,
      @Query(value = "facet", encoded = true)String[] facets,
      @Query("orderBy") String orderBy,
      @Query("pageSize") int pageSize,
      @Query("pageNumber") int pageNumber);



  @GET("wcs/resources/store/{storeId}/order/@history")
  Observable<OrderHistoryResponse> orderHistory(@Path("storeId") String storeId);

  /**
   * Uses the same path as productViewById and differs only by the added catalogId query.
   */
  @GET("wcs/resources/store/{storeId}/productview/byId/{byId}")
  Observable<ProductDetailResponse> productDetailById(@Path("storeId") String storeId,
      @Path("byId") String byId, @Query("catalogId") String catalogId);

  /**
   * The leading slash makes Retrofit resolve this path from the host root, dropping any path part
   * of the base URL. The other paths here are resolved relative to the base URL.
   */
  @GET("/wcs/resources/store/{storeId}/productview/findProductByPartNumber/{partNumber}")
  Observable<ProductDetailResponse> productDetailByPartNumber(@Path("storeId") String storeId,
      @Path("partNumber") String byId);


  @GET("wcs/resources/store/{storeId}/productview/byId/{byId}")
  Observable<ProductDetailResponse> productViewById(@Path("storeId") String storeId,
      @Path("byId") String byId );


  @GET("wcs/resources/store/{storeId}/ext_requisition_list/@self")
  Observable<FavoriteResponse> favorites(@Path("storeId") String storeId,@Query("logonId") String logonId);

  /**
   * The profile name and the q selector are fixed in the template, so only the catalog entry id
   * varies per call.
   */
  @GET("wcs/resources/store/{storeId}/price?profileName=IBM_Store_EntitledPrice_RangePrice_All&q=byCatalogEntryIds")
  Observable<ContractPriceResponse> getContractPrice(@Path("storeId") String storeId,  @Query("catalogEntryId") String catalogEntryId);


  @POST("wcs/resources/store/{storeId}/requisition_list")
  Observable<NewFavListResponse> createFavoritesList(@Path("storeId") String storeId,@Body FavoriteCreateListBody body);

  /**
   * favoritesUpdate and favoritesDelete post to the same updateItem action and differ only in the
   * body type they serialize.
   */
  @POST("wcs/resources/store/{storeId}/requisition_list/{requisitionListId}?action=updateItem")
  Observable<Object> favoritesUpdate(@Path("storeId") String storeId,@Path("requisitionListId") String requisitionListId,@Body FavoriteUpdateBody body);
  @POST("wcs/resources/store/{storeId}/requisition_list/{requisitionListId}?action=updateItem")
  Observable<Object> favoritesDelete(@Path("storeId") String storeId,@Path("requisitionListId") String requisitionListId,@Body FavoriteDeleteBody body);
  /**
   * Sends the same body type as addProductByBarCode but to the cart resource, including its
   * trailing slash.
   */
  @POST("wcs/resources/store/{storeId}/cart/")
  Observable<Object> addProductByCode(@Path("storeId") String storeId, @Body AddProductBarcodeBody body);

  @GET("wcs/resources/store/{storeId}/cart/@self")
  Observable<CartResponse> cart(@Path("storeId") String storeId);

  @GET("wcs/resources/store/{storeId}/tax/getCatentryTax/{uniqueId}")
  Observable<CatentryTaxResponse> getCatentryTax(@Path("storeId") String storeId  , @Path("uniqueId") String uniqueId);

  /**
   * Targets the whole current cart; no item id is sent.
   */
  @DELETE("wcs/resources/store/{storeId}/cart/@self")
  Observable<Object> clearCart(@Path("storeId") String storeId);

  /**
   * Three methods share this endpoint. The two updateCartItem overloads are picked at compile time
   * by the type of the body argument.
   */
  @PUT("wcs/resources/store/{storeId}/cart/@self/update_order_item")
  Observable<Object> updateCartItem(@Path("storeId") String storeId, @Body AddProductBarcodeBody body);

  @PUT("wcs/resources/store/{storeId}/cart/@self/update_order_item")
  Observable<Object> updateCartItemForDecrement(@Path("storeId") String storeId, @Body AddProductBarcodeBodyForDecrement body);

  @PUT("wcs/resources/store/{storeId}/cart/@self/update_order_item")
  Observable<Object> updateCartItem(@Path("storeId") String storeId, @Body SpecialCommentRequestBody body);

  /**
   * Uses GET, and its response is read as the same CheckoutResponse type that checkout returns.
   */
  @GET("wcs/resources/store/{storeId}/currentOrder/lockOrder/{orderId}")
  Observable<CheckoutResponse> lockOrder(@Path("storeId") String storeId, @Path("orderId") String orderId);


  @GET("wcs/resources/store/{storeId}/order/{orderId}")
  Observable<CheckoutResponse> checkout(@Path("storeId") String storeId, @Path("orderId") String orderId);

  @POST("wcs/resources/store/{storeId}/currentOrder/addOrderItemByBarCode")
  Observable<ProductBarcodeResponse> addProductByBarCode(@Path("storeId") String storeId, @Body AddProductBarcodeBody body);
  @POST("wcs/resources/store/{storeId}/cart/@self/checkout")
  Observable<SubmitOrderResponse> submitOrder(@Path("storeId") String storeId, @Body SubmitOrderBody body);
  /**
   * Uses PUT rather than DELETE, so the item to remove is named only in the body.
   */
  @PUT("wcs/resources/store/{storeId}/cart/@self/delete_order_item")
  Observable<Object> deleteItem(@Path("storeId") String storeId, @Body DeleteItemBody body);

  /**
   * The caller supplies the entire relative path. Because encoded is true, slashes pass through
   * unescaped, so "a/b" is sent as a/b rather than a%2Fb.
   */
  @GET("{url}")
  Observable<TopCategoriesResponse> subCategoriesName(@Path(value = "url", encoded = true) String url);
  @POST("wcs/resources/store/{storeId}/currentOrder/update_order_comment")
  Observable<Object> addCommentToCart(@Path("storeId") String storeId , @Body AddCommentBody addCommentBody);

}
