/*
 * Connects a CartFooterViewHolder to the seven views of its footer layout for ButterKnife, and
 * later clears those references. bind looks up each view ID in the source, casts it to the type of
 * its field and stores it on the holder. It then returns an InnerUnbinder that remembers the
 * holder. Calling unbind on that object nulls the same seven fields and forgets the holder, so
 * each unbinder works once.
 */
package com.pridarex.android.features.cart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class CartFooterDelegate$CartFooterViewHolder$$ViewBinder<T extends CartFooterDelegate.CartFooterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // A required lookup fails with an error that names the quoted field when the ID is missing
        // from the layout, so the holder never receives a null view.
        view = finder.findRequiredView(source, R.id.btnAddProductByCode, "field 'btnAddProductCode'");
        // The button ID btnAddProductByCode maps to the field btnAddProductCode, not to a field of
        // the same name.
        target.btnAddProductCode = finder.castView(view, R.id.btnAddProductByCode, "field 'btnAddProductCode'");
        view = finder.findRequiredView(source, R.id.btnAddSpecial, "field 'btnAddSpecial'");
        target.btnAddSpecial = finder.castView(view, R.id.btnAddSpecial, "field 'btnAddSpecial'");
        view = finder.findRequiredView(source, R.id.btnCheckout, "field 'btnCheckout'");
        target.btnCheckout = finder.castView(view, R.id.btnCheckout, "field 'btnCheckout'");
        view = finder.findRequiredView(source, R.id.edtProductCode, "field 'edtProductCode'");
        target.edtProductCode = finder.castView(view, R.id.edtProductCode, "field 'edtProductCode'");
        view = finder.findRequiredView(source, R.id.edtProductSpecial, "field 'edtProductSpecial'");
        target.edtProductSpecial = finder.castView(view, R.id.edtProductSpecial, "field 'edtProductSpecial'");
        view = finder.findRequiredView(source, R.id.txtTotal, "field 'txtTotal'");
        target.txtTotal = finder.castView(view, R.id.txtTotal, "field 'txtTotal'");
        view = finder.findRequiredView(source, R.id.txtAddComment, "field 'txtAddComment'");
        target.txtAddComment = finder.castView(view, R.id.txtAddComment, "field 'txtAddComment'");
        return unbinder;
    }

    /**
     * This is protected so that a subclass binder can return its own unbinder, for example one
     * that also clears fields the subclass adds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CartFooterDelegate.CartFooterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears every field that bind set, so the holder no longer keeps the views alive.
         */
        protected void unbind(T target) {
            target.btnAddProductCode = null;
            target.btnAddSpecial = null;
            target.btnCheckout = null;
            target.edtProductCode = null;
            target.edtProductSpecial = null;
            target.txtTotal = null;
            target.txtAddComment = null;
        }
    }
}
