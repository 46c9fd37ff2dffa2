/*
 * Supplies the imageEndPoint string by reading AppModule's field on each get.
 */
package com.pridarex.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideEndPointFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideEndPointFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEndPoint(module);
  }

  public static AppModule_ProvideEndPointFactory create(AppModule module) {
    return new AppModule_ProvideEndPointFactory(module);
  }

  public static String provideEndPoint(AppModule instance) {
    // Throws NullPointerException until setImageEndPoint has stored a value.
    return Preconditions.checkNotNullFromProvides(instance.provideEndPoint());
  }
}
