/*
 * Declares a Dagger component under UserScope that extends the bindings exposed by MainComponent
 * with those of SecureApiModule and SearchModule. Building it needs a MainComponent instance, and
 * any UserScope binding is created once and shared for the life of that component instance. Each
 * inject overload fills the injectable members of the screen, provider or adapter passed to it,
 * and that object must call it itself.
 */
package com.pridarex.android.modules;

import com.pridarex.android.features.barcode.BarcodeActivity;
import com.pridarex.android.features.cart.CartFragment;
import com.pridarex.android.features.category.CategoryFragment;
import com.pridarex.android.features.checkout.CheckoutFragment;
import com.pridarex.android.features.favorite.FavoriteFragment;
import com.pridarex.android.features.favorite.FavoriteItemFragment;
import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.features.home.HomeFragment;
import com.pridarex.android.features.home.OrdersFragment;
import com.pridarex.android.features.home.ProfileFragment;
import com.pridarex.android.features.product.ProductAdapter;
import com.pridarex.android.features.product.ProductDetailFragment;
import com.pridarex.android.features.product.ProductSubDetailFragment;
import com.pridarex.android.features.product.ProductsFragment;
import com.pridarex.android.features.product.SuggestionProvider;
import com.pridarex.android.features.product.sku.ProductSkuFragment;

import dagger.Component;

@UserScope
@Component(dependencies = MainComponent.class, modules = {SecureApiModule.class, SearchModule.class})
public interface UserComponent {

    // Activities.
    void inject(HomeActivity target);

    // Overloads are picked by the argument's static type, so members declared only in a subclass
    // of a listed type are not filled by these methods.
    void inject(HomeFragment target);
    void inject(CategoryFragment target);
    void inject(ProductsFragment target);
    void inject(CartFragment target);
    void inject(CheckoutFragment target);
    void inject(OrdersFragment target);
    void inject(SuggestionProvider target);
    void inject(FavoriteFragment target);
    void inject(FavoriteItemFragment target);
    void inject(ProductDetailFragment target);
    void inject(ProductSubDetailFragment target);
    void inject(ProfileFragment target);
    void inject(BarcodeActivity target);
    void inject(ProductSkuFragment target);
    void inject(ProductAdapter target);
}
