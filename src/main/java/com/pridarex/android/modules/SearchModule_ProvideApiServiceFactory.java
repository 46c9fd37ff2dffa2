/*
 * Supplies IApiSearchClient by getting a Retrofit from its provider and passing it to
 * SearchModule.provideApiService on the stored module. No result is kept, so each get call creates
 * a new service proxy.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.IApiSearchClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class SearchModule_ProvideApiServiceFactory implements Factory<IApiSearchClient> {
  private final SearchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchModule_ProvideApiServiceFactory(SearchModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IApiSearchClient get() {
    // The Retrofit is resolved here, on demand, rather than in the constructor.
    return provideApiService(module, retrofitProvider.get());
  }

  public static SearchModule_ProvideApiServiceFactory create(SearchModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static IApiSearchClient provideApiService(SearchModule instance, Retrofit retrofit) {
    // Turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
