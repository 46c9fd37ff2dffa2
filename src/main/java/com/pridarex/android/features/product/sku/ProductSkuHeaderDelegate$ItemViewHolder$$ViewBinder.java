/*
 * Connects the header row holder to its layout: bind finds the product image, name and price views
 * by id in the given source, casts each to the type of its holder field and stores it there. It
 * then returns an unbinder that can later null those same three fields. A lookup that finds no
 * view fails the whole bind, and the quoted field name goes into its message.
 */
package com.pridarex.android.features.product.sku;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class ProductSkuHeaderDelegate$ItemViewHolder$$ViewBinder<T extends ProductSkuHeaderDelegate.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgProduct, "field 'img'");
    target.img = finder.castView(view, R.id.imgProduct, "field 'img'");
    view = finder.findRequiredView(source, R.id.txtProduct, "field 'txtProduct'");
    target.txtProduct = finder.castView(view, R.id.txtProduct, "field 'txtProduct'");
    view = finder.findRequiredView(source, R.id.txtProductPrice, "field 'txtProductPrice'");
    target.txtProductPrice = finder.castView(view, R.id.txtProductPrice, "field 'txtProductPrice'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductSkuHeaderDelegate.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first call, so a second unbind throws instead of
      // quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img = null;
      target.txtProduct = null;
      target.txtProductPrice = null;
    }
  }
}
