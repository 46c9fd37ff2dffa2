/*
 * Connects ProductDetailFragment's annotated fields and click handlers to views found in a given
 * source, and returns an unbinder that undoes this. bind() looks up each required view by id and
 * casts it into the matching fragment field. For the five clickable views it also installs a
 * debouncing listener that calls the fragment's handler method. The InnerUnbinder from
 * createUnbinder() keeps those five views so their listeners can be cleared later, and unbind()
 * may run only once per unbinder.
 */
package com.pridarex.android.features.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class ProductDetailFragment$$ViewBinder<T extends com.pridarex.android.features.product.ProductDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error naming the quoted field when the id is missing from the
    // source, and castView reports a wrong view type with the same description. The field imgArBtn
    // is bound to the id imgArBtn2.
    target.imgProduct = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imgProduct, "field 'imgProduct'"), R.id.imgProduct, "field 'imgProduct'");
    target.imgArBtn = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imgArBtn2, "field 'imgArBtn'"), R.id.imgArBtn2, "field 'imgArBtn'");
    target.txtTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    target.txtProductCode = (TextView) finder.castView(finder.findRequiredView(source, R.id.txtProductCode, "field 'txtProductCode'"), R.id.txtProductCode, "field 'txtProductCode'");
    target.txtProductPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.txtProductPrice, "field 'txtProductPrice'"), R.id.txtProductPrice, "field 'txtProductPrice'");
    target.txtProductQuantity = (TextView) finder.castView(finder.findRequiredView(source, R.id.txtProductQuantity, "field 'txtProductQuantity'"), R.id.txtProductQuantity, "field 'txtProductQuantity'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart' and method 'onAddToCartClicked'");
    target.btnAddToCart = (Button) finder.castView(view, R.id.btnAddToCart, "field 'btnAddToCart'");
    unbinder.btnAddToCartView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFavorite, "field 'btnFavorite' and method 'onFavoriteClicked'");
    target.btnFavorite = (Button) finder.castView(view, R.id.btnFavorite, "field 'btnFavorite'");
    unbinder.btnFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    target.switcherBulk = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.switcherBulk, "field 'switcherBulk'"), R.id.switcherBulk, "field 'switcherBulk'");
    target.layoutBulk = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layoutBulk, "field 'layoutBulk'"), R.id.layoutBulk, "field 'layoutBulk'");
    // txtDetails, btnPlus and btnMinus have click handlers but no field on the fragment, so the
    // unbinder holds the only reference used to clear their listeners.
    view = finder.findRequiredView(source, R.id.txtDetails, "method 'seeDetails'");
    unbinder.txtDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.btnPlus, "method 'quantityIncreased'");
    unbinder.btnPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quantityIncreased();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMinus, "method 'quantityDecreased'");
    unbinder.btnMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quantityDecreased();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbind() and the views whose listeners bind() installed. bind()
   * writes the package-private view fields directly.
   */
  protected static class InnerUnbinder<T extends com.pridarex.android.features.product.ProductDetailFragment> implements Unbinder {
    private T target;

    View btnAddToCartView;

    View btnFavoriteView;

    View txtDetailsView;

    View btnPlusView;

    View btnMinusView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws IllegalStateException
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field on the fragment and removes each installed click listener, so
     * released views are no longer reached from the fragment or able to call back into it.
     */
    protected void unbind(T target) {
      target.imgProduct = null;
      target.imgArBtn = null;
      target.txtTitle = null;
      target.txtProductCode = null;
      target.txtProductPrice = null;
      target.txtProductQuantity = null;
      btnAddToCartView.setOnClickListener(null);
      target.btnAddToCart = null;
      btnFavoriteView.setOnClickListener(null);
      target.btnFavorite = null;
      target.switcherBulk = null;
      target.layoutBulk = null;
      txtDetailsView.setOnClickListener(null);
      btnPlusView.setOnClickListener(null);
      btnMinusView.setOnClickListener(null);
    }
  }
}
