/*
 * A base for RxJava subscribers that shows a blocking progress dialog while a request runs and
 * turns failures into an alert dialog. onStart shows the dialog, and onCompleted and onError
 * dismiss it. onError sorts the error into timeout, HTTP, network or unknown, and for HTTP errors
 * it parses the body as JSON to find the server's message. With a null Activity every dialog step
 * is skipped. Subclasses supply onNext and may override onHttpError, onUnknownError or showError.
 */
package com.pridarex.android.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.common.base.Strings;
import com.pridarex.android.R;
import com.pridarex.android.data.ErrorResponse;
import com.pridarex.android.data.ResponseError;

import java.io.IOException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class ErrorHandlingSubscriber<T> extends Subscriber<T> {
    private Activity act;

    private ProgressDialog mDialog;
    /**
     * When true, pressing OK on any error dialog also finishes the activity.
     */
    private boolean isFinishActivity = false;

	/**
	 * onStart reads this flag, so showLoader(false) only takes effect if it is called before
	 * subscribing.
	 */
	private boolean showLoader = true;

    public ErrorHandlingSubscriber(Activity activity) {
        super();
        act = activity;
        // A null activity leaves mDialog null, and every later dialog check then does nothing.
        if (activity != null) {
            mDialog = new ProgressDialog(activity);
            mDialog.setMessage(activity.getString(R.string.msg_loading));
            // Not cancelable, so the user cannot close the loader while the request is still
            // running.
            mDialog.setCancelable(false);
        }
    }

    public ErrorHandlingSubscriber(Activity activity, boolean isFinishActivity) {
        this(activity);
        this.isFinishActivity = isFinishActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null && showLoader) {
            mDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (e instanceof SocketTimeoutException) {
            onTimeoutException();

        } else if (e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;

            // Any failure inside onHttpError, such as reading the body or bad JSON, falls back to
            // the unknown-error message, and so do kinds other than HTTP and NETWORK.
            if (exception.getKind() == RetrofitException.Kind.HTTP) {
                try {
                    onHttpError(exception);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    onUnknownError();
                }

            } else if (exception.getKind() == RetrofitException.Kind.NETWORK) {
                onNetworkOrParseException();

            } else {
                onUnknownError();
            }

        } else {
            onUnknownError();
        }
    }

    public void showNotFoundError() {
        if (act != null) {
            showError(act.getString(R.string.error), act.getString(R.string.feild_required_not_exist));
        }
    }

    private void onTimeoutException() {
        if (act != null) {
            showError(act.getString(R.string.error), act.getString(R.string.msg_err_reqeuest_timedout));
        }
    }

    protected void onUnknownError() {
        if (act != null) {
            showError(act.getString(R.string.error), act.getString(R.string.msg_err_unknown));
        }
    }

    private void onNetworkOrParseException() {
        if (act != null) {
            showError(act.getString(R.string.error), act.getString(R.string.msg_err_internet));
        }
    }

    /**
     * Tries two JSON shapes. Example: a body with a non-empty errors list shows the first message.
     * A body that only has an errorMessage field is wrapped as a one-entry ErrorResponse. A body
     * matching neither shows the unknown-error message. OkHttp lets the error body be read only
     * once, which is why it is read into a string first.
     */
    protected void onHttpError(RetrofitException exception) throws IOException {
        String responseBody = exception.getResponse().errorBody().string();
        ErrorResponse response = Factory.gson().fromJson(responseBody, ErrorResponse.class);
        if (response == null || response.getErrors() == null || response.getErrors().size() == 0) {
            ResponseError responseError = Factory.gson().fromJson(responseBody, ResponseError.class);
            if (responseError == null || Strings.isNullOrEmpty(responseError.getErrorMessage())) {
                onUnknownError();
                return;
            } else {
                response = new ErrorResponse();
                response.getErrors().add(responseError);
            }
        }
        if (act != null) {
            showError(act.getString(R.string.error), response.getErrors().get(0).getErrorMessage());
        }
    }

    /**
     * Builds the dialog on act. If isFinishActivity is set, OK also finishes act.
     */
    protected void showError(String title, String message) {
        if (act != null) {
            new AlertDialog.Builder(act)
                    .setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (isFinishActivity) {
                                act.finish();
                            }
                        }
                    })
                    .show();
        }
    }

    public void showLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }
}
