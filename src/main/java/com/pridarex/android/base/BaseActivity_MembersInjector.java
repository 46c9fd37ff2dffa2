package com.pridarex.android.base;

import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger-generated injector for BaseActivity: injectMembers takes a Prefs from the provider and
 * assigns it to the activity's prefs field through injectPrefs.
 */
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Prefs> prefsProvider;

  public BaseActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Prefs> prefsProvider) {
    return new BaseActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() is called on each injection; whether it returns a new or a shared Prefs depends on the
    // provider's binding.
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.base.BaseActivity.prefs")
  public static void injectPrefs(BaseActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
