/*
 * Supplies a ContractInterceptor by fetching Prefs from its provider and passing it to
 * SearchModule.provideContractIntercepter. That method wraps the Prefs in a new interceptor on
 * each get.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.ContractInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchModule_ProvideContractIntercepterFactory implements Factory<ContractInterceptor> {
  private final SearchModule module;

  private final Provider<Prefs> prefsProvider;

  public SearchModule_ProvideContractIntercepterFactory(SearchModule module,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ContractInterceptor get() {
    // Prefs is looked up only when an interceptor is requested.
    return provideContractIntercepter(module, prefsProvider.get());
  }

  public static SearchModule_ProvideContractIntercepterFactory create(SearchModule module,
      Provider<Prefs> prefsProvider) {
    return new SearchModule_ProvideContractIntercepterFactory(module, prefsProvider);
  }

  public static ContractInterceptor provideContractIntercepter(SearchModule instance, Prefs prefs) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContractIntercepter(prefs));
  }
}
