/*
 * Looks up the five views of a favorite row by resource id, stores each in the matching field of a
 * FavoriteItemHolder, and returns an Unbinder that can later clear those fields. bind fills the
 * fields in a fixed order and returns the InnerUnbinder made by createUnbinder, which keeps the
 * target until unbind is called once.
 */
package com.pridarex.android.features.favorite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class FavoriteItemAdapter$FavoriteItemHolder$$ViewBinder<T extends FavoriteItemAdapter.FavoriteItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, so the object that gets
        // filled is the same one later cleared.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair of calls finds the view by id in source and casts it to the field's type; the
        // quoted string names the field in any failure message.
        view = finder.findRequiredView(source, R.id.imgProduct, "field 'img'");
        target.img = finder.castView(view, R.id.imgProduct, "field 'img'");
        view = finder.findRequiredView(source, R.id.txtProduct, "field 'title'");
        target.title = finder.castView(view, R.id.txtProduct, "field 'title'");
        view = finder.findRequiredView(source, R.id.txtProductPrice, "field 'price'");
        target.price = finder.castView(view, R.id.txtProductPrice, "field 'price'");
        view = finder.findRequiredView(source, R.id.txtProductQantity, "field 'quantity'");
        target.quantity = finder.castView(view, R.id.txtProductQantity, "field 'quantity'");
        view = finder.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart'");
        target.btnAddToCart = finder.castView(view, R.id.btnAddToCart, "field 'btnAddToCart'");
        return unbinder;
    }

    /**
     * Being protected, this can be overridden to return an unbinder that also clears further
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends FavoriteItemAdapter.FavoriteItemHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each binding can be cleared
            // only once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls the same five fields that bind set, dropping the holder's references to its views.
         */
        protected void unbind(T target) {
            target.img = null;
            target.title = null;
            target.price = null;
            target.quantity = null;
            target.btnAddToCart = null;
        }
    }
}
