/*
 * Connects a cart row's view holder to its layout. `bind` looks up each required view by ID in the
 * source, casts it to the field's type and stores it on the target, then returns an `Unbinder`
 * holding that target. Calling `unbind` on it nulls the same fields and drops the target, so the
 * holder stops referencing the row's views.
 */
package com.pridarex.android.features.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class CartItemDelegate$CartItemViewHolder$$ViewBinder<T extends CartItemDelegate.CartItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails when the layout has no view with this ID, and the quoted field
    // description goes into that failure message; `castView` then narrows the found `View` to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.imgProduct, "field 'img'");
    target.img = finder.castView(view, R.id.imgProduct, "field 'img'");
    view = finder.findRequiredView(source, R.id.txtProduct, "field 'title'");
    target.title = finder.castView(view, R.id.txtProduct, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtProductPrice, "field 'price'");
    target.price = finder.castView(view, R.id.txtProductPrice, "field 'price'");
    view = finder.findRequiredView(source, R.id.txtProductQuantity, "field 'txtProductQuantity'");
    target.txtProductQuantity = finder.castView(view, R.id.txtProductQuantity, "field 'txtProductQuantity'");
    view = finder.findRequiredView(source, R.id.btnPlus, "field 'btnPlus'");
    target.btnPlus = finder.castView(view, R.id.btnPlus, "field 'btnPlus'");
    view = finder.findRequiredView(source, R.id.btnMinus, "field 'btnMinus'");
    target.btnMinus = finder.castView(view, R.id.btnMinus, "field 'btnMinus'");
    view = finder.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment'");
    target.btnAddComment = finder.castView(view, R.id.btnAddComment, "field 'btnAddComment'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CartItemDelegate.CartItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works only once: the target is nulled after the fields are cleared, so a second
     * call fails the null check and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img = null;
      target.title = null;
      target.price = null;
      target.txtProductQuantity = null;
      target.btnPlus = null;
      target.btnMinus = null;
      target.btnAddComment = null;
    }
  }
}
