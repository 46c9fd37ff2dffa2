/*
 * Supplies OkHttpClient by handing a logger from its provider to ApiModule.provideClient. Every
 * get builds another client.
 */
package com.pridarex.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class ApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> loggerProvider;

  public ApiModule_ProvideClientFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logger is fetched fresh per get, so each client may get its own interceptor if the
    // provider is unscoped.
    return provideClient(module, loggerProvider.get());
  }

  public static ApiModule_ProvideClientFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggerProvider) {
    return new ApiModule_ProvideClientFactory(module, loggerProvider);
  }

  public static OkHttpClient provideClient(ApiModule instance, HttpLoggingInterceptor logger) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(logger));
  }
}
