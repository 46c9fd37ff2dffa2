/*
 * Builds one object graph from an AppModule and an ApiModule and serves it through accessor
 * methods and member injection. The Builder collects the modules, the constructor wires every
 * provider once in initialize, and each accessor or inject method then reads from those shared
 * provider fields. The HTTP chain runs logger, then client, then Retrofit, then API service, and
 * the error service reuses the logger provider.
 */
package com.pridarex.android.modules;

import android.content.Context;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.IApiErrorMessage;
import com.pridarex.android.base.BaseActivity_MembersInjector;
import com.pridarex.android.features.cart.CartHandler;
import com.pridarex.android.features.cart.CartItemDelegate;
import com.pridarex.android.features.cart.CartItemDelegate_MembersInjector;
import com.pridarex.android.features.checkout.CheckoutActivity;
import com.pridarex.android.features.checkout.CheckoutActivity_MembersInjector;
import com.pridarex.android.features.login.LoginActivity;
import com.pridarex.android.features.login.LoginActivity_MembersInjector;
import com.pridarex.android.features.login.UsernameValidRule;
import com.pridarex.android.features.login.UsernameValidRule_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerMainComponent implements MainComponent {
  private final AppModule appModule;

  private final DaggerMainComponent mainComponent = this;

  /**
   * Not wrapped in DoubleCheck, so each get() asks the module for a fresh logger; the same holds
   * for the client provider below.
   */
  private Provider<HttpLoggingInterceptor> provideLoggerProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IApiClient> provideApiServiceProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Prefs> providesPrefsProvider;

  private Provider<IApiErrorMessage> provideErrorApiServiceProvider;

  private Provider<CartHandler> cartHandlerProvider;

  /**
   * The module reference is kept because catalogId and imageEndPoint call into the module directly
   * rather than through a provider.
   */
  private DaggerMainComponent(AppModule appModuleParam, ApiModule apiModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, apiModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures provider fields assigned earlier in this method, so
   * moving a line above its dependency would hand a null provider to that factory.
   */
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam) {
    this.provideLoggerProvider = ApiModule_ProvideLoggerFactory.create(apiModuleParam);
    this.provideClientProvider = ApiModule_ProvideClientFactory.create(apiModuleParam, provideLoggerProvider);
    // DoubleCheck memoizes the first result, so only one Retrofit exists per component and the
    // uncached client factory is asked for a client just that once.
    this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideRetrofitProvider));
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
    this.providesPrefsProvider = DoubleCheck.provider(AppModule_ProvidesPrefsFactory.create(appModuleParam, providesContextProvider));
    // Depends only on the logger provider, not on the Retrofit chain, so creating the error
    // service does not build Retrofit.
    this.provideErrorApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideErrorApiServiceFactory.create(apiModuleParam, provideLoggerProvider));
    // Takes no other provider, so the cart handler is created on first request with nothing from
    // the rest of the graph.
    this.cartHandlerProvider = DoubleCheck.provider(ApiModule_CartHandlerFactory.create(apiModuleParam));
  }

  @Override
  public IApiClient api() {
    return provideApiServiceProvider.get();
  }

  @Override
  public Prefs prefs() {
    return providesPrefsProvider.get();
  }

  @Override
  public IApiErrorMessage apiError() {
    return provideErrorApiServiceProvider.get();
  }

  @Override
  public CartHandler cartHandler() {
    return cartHandlerProvider.get();
  }

  /**
   * Not cached: every call asks the module again, so any caching has to come from AppModule
   * itself.
   */
  @Override
  public String catalogId() {
    return AppModule_ProvideCatlogIdFactory.provideCatlogId(appModule);
  }

  @Override
  public String imageEndPoint() {
    return AppModule_ProvideEndPointFactory.provideEndPoint(appModule);
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  @Override
  public void inject(UsernameValidRule target) {
    injectUsernameValidRule(target);
  }

  @Override
  public void inject(CheckoutActivity target) {
    injectCheckoutActivity(target);
  }

  @Override
  public void inject(CartItemDelegate target) {
    injectCartItemDelegate(target);
  }

  /**
   * Prefs is set through both the base-class injector and the LoginActivity injector; because the
   * prefs provider is memoized, both fields receive the same instance.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, providesPrefsProvider.get());
    LoginActivity_MembersInjector.injectApi(instance, provideApiServiceProvider.get());
    LoginActivity_MembersInjector.injectPrefs(instance, providesPrefsProvider.get());
    LoginActivity_MembersInjector.injectErrorApi(instance, provideErrorApiServiceProvider.get());
    return instance;
  }

  private UsernameValidRule injectUsernameValidRule(UsernameValidRule instance) {
    UsernameValidRule_MembersInjector.injectApi(instance, provideApiServiceProvider.get());
    return instance;
  }

  private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, providesPrefsProvider.get());
    CheckoutActivity_MembersInjector.injectPrefs(instance, providesPrefsProvider.get());
    return instance;
  }

  /**
   * The end point string is fetched fresh from the module at injection time, the same way
   * imageEndPoint() gets it.
   */
  private CartItemDelegate injectCartItemDelegate(CartItemDelegate instance) {
    CartItemDelegate_MembersInjector.injectImageEndPoint(instance, AppModule_ProvideEndPointFactory.provideEndPoint(appModule));
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with an exception, not deferred until build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * AppModule is mandatory, and checkBuilderRequirement throws if it was never set. ApiModule is
     * optional and defaults to a no-argument instance, so apiModule() is needed only to supply a
     * custom one.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerMainComponent(appModule, apiModule);
    }
  }
}
