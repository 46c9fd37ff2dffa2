/*
 * Sets the four @Inject fields of CategoryFragment from providers given at construction.
 * injectMembers asks each provider for a value on every call and writes it straight into the
 * matching field through the static setters. The order is api, secure client, response, store id.
 * No value is checked, so a provider returning null leaves that field null.
 */
package com.pridarex.android.features.category;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.TopCategoriesResponse;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;

@DaggerGenerated
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<IApiClient> apiProvider;

  private final Provider<ISecureClient> secureClientProvider;

  /**
   * Supplies the observable that CategoryFragment subscribes to when it was given neither a parent
   * id nor a name.
   */
  private final Provider<Observable<TopCategoriesResponse>> responseProvider;

  private final Provider<String> storeIdProvider;

  public CategoryFragment_MembersInjector(
      Provider<IApiClient> apiProvider,
      Provider<ISecureClient> secureClientProvider,
      Provider<Observable<TopCategoriesResponse>> responseProvider,
      Provider<String> storeIdProvider) {
    this.apiProvider = apiProvider;
    this.secureClientProvider = secureClientProvider;
    this.responseProvider = responseProvider;
    this.storeIdProvider = storeIdProvider;
  }

  /**
   * Equivalent to the constructor. The providers are stored, not called, until injectMembers runs.
   */
  public static MembersInjector<CategoryFragment> create(
      Provider<IApiClient> apiProvider,
      Provider<ISecureClient> secureClientProvider,
      Provider<Observable<TopCategoriesResponse>> responseProvider,
      Provider<String> storeIdProvider) {
      return new CategoryFragment_MembersInjector(apiProvider, secureClientProvider, responseProvider, storeIdProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // Each get() may build a new instance or return a shared one, depending on how the provider is
    // bound.
    injectApi(instance, apiProvider.get());
    injectSecureClient(instance, secureClientProvider.get());
    injectResponse(instance, responseProvider.get());
    injectStoreId(instance, storeIdProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.category.CategoryFragment.api")
  public static void injectApi(CategoryFragment instance, IApiClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.pridarex.android.features.category.CategoryFragment.secureClient")
  public static void injectSecureClient(CategoryFragment instance, ISecureClient secureClient) {
    instance.secureClient = secureClient;
  }

  @InjectedFieldSignature("com.pridarex.android.features.category.CategoryFragment.response")
  public static void injectResponse(CategoryFragment instance, Observable<TopCategoriesResponse> response) {
    instance.response = response;
  }

  @Named("store_id")
  @InjectedFieldSignature("com.pridarex.android.features.category.CategoryFragment.storeId")
  public static void injectStoreId(CategoryFragment instance, String storeId) {
    instance.storeId = storeId;
  }
}
