/*
 * Fills three injected fields of a ProductSubDetailFragment: api, storeId and apiSecure. The
 * constructor or create stores one provider per field; injectMembers calls get() on each and
 * writes the values in through the static inject methods. The fragment calls the component's
 * inject from onViewCreated, which leads here.
 */
package com.pridarex.android.features.product;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class ProductSubDetailFragment_MembersInjector implements MembersInjector<ProductSubDetailFragment> {
  private final Provider<IApiClient> apiProvider;

  private final Provider<String> storeIdProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  /**
   * storeIdProvider must be the "store_id" String binding, since its type alone does not tell it
   * apart from other String bindings.
   */
  public ProductSubDetailFragment_MembersInjector(Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider, Provider<ISecureClient> apiSecureProvider) {
    this.apiProvider = apiProvider;
    this.storeIdProvider = storeIdProvider;
    this.apiSecureProvider = apiSecureProvider;
  }

  public static MembersInjector<ProductSubDetailFragment> create(
      Provider<IApiClient> apiProvider, Provider<String> storeIdProvider,
      Provider<ISecureClient> apiSecureProvider) {
    return new ProductSubDetailFragment_MembersInjector(
        apiProvider, storeIdProvider, apiSecureProvider);
  }

  @Override
  public void injectMembers(ProductSubDetailFragment instance) {
    // Order is api, storeId, apiSecure; if a provider throws, the fields after it stay unset.
    injectApi(instance, apiProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.product.ProductSubDetailFragment.api")
  public static void injectApi(ProductSubDetailFragment instance, IApiClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.pridarex.android.features.product.ProductSubDetailFragment.storeId")
  @Named("store_id")
  public static void injectStoreId(ProductSubDetailFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  /**
   * Sets the field directly, so it must stay visible inside this package.
   */
  @InjectedFieldSignature("com.pridarex.android.features.product.ProductSubDetailFragment.apiSecure")
  public static void injectApiSecure(ProductSubDetailFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }
}
