/*
 * Fills five injected fields of a ProductDetailFragment from Dagger providers. The constructor or
 * create stores one Provider per field; each injectMembers call asks every provider for a value
 * and writes it into the fragment through the matching static inject method. The two String
 * providers are told apart only by their @Named qualifiers, "store_id" and "catalogId". The static
 * methods assign the field directly, so the fragment's fields must be visible inside this package.
 */
package com.pridarex.android.features.product;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  /**
   * Providers are held instead of values so each injectMembers call does its own get(); whether
   * that returns a shared object depends on how the provider is bound.
   */
  private final Provider<IApiClient> apiProvider;

  private final Provider<String> storeIdProvider;

  private final Provider<String> catalogIdProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  /**
   * Argument order matters: storeIdProvider and catalogIdProvider share the type Provider<String>,
   * so swapping them compiles yet puts the catalog id into storeId.
   */
  public ProductDetailFragment_MembersInjector(Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider, Provider<String> catalogIdProvider,
      Provider<Prefs> prefsProvider, Provider<ISecureClient> apiSecureProvider) {
    this.apiProvider = apiProvider;
    this.storeIdProvider = storeIdProvider;
    this.catalogIdProvider = catalogIdProvider;
    this.prefsProvider = prefsProvider;
    this.apiSecureProvider = apiSecureProvider;
  }

  public static MembersInjector<ProductDetailFragment> create(Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider, Provider<String> catalogIdProvider,
      Provider<Prefs> prefsProvider, Provider<ISecureClient> apiSecureProvider) {
    return new ProductDetailFragment_MembersInjector(
        apiProvider, storeIdProvider, catalogIdProvider, prefsProvider, apiSecureProvider);
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {
    // Fields are set one after another in this fixed order, and a provider that throws leaves the
    // fields after it unset.
    injectApi(instance, apiProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectCatalogId(instance, catalogIdProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.product.ProductDetailFragment.api")
  public static void injectApi(ProductDetailFragment instance, IApiClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.pridarex.android.features.product.ProductDetailFragment.storeId")
  @Named("store_id")
  public static void injectStoreId(ProductDetailFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  /**
   * Uses the "catalogId" qualifier, so this value comes from a different binding than storeId.
   */
  @InjectedFieldSignature("com.pridarex.android.features.product.ProductDetailFragment.catalogId")
  @Named("catalogId")
  public static void injectCatalogId(ProductDetailFragment instance, String catalogId) {
    instance.catalogId = catalogId;
  }

  @InjectedFieldSignature("com.pridarex.android.features.product.ProductDetailFragment.prefs")
  public static void injectPrefs(ProductDetailFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.pridarex.android.features.product.ProductDetailFragment.apiSecure")
  public static void injectApiSecure(ProductDetailFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }
}
