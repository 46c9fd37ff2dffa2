/*
 * Supplies the top-categories Observable by getting an IApiClient from its provider and passing it
 * to SecureApiModule.providesCategoryResponse. That method requests categories for the module's
 * store id, subscribed on io and observed on the main thread.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.data.models.TopCategoriesResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

@DaggerGenerated
public final class SecureApiModule_ProvidesCategoryResponseFactory implements Factory<Observable<TopCategoriesResponse>> {
  private final SecureApiModule module;

  private final Provider<IApiClient> clientProvider;

  public SecureApiModule_ProvidesCategoryResponseFactory(SecureApiModule module,
      Provider<IApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Observable<TopCategoriesResponse> get() {
    // The IApiClient is resolved at call time, so the Observable uses whichever client the
    // provider returns at that moment.
    return providesCategoryResponse(module, clientProvider.get());
  }

  public static SecureApiModule_ProvidesCategoryResponseFactory create(SecureApiModule module,
      Provider<IApiClient> clientProvider) {
    return new SecureApiModule_ProvidesCategoryResponseFactory(module, clientProvider);
  }

  public static Observable<TopCategoriesResponse> providesCategoryResponse(SecureApiModule instance,
      IApiClient client) {
    // A null Observable from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryResponse(client));
  }
}
