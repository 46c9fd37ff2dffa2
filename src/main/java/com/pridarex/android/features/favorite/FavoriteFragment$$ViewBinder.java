/*
 * Binds FavoriteFragment's list and empty-message views: bind finds each required view by id,
 * casts it and assigns it to the fragment's field. It then returns an unbinder whose unbind nulls
 * both fields.
 */
package com.pridarex.android.features.favorite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class FavoriteFragment$$ViewBinder<T extends FavoriteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views are bound in order, list first. A missing or wrongly typed view stops binding at that
    // point, leaving later fields unset.
    view = finder.findRequiredView(source, R.id.listFavorite, "field 'listFavorite'");
    target.listFavorite = finder.castView(view, R.id.listFavorite, "field 'listFavorite'");
    view = finder.findRequiredView(source, R.id.txtEmpty, "field 'txtEmpty'");
    target.txtEmpty = finder.castView(view, R.id.txtEmpty, "field 'txtEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FavoriteFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target doubles as the already-unbound flag, so unbind works once per binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listFavorite = null;
      target.txtEmpty = null;
    }
  }
}
