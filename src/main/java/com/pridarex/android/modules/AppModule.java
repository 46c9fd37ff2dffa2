/*
 * Binds the application context, its Prefs, and two named strings held in mutable fields. Context
 * and Prefs are singletons. The named strings are unscoped, so each injection reads the field's
 * current value, and before a setter runs that value is null.
 */
package com.pridarex.android.modules;

import android.content.Context;

import com.pridarex.android.App;

import dagger.Provides;

import de.devland.esperandro.Esperandro;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Application-wide bindings. catalogId and imageEndPoint are set by LoginActivity once the user's
 * store is known, and read on every request for them.
 */
@dagger.Module
public class AppModule {

    private App app;
    /**
     * Stays null until setCatalogId is called. Its provider throws NullPointerException if read
     * before then.
     */
    private String catalogId;
    private String imageEndPoint;

    public AppModule(App app) {
        this.app = app;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setImageEndPoint(String imageEndPoint) {
        this.imageEndPoint = imageEndPoint;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return app;
    }

    @Provides
    @Singleton
    Prefs providesPrefs(Context context) {
        // Esperandro supplies the Prefs implementation for the application context, shared by
        // every injection.
        return Esperandro.getPreferences(Prefs.class, context);
    }

    @Provides
    @Named("catalogId")
    String provideCatlogId() {
        return catalogId;
    }

    @Provides
    @Named("imageEndPoint")
    String provideEndPoint() {
        // Returns whatever the last setImageEndPoint call stored.
        return imageEndPoint;
    }
}
