/*
 * Connects the filter dialog's two spinners, two title texts and two buttons to views in its
 * layout, and routes the buttons' clicks to the dialog. bind finds and casts each required view by
 * id. For btnReset and btnApply it also sets a DebouncingOnClickListener that calls resetFilters
 * or applyFilters, and it records each button view on the unbinder. unbind nulls every field and
 * removes both click listeners; a second unbind call throws.
 */
package com.pridarex.android.features.product;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class FilterDialogFragment$$ViewBinder<T extends FilterDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.spinnerBrands, "field 'spinnerBrands'");
    target.spinnerBrands = finder.castView(view, R.id.spinnerBrands, "field 'spinnerBrands'");
    view = finder.findRequiredView(source, R.id.spinnerPrice, "field 'spinnerPrice'");
    target.spinnerPrice = finder.castView(view, R.id.spinnerPrice, "field 'spinnerPrice'");
    view = finder.findRequiredView(source, R.id.txtTitlePrice, "field 'txtTitlePrice'");
    target.txtTitlePrice = finder.castView(view, R.id.txtTitlePrice, "field 'txtTitlePrice'");
    view = finder.findRequiredView(source, R.id.txtTitleCat, "field 'txtTitleCat'");
    target.txtTitleCat = finder.castView(view, R.id.txtTitleCat, "field 'txtTitleCat'");
    view = finder.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'resetFilters'");
    target.btnReset = finder.castView(view, R.id.btnReset, "field 'btnReset'");
    // Kept on the unbinder so unbind can detach the listener even after target.btnReset has been
    // nulled.
    unbinder.btnResetView = view;
    // ButterKnife's debouncing listener filters out repeated taps in quick succession, so one
    // burst of taps calls resetFilters only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilters();
      }
    });
    view = finder.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'applyFilters'");
    target.btnApply = finder.castView(view, R.id.btnApply, "field 'btnApply'");
    unbinder.btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilters();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FilterDialogFragment> implements Unbinder {
    private T target;

    View btnResetView;

    View btnApplyView;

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
      target.spinnerBrands = null;
      target.spinnerPrice = null;
      target.txtTitlePrice = null;
      target.txtTitleCat = null;
      // Removing the listeners detaches the anonymous listeners, which capture target, from the
      // buttons.
      btnResetView.setOnClickListener(null);
      target.btnReset = null;
      btnApplyView.setOnClickListener(null);
      target.btnApply = null;
    }
  }
}
