/*
 * Supplies the secure OkHttpClient by getting a logging Interceptor and an AuthInterceptor from
 * its providers and passing both to SecureApiModule.provideClient. Any reuse of the result comes
 * from the component's scoping, not from this class.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class SecureApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final SecureApiModule module;

  private final Provider<Interceptor> loggerProvider;

  private final Provider<AuthInterceptor> authProvider;

  public SecureApiModule_ProvideClientFactory(SecureApiModule module,
      Provider<Interceptor> loggerProvider, Provider<AuthInterceptor> authProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.authProvider = authProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get fetches both interceptors before the module assembles the client, which adds them
    // auth first, then logger.
    return provideClient(module, loggerProvider.get(), authProvider.get());
  }

  public static SecureApiModule_ProvideClientFactory create(SecureApiModule module,
      Provider<Interceptor> loggerProvider, Provider<AuthInterceptor> authProvider) {
    return new SecureApiModule_ProvideClientFactory(module, loggerProvider, authProvider);
  }

  public static OkHttpClient provideClient(SecureApiModule instance, Interceptor logger,
      AuthInterceptor authInterceptor) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(logger, authInterceptor));
  }
}
