/*
 * Drives the login screen through Robolectric. submit fills the email and password fields on a
 * freshly launched LoginActivity, sets the save-password toggle and taps sign-in. Each test then
 * waits for the screen to finish, for an error on a field, or for an alert dialog whose message it
 * reads through dialogText. Tests that sign in either take the HomeActivity started next or
 * relaunch LoginActivity to see what the earlier sign-in left in the fields.
 */
package com.pridarex.android.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.features.home.HomeActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends ShopTest {

    private LoginActivity login;

    /**
     * Always launches a new screen and keeps it in the login field, so the anonymous callables in
     * the tests read whichever screen the current test submitted on.
     */
    private void submit(String username, String password, boolean savePassword) {
        login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Set before the tap so the sign-in sees the chosen save-password state.
        login.toggleSavePassword.setChecked(savePassword);
        click(login.findViewById(R.id.email_sign_in_button));
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string when the newest dialog is not a support AlertDialog or has been
        // dismissed, so a stale dialog never satisfies a wait.
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return "";
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private static void awaitDialog(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A substring match, so a test need only name a fragment of the message, such as
                // "password".
                return dialogText().contains(text);
            }
        });
    }

    @Test
    public void signInOpensHomeAndKeepsTheSavedPassword() throws Exception {
        submit("demo", "demo123", true);
        // A successful sign-in is recognised by the login screen finishing; the HomeActivity it
        // started is then taken with next.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        HomeActivity home = next(login, HomeActivity.class);
        assertEquals("10151", home.getIntent().getStringExtra("store_id"));
        assertNotNull(home.getApp().getUserComponent());

        // The toggle was on, so a relaunched screen comes up with both fields filled from the
        // earlier sign-in.
        LoginActivity again = launch(LoginActivity.class);
        assertEquals("demo", again.mEmailView.getText().toString());
        assertEquals("demo123", again.mPasswordView.getText().toString());
    }

    @Test
    public void storeUnderOPDNZSignsInWithItsCatalog() throws Exception {
        submit("aroha", "aroha123", false);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals("10181", next(login, HomeActivity.class).getIntent().getStringExtra("store_id"));
        assertEquals("24502", login.getApp().getMainComponent().catalogId());
    }

    @Test
    public void signInWithoutSavingClearsTheFields() throws Exception {
        submit("demo", "demo123", false);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // With the toggle off, a relaunched screen starts with both fields empty.
        LoginActivity again = launch(LoginActivity.class);
        assertEquals("", again.mEmailView.getText().toString());
        assertEquals("", again.mPasswordView.getText().toString());
    }

    @Test
    public void emptyFieldsShowTheValidatorMessage() {
        submit("", "", false);
        // Empty fields are caught before any sign-in: both fields carry an error, and no activity
        // is started.
        assertNotNull(login.mEmailView.getError());
        assertNotNull(login.mPasswordView.getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownUserMarksTheUsername() throws Exception {
        submit("nobody", "whatever", false);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The unknown name is reported as an error on the email field, not in a dialog,
                // and the error only arrives after the answer, hence the wait.
                return login.mEmailView.getError() != null;
            }
        });
        assertEquals(login.getString(R.string.error_username_unrecognized),
                login.mEmailView.getError().toString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        submit("demo", "wrong", false);
        awaitDialog("password");
        // The server's message is shown in a dialog, and the user stays on the login screen.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void storeThatAnswers404ShowsTheServerNoticeWithLinks() throws Exception {
        submit("legacy", "legacy123", false);
        awaitDialog("not available");
        // Advances the main looper by 200 ms of virtual time so that work posted after the dialog
        // appeared runs before the message's movement method and spans are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // Exactly two URLSpans must be present across the whole message text.
        assertEquals(2, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);
    }

    @Test
    public void forgotPasswordChecksTheNameAndSendsTheReset() throws Exception {
        login = launch(LoginActivity.class);
        click(login.findViewById(R.id.txtForget));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.input);
        // Tapping OK with nothing typed does not send the request; the input is marked as
        // required.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(login.getString(R.string.feild_required), input.getError().toString());

        input.setText("demo");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitDialog(login.getString(R.string.msg_forgot_password_success));

        // A second round in a fresh dialog with an unknown name expects a message that contains
        // that name.
        click(login.findViewById(R.id.txtForget));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("nobody");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitDialog("nobody");
    }
}
