/*
 * Fills LoginActivity's injected fields from Dagger providers. injectMembers first sets the base
 * activity's prefs through BaseActivity_MembersInjector, then the activity's own api, prefs and
 * errorApi fields. It calls get on each provider at every injection. The static inject methods
 * each set one field, for callers that already hold the value.
 */
package com.pridarex.android.features.login;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.IApiErrorMessage;
import com.pridarex.android.base.BaseActivity_MembersInjector;
import com.pridarex.android.modules.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Serves the prefs field declared in the base activity.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<IApiClient> apiProvider;

  /**
   * A second Prefs provider for LoginActivity's own prefs field, which is separate from the base
   * class field of the same type.
   */
  private final Provider<Prefs> prefsProvider2;

  private final Provider<IApiErrorMessage> errorApiProvider;

  public LoginActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<IApiClient> apiProvider,
      Provider<Prefs> prefsProvider2,
      Provider<IApiErrorMessage> errorApiProvider) {
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider2 = prefsProvider2;
    this.errorApiProvider = errorApiProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base class field is filled first, before the subclass's fields.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    instance.api = apiProvider.get();
    instance.prefs = prefsProvider2.get();
    instance.errorApi = errorApiProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<IApiClient> apiProvider,
      Provider<Prefs> prefsProvider2,
      Provider<IApiErrorMessage> errorApiProvider) {
    return new LoginActivity_MembersInjector(prefsProvider, apiProvider, prefsProvider2, errorApiProvider);
  }

  @InjectedFieldSignature("com.pridarex.android.features.login.LoginActivity.api")
  public static void injectApi(LoginActivity instance, IApiClient api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.pridarex.android.features.login.LoginActivity.prefs")
  public static void injectPrefs(LoginActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.pridarex.android.features.login.LoginActivity.errorApi")
  public static void injectErrorApi(LoginActivity instance, IApiErrorMessage errorApi) {
    instance.errorApi = errorApi;
  }
}
