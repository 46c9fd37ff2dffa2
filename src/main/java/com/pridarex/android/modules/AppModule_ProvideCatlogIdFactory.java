/*
 * Supplies the catalogId string by reading AppModule's field through provideCatlogId on each get.
 */
package com.pridarex.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideCatlogIdFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideCatlogIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCatlogId(module);
  }

  public static AppModule_ProvideCatlogIdFactory create(AppModule module) {
    return new AppModule_ProvideCatlogIdFactory(module);
  }

  public static String provideCatlogId(AppModule instance) {
    // Throws NullPointerException while setCatalogId has not yet given the module a value.
    return Preconditions.checkNotNullFromProvides(instance.provideCatlogId());
  }
}
