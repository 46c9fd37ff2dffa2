/*
 * Binds the attribute row holder's key and value text views to their layout views, and undoes
 * that. bind finds each required view by id through the Finder, casts it to the field type and
 * stores it on the holder, then returns an unbinder that holds that holder. unbind nulls both
 * fields and forgets the holder, so a second unbind call throws.
 */
package com.pridarex.android.features.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class AttributeDelegate$OrderItemViewHolder$$ViewBinder<T extends AttributeDelegate.OrderItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtKey, "field 'txtKey'");
    target.txtKey = finder.castView(view, R.id.txtKey, "field 'txtKey'");
    view = finder.findRequiredView(source, R.id.txtValue, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txtValue, "field 'txtValue'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AttributeDelegate.OrderItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which makes this the guard against unbinding
      // twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.txtKey = null;
      target.txtValue = null;
    }
  }
}
