/*
 * Connects the price cell holder to its layout: bind finds the required title and description
 * views by id, casts them to the holder's TextView fields and returns an unbinder that later sets
 * both fields back to null. If either view is absent the bind fails, naming the field in its
 * message.
 */
package com.pridarex.android.features.product.sku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class ProductSkuPriceDelegate$ItemViewHolder$$ViewBinder<T extends ProductSkuPriceDelegate.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtDesc, "field 'txtDesc'");
    target.txtDesc = finder.castView(view, R.id.txtDesc, "field 'txtDesc'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductSkuPriceDelegate.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target reference is gone, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtDesc = null;
      target.txtTitle = null;
    }
  }
}
