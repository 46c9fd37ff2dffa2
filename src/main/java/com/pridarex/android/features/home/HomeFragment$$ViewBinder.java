/*
 * Connects four views in the home fragment's layout to its fields and returns an object that later
 * clears them. bind looks up each id in the source, casts the view to the field's type and assigns
 * it. The InnerUnbinder it returns keeps the fragment until unbind sets all four fields back to
 * null. A second unbind throws.
 */
package com.pridarex.android.features.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;
import com.pridarex.android.views.ViewPagerCustomDuration;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment$$ViewBinder<T extends com.pridarex.android.features.home.HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. It holds the target that will be cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed with each id so that a failed lookup or cast can say which
    // field it was for.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (ViewPagerCustomDuration) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.bannerIndicator, "field 'indicator'");
    target.indicator = (CirclePageIndicator) finder.castView(view, R.id.bannerIndicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.layoutProductCategories, "field 'layoutCategories'");
    target.layoutCategories = (LinearLayout) finder.castView(view, R.id.layoutProductCategories, "field 'layoutCategories'");
    view = finder.findRequiredView(source, R.id.imgAr, "field 'imgAr'");
    target.imgAr = (ImageView) finder.castView(view, R.id.imgAr, "field 'imgAr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment only until the first unbind. That makes each instance single-use.
   */
  protected static class InnerUnbinder<T extends com.pridarex.android.features.home.HomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeated call fails loudly instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and arms the guard above.
      target = null;
    }

    /**
     * This is overridable, so a subclass can clear extra fields after or instead of these four.
     */
    protected void unbind(T target) {
      target.banner = null;
      target.indicator = null;
      target.layoutCategories = null;
      target.imgAr = null;
    }
  }
}
