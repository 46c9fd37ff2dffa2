package com.pridarex.android.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.common.base.Strings;

public class AppConstants {

  /**
   * Null or empty text counts as empty; whitespace-only text does not. The view itself must not be
   * null.
   */
  public  static boolean isTextNullOrEmpty(TextView textView) {
    if (textView.getText() == null)
      return true;
    else if (Strings.isNullOrEmpty(textView.getText().toString()))
      return true;
    else
      return false;
  }

  /**
   * Nothing is shown for a null activity. Only the OK button finishes the activity; cancelling the
   * dialog leaves it open.
   */
  public static void displayAlertMessageAndFinish(final Activity mActivity, String title,
      String message) {
    if (mActivity == null)
      return;

    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
    builder.setTitle(title);
    builder.setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        if (dialog != null) {
          dialog.dismiss();
          mActivity.finish();
        }
      }
    });
    AlertDialog dialog = builder.create();
    dialog.show();
  }
}
