/*
 * Fills a category row's image and text fields from the row view and hands back an unbinder that
 * nulls both again. bind requires each id to be present in the source and casts each view to its
 * field's type. It returns the unbinder created before the lookups. unbind works once and throws
 * on a second call, because it clears its target reference.
 */
package com.pridarex.android.features.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class CategoryAdapter$CategoryHolder$$ViewBinder<T extends CategoryAdapter.CategoryHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgCategory, "field 'imgCategory'");
    target.imgCategory = finder.castView(view, R.id.imgCategory, "field 'imgCategory'");
    view = finder.findRequiredView(source, R.id.txtCategory, "field 'txtCategory'");
    target.txtCategory = finder.castView(view, R.id.txtCategory, "field 'txtCategory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CategoryAdapter.CategoryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling both fields drops the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.imgCategory = null;
      target.txtCategory = null;
    }
  }
}
