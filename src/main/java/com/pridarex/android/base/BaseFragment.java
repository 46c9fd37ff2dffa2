/*
 * Supplies Butter Knife view binding and shared helpers to fragments. Binding happens after the
 * view is created and is released when the view is destroyed. Dependency components are reached
 * through the App obtained from the host activity.
 */
package com.pridarex.android.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridarex.android.App;
import com.pridarex.android.R;
import com.pridarex.android.modules.MainComponent;
import com.pridarex.android.modules.UserComponent;

public abstract class BaseFragment extends Fragment {

  private Unbinder unbinder;


  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
  }

  /**
   * Unbinds before calling super so bound view references are cleared while the view is being torn
   * down.
   */
  @Override public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * The button has a null listener, so pressing it only dismisses the dialog.
   */
  protected void showError(String error, String msgText) {

    new AlertDialog.Builder(getActivity()).setMessage(msgText)
        .setTitle(error)
        .setPositiveButton(R.string.ok,null)
        .show();
  }

  /**
   * The cast requires the host activity to be a BaseActivity, otherwise it throws
   * ClassCastException.
   */
  public BaseActivity getBaseActivity() {
    return (BaseActivity) getActivity();
  }

  /**
   * Requires the fragment to be attached, since getActivity must be non-null here.
   */
  public App getApp() {
    return (App) getActivity().getApplication();
  }

  public MainComponent getMainComponent() {
    return getApp().getMainComponent();
  }

  public UserComponent getUserComponent() {
    return getApp().getUserComponent();
  }
}
