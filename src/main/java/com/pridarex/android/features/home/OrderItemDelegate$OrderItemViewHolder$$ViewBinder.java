/*
 * Connects the four text views of an order row to the view holder's fields and returns an object
 * that clears them. bind looks up each id in the row, casts the view to TextView and assigns it.
 * The InnerUnbinder keeps the holder until unbind nulls the fields, and a second unbind throws.
 */
package com.pridarex.android.features.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class OrderItemDelegate$OrderItemViewHolder$$ViewBinder<T extends com.pridarex.android.features.home.OrderItemDelegate.OrderItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, so the unbinder already holds the target when the lookups run.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed with the id so that a missing view or bad cast names the
    // field.
    view = finder.findRequiredView(source, R.id.txtId, "field 'txtId'");
    target.txtId = (TextView) finder.castView(view, R.id.txtId, "field 'txtId'");
    view = finder.findRequiredView(source, R.id.txtDated, "field 'txtDated'");
    target.txtDated = (TextView) finder.castView(view, R.id.txtDated, "field 'txtDated'");
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = (TextView) finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'");
    target.txtStatus = (TextView) finder.castView(view, R.id.txtStatus, "field 'txtStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridarex.android.features.home.OrderItemDelegate.OrderItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeated call fails.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is overridable, so a subclass can clear more fields than these four.
     */
    protected void unbind(T target) {
      target.txtId = null;
      target.txtDated = null;
      target.txtPrice = null;
      target.txtStatus = null;
    }
  }
}
