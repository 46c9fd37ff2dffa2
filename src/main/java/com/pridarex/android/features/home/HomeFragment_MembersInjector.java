/*
 * Dagger field injector for HomeFragment. It keeps one provider per injected field. injectMembers
 * takes a value from each provider and writes it into the fragment's package-private field through
 * a static per-field method. The static methods also let a field be set directly without an
 * injector instance. The storeId field is qualified as "store_id", so only a binding with that
 * name satisfies it.
 */
package com.pridarex.android.features.home;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.TopCategoriesResponse;
import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;

@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each provider's get runs on every injection, so the binding's scope decides whether instances
   * are shared or new each time.
   */
  private final Provider<IApiClient> apiProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<String> storeIdProvider;

  private final Provider<Observable<TopCategoriesResponse>> topCatsProvider;

  public HomeFragment_MembersInjector(
      Provider<IApiClient> apiProvider,
      Provider<ISecureClient> apiSecureProvider,
      Provider<Prefs> prefsProvider,
      Provider<String> storeIdProvider,
      Provider<Observable<TopCategoriesResponse>> topCatsProvider) {
    this.apiProvider = apiProvider;
    this.apiSecureProvider = apiSecureProvider;
    this.prefsProvider = prefsProvider;
    this.storeIdProvider = storeIdProvider;
    this.topCatsProvider = topCatsProvider;
  }

  /**
   * Factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<IApiClient> apiProvider,
      Provider<ISecureClient> apiSecureProvider,
      Provider<Prefs> prefsProvider,
      Provider<String> storeIdProvider,
      Provider<Observable<TopCategoriesResponse>> topCatsProvider) {
      return new HomeFragment_MembersInjector(apiProvider, apiSecureProvider, prefsProvider, storeIdProvider, topCatsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // One get per provider per injection. Fields are set in alphabetical order of their names,
    // which has no effect on the result because the fields are independent.
    injectApi(instance, apiProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectTopCats(instance, topCatsProvider.get());
  }

  /**
   * The annotation records the field this method writes.
   */
  @InjectedFieldSignature("com.pridarex.android.features.home.HomeFragment.api")
  public static void injectApi(HomeFragment instance, IApiClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.HomeFragment.apiSecure")
  public static void injectApiSecure(HomeFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.HomeFragment.prefs")
  public static void injectPrefs(HomeFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @Named(value = "store_id")
  @InjectedFieldSignature("com.pridarex.android.features.home.HomeFragment.storeId")
  public static void injectStoreId(HomeFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.HomeFragment.topCats")
  public static void injectTopCats(HomeFragment instance, Observable<TopCategoriesResponse> topCats) {
    instance.topCats = topCats;
  }
}
