/*
 * Supplies CartHandler by calling ApiModule.cartHandler on the module it holds. Nothing here
 * caches, so each get calls the module method again.
 */
package com.pridarex.android.modules;

import com.pridarex.android.features.cart.CartHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApiModule_CartHandlerFactory implements Factory<CartHandler> {
  private final ApiModule module;

  public ApiModule_CartHandlerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CartHandler get() {
    return cartHandler(module);
  }

  public static ApiModule_CartHandlerFactory create(ApiModule module) {
    return new ApiModule_CartHandlerFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null binding fails here.
   */
  public static CartHandler cartHandler(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.cartHandler());
  }
}
