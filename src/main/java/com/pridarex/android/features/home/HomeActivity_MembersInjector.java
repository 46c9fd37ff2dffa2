/*
 * Sets HomeActivity's injected fields from Dagger providers. The constructor and create only keep
 * the six providers. injectMembers then asks each provider for a value and assigns it. It starts
 * with the prefs field declared on BaseActivity, through that class's injector, then the five
 * HomeActivity fields: secure client, API client, search client, prefs and store id. Each static
 * inject method writes one field and can be called on its own. HomeActivity declares its own prefs
 * field alongside BaseActivity's, so two prefs providers are held, one per field.
 */
package com.pridarex.android.features.home;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.IApiSearchClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.base.BaseActivity_MembersInjector;
import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Supplies the prefs field declared on BaseActivity.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  private final Provider<IApiClient> apiProvider;

  private final Provider<IApiSearchClient> apiSearchClientProvider;

  /**
   * Supplies HomeActivity's own prefs field, which hides the BaseActivity one.
   */
  private final Provider<Prefs> prefsProvider2;

  /**
   * Supplies the value bound under the store_id name.
   */
  private final Provider<String> storeIdProvider;

  public HomeActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<ISecureClient> apiSecureProvider,
      Provider<IApiClient> apiProvider,
      Provider<IApiSearchClient> apiSearchClientProvider,
      Provider<Prefs> prefsProvider2,
      Provider<String> storeIdProvider) {
    this.prefsProvider = prefsProvider;
    this.apiSecureProvider = apiSecureProvider;
    this.apiProvider = apiProvider;
    this.apiSearchClientProvider = apiSearchClientProvider;
    this.prefsProvider2 = prefsProvider2;
    this.storeIdProvider = storeIdProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<ISecureClient> apiSecureProvider,
      Provider<IApiClient> apiProvider,
      Provider<IApiSearchClient> apiSearchClientProvider,
      Provider<Prefs> prefsProvider2,
      Provider<String> storeIdProvider) {
    return new HomeActivity_MembersInjector(
        prefsProvider,
        apiSecureProvider,
        apiProvider,
        apiSearchClientProvider,
        prefsProvider2,
        storeIdProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The superclass field is set first, then the subclass fields.
    com.pridarex.android.base.BaseActivity_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
    injectApi(instance, apiProvider.get());
    injectApiSearchClient(instance, apiSearchClientProvider.get());
    injectPrefs(instance, prefsProvider2.get());
    // Each get happens at injection time, so the bindings' scopes decide whether these values are
    // shared with other injected objects.
    injectStoreId(instance, storeIdProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.HomeActivity.apiSecure")
  public static void injectApiSecure(HomeActivity instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.HomeActivity.api")
  public static void injectApi(HomeActivity instance, IApiClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.HomeActivity.apiSearchClient")
  public static void injectApiSearchClient(
      HomeActivity instance, IApiSearchClient apiSearchClient) {
    instance.apiSearchClient = apiSearchClient;
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.HomeActivity.prefs")
  public static void injectPrefs(HomeActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @Named("store_id")
  @InjectedFieldSignature("com.pridarex.android.features.home.HomeActivity.storeId")
  public static void injectStoreId(HomeActivity instance, String storeId) {
    instance.storeId = storeId;
  }
}
