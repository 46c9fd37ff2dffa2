/*
 * Binds the login activity's views and click handlers by id, and returns an unbinder that later
 * undoes them. bind looks up each required view in source, casts it where the field type needs
 * one, and stores it on the target. The two clickable views get debounced listeners that call
 * forgotPassword and attemptLogin. Those views are also kept on the unbinder so unbind can detach
 * their listeners. unbind clears every bound field and works once per bind.
 */
package com.pridarex.android.features.login;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pridarex.android.R;

@SuppressWarnings({ "unchecked", "UnusedParameters" })
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The third argument names the field or method being bound, so a missing view fails with a
    // message that points at it rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.email, "field 'mEmailView'");
    target.mEmailView = finder.castView(view, R.id.email, "field 'mEmailView'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.mPasswordView = finder.castView(view, R.id.password, "field 'mPasswordView'");
    view = finder.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
    // mProgressView and mLoginFormView are typed as plain View, so no cast step is needed.
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.email_login_form, "field 'mLoginFormView'");
    target.mLoginFormView = view;
    view = finder.findRequiredView(source, R.id.toggleSavePassword, "field 'toggleSavePassword'");
    target.toggleSavePassword = finder.castView(view, R.id.toggleSavePassword, "field 'toggleSavePassword'");
    view = finder.findRequiredView(source, R.id.txtForget, "method 'forgotPassword'");
    // Stored on the unbinder because the activity has no field for this view, yet unbind must
    // still remove its listener.
    unbinder.forgotPasswordView = view;
    // The debouncing listener drops rapid repeated clicks and ignores the clicked view, calling
    // the activity method directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forgotPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.email_sign_in_button, "method 'attemptLogin'");
    unbinder.signInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.attemptLogin();
      }
    });
    // email_login_form is looked up a second time here, so the same view is both mLoginFormView
    // and the first element; the list order is form, welcome text, logo.
    target.loginViews = Utils.listOf(
        finder.<View>findRequiredView(source, R.id.email_login_form, "field 'loginViews'"), 
        finder.<View>findRequiredView(source, R.id.txtWelcome, "field 'loginViews'"), 
        finder.<View>findRequiredView(source, R.id.imgAvatarLogo, "field 'loginViews'"));
    // Replaces the activity's animTime with the system short animation duration, read through the
    // source's context.
    target.animTime = finder.getContext(source).getResources().getInteger(android.R.integer.config_shortAnimTime);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View forgotPasswordView;

    View signInButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so a second unbind throws instead of touching a
     * cleared activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEmailView = null;
      target.mPasswordView = null;
      target.mProgressView = null;
      target.mLoginFormView = null;
      target.toggleSavePassword = null;

      // The two listeners are cleared through the views held here, not through activity fields.
      forgotPasswordView.setOnClickListener(null);
      signInButton.setOnClickListener(null);
      target.loginViews = null;
    }
  }
}
