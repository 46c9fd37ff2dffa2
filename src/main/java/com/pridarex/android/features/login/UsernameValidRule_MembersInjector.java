/*
 * Fills UsernameValidRule's api field from a Dagger provider, fetching a value from the provider
 * on each injectMembers call. injectApi sets the field directly from a value the caller already
 * holds.
 */
package com.pridarex.android.features.login;

import com.pridarex.android.api.IApiClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UsernameValidRule_MembersInjector implements MembersInjector<UsernameValidRule> {
  private final Provider<IApiClient> apiProvider;

  public UsernameValidRule_MembersInjector(Provider<IApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(UsernameValidRule instance) {
    instance.api = apiProvider.get();
  }

  public static MembersInjector<UsernameValidRule> create(Provider<IApiClient> apiProvider) {
    return new UsernameValidRule_MembersInjector(apiProvider);
  }

  @InjectedFieldSignature("com.pridarex.android.features.login.UsernameValidRule.api")
  public static void injectApi(UsernameValidRule instance, IApiClient api) {
    instance.api = api;
  }
}
