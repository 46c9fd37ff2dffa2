/*
 * Drives the login screen: a Saripaar Validator checks the input against the field annotations. On
 * success, login() first asks the API for the stores tied to the username, records the first one
 * and derives the catalog id and image endpoint from it, then signs in against that store's id. A
 * successful sign-in saves or clears the remembered credentials and opens HomeActivity only when
 * the store's parent code fits the build's STORE_CODE. The store field is written inside the
 * request chain and read in its onNext, and forgotPassword carries the name typed in a dialog to
 * the password reminder request.
 */
package com.pridarex.android.features.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.pridarex.android.BuildConfig;
import com.pridarex.android.R;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.IApiErrorMessage;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.base.BaseActivity;
import com.pridarex.android.data.models.CustomErrorMessageResponse;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.Store;
import com.pridarex.android.data.models.UserStoreResponse;
import com.pridarex.android.data.request.ForgotPasswordRequestBody;
import com.pridarex.android.data.request.UserStoreRequestBody;
import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.modules.Prefs;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A login screen that offers login via username/password.
 */
public class LoginActivity extends BaseActivity implements Validator.ValidationListener {


    /**
     * Filled with the system short animation duration at bind time; the ANIM_ actions read it as
     * their duration in milliseconds.
     */
    @BindInt(android.R.integer.config_shortAnimTime)
    int animTime;
    @Inject
    IApiClient api;
    @Inject
    IApiErrorMessage errorApi;
    @Inject
    Prefs prefs;

    // UI references.
    @Length(min = 3, max = 30, trim = true)
    @NotEmpty
    @BindView(R.id.email)
    EditText mEmailView;

    /**
     * Username typed in the forgot-password dialog; it stays empty until the dialog accepts
     * non-empty input.
     */
    String forgotPassword = "";

    /**
     * The Validator reads these annotations: the password must be non-empty and at least 2
     * characters of any kind, and the username above must be non-empty and 3 to 30 characters
     * after trimming.
     */
    @NotEmpty
    @Password(min = 2, scheme = Password.Scheme.ANY)
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.login_progress)
    View mProgressView;
    @BindView(R.id.email_login_form)
    View mLoginFormView;
    @BindView(R.id.toggleSavePassword)
    SwitchCompat toggleSavePassword;
    /**
     * Created in onCreate after binding, since it inspects the bound annotated fields when
     * validate runs.
     */
    Validator validator;

    @BindViews({R.id.email_login_form, R.id.txtWelcome, R.id.imgAvatarLogo})
    List<View> loginViews;

    /**
     * Maps a store's parent code to the catalog id passed to the app module; codes not present
     * fall back to a default in login.
     */
    private static final HashMap<String, String> CATALOG_MAPPING = new HashMap<>();
    /**
     * Set inside the login chain from the first store returned and read again when the login
     * response arrives, so it reflects the most recent lookup.
     */
    private Store store;

    static {
        CATALOG_MAPPING.put("ON", "10051");
        CATALOG_MAPPING.put("OPD", "10001");
        CATALOG_MAPPING.put("OPDNZ", "24502");
        CATALOG_MAPPING.put("ONet", "10051");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and injection must finish before prefs
        // is read at the end of this method.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getMainComponent().inject(this);
        // Set up the login form.

        validator = new Validator(this);
        validator.setValidationListener(this);
        mPasswordView
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int id,
                                                  KeyEvent keyEvent) {
                        // Both the keyboard's custom login action and a plain Enter key (IME_NULL)
                        // start validation; returning false lets the default editor handling run
                        // as well.
                        if (id == R.id.login || id == EditorInfo.IME_NULL) {
                            attemptLogin();
                        }
                        return false;
                    }
                });
        // Prefills both fields when a username was stored; onNext stores credentials only when the
        // save switch is on.
        if (prefs.contains("username")) {
            mEmailView.setText(prefs.username());
            mPasswordView.setText(prefs.password());
        }
    }

    @OnClick(R.id.txtForget)
    protected void forgotPassword() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        // Builds the dialog by hand so the OK button can be rewired in onShow.
        alert.setTitle(getString(R.string.title_dialog_forgot_password));
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.dialog_forgot_password,
                null, false);
        final EditText input = (EditText) viewInflated.findViewById(R.id.input);
        input.setHint(R.string.msg_please_enter_username);
// Set up the input
        alert.setView(viewInflated);

