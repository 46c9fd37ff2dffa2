/*
 * Binds the three views that ProductsFragment reads from its layout (the product list, the empty
 * text and the price notice) by looking each id up in the source through the Finder and casting it
 * to the field's type. It then returns an unbinder that clears the same fields, and that unbinder
 * holds the target only until its first unbind call.
 */
package com.pridarex.android.features.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class ProductsFragment$$ViewBinder<T extends com.pridarex.android.features.product.ProductsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.pridarex.android.features.product.ProductsFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required lookup, so a layout without one of these ids fails here
    // rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.listProducts, "field 'listProducts'");
    target.listProducts = finder.castView(view, R.id.listProducts, "field 'listProducts'");
    view = finder.findRequiredView(source, R.id.txtEmpty, "field 'txtEmpty'");
    target.txtEmpty = finder.castView(view, R.id.txtEmpty, "field 'txtEmpty'");
    view = finder.findRequiredView(source, R.id.txtPriceNotice, "field 'txtPriceNotice'");
    target.txtPriceNotice = finder.castView(view, R.id.txtPriceNotice, "field 'txtPriceNotice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.pridarex.android.features.product.ProductsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target here is what makes a second unbind throw instead of touching the
      // fragment again.
      target = null;
    }

    protected void unbind(T target) {
      target.listProducts = null;
      target.txtEmpty = null;
      target.txtPriceNotice = null;
    }
  }
}
