/*
 * Supplies the LoginResponse held by the stored SecureApiModule by calling its
 * providesLoginResponse method.
 */
package com.pridarex.android.modules;

import com.pridarex.android.data.models.LoginResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SecureApiModule_ProvidesLoginResponseFactory implements Factory<LoginResponse> {
  private final SecureApiModule module;

  public SecureApiModule_ProvidesLoginResponseFactory(SecureApiModule module) {
    this.module = module;
  }

  @Override
  public LoginResponse get() {
    return providesLoginResponse(module);
  }

  public static SecureApiModule_ProvidesLoginResponseFactory create(SecureApiModule module) {
    return new SecureApiModule_ProvidesLoginResponseFactory(module);
  }

  public static LoginResponse providesLoginResponse(SecureApiModule instance) {
    // If the module was constructed or later set with a null login response, this throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginResponse());
  }
}
