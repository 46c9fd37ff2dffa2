/*
 * Supplies the search OkHttpClient by pulling a logging Interceptor and a ContractInterceptor from
 * its providers and passing them to SearchModule.provideClient. The factory holds no client
 * itself, so reuse depends only on the component's scoping of this binding.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.ContractInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class SearchModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final SearchModule module;

  /**
   * Supplies the interceptor the module adds first, so it runs before the contract interceptor.
   */
  private final Provider<Interceptor> loggerProvider;

  private final Provider<ContractInterceptor> interceptorProvider;

  public SearchModule_ProvideClientFactory(SearchModule module,
      Provider<Interceptor> loggerProvider, Provider<ContractInterceptor> interceptorProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are fetched fresh on each get before the module builds a client from them.
    return provideClient(module, loggerProvider.get(), interceptorProvider.get());
  }

  public static SearchModule_ProvideClientFactory create(SearchModule module,
      Provider<Interceptor> loggerProvider, Provider<ContractInterceptor> interceptorProvider) {
    return new SearchModule_ProvideClientFactory(module, loggerProvider, interceptorProvider);
  }

  public static OkHttpClient provideClient(SearchModule instance, Interceptor logger,
      ContractInterceptor interceptor) {
    // A null client from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(logger, interceptor));
  }
}
