/*
 * Dagger member injector that fills ProductSkuFragment's four injected fields: the plain and
 * secure API clients and the store and catalog id strings. The constructor and create take the
 * four providers in the same order. injectMembers pulls one value from each provider and hands it
 * to the matching static method, which writes exactly one field.
 */
package com.pridarex.android.features.product.sku;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class ProductSkuFragment_MembersInjector implements MembersInjector<ProductSkuFragment> {
  private final Provider<IApiClient> apiProvider;

  private final Provider<String> storeIdProvider;

  private final Provider<String> catalogIdProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  public ProductSkuFragment_MembersInjector(Provider<IApiClient> apiProvider, Provider<String> storeIdProvider, Provider<String> catalogIdProvider, Provider<ISecureClient> apiSecureProvider) {
    this.apiProvider = apiProvider;
    this.storeIdProvider = storeIdProvider;
    this.catalogIdProvider = catalogIdProvider;
    this.apiSecureProvider = apiSecureProvider;
  }

  public static MembersInjector<ProductSkuFragment> create(Provider<IApiClient> apiProvider, Provider<String> storeIdProvider, Provider<String> catalogIdProvider, Provider<ISecureClient> apiSecureProvider) {
      return new ProductSkuFragment_MembersInjector(apiProvider, storeIdProvider, catalogIdProvider, apiSecureProvider);
  }

  @Override
  public void injectMembers(ProductSkuFragment instance) {
    // Fields are filled in the order api, storeId, catalogId, apiSecure, each with one get call on
    // its provider.
    injectApi(instance, apiProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectCatalogId(instance, catalogIdProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.product.sku.ProductSkuFragment.api")
  public static void injectApi(ProductSkuFragment instance, IApiClient api) {
    instance.api = api;
  }

  /**
   * The two String fields are told apart only by their Named qualifiers, store_id and catalogId;
   * without them both would request the same unqualified String binding.
   */
  @Named("store_id")
  @InjectedFieldSignature("com.pridarex.android.features.product.sku.ProductSkuFragment.storeId")
  public static void injectStoreId(ProductSkuFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  @Named("catalogId")
  @InjectedFieldSignature("com.pridarex.android.features.product.sku.ProductSkuFragment.catalogId")
  public static void injectCatalogId(ProductSkuFragment instance, String catalogId) {
    instance.catalogId = catalogId;
  }

  /**
   * apiSecure is the client ProductSkuFragment uses for its product detail request.
   */
  @InjectedFieldSignature("com.pridarex.android.features.product.sku.ProductSkuFragment.apiSecure")
  public static void injectApiSecure(ProductSkuFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }
}
