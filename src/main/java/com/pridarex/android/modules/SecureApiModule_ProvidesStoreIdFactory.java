/*
 * Supplies the "store_id" string by reading it from the stored SecureApiModule.
 */
package com.pridarex.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SecureApiModule_ProvidesStoreIdFactory implements Factory<String> {
  private final SecureApiModule module;

  public SecureApiModule_ProvidesStoreIdFactory(SecureApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesStoreId(module);
  }

  public static SecureApiModule_ProvidesStoreIdFactory create(SecureApiModule module) {
    return new SecureApiModule_ProvidesStoreIdFactory(module);
  }

  public static String providesStoreId(SecureApiModule instance) {
    // A null store id passed to the module's constructor makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreId());
  }
}
