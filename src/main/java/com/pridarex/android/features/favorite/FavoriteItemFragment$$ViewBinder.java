/*
 * Finds the favorites RecyclerView and the empty-state TextView in a FavoriteItemFragment's view
 * by id and stores them in its fields, returning an Unbinder that clears them again. The unbinder
 * holds the fragment until its single permitted unbind call.
 */
package com.pridarex.android.features.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class FavoriteItemFragment$$ViewBinder<T extends FavoriteItemFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field in the message of any lookup or cast failure.
        view = finder.findRequiredView(source, R.id.listFavorite, "field 'listFavorite'");
        target.listFavorite = finder.castView(view, R.id.listFavorite, "field 'listFavorite'");
        view = finder.findRequiredView(source, R.id.txtEmpty, "field 'txtEmpty'");
        target.txtEmpty = finder.castView(view, R.id.txtEmpty, "field 'txtEmpty'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends FavoriteItemFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once cleared, target is null, so calling unbind again throws instead of clearing
            // twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Releases both view references, matching the two fields bind assigned.
         */
        protected void unbind(T target) {
            target.listFavorite = null;
            target.txtEmpty = null;
        }
    }
}
