/*
 * Supplies the search OkHttpClient by getting a logging Interceptor and a ContractInterceptor from
 * its two providers and passing both to SearchModuleNew.provideClient on the stored module.
 * Nothing is cached here, so whether clients are shared depends only on how the component scopes
 * this binding.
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
public final class SearchModuleNew_ProvideClientFactory implements Factory<OkHttpClient> {
  private final SearchModuleNew module;

  /**
   * An unqualified Interceptor binding; the module adds it ahead of the contract interceptor.
   */
  private final Provider<Interceptor> loggerProvider;

  private final Provider<ContractInterceptor> interceptorProvider;

  public SearchModuleNew_ProvideClientFactory(SearchModuleNew module,
      Provider<Interceptor> loggerProvider, Provider<ContractInterceptor> interceptorProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are called on every get, and their own scoping decides whether the
    // interceptors are shared between clients.
    return provideClient(module, loggerProvider.get(), interceptorProvider.get());
  }

  public static SearchModuleNew_ProvideClientFactory create(SearchModuleNew module,
      Provider<Interceptor> loggerProvider, Provider<ContractInterceptor> interceptorProvider) {
    return new SearchModuleNew_ProvideClientFactory(module, loggerProvider, interceptorProvider);
  }

  public static OkHttpClient provideClient(SearchModuleNew instance, Interceptor logger,
      ContractInterceptor interceptor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(logger, interceptor));
  }
}
