/*
 * Binds HomeActivity's view fields for ButterKnife. bind looks up each view by resource id in the
 * source, casts it into the matching field on the target, and wires the scan button to call
 * openBarcodeScanner. The returned InnerUnbinder keeps the target and the scan button. Its unbind
 * later clears every bound field and detaches the click listener, and it can run only once.
 */
package com.pridarex.android.features.home;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

public class HomeActivity$$ViewBinder<T extends com.pridarex.android.features.home.HomeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so the scan button can be stored on it before it is returned; subclasses
        // can override createUnbinder to return their own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is absent from the layout; the quoted string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
        target.navigationView = finder.castView(view, R.id.nav_view, "field 'navigationView'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
        target.drawer = finder.castView(view, R.id.drawer_layout, "field 'drawer'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar2, "field 'toolbar2'");
        target.toolbar2 = finder.castView(view, R.id.toolbar2, "field 'toolbar2'");
        view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
        target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
        target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
        // The two user text views use findOptionalView, matching their @Nullable fields, so a
        // layout without them does not fail the lookup.
        view = finder.findOptionalView(source, R.id.txtUserName, null);
        target.txtUserName = finder.castView(view, R.id.txtUserName, "field 'txtUserName'");
        view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
        view = finder.findOptionalView(source, R.id.txtUserEmail, null);
        target.txtUserEmail = finder.castView(view, R.id.txtUserEmail, "field 'txtUserEmail'");
        view = finder.findRequiredView(source, R.id.btnScan, "method 'openBarcodeScanner'");
        unbinder.btnScan = view;
        // DebouncingOnClickListener filters repeated taps in quick succession, so a burst of taps
        // opens the scanner once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBarcodeScanner();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.pridarex.android.features.home.HomeActivity> implements Unbinder {
        private T target;

        /**
         * Kept so unbind can remove the click listener that bind set.
         */
        View btnScan;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one clears target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field bind assigned, in the same order, then detaches the scan listener so
         * it no longer calls into the activity.
         */
        protected void unbind(T target) {
            target.navigationView = null;
            target.drawer = null;
            target.toolbar = null;
            target.toolbar2 = null;
            target.fragmentContainer = null;
            target.progress = null;
            target.edtSearch = null;
            target.txtUserName = null;
            target.txtAddress = null;
            target.txtUserEmail = null;
            btnScan.setOnClickListener(null);
        }
    }
}
