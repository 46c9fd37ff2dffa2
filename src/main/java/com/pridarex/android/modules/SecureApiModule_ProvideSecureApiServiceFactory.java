/*
 * Supplies ISecureClient by getting the Retrofit from its provider and passing it to
 * SecureApiModule.provideSecureApiService. That Retrofit is the one built on the "secure"
 * OkHttpClient, so calls made through the returned proxy pass through the auth and logging
 * interceptors.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.ISecureClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class SecureApiModule_ProvideSecureApiServiceFactory implements Factory<ISecureClient> {
  private final SecureApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SecureApiModule_ProvideSecureApiServiceFactory(SecureApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISecureClient get() {
    // The Retrofit is obtained only when the service is requested.
    return provideSecureApiService(module, retrofitProvider.get());
  }

  public static SecureApiModule_ProvideSecureApiServiceFactory create(SecureApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SecureApiModule_ProvideSecureApiServiceFactory(module, retrofitProvider);
  }

  public static ISecureClient provideSecureApiService(SecureApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideSecureApiService(retrofit));
  }
}
