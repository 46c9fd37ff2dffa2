/*
 * Wires the bulk price row holder to its two views: quantity to android.R.id.text1 and price to
 * android.R.id.text2. bind looks up and casts each required view and returns an unbinder that
 * holds the holder. unbind nulls both fields and drops the holder, and a repeated unbind throws
 * IllegalStateException.
 */
package com.pridarex.android.features.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BulkAdapter$ViewHolder$$ViewBinder<T extends BulkAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // These are the platform's text1 and text2 ids, so the inflated row layout must contain views
    // with those ids.
    view = finder.findRequiredView(source, android.R.id.text1, "field 'quantity'");
    target.quantity = finder.castView(view, android.R.id.text1, "field 'quantity'");
    view = finder.findRequiredView(source, android.R.id.text2, "field 'price'");
    target.price = finder.castView(view, android.R.id.text2, "field 'price'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BulkAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.quantity = null;
      target.price = null;
    }
  }
}
