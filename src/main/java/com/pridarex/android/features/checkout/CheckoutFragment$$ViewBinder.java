/*
 * Connects a checkout fragment to the views of its inflated layout and to its click handlers, and
 * later undoes that link. bind looks up each view by resource id in the given source and casts it
 * into the matching field of the target. For the five clickable views it also records the view in
 * an InnerUnbinder and attaches a listener that calls back into the target. The returned unbinder
 * holds the target until unbind is called once, which nulls those fields and removes the recorded
 * listeners; a second call throws.
 */
package com.pridarex.android.features.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.pridarex.android.R;

/**
 * Generic over the fragment type so a subclass of the fragment can reuse these bindings; T must
 * expose each bound field and click method to this package.
 */
public class CheckoutFragment$$ViewBinder<T extends com.pridarex.android.features.checkout.CheckoutFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded in it right
    // after its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: the description names the field or method so that a missing view is
    // reported by that name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txtProductTotal, "field 'txtProductTotal'");
    target.txtProductTotal = finder.castView(view, R.id.txtProductTotal, "field 'txtProductTotal'");
    view = finder.findRequiredView(source, R.id.txtDiscount, "field 'txtDiscount'");
    target.txtDiscount = finder.castView(view, R.id.txtDiscount, "field 'txtDiscount'");
    view = finder.findRequiredView(source, R.id.txtShipping, "field 'txtShipping'");
    target.txtShipping = finder.castView(view, R.id.txtShipping, "field 'txtShipping'");
    view = finder.findRequiredView(source, R.id.txtTax, "field 'txtTax'");
    target.txtTax = finder.castView(view, R.id.txtTax, "field 'txtTax'");
    view = finder.findRequiredView(source, R.id.txtOrderCharges, "field 'txtOrderCharges'");
    target.txtOrderCharges = finder.castView(view, R.id.txtOrderCharges, "field 'txtOrderCharges'");
    view = finder.findRequiredView(source, R.id.txtTotal, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txtTotal, "field 'txtTotal'");
    // This view both fills a field and gets a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.btnShipping, "field 'btnShipping' and method 'selectShipping'");
    target.btnShipping = finder.castView(view, R.id.btnShipping, "field 'btnShipping'");
    // Recorded so unbind can detach this listener; the fragment's own field is nulled separately.
    unbinder.shippingView = view;
    // ButterKnife's debouncing listener drops a click that lands before the previous one has been
    // handled, so a fast double tap calls selectShipping once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShipping();
      }
    });
    view = finder.findRequiredView(source, R.id.txtShippingAddress, "field 'txtShippingAddress'");
    target.txtShippingAddress = finder.castView(view, R.id.txtShippingAddress, "field 'txtShippingAddress'");
    view = finder.findRequiredView(source, R.id.btnBilling, "field 'btnBilling' and method 'selectBilling'");
    target.btnBilling = finder.castView(view, R.id.btnBilling, "field 'btnBilling'");
    unbinder.billingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBilling();
      }
    });
    view = finder.findRequiredView(source, R.id.txtBilingAddress, "field 'txtBilingAddress'");
    target.txtBilingAddress = finder.castView(view, R.id.txtBilingAddress, "field 'txtBilingAddress'");
    view = finder.findRequiredView(source, R.id.btnMethod, "field 'btnMethod' and method 'selectPaymentMethod'");
    target.btnMethod = finder.castView(view, R.id.btnMethod, "field 'btnMethod'");
    unbinder.methodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPaymentMethod();
      }
    });
    view = finder.findRequiredView(source, R.id.txtBillingMethod, "field 'txtBillingMethod'");
    target.txtBillingMethod = finder.castView(view, R.id.txtBillingMethod, "field 'txtBillingMethod'");
    view = finder.findRequiredView(source, R.id.edtPurchaseOrderId, "field 'edtPurchaseOrderId'");
    target.edtPurchaseOrderId = finder.castView(view, R.id.edtPurchaseOrderId, "field 'edtPurchaseOrderId'");
    view = finder.findRequiredView(source, R.id.edtCostCentre, "field 'edtCostCentre'");
    target.edtCostCentre = finder.castView(view, R.id.edtCostCentre, "field 'edtCostCentre'");
    view = finder.findRequiredView(source, R.id.layoutScanCard, "field 'layoutScanCard'");
    target.layoutScanCard = finder.castView(view, R.id.layoutScanCard, "field 'layoutScanCard'");
    view = finder.findRequiredView(source, R.id.edtCardTitle, "field 'edtCardTitle'");
    target.edtCardTitle = finder.castView(view, R.id.edtCardTitle, "field 'edtCardTitle'");
    view = finder.findRequiredView(source, R.id.edtCreditCard, "field 'edtCreditCard'");
    target.edtCreditCard = finder.castView(view, R.id.edtCreditCard, "field 'edtCreditCard'");
    view = finder.findRequiredView(source, R.id.btnSubmitOrder, "field 'btnSubmitOrder' and method 'submitOrder'");
    target.btnSubmitOrder = finder.castView(view, R.id.btnSubmitOrder, "field 'btnSubmitOrder'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder();
      }
    });
    // The scan button has only a click binding and no field, so nothing is cast and unbind only
    // clears its listener.
    view = finder.findRequiredView(source, R.id.btnScanCard, "method 'onScanPress'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanPress(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return its own InnerUnbinder subclass to clear extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pridarex.android.features.checkout.CheckoutFragment> implements Unbinder {
    /**
     * Non-null until unbind runs; the null afterwards is what marks the bindings as cleared.
     */
    private T target;

    /**
     * Views are kept here rather than read back from the target, because the scan button has no
     * target field to reach it by.
     */
    View shippingView;

    View billingView;

    View methodView;

    View submitView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected instead of running unbind(T) on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtProductTotal = null;
      target.txtDiscount = null;
      target.txtShipping = null;
      target.txtTax = null;
      target.txtOrderCharges = null;
      target.txtTotal = null;
      // Each listener captured the fragment as target, so removing it keeps the view from holding
      // the fragment after unbinding.
      shippingView.setOnClickListener(null);
      target.btnShipping = null;
      target.txtShippingAddress = null;
      billingView.setOnClickListener(null);
      target.btnBilling = null;
      target.txtBilingAddress = null;
      methodView.setOnClickListener(null);
      target.btnMethod = null;
      target.txtBillingMethod = null;
      target.edtPurchaseOrderId = null;
      target.edtCostCentre = null;
      target.layoutScanCard = null;
      target.edtCardTitle = null;
      target.edtCreditCard = null;
      submitView.setOnClickListener(null);
      target.btnSubmitOrder = null;
      scanView.setOnClickListener(null);
    }
  }
}
