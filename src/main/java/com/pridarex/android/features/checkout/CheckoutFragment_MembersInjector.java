/*
 * Populates a CheckoutFragment's six injected fields (API client, secure client, store id, catalog
 * id, preferences and login tokens) from one provider each. The constructor or create captures the
 * providers. injectMembers then calls get() on every provider in a fixed order and hands each
 * value to a static setter that writes the fragment's field directly. The setters can also be
 * called one at a time to set a single field.
 */
package com.pridarex.android.features.checkout;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<IApiClient> apiProvider;

  private final Provider<String> storeIdProvider;

  private final Provider<String> catalogIdProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LoginResponse> loginTokensProvider;

  // Two parameters share the type Provider<String>, and only their position tells the store id
  // from the catalog id. Swapping those arguments still compiles and silently puts each string in
  // the other field.
  public CheckoutFragment_MembersInjector(Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider, Provider<String> catalogIdProvider,
      Provider<ISecureClient> apiSecureProvider, Provider<Prefs> prefsProvider,
      Provider<LoginResponse> loginTokensProvider) {
    this.apiProvider = apiProvider;
    this.storeIdProvider = storeIdProvider;
    this.catalogIdProvider = catalogIdProvider;
    this.apiSecureProvider = apiSecureProvider;
    this.prefsProvider = prefsProvider;
    this.loginTokensProvider = loginTokensProvider;
  }

  public static MembersInjector<CheckoutFragment> create(Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider, Provider<String> catalogIdProvider,
      Provider<ISecureClient> apiSecureProvider, Provider<Prefs> prefsProvider,
      Provider<LoginResponse> loginTokensProvider) {
    return new CheckoutFragment_MembersInjector(apiProvider, storeIdProvider, catalogIdProvider, apiSecureProvider, prefsProvider, loginTokensProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // Each call to injectMembers reads all six providers again and overwrites all six fields.
    injectApi(instance, apiProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectCatalogId(instance, catalogIdProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectLoginTokens(instance, loginTokensProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.checkout.CheckoutFragment.api")
  public static void injectApi(CheckoutFragment instance, IApiClient api) {
    instance.api = api;
  }

  // The @Named qualifier "store_id" marks which String binding feeds this field; the catalog
  // setter below uses "catalogId".
  @Named("store_id")
  @InjectedFieldSignature("com.pridarex.android.features.checkout.CheckoutFragment.storeId")
  public static void injectStoreId(CheckoutFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  @Named("catalogId")
  @InjectedFieldSignature("com.pridarex.android.features.checkout.CheckoutFragment.catalogId")
  public static void injectCatalogId(CheckoutFragment instance, String catalogId) {
    instance.catalogId = catalogId;
  }

  @InjectedFieldSignature("com.pridarex.android.features.checkout.CheckoutFragment.apiSecure")
  public static void injectApiSecure(CheckoutFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }

  @InjectedFieldSignature("com.pridarex.android.features.checkout.CheckoutFragment.prefs")
  public static void injectPrefs(CheckoutFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  // Stores the login response object as given; a null from the provider is written into the field
  // unchanged.
  @InjectedFieldSignature("com.pridarex.android.features.checkout.CheckoutFragment.loginTokens")
  public static void injectLoginTokens(CheckoutFragment instance, LoginResponse loginTokens) {
    instance.loginTokens = loginTokens;
  }
}
