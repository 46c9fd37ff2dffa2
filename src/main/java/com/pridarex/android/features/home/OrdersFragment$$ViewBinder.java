/*
 * Connects an OrdersFragment's list field to the R.id.list view found in a given source, and
 * returns an unbinder that later sets that field back to null. bind assigns the field before it
 * hands back the unbinder.
 */
package com.pridarex.android.features.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class OrdersFragment$$ViewBinder<T extends OrdersFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing view rather than returning null, so target.list is set
    // only when the layout has R.id.list.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrdersFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here and each binding
      // is released once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called before the unbinder drops its target; a subclass can override it to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.list = null;
    }
  }
}
