/*
 * Fills the delegate's named image end point field. The provider given at construction is asked
 * for a string on each `injectMembers` call, and the result is written straight into the field,
 * which therefore cannot be private.
 */
package com.pridarex.android.features.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartItemDelegate_MembersInjector implements MembersInjector<CartItemDelegate> {
  private final Provider<String> imageEndPointProvider;

  public CartItemDelegate_MembersInjector(Provider<String> imageEndPointProvider) {
    this.imageEndPointProvider = imageEndPointProvider;
  }

  public static MembersInjector<CartItemDelegate> create(Provider<String> imageEndPointProvider) {
    return new CartItemDelegate_MembersInjector(imageEndPointProvider);
  }

  @Override
  public void injectMembers(CartItemDelegate instance) {
    // Each call takes a fresh value from the provider instead of reusing one.
    injectImageEndPoint(instance, imageEndPointProvider.get());
  }

  @Named("imageEndPoint")
  @InjectedFieldSignature("com.pridarex.android.features.cart.CartItemDelegate.imageEndPoint")
  public static void injectImageEndPoint(
      CartItemDelegate instance, String imageEndPoint) {
    instance.imageEndPoint = imageEndPoint;
  }
}
