/*
 * Supplies Prefs by passing the Context from its provider to AppModule.providesPrefs. Each get
 * calls the module again.
 */
package com.pridarex.android.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvidesPrefsFactory implements Factory<Prefs> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    // The context is fetched before the module method runs, so a failing context provider stops
    // the Prefs from being built.
    return providesPrefs(module, contextProvider.get());
  }

  public static AppModule_ProvidesPrefsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesPrefsFactory(module, contextProvider);
  }

  public static Prefs providesPrefs(AppModule instance, Context context) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPrefs(context));
  }
}
