/*
 * Supplies an AuthInterceptor by calling SecureApiModule.providesAuthInterceptor on the stored
 * module. That method builds the interceptor from the module's current login response.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SecureApiModule_ProvidesAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final SecureApiModule module;

  public SecureApiModule_ProvidesAuthInterceptorFactory(SecureApiModule module) {
    this.module = module;
  }

  @Override
  public AuthInterceptor get() {
    return providesAuthInterceptor(module);
  }

  public static SecureApiModule_ProvidesAuthInterceptorFactory create(SecureApiModule module) {
    return new SecureApiModule_ProvidesAuthInterceptorFactory(module);
  }

  public static AuthInterceptor providesAuthInterceptor(SecureApiModule instance) {
    // Rejects a null interceptor from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthInterceptor());
  }
}
