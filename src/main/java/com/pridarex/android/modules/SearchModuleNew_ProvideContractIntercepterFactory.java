/*
 * Supplies a ContractInterceptor by fetching Prefs from its provider and handing it to
 * SearchModuleNew.provideContractIntercepter. That method constructs a new interceptor each time
 * get runs.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.ContractInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchModuleNew_ProvideContractIntercepterFactory implements Factory<ContractInterceptor> {
  private final SearchModuleNew module;

  private final Provider<Prefs> prefsProvider;

  public SearchModuleNew_ProvideContractIntercepterFactory(SearchModuleNew module,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ContractInterceptor get() {
    // Prefs is fetched at call time, so the interceptor receives whatever instance the provider
    // returns at that moment.
    return provideContractIntercepter(module, prefsProvider.get());
  }

  public static SearchModuleNew_ProvideContractIntercepterFactory create(SearchModuleNew module,
      Provider<Prefs> prefsProvider) {
    return new SearchModuleNew_ProvideContractIntercepterFactory(module, prefsProvider);
  }

  public static ContractInterceptor provideContractIntercepter(SearchModuleNew instance,
      Prefs prefs) {
    // Rejects a null result from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContractIntercepter(prefs));
  }
}
