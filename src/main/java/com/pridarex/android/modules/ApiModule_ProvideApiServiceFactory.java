/*
 * Supplies IApiClient by passing the Retrofit from its provider to ApiModule.provideApiService.
 * get asks the provider again on every call.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.IApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApiModule_ProvideApiServiceFactory implements Factory<IApiClient> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IApiClient get() {
    // Whether the Retrofit is shared depends only on the provider passed in. This factory adds no
    // caching.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static IApiClient provideApiService(ApiModule instance, Retrofit retrofit) {
    // A null result from the module method throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
