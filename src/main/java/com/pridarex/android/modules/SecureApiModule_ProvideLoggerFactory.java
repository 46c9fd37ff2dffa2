/*
 * Supplies the HTTP logging Interceptor by calling SecureApiModule.provideLogger on the stored
 * module; it needs no other inputs.
 */
package com.pridarex.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@DaggerGenerated
public final class SecureApiModule_ProvideLoggerFactory implements Factory<Interceptor> {
  private final SecureApiModule module;

  public SecureApiModule_ProvideLoggerFactory(SecureApiModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideLogger(module);
  }

  public static SecureApiModule_ProvideLoggerFactory create(SecureApiModule module) {
    return new SecureApiModule_ProvideLoggerFactory(module);
  }

  public static Interceptor provideLogger(SecureApiModule instance) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
