/*
 * Builds the per-user object graph that fills members of activities, fragments and a suggestion
 * provider. Builder collects a SecureApiModule, a SearchModule and the app-wide MainComponent; the
 * constructor stores them, and initialize wires a chain of memoized providers: logger and auth
 * interceptor, then OkHttpClient, Retrofit and the secure API service, plus a category-response
 * Observable and a LoginResponse. Each public inject method hands off to a private helper, which
 * pushes values into the target through its MembersInjector. The helpers mix these cached objects
 * with values read from MainComponent on every call and with a search client chain rebuilt on
 * every call.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.AuthInterceptor;
import com.pridarex.android.api.ContractInterceptor;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.IApiSearchClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.base.BaseActivity_MembersInjector;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.TopCategoriesResponse;
import com.pridarex.android.features.barcode.BarcodeActivity;
import com.pridarex.android.features.barcode.BarcodeActivity_MembersInjector;
import com.pridarex.android.features.cart.CartFragment;
import com.pridarex.android.features.cart.CartFragment_MembersInjector;
import com.pridarex.android.features.category.CategoryFragment;
import com.pridarex.android.features.category.CategoryFragment_MembersInjector;
import com.pridarex.android.features.checkout.CheckoutFragment;
import com.pridarex.android.features.checkout.CheckoutFragment_MembersInjector;
import com.pridarex.android.features.favorite.FavoriteFragment;
import com.pridarex.android.features.favorite.FavoriteFragment_MembersInjector;
import com.pridarex.android.features.favorite.FavoriteItemFragment;
import com.pridarex.android.features.favorite.FavoriteItemFragment_MembersInjector;
import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.features.home.HomeActivity_MembersInjector;
import com.pridarex.android.features.home.HomeFragment;
import com.pridarex.android.features.home.HomeFragment_MembersInjector;
import com.pridarex.android.features.home.OrdersFragment;
import com.pridarex.android.features.home.OrdersFragment_MembersInjector;
import com.pridarex.android.features.home.ProfileFragment;
import com.pridarex.android.features.home.ProfileFragment_MembersInjector;
import com.pridarex.android.features.product.ProductAdapter;
import com.pridarex.android.features.product.ProductDetailFragment;
import com.pridarex.android.features.product.ProductDetailFragment_MembersInjector;
import com.pridarex.android.features.product.ProductSubDetailFragment;
import com.pridarex.android.features.product.ProductSubDetailFragment_MembersInjector;
import com.pridarex.android.features.product.ProductsFragment;
import com.pridarex.android.features.product.ProductsFragment_MembersInjector;
import com.pridarex.android.features.product.SuggestionProvider;
import com.pridarex.android.features.product.SuggestionProvider_MembersInjector;
import com.pridarex.android.features.product.sku.ProductSkuFragment;
import com.pridarex.android.features.product.sku.ProductSkuFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class DaggerUserComponent implements UserComponent {
  // Source of the API client, prefs, catalog id and image endpoint. Each read goes through
  // checkNotNullFromComponent, so a null from it ends the injection with an exception rather than
  // leaving a null member.
  private final MainComponent mainComponent;

  // Shared by both HTTP stacks: the secure client built in initialize and every search client from
  // namedOkHttpClient receive this same memoized logger instance.
  private Provider<Interceptor> provideLoggerProvider;

  private Provider<AuthInterceptor> providesAuthInterceptorProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  // Memoized, so every target injected by one component receives the same ISecureClient, backed by
  // one Retrofit and one OkHttpClient.
  private Provider<ISecureClient> provideSecureApiServiceProvider;

  private Provider<IApiClient> apiProvider;

  // Memoized around a factory that takes the IApiClient provider, so one Observable instance is
  // shared by HomeFragment and CategoryFragment.
  private Provider<Observable<TopCategoriesResponse>> providesCategoryResponseProvider;

  // The module's factory runs once per component, and every CheckoutFragment injection reuses that
  // one result.
  private Provider<LoginResponse> providesLoginResponseProvider;

  // Kept for providesStoreId, which is called afresh for every injection rather than through a
  // cached provider.
  private final SecureApiModule secureApiModule;

  // Kept because the search client chain is rebuilt from this module on each use instead of being
  // held in a provider field.
  private final SearchModule searchModule;

  private final DaggerUserComponent userComponent = this;

  // The three fields are assigned before initialize runs, because the private helpers read
  // searchModule and mainComponent later; initialize itself works only from its parameters.
  private DaggerUserComponent(SecureApiModule secureApiModuleParam, SearchModule searchModuleParam, MainComponent mainComponentParam) {
    this.mainComponent = mainComponentParam;
    this.secureApiModule = secureApiModuleParam;
    this.searchModule = searchModuleParam;
    initialize(secureApiModuleParam, searchModuleParam, mainComponentParam);

  }

  // The only way to obtain an instance, since the constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  // A new ContractInterceptor is made on each call from the search module and the Prefs currently
  // returned by MainComponent, so no two search clients share one.
  private ContractInterceptor contractInterceptor() {
    return SearchModule_ProvideContractIntercepterFactory.provideContractIntercepter(searchModule, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
  }

  // Builds the search OkHttpClient from the shared logger and a fresh contract interceptor; unlike
  // the secure client, it receives no AuthInterceptor here and is not cached.
  private OkHttpClient namedOkHttpClient() {
    return SearchModule_ProvideClientFactory.provideClient(searchModule, provideLoggerProvider.get(), contractInterceptor());
  }

  private Retrofit namedRetrofit() {
    return SearchModule_ProvideRetrofitFactory.provideRetrofit(searchModule, namedOkHttpClient());
  }

  // Each call runs the whole chain, from contract interceptor to OkHttpClient to Retrofit to
  // IApiSearchClient, so HomeActivity, ProductsFragment and SuggestionProvider each get their own
  // search stack.
  private IApiSearchClient iApiSearchClient() {
    return SearchModule_ProvideApiServiceFactory.provideApiService(searchModule, namedRetrofit());
  }

  // Order matters: each create call captures the provider fields passed to it at that moment.
  // Logger and auth providers must therefore be assigned before the client provider, the client
  // before Retrofit, and Retrofit before the service; moving a line up would hand a null provider
  // to its factory.
  private void initialize(final SecureApiModule secureApiModuleParam,
      final SearchModule searchModuleParam, final MainComponent mainComponentParam) {
    // DoubleCheck wraps each factory so its value is created on the first get and then returned on
    // every later get from this component, with thread-safe double-checked locking.
    this.provideLoggerProvider = DoubleCheck.provider(SecureApiModule_ProvideLoggerFactory.create(secureApiModuleParam));
    this.providesAuthInterceptorProvider = DoubleCheck.provider(SecureApiModule_ProvidesAuthInterceptorFactory.create(secureApiModuleParam));
    this.provideClientProvider = DoubleCheck.provider(SecureApiModule_ProvideClientFactory.create(secureApiModuleParam, provideLoggerProvider, providesAuthInterceptorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(SecureApiModule_ProvideRetrofitFactory.create(secureApiModuleParam, provideClientProvider));
    this.provideSecureApiServiceProvider = DoubleCheck.provider(SecureApiModule_ProvideSecureApiServiceFactory.create(secureApiModuleParam, provideRetrofitProvider));
    // Not wrapped in DoubleCheck, so each get asks MainComponent for the API client again and
    // repeats the null check.
    this.apiProvider = new com.pridarex.android.modules.DaggerUserComponent.MainComponentApiProvider(mainComponentParam);
    this.providesCategoryResponseProvider = DoubleCheck.provider(SecureApiModule_ProvidesCategoryResponseFactory.create(secureApiModuleParam, apiProvider));
    this.providesLoginResponseProvider = DoubleCheck.provider(SecureApiModule_ProvidesLoginResponseFactory.create(secureApiModuleParam));
  }

  @Override
  public void inject(CategoryFragment fragment) {
    injectCategoryFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ProductsFragment fragment) {
    injectProductsFragment(fragment);
  }

  @Override
  public void inject(FavoriteFragment fragment) {
    injectFavoriteFragment(fragment);
  }

  @Override
  public void inject(FavoriteItemFragment fragment) {
    injectFavoriteItemFragment(fragment);
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(SuggestionProvider provider) {
    injectSuggestionProvider(provider);
  }

  @Override
  public void inject(ProductDetailFragment fragment) {
    injectProductDetailFragment(fragment);
  }

  @Override
  public void inject(CartFragment fragment) {
    injectCartFragment(fragment);
  }

  @Override
  public void inject(CheckoutFragment fragment) {
    injectCheckoutFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(OrdersFragment fragment) {
    injectOrdersFragment(fragment);
  }

  @Override
  public void inject(ProductSubDetailFragment fragment) {
    injectProductSubDetailFragment(fragment);
  }

  @Override
  public void inject(BarcodeActivity activity) {
    injectBarcodeActivity(activity);
  }

  @Override
  public void inject(ProductSkuFragment fragment) {
    injectProductSkuFragment(fragment);
  }

  @Override
  public void inject(ProductAdapter adapter) {
  }

  // The API client and store id are fetched fresh on this call, while the secure client and
  // category Observable come from the memoized providers.
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    CategoryFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    CategoryFragment_MembersInjector.injectSecureClient(instance, provideSecureApiServiceProvider.get());
    CategoryFragment_MembersInjector.injectResponse(instance, providesCategoryResponseProvider.get());
    // Called afresh on every injection, here and in every helper below; no provider field caches
    // the store id.
    CategoryFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    HomeFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    HomeFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
    HomeFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    // The same memoized Observable that CategoryFragment receives, so both fragments observe one
    // shared instance.
    HomeFragment_MembersInjector.injectTopCats(instance, providesCategoryResponseProvider.get());
    return instance;
  }

  private ProductsFragment injectProductsFragment(ProductsFragment instance) {
    // Unlike most fragments here, the api member is given a newly built IApiSearchClient rather
    // than MainComponent's IApiClient.
    ProductsFragment_MembersInjector.injectApi(instance, iApiSearchClient());
    ProductsFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    ProductsFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    ProductsFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
    // The @Named("catalogId") String from MainComponent; the helpers for the detail, cart,
    // checkout and SKU fragments read it the same way.
    ProductsFragment_MembersInjector.injectCatalogId(instance, Preconditions.checkNotNullFromComponent(mainComponent.catalogId()));
    return instance;
  }

  private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
    FavoriteFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    FavoriteFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    FavoriteFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    FavoriteFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
    return instance;
  }

  private FavoriteItemFragment injectFavoriteItemFragment(FavoriteItemFragment instance) {
    FavoriteItemFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    FavoriteItemFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    FavoriteItemFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    // The @Named("imageEndPoint") String from MainComponent; this is the only target that receives
    // it.
    FavoriteItemFragment_MembersInjector.injectImageEndPoint(instance, Preconditions.checkNotNullFromComponent(mainComponent.imageEndPoint()));
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // BaseActivity's superclass member is set first, then HomeActivity's own fields; Prefs is read
    // from MainComponent separately for each of the two prefs setters.
    BaseActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
    HomeActivity_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    HomeActivity_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    // HomeActivity takes both the plain IApiClient and a freshly built IApiSearchClient.
    HomeActivity_MembersInjector.injectApiSearchClient(instance, iApiSearchClient());
    HomeActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
    HomeActivity_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    return instance;
  }

  // Only a search client and a store id are injected; each call builds a new search stack for the
  // provider.
  private SuggestionProvider injectSuggestionProvider(SuggestionProvider instance) {
    SuggestionProvider_MembersInjector.injectApi(instance, iApiSearchClient());
    SuggestionProvider_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    return instance;
  }

  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    ProductDetailFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    ProductDetailFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    ProductDetailFragment_MembersInjector.injectCatalogId(instance, Preconditions.checkNotNullFromComponent(mainComponent.catalogId()));
    ProductDetailFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
    ProductDetailFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    return instance;
  }

  private CartFragment injectCartFragment(CartFragment instance) {
    CartFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    CartFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    CartFragment_MembersInjector.injectCatalogId(instance, Preconditions.checkNotNullFromComponent(mainComponent.catalogId()));
    CartFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    return instance;
  }

  private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
    CheckoutFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    CheckoutFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    CheckoutFragment_MembersInjector.injectCatalogId(instance, Preconditions.checkNotNullFromComponent(mainComponent.catalogId()));
    CheckoutFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    CheckoutFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
    // The only target given the memoized LoginResponse, so it sees the value produced on the
    // component's first request.
    CheckoutFragment_MembersInjector.injectLoginTokens(instance, providesLoginResponseProvider.get());
    return instance;
  }

  // The profile, orders and sub-detail fragments take the same three members: the plain API
  // client, the store id and the shared secure client.
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    ProfileFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    ProfileFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    return instance;
  }

  private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
    OrdersFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    OrdersFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    OrdersFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    return instance;
  }

  private ProductSubDetailFragment injectProductSubDetailFragment(ProductSubDetailFragment instance) {
    ProductSubDetailFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    ProductSubDetailFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    ProductSubDetailFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    return instance;
  }

  // Shares BaseActivity's Prefs setup with HomeActivity but, beyond that, takes only the secure
  // client and the store id.
  private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(mainComponent.prefs()));
    BarcodeActivity_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    BarcodeActivity_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    return instance;
  }

  private ProductSkuFragment injectProductSkuFragment(ProductSkuFragment instance) {
    ProductSkuFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(mainComponent.api()));
    ProductSkuFragment_MembersInjector.injectStoreId(instance, SecureApiModule_ProvidesStoreIdFactory.providesStoreId(secureApiModule));
    ProductSkuFragment_MembersInjector.injectCatalogId(instance, Preconditions.checkNotNullFromComponent(mainComponent.catalogId()));
    ProductSkuFragment_MembersInjector.injectApiSecure(instance, provideSecureApiServiceProvider.get());
    return instance;
  }

  // Adapts MainComponent.api() into a Provider so the category-response factory can take it as a
  // Provider dependency.
  private static final class MainComponentApiProvider implements Provider<IApiClient> {
    private final MainComponent mainComponent;

    MainComponentApiProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Re-reads and null-checks the API client on each call; nothing is stored here.
     */
    @Override
    public IApiClient get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.api());
    }
  }

  // Collects the three inputs. Each setter rejects null at once through checkNotNull, and build
  // decides which inputs are required.
  public static final class Builder {
    private SecureApiModule secureApiModule;

    private SearchModule searchModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder secureApiModule(SecureApiModule secureApiModule) {
      this.secureApiModule = Preconditions.checkNotNull(secureApiModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * SecureApiModule and MainComponent must have been set, or checkBuilderRequirement throws
     * IllegalStateException; SearchModule is optional and defaults to one made with its no-arg
     * constructor.
     */
    public UserComponent build() {
      Preconditions.checkBuilderRequirement(secureApiModule, SecureApiModule.class);
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerUserComponent(secureApiModule, searchModule, mainComponent);
    }
  }
}
