/*
 * Supplies Retrofit from SearchModule by passing the client from its provider to the module's
 * provideRetrofit. Nothing here caches, so each get repeats the call.
 */
package com.pridarex.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class SearchModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final SearchModule module;

  private final Provider<OkHttpClient> clientProvider;

  public SearchModule_ProvideRetrofitFactory(SearchModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is taken from the provider on every get, so sharing depends on that provider.
    return provideRetrofit(module, clientProvider.get());
  }

  public static SearchModule_ProvideRetrofitFactory create(SearchModule module, Provider<OkHttpClient> clientProvider) {
    return new SearchModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(SearchModule instance, OkHttpClient client) {
    // A null result from the module method throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