// Set up the buttons
        alert.setPositiveButton(android.R.string.ok, null);
        alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        final AlertDialog dialog = alert.create();
        // The OK button gets a null listener at build time and is replaced here, once the dialog
        // is shown and its button exists, so an empty entry can keep the dialog open instead of
        // dismissing it automatically.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(final DialogInterface dialogInter) {

                Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                buttonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Empty or missing text shows a required-field error and leaves the dialog
                        // up; otherwise the text is saved in forgotPassword before the request is
                        // sent.
                        if(input.getText() == null ||
                                Strings.isNullOrEmpty(input.getText().toString())){
                            input.setError(getString(R.string.feild_required));
                        }else{
                            dialog.dismiss();
                            forgotPassword = input.getText().toString();
                            forgotPasswordCall();
                        }

                    }
                });
            }
        });

        dialog.show();
    }

    private void forgotPasswordCall(){
            // Returns without a request when no username has been entered, such as when the field
            // still holds its initial empty string.
            if(Strings.isNullOrEmpty(forgotPassword)){
                return ;
            }




           // The request runs on the IO scheduler and results come back on the main thread, where
           // the success dialog is built; errors go to ErrorHandlingSubscriber.
           api.forgotPassword(new ForgotPasswordRequestBody(forgotPassword))
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new ErrorHandlingSubscriber<UserStoreResponse>(this) {
                       @Override
                       public void onNext(UserStoreResponse userStoreResponse) {
                           new AlertDialog.Builder(LoginActivity.this)
                                           .setMessage(getString(R.string.msg_forgot_password_success))
                                           .setTitle(getString(R.string.txt_information))
                                   .show();
                       }

                   });

    }

    /**
     * Validates the login form. If there are form errors (invalid username,
     * missing fields, etc.), the errors are presented and no actual login
     * attempt is made.
     */
    @OnClick(R.id.email_sign_in_button)
    protected void attemptLogin() {
        // validate calls back onValidationSucceeded or onValidationFailed, so this method only
        // starts the check.
        validator.validate();
    }

    /**
     * Shows the password field and hides the login form views, or the reverse.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // With show true the password field becomes visible and the three loginViews are removed
        // from layout; with false the reverse happens.
        ButterKnife.apply(mPasswordView, show ? VISIBLE : GONE);
        ButterKnife.apply(loginViews, !show ? VISIBLE : GONE);
    }

    /**
     * Reusable view actions for ButterKnife.apply; the index argument is ignored, so each view in
     * a list gets the same change.
     */
    final ButterKnife.Action<View> VISIBLE = new ButterKnife.Action<View>() {
        @Override
        public void apply(@NonNull View view, int index) {
            view.setVisibility(View.VISIBLE);
        }
    };

    final ButterKnife.Action<View> INVISIBLE = new ButterKnife.Action<View>() {
        @Override
        public void apply(@NonNull View view, int index) {
            view.setVisibility(View.INVISIBLE);
        }
    };

    final ButterKnife.Action<View> GONE = new ButterKnife.Action<View>() {
        @Override
        public void apply(@NonNull View view, int index) {
            view.setVisibility(View.GONE);
        }
    };

    final ButterKnife.Action<View> ANIM_VISIBLE = new ButterKnife.Action<View>() {
        @Override
        public void apply(@NonNull final View view, int index) {
            // Animates alpha to 0 over animTime and sets the visibility only once the animation
            // ends.
            view.animate().setDuration(animTime).alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.VISIBLE);
                        }
                    });
        }
    };

    final ButterKnife.Action<View> ANIM_INVISIBLE = new ButterKnife.Action<View>() {
        @Override
        public void apply(@NonNull final View view, int index) {
            // Animates alpha to 1 over animTime, then sets the visibility when the animation ends.
            view.animate().setDuration(animTime).alpha(1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    };

    @Override
    public void onValidationSucceeded() {
        // Reached only when every annotated field passes.
        login();
    }

    private void showErrorMessage(String message) {
        // The message is parsed as HTML, so markup such as links in a server error string is
        // rendered.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(message))
                .setTitle("Error")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

        // Posted 100 ms later on the main thread so the shown dialog's message view can be found;
        // it then gets LinkMovementMethod, which makes links in the message clickable.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                ((TextView) dialog.findViewById(android.R.id.message))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            }
        }, 100);

    }

    private void login() {

        // Clears any earlier unrecognized-username error before the new lookup.
        mEmailView.setError(null);
        api.userStore(new UserStoreRequestBody(mEmailView.getText().toString()))
                .flatMap(new Func1<UserStoreResponse, Observable<LoginResponse>>() {
                    @Override
                    public Observable<LoginResponse> call(UserStoreResponse userStoreResponse) {

                        // A response counts only when it has store details with at least one
                        // store.
                        if (userStoreResponse.getStoreDetails() != null &&
                                userStoreResponse.getStoreDetails().getStores().size() != 0) {
                            Pattern.compile(BuildConfig.STORE_CODE);
                            // only the first returned store is taken
                            for (Store store : userStoreResponse.getStoreDetails().getStores()) {
                                LoginActivity.this.store = store;
                                prefs.userStore(store);
                                // Only a STORE_CODE of exactly "(OPD)|(OPDNZ)" picks the first
                                // asset base; every other code gets the second.
                                String url = BuildConfig.STORE_CODE.equals("(OPD)|(OPDNZ)") ?
                                        "https://catalog.example/wcsstore/OPDNZCatalogAssetStore/" :
                                        "https://catalog.example/wcsstore/ONCatalogAssetStore/";
                                // Example: a parent store of "OPDNZ" gives "24502"; a parent of
                                // null or any unmapped code makes containsKey false and gives
                                // "10051".
                                getApp().getAppModule().setCatalogId(CATALOG_MAPPING.containsKey(store.getPARENTSTORE()) ?
                                        CATALOG_MAPPING.get(store.getPARENTSTORE()) : "10051");
                                getApp().getAppModule().setImageEndPoint(url);
                                break;
                            }
                            if (store == null) {
                                setUsernameError();
                                return null;
                            }

                            // Signs in with the first store's id and the current field values;
                            // results move to the main thread because onNext touches views and
                            // starts an activity.
                            return api.login(userStoreResponse.getStoreDetails().getStores().get(0).getSTOREID(),
                                    new UserStoreRequestBody(mEmailView.getText().toString(),
                                            mPasswordView.getText().toString()))
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            setUsernameError();
                            return null;
                        }

                    }
                })
                .subscribe(new ErrorHandlingSubscriber<LoginResponse>(this) {
                    @Override
                    public void onNext(LoginResponse response) {
                        // The switch decides whether the entered credentials are stored or both
                        // entries are set to null.
                        if (toggleSavePassword.isChecked()) {
                            prefs.username(mEmailView.getText().toString());
                            prefs.password(mPasswordView.getText().toString());
                        } else {
                            prefs.username(null);
                            prefs.password(null);
                        }
                        // A store without a parent code always opens the home screen; otherwise
                        // the parent must fit STORE_CODE. Example: with STORE_CODE
                        // "(OPD)|(OPDNZ)", parent "OPDNZ" matches the regex and proceeds, while
                        // parent "ON" falls through to the error dialog.
                        if (store.getPARENTSTORE() == null) {
                            prefs.loginResponse(response);
                            // The login response is saved to prefs and also handed to HomeActivity
                            // along with the store id.
                            startActivity(HomeActivity.newIntent(LoginActivity.this,
                                    store.getSTOREID(), response));
                            // Finishing removes the login screen, so going back from home does not
                            // return to it.
                            finish();
                        } else if ((BuildConfig.STORE_CODE.equals("(OPD)|(OPDNZ)") && Pattern.matches(BuildConfig.STORE_CODE, store.getPARENTSTORE())) ||
                                (BuildConfig.STORE_CODE.equals("ON") && store.getPARENTSTORE().equals("ON")) ||
                                (BuildConfig.STORE_CODE.equals("ONet") && store.getPARENTSTORE().equals("ONet"))
                                ) {
                            prefs.loginResponse(response);
                            startActivity(HomeActivity.newIntent(LoginActivity.this,
                                    store.getSTOREID(), response));
                            finish();
                        } else {
                            showErrorMessage("Invalid Username or Password");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only network failures and HTTP 404 responses fetch a server-supplied
                        // error text; it is requested on the IO scheduler and shown on the main
                        // thread.
                        if (e instanceof RetrofitException) {
                            RetrofitException error = (RetrofitException) e;
                            if (error.getKind() == RetrofitException.Kind.NETWORK || error.getResponse() != null && error.getResponse().code() == 404) {
                                errorApi.errorMessage()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Subscriber<CustomErrorMessageResponse>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // When the message request itself fails with an HTTP
                                                // response, its error body is read and parsed with
                                                // Gson as the same message type, and that error text
                                                // is shown.
                                                if (e instanceof RetrofitException && ((RetrofitException) e).getResponse() != null) {
                                                    try {
                                                        RetrofitException error = (RetrofitException) e;
                                                        // Reading the body can throw IOException, which is
                                                        // only printed.
                                                        String errorString = error.getResponse().errorBody().string();
                                                        CustomErrorMessageResponse response = Factory.gson().fromJson(errorString, CustomErrorMessageResponse.class);
                                                        showErrorMessage(response.error);

                                                    } catch (IOException e1) {
                                                        e1.printStackTrace();
                                                    }

                                                }


                                            }

                                            @Override
                                            public void onNext(CustomErrorMessageResponse response) {
                                                showErrorMessage(response.error);
                                            }
                                        });

                            }
                        }
                        // The base subscriber's handling always runs, even when a custom message
                        // was requested above.
                        super.onError(e);
                    }


                });

    }

    /**
     * Posts to the UI thread because it is called from inside flatMap, whose thread is set by the
     * store lookup rather than by the main-thread observeOn applied later.
     */
    private void setUsernameError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmailView.setError(getString(R.string.error_username_unrecognized));
            }
        });
    }

    /**
     * Each failing field shows its collated message: inline on an EditText, otherwise as a long
     * toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
