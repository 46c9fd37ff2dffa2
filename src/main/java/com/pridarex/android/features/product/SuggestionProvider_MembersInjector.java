/*
 * Dagger member injector that fills SuggestionProvider's api and storeId fields from two
 * providers. injectMembers calls get on each provider once per injection, api first, then storeId.
 * The static inject methods each assign a single field directly.
 */
package com.pridarex.android.features.product;

import com.pridarex.android.api.IApiSearchClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class SuggestionProvider_MembersInjector implements MembersInjector<SuggestionProvider> {
  private final Provider<IApiSearchClient> apiProvider;

  private final Provider<String> storeIdProvider;

  public SuggestionProvider_MembersInjector(Provider<IApiSearchClient> apiProvider, Provider<String> storeIdProvider) {
    this.apiProvider = apiProvider;
    this.storeIdProvider = storeIdProvider;
  }

  public static MembersInjector<SuggestionProvider> create(Provider<IApiSearchClient> apiProvider, Provider<String> storeIdProvider) {
      return new SuggestionProvider_MembersInjector(apiProvider, storeIdProvider);
  }

  @Override
  public void injectMembers(SuggestionProvider instance) {
    // A fresh get on each injection means the provider decides whether a new or a shared value is
    // handed out.
    injectApi(instance, apiProvider.get());
    injectStoreId(instance, storeIdProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.product.SuggestionProvider.api")
  public static void injectApi(SuggestionProvider instance, IApiSearchClient api) {
    instance.api = api;
  }

  /**
   * The store_id qualifier matches the one on the field, so only the String bound under that name
   * is used here.
   */
  @Named("store_id")
  @InjectedFieldSignature("com.pridarex.android.features.product.SuggestionProvider.storeId")
  public static void injectStoreId(SuggestionProvider instance, String storeId) {
    instance.storeId = storeId;
  }
}
