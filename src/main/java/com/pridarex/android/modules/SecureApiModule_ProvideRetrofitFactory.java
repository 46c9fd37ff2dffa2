/*
 * Supplies Retrofit from SecureApiModule by passing the client from its provider to the module's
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
public final class SecureApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final SecureApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  public SecureApiModule_ProvideRetrofitFactory(SecureApiModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched per get, so whether requests share one client depends on the provider.
    return provideRetrofit(module, clientProvider.get());
  }

  public static SecureApiModule_ProvideRetrofitFactory create(SecureApiModule module, Provider<OkHttpClient> clientProvider) {
    return new SecureApiModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(SecureApiModule instance, OkHttpClient client) {
    // A null result from the module method throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
