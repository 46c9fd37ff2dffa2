/*
 * Fills CartFragment's four @Inject fields from providers. The constructor or create stores one
 * provider per field, and injectMembers calls get() on each one and writes the value through the
 * static inject methods, in the order api, storeId, catalogId, apiSecure. The two String providers
 * are told apart by the @Named qualifiers store_id and catalogId, matching the fragment's field
 * annotations. The fields are package-private, so these setters must stay in the fragment's
 * package.
 */
package com.pridarex.android.features.cart;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<IApiClient> apiProvider;

  private final Provider<String> storeIdProvider;

  private final Provider<String> catalogIdProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  public CartFragment_MembersInjector(Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider, Provider<String> catalogIdProvider,
      Provider<ISecureClient> apiSecureProvider) {
    this.apiProvider = apiProvider;
    this.storeIdProvider = storeIdProvider;
    this.catalogIdProvider = catalogIdProvider;
    this.apiSecureProvider = apiSecureProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider, Provider<String> catalogIdProvider,
      Provider<ISecureClient> apiSecureProvider) {
    return new CartFragment_MembersInjector(apiProvider, storeIdProvider, catalogIdProvider, apiSecureProvider);
  }

  /**
   * Each call fetches values from all four providers again; this object keeps only the providers,
   * not the values.
   */
  @Override
  public void injectMembers(CartFragment instance) {
    injectApi(instance, apiProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectCatalogId(instance, catalogIdProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.cart.CartFragment.api")
  public static void injectApi(CartFragment instance, IApiClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.pridarex.android.features.cart.CartFragment.storeId")
  @Named("store_id")
  public static void injectStoreId(CartFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  @InjectedFieldSignature("com.pridarex.android.features.cart.CartFragment.catalogId")
  @Named("catalogId")
  public static void injectCatalogId(CartFragment instance, String catalogId) {
    instance.catalogId = catalogId;
  }

  @InjectedFieldSignature("com.pridarex.android.features.cart.CartFragment.apiSecure")
  public static void injectApiSecure(CartFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }
}
