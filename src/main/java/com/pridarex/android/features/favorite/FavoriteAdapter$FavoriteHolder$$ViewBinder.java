/*
 * Binds a favorite row holder's txtCategory text view. bind looks up the required view by id in
 * the source, casts it to the field's type and stores it, then returns an unbinder that later sets
 * the field back to null.
 */
package com.pridarex.android.features.favorite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class FavoriteAdapter$FavoriteHolder$$ViewBinder<T extends FavoriteAdapter.FavoriteHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtCategory, "field 'txtCategory'");
    target.txtCategory = finder.castView(view, R.id.txtCategory, "field 'txtCategory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FavoriteAdapter.FavoriteHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call fail with IllegalStateException
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtCategory = null;
    }
  }
}
