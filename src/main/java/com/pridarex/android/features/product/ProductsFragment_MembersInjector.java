/*
 * Fills the five injected fields of ProductsFragment by taking one value from each provider per
 * injectMembers call and assigning it straight to the field. create and the constructor take the
 * providers in the same order, with storeId before prefs and catalogId last, which differs from
 * the field order in the fragment. The static inject methods each set a single field and can be
 * called on their own.
 */
package com.pridarex.android.features.product;

import com.pridarex.android.api.IApiSearchClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<IApiSearchClient> apiProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  /**
   * Both String providers share a type, so swapping storeIdProvider and catalogIdProvider when
   * wiring would still compile; only the Named qualifiers on the fragment fields tell them apart.
   */
  private final Provider<String> storeIdProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<String> catalogIdProvider;

  public ProductsFragment_MembersInjector(
      Provider<IApiSearchClient> apiProvider,
      Provider<ISecureClient> apiSecureProvider,
      Provider<String> storeIdProvider,
      Provider<Prefs> prefsProvider,
      Provider<String> catalogIdProvider) {
    this.apiProvider = apiProvider;
    this.apiSecureProvider = apiSecureProvider;
    this.storeIdProvider = storeIdProvider;
    this.prefsProvider = prefsProvider;
    this.catalogIdProvider = catalogIdProvider;
  }

  public static MembersInjector<ProductsFragment> create(
      Provider<IApiSearchClient> apiProvider,
      Provider<ISecureClient> apiSecureProvider,
      Provider<String> storeIdProvider,
      Provider<Prefs> prefsProvider,
      Provider<String> catalogIdProvider) {
    return new ProductsFragment_MembersInjector(
        apiProvider, apiSecureProvider, storeIdProvider, prefsProvider, catalogIdProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    // Each call asks every provider again, so whether the fragment gets a shared or a fresh
    // instance depends on how the provider is scoped.
    injectApi(instance, apiProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectCatalogId(instance, catalogIdProvider.get());
  }

  @InjectedFieldSignature(
      "com.pridarex.android.features.product.ProductsFragment.api"
  )
  public static void injectApi(ProductsFragment instance, IApiSearchClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature(
      "com.pridarex.android.features.product.ProductsFragment.apiSecure"
  )
  public static void injectApiSecure(ProductsFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }

  @InjectedFieldSignature(
      "com.pridarex.android.features.product.ProductsFragment.storeId"
  )
  @Named("store_id")
  public static void injectStoreId(ProductsFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  @InjectedFieldSignature(
      "com.pridarex.android.features.product.ProductsFragment.prefs"
  )
  public static void injectPrefs(ProductsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature(
      "com.pridarex.android.features.product.ProductsFragment.catalogId"
  )
  @Named("catalogId")
  public static void injectCatalogId(ProductsFragment instance, String catalogId) {
    instance.catalogId = catalogId;
  }
}
