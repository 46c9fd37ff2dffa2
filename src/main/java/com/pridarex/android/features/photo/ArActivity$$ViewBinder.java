/*
 * Binds the views of an ArActivity from its layout into the activity's fields, looking each one up
 * by resource id. It attaches click handlers to the add-photo and clear buttons, and keeps those
 * two views. The returned unbinder uses them to detach the handlers and null every bound field.
 */
package com.pridarex.android.features.photo;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class ArActivity$$ViewBinder<T extends ArActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails at once, with an error naming the field, if the layout lacks the
   * id, so the activity never runs with a missing view. The description string also names the
   * click method where one is wired.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.surface, "field 'cameraSurfaceView'");
    target.cameraSurfaceView = finder.castView(view, R.id.surface, "field 'cameraSurfaceView'");
    view = finder.findRequiredView(source, R.id.imgFlash, "field 'imgFlash'");
    target.imgFlash = finder.castView(view, R.id.imgFlash, "field 'imgFlash'");
    view = finder.findRequiredView(source, R.id.imgGrid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.imgGrid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.imgFlip, "field 'imgFlip'");
    target.imgFlip = finder.castView(view, R.id.imgFlip, "field 'imgFlip'");
    view = finder.findRequiredView(source, R.id.imgClose, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.imgClose, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.topCamLayout, "field 'topCamLayout'");
    target.topCamLayout = finder.castView(view, R.id.topCamLayout, "field 'topCamLayout'");
    view = finder.findRequiredView(source, R.id.btnAddPhoto, "field 'btnAddPhoto' and method 'chooseSingleImageFromGallery'");
    target.btnAddPhoto = finder.castView(view, R.id.btnAddPhoto, "field 'btnAddPhoto'");
    // The raw view is stored so unbind can remove its listener later, after the field itself may
    // have been nulled.
    unbinder.addPhotoView = view;
    // Butter Knife's debouncing listener runs the handler once for a burst of rapid taps, so a
    // double tap does not open the gallery chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseSingleImageFromGallery();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCapture, "field 'btnCapture'");
    target.btnCapture = finder.castView(view, R.id.btnCapture, "field 'btnCapture'");
    view = finder.findRequiredView(source, R.id.imgGridBg, "field 'imgGridBg'");
    target.imgGridBg = finder.castView(view, R.id.imgGridBg, "field 'imgGridBg'");
    view = finder.findRequiredView(source, R.id.imgNewPhoto, "field 'imgNewPhoto'");
    target.imgNewPhoto = finder.castView(view, R.id.imgNewPhoto, "field 'imgNewPhoto'");
    view = finder.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'removeGalleryImage'");
    target.btnClear = finder.castView(view, R.id.btnClear, "field 'btnClear'");
    unbinder.clearView = view;
    // Clicking clear runs the activity's handler that empties the picked-photo view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeGalleryImage();
      }
    });
    view = finder.findRequiredView(source, R.id.bottomCamLayout, "field 'bottomCamLayout'");
    target.bottomCamLayout = finder.castView(view, R.id.bottomCamLayout, "field 'bottomCamLayout'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    return unbinder;
  }

  /**
   * Kept as an overridable hook so a subclass of this binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the target and the two views with listeners, from bind until unbind.
   */
  protected static class InnerUnbinder<T extends ArActivity> implements Unbinder {
    private T target;

    View addPhotoView;

    View clearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is nulled only after the fields are cleared, so bindings
     * are released exactly once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached from the stored views as well as the fields being nulled, so the
     * views no longer hold the activity through the click lambdas.
     */
    protected void unbind(T target) {
      target.img = null;
      target.cameraSurfaceView = null;
      target.imgFlash = null;
      target.imgGrid = null;
      target.imgFlip = null;
      target.imgClose = null;
      target.topCamLayout = null;
      addPhotoView.setOnClickListener(null);
      target.btnAddPhoto = null;
      target.btnCapture = null;
      target.imgGridBg = null;
      target.imgNewPhoto = null;
      clearView.setOnClickListener(null);
      target.btnClear = null;
      target.bottomCamLayout = null;
      target.container = null;
    }
  }
}
