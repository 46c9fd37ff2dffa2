/*
 * Supplies the Context by returning the App instance that AppModule was constructed with.
 */
package com.pridarex.android.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static AppModule_ProvidesContextFactory create(AppModule module) {
    return new AppModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(AppModule instance) {
    // A module built with a null app throws NullPointerException here on the first get.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
