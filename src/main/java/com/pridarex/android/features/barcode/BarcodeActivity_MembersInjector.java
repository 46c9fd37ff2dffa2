/*
 * Fills a BarcodeActivity's injected fields from three providers: the Prefs field through
 * BaseActivity's injector, then apiSecure and storeId through the static methods below.
 * injectMembers calls get() on each provider once per call, so whether instances are shared
 * depends on each provider's scope. The static methods assign the fields directly, which requires
 * those fields to stay non-private.
 */
package com.pridarex.android.features.barcode;

import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.base.BaseActivity_MembersInjector;
import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ISecureClient> apiSecureProvider;

  private final Provider<String> storeIdProvider;

  public BarcodeActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<ISecureClient> apiSecureProvider,
      Provider<String> storeIdProvider) {
    this.prefsProvider = prefsProvider;
    this.apiSecureProvider = apiSecureProvider;
    this.storeIdProvider = storeIdProvider;
  }

  public static MembersInjector<BarcodeActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<ISecureClient> apiSecureProvider,
      Provider<String> storeIdProvider) {
    return new BarcodeActivity_MembersInjector(prefsProvider, apiSecureProvider, storeIdProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectApiSecure(instance, apiSecureProvider.get());
    // storeIdProvider supplies the String bound under the name "store_id", as the annotation on
    // injectStoreId records, matching the qualifier on the activity's field.
    injectStoreId(instance, storeIdProvider.get());
  }

  @InjectedFieldSignature("com.pridarex.android.features.barcode.BarcodeActivity.apiSecure")
  public static void injectApiSecure(BarcodeActivity instance, ISecureClient apiSecure) {
    instance.apiSecure = apiSecure;
  }

  @Named("store_id")
  @InjectedFieldSignature("com.pridarex.android.features.barcode.BarcodeActivity.storeId")
  public static void injectStoreId(BarcodeActivity instance, String storeId) {
    instance.storeId = storeId;
  }
}
