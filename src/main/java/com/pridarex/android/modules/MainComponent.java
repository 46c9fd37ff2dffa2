/*
 * Declares the app-wide singleton graph built from AppModule and ApiModule. DaggerUserComponent
 * reads the API client, prefs, catalog id and image endpoint through these provision methods, and
 * the inject methods fill four classes directly.
 */
package com.pridarex.android.modules;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.IApiErrorMessage;
import com.pridarex.android.features.cart.CartHandler;
import com.pridarex.android.features.cart.CartItemDelegate;
import com.pridarex.android.features.checkout.CheckoutActivity;
import com.pridarex.android.features.login.LoginActivity;
import com.pridarex.android.features.login.UsernameValidRule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AppModule.class,
        ApiModule.class
    }
)
public interface MainComponent {

    // The two String methods are told apart only by their @Named qualifiers, so a binding must
    // carry exactly the same name.
    @Named("imageEndPoint")
    String imageEndPoint();

    @Named("catalogId")
    String catalogId();

    IApiClient api();

    IApiErrorMessage apiError();

    Prefs prefs();

    CartHandler cartHandler();

    void inject(CartItemDelegate delegate);

    void inject(LoginActivity activity);

    void inject(CheckoutActivity activity);

    void inject(UsernameValidRule rule);
}
