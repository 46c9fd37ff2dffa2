/*
 * Supplies IApiSearchClientNew by taking a Retrofit from its provider and passing it to
 * SearchModuleNew.provideApiService on the stored module. Nothing is cached here, so each get call
 * asks for a new proxy.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.IApiSearchClientNew;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class SearchModuleNew_ProvideApiServiceFactory implements Factory<IApiSearchClientNew> {
  private final SearchModuleNew module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchModuleNew_ProvideApiServiceFactory(SearchModuleNew module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IApiSearchClientNew get() {
    // The Retrofit is fetched only when get runs, not when the factory is made, so building the
    // factory does not build the Retrofit.
    return provideApiService(module, retrofitProvider.get());
  }

  public static SearchModuleNew_ProvideApiServiceFactory create(SearchModuleNew module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchModuleNew_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static IApiSearchClientNew provideApiService(SearchModuleNew instance,
      Retrofit retrofit) {
    // A null returned by the module method is rejected with a NullPointerException instead of
    // entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
