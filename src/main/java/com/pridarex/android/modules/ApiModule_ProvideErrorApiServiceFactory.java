/*
 * Supplies IApiErrorMessage from a logger alone. The module method builds its own client and
 * Retrofit from that logger, so no Retrofit provider is needed.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.IApiErrorMessage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class ApiModule_ProvideErrorApiServiceFactory implements Factory<IApiErrorMessage> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> loggerProvider;

  public ApiModule_ProvideErrorApiServiceFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IApiErrorMessage get() {
    // Each get builds a new client, Retrofit and service through the module, unless the caller
    // caches the result.
    return provideErrorApiService(module, loggerProvider.get());
  }

  public static ApiModule_ProvideErrorApiServiceFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggerProvider) {
    return new ApiModule_ProvideErrorApiServiceFactory(module, loggerProvider);
  }

  public static IApiErrorMessage provideErrorApiService(ApiModule instance, HttpLoggingInterceptor logger) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorApiService(logger));
  }
}
