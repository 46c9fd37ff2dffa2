/*
 * Binds the holder's txtTitle. bind looks the view up in the source through the Finder, casts it
 * into the field and returns an unbinder for that holder. unbind clears the field and the
 * unbinder's own reference. bind must run before the field is read, and unbind may run only once.
 */
package com.pridarex.android.features.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

/**
 * Fills txtTitle on the holder from the inflated item view. The field must stay non-private so it
 * can be assigned here.
 */
public class SpecificationDelegate$OrderItemViewHolder$$ViewBinder<T extends SpecificationDelegate.OrderItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout has no txtTitle view. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    // castView fails if the view found under txtTitle is not a TextView.
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SpecificationDelegate.OrderItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected, so each Unbinder can clear its bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target is what marks this unbinder as used for the check above.
      target = null;
    }

    protected void unbind(T target) {
      // Only the one bound field is cleared; the holder itself stays usable as an object.
      target.txtTitle = null;
    }
  }
}
