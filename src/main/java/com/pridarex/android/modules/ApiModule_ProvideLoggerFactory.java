/*
 * Supplies HttpLoggingInterceptor through ApiModule.provideLogger. Each get creates a new
 * interceptor.
 */
package com.pridarex.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class ApiModule_ProvideLoggerFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideLoggerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLogger(module);
  }

  public static ApiModule_ProvideLoggerFactory create(ApiModule module) {
    return new ApiModule_ProvideLoggerFactory(module);
  }

  public static HttpLoggingInterceptor provideLogger(ApiModule instance) {
    // A null result from the module method throws NullPointerException before it reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
