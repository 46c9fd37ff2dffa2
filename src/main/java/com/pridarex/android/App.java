/*
 * App starts crash reporting, installs a process-wide handler that prints any uncaught throwable
 * and exits, optionally sends Glide image loads to another server, and builds the dependency
 * graph. The main component is built once in onCreate from an AppModule. The user component is
 * built later, each time createUserComponent is called with a store id and login response, and it
 * depends on the main component, so that call needs onCreate to have run first. The user component
 * is also stored in Factory, so code without the Application can reach it.
 */
package com.pridarex.android;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.request.target.ViewTarget;
import com.crashlytics.android.Crashlytics;
import com.pridarex.android.api.Factory;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.modules.ApiModule;
import com.pridarex.android.modules.AppModule;
import com.pridarex.android.modules.DaggerMainComponent;
import com.pridarex.android.modules.DaggerUserComponent;
import com.pridarex.android.modules.MainComponent;
import com.pridarex.android.modules.SecureApiModule;
import com.pridarex.android.modules.UserComponent;

import java.io.InputStream;
import java.net.URI;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    private MainComponent mainComponent;
    private UserComponent userComponent;
    private SecureApiModule secureApiModule;
    private AppModule appModule;

    public SecureApiModule getSecureApiModule() {
        return secureApiModule;
    }

    public AppModule getAppModule() {
        return appModule;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Routes every uncaught throwable on any thread through handleUncaughtException, which a
        // subclass can override.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                handleUncaughtException(thread, e);
            }
        });

        // Glide keeps its request on the view tag under this id, so the plain view tag stays free
        // for other code.
        ViewTarget.setTagId(R.id.glide_tag);

        // The shop.endpoint setting, when given, also serves the images: each http(s) image URL's
        // path is fetched from that server instead of the URL's own host.
        final String endpoint = System.getProperty("shop.endpoint");
        if (endpoint != null) {
            Glide.get(this).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
                @Override
                public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                    return new ModelLoader<GlideUrl, InputStream>() {
                        @Override
                        public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
                            return new HttpUrlFetcher(new GlideUrl(endpoint.replaceAll("/$", "")
                                    + URI.create(url.toStringUrl()).getRawPath()));
                        }
                    };
                }

                @Override
                public void teardown() {
                }
            });
        }

        // createComponent passes this module into the builder, so it has to exist before that
        // call.
        appModule = new AppModule(this);
        createComponent();
    }

    /**
     * Ends the process with status 1 after printing the trace, so no error screen is shown.
     */
    public void handleUncaughtException(Thread thread, Throwable e) {
        e.printStackTrace();
        System.exit(1);
    }

    /**
     * Protected so a subclass can build the main component another way; onCreate calls it once.
     */
    protected void createComponent() {
        mainComponent = DaggerMainComponent.builder()
                .appModule(appModule)
                .apiModule(new ApiModule())
                .build();
    }

    /**
     * A later call replaces the earlier secure module and user component. getSecureApiModule and
     * getUserComponent return null until the first call.
     */
    public void createUserComponent(String storeId, LoginResponse loginResponse) {
        secureApiModule = new SecureApiModule(storeId, loginResponse);
        userComponent = DaggerUserComponent
                .builder()
                .mainComponent(mainComponent)
                .secureApiModule(secureApiModule)
                .build();
        Factory.setUc(userComponent);
    }

    public UserComponent getUserComponent() {
        return userComponent;
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

}
