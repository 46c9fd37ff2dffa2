/*
 * Sets OrdersFragment's three injected fields, api, storeId and apiSecure, from providers given at
 * construction. injectMembers asks each provider for one value per call and writes it into the
 * field through a static setter. Each static setter can also be called alone to set one field.
 */
package com.pridarex.android.features.home;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;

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
public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<IApiClient> apiProvider;

  private final Provider<String> storeIdProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  public OrdersFragment_MembersInjector(
      Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider,
      Provider<ISecureClient> apiSecureProvider) {
    this.apiProvider = apiProvider;
    this.storeIdProvider = storeIdProvider;
    this.apiSecureProvider = apiSecureProvider;
  }

  // A static factory that does the same as calling the constructor with the three providers.
  public static MembersInjector<OrdersFragment> create(
      Provider<IApiClient> apiProvider,
      Provider<String> storeIdProvider,
      Provider<ISecureClient> apiSecureProvider) {
    return new OrdersFragment_MembersInjector(apiProvider, storeIdProvider, apiSecureProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    // The fields are filled in the order api, storeId, apiSecure, with one provider get per field
    // on every call.
    injectApi(instance, apiProvider.get());
    injectStoreId(instance, storeIdProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.OrdersFragment.api")
  public static void injectApi(OrdersFragment instance, IApiClient api) {
    instance.api = api;
  }

  // The @Named("store_id") qualifier matches the field's, so the storeId value comes from the
  // String binding under that name.
  @Named("store_id")
  @InjectedFieldSignature("com.pridarex.android.features.home.OrdersFragment.storeId")
  public static void injectStoreId(OrdersFragment instance, String storeId) {
    instance.storeId = storeId;
  }

  @InjectedFieldSignature("com.pridarex.android.features.home.OrdersFragment.apiSecure")
  public static void injectApiSecure(OrdersFragment instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }
}
