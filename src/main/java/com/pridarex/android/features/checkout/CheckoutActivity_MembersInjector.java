/*
 * Fills a CheckoutActivity's injected preferences from two Prefs providers: injectMembers sets the
 * base activity's prefs through the base injector first, then this class's own prefs field through
 * the static injectPrefs.
 */
package com.pridarex.android.features.checkout;

import com.pridarex.android.base.BaseActivity_MembersInjector;
import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Prefs> prefsProvider2;

  public CheckoutActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<Prefs> prefsProvider2) {
    this.prefsProvider = prefsProvider;
    this.prefsProvider2 = prefsProvider2;
  }

  public static MembersInjector<CheckoutActivity> create(Provider<Prefs> prefsProvider,
      Provider<Prefs> prefsProvider2) {
    return new CheckoutActivity_MembersInjector(prefsProvider, prefsProvider2);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // The base-class member comes first, then the subclass field. Each reads a separate provider,
    // so the two fields hold whatever object their own provider returns.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPrefs(instance, prefsProvider2.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.checkout.CheckoutActivity.prefs")
  public static void injectPrefs(CheckoutActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
