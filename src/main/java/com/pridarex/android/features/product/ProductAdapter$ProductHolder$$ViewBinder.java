/*
 * Connects a ProductHolder's view fields to the views in its row layout, and disconnects them
 * again. bind looks up each required view by id in the source and casts it wherever the field is
 * narrower than View. It then returns an unbinder that holds the target. Calling unbind on that
 * unbinder nulls every bound field, and a second call throws because the target is dropped after
 * the first.
 */
package com.pridarex.android.features.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class ProductAdapter$ProductHolder$$ViewBinder<T extends ProductAdapter.ProductHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgProduct, "field 'img'");
    target.img = finder.castView(view, R.id.imgProduct, "field 'img'");
    view = finder.findRequiredView(source, R.id.txtProduct, "field 'title'");
    target.title = finder.castView(view, R.id.txtProduct, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtProductPrice, "field 'price'");
    target.price = finder.castView(view, R.id.txtProductPrice, "field 'price'");
    view = finder.findRequiredView(source, R.id.btnFavorite, "field 'btnFavorite'");
    target.btnFavorite = finder.castView(view, R.id.btnFavorite, "field 'btnFavorite'");
    view = finder.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart'");
    target.btnAddToCart = finder.castView(view, R.id.btnAddToCart, "field 'btnAddToCart'");
    view = finder.findRequiredView(source, R.id.btnMinus, "field 'btnMinus'");
    // btnMinus and btnPlus are declared as plain View, so the found view is assigned without a
    // cast.
    target.btnMinus = view;
    view = finder.findRequiredView(source, R.id.btnPlus, "field 'btnPlus'");
    target.btnPlus = view;
    view = finder.findRequiredView(source, R.id.txtProductQuantity, "field 'txtProductQuantity'");
    target.txtProductQuantity = finder.castView(view, R.id.txtProductQuantity, "field 'txtProductQuantity'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The target reference doubles as the bound flag: non-null until the first unbind, null
   * afterwards.
   */
  protected static class InnerUnbinder<T extends ProductAdapter.ProductHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Dropping the target makes any later unbind call fail fast instead of nulling fields on a
      // holder that may have been bound again.
      target = null;
    }

    protected void unbind(T target) {
      target.img = null;
      target.title = null;
      target.price = null;
      target.btnFavorite = null;
      target.btnAddToCart = null;
      target.btnMinus = null;
      target.btnPlus = null;
      target.txtProductQuantity = null;
    }
  }
}
