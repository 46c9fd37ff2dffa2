/*
 * Binds the fragment's listCategories field to the RecyclerView with that id in the source view
 * and returns an unbinder that clears it. bind fails when the id is missing from the layout. The
 * unbinder nulls the field once and throws if unbind is called again after its target was cleared.
 */
package com.pridarex.android.features.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listCategories, "field 'listCategories'");
    target.listCategories = finder.castView(view, R.id.listCategories, "field 'listCategories'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CategoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the field stops the fragment from holding the list view after unbinding.
      target.listCategories = null;
    }
  }
}
