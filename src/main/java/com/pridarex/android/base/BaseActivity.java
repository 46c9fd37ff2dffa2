package com.pridarex.android.base;

import android.support.v7.app.AppCompatActivity;

import com.pridarex.android.App;
import com.pridarex.android.modules.MainComponent;
import com.pridarex.android.modules.Prefs;

import javax.inject.Inject;

/**
 * Base for the app's screens; it casts the Application to App to reach MainComponent, and the cast
 * fails if the manifest names another Application.
 */
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Package-private so the generated injector in this package can set it; null until injection
   * runs.
   */
  @Inject Prefs prefs;

  public App getApp() {
    return (App) getApplication();
  }

  public MainComponent getMainComponent() {
    return getApp().getMainComponent();
  }
}
