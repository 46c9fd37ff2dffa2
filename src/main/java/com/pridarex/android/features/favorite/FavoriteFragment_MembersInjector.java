/*
 * Populates a FavoriteFragment's four injected fields (API client, secure client, store id and
 * preferences), each from its own provider. injectMembers reads every provider once, in
 * declaration order, and passes each value to a static setter that assigns the field directly. The
 * setters can also be used alone.
 */
package com.pridarex.android.features.favorite;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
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
public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<IApiClient> apiProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  // The only String dependency here; its binding is chosen by the "store_id" qualifier on the
  // setter below.
  private final Provider<String> storeIdProvider;

  private final Provider<Prefs> prefsProvider;

  public FavoriteFragment_MembersInjector(Provider<IApiClient> apiProvider,
      Provider<ISecureClient> apiSecureProvider, Provider<String> storeIdProvider,
      Provider<Prefs> prefsProvider) {
    this.apiProvider = apiProvider;
    this.apiSecureProvider = apiSecureProvider;
    this.storeIdProvider = storeIdProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<FavoriteFragment> create(Provider<IApiClient> apiProvider,
      Provider<ISecureClient> apiSecureProvider, Provider<String> storeIdProvider,
      Provider<Prefs> prefsProvider) {
    return new FavoriteFragment_MembersInjector(apiProvider, apiSecureProvider, storeIdProvider, prefsProvider);
  }

  // Each call reads all four providers again and overwrites all four fields, so injecting twice
  // replaces the earlier values.
  @Override
  public void injectMembers(FavoriteFragment instance) {
    injectApi(instance, apiProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.favorite.FavoriteFragment.api")
  public static void injectApi(FavoriteFragment instance, IApiClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.pridarex.android.features.favorite.FavoriteFragment.apiSecure")
  public static void injectApiSecure(FavoriteFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }

  // The qualifier matches the fragment field's @Named("store_id"), the same name
  // CheckoutFragment's store id uses.
  @Named("store_id")
  @InjectedFieldSignature("com.pridarex.android.features.favorite.FavoriteFragment.storeId")
  public static void injectStoreId(FavoriteFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  // Writes the preferences object as given. The fragment's loadData reads it, so it must be set
  // before that runs.
  @InjectedFieldSignature("com.pridarex.android.features.favorite.FavoriteFragment.prefs")
  public static void injectPrefs(FavoriteFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
