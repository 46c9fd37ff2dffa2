/*
 * Saripaar rule that accepts a username only when the API lists at least one store for it. isValid
 * blocks until the store lookup emits its first response. It remembers the first store's id on
 * success and any exception on failure. getMessage then reports that exception's text or the
 * generic unrecognized-username message.
 */
package com.pridarex.android.features.login;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.mobsandgeeks.saripaar.QuickRule;
import com.pridarex.android.R;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.data.models.UserStoreResponse;
import com.pridarex.android.data.request.UserStoreRequestBody;
import com.pridarex.android.modules.MainComponent;

import javax.inject.Inject;

public class UsernameValidRule extends QuickRule<AutoCompleteTextView> {

    @Inject
    IApiClient api;


    /**
     * Last lookup failure; cleared after any call that got a response, so getMessage reflects only
     * the latest isValid.
     */
    Exception e;

    /**
     * Id of the first store from the most recent passing check; it is not cleared when a later
     * check fails.
     */
    String storeId;

    protected UsernameValidRule(int errorMessageId, MainComponent mainComponent) {

        super(errorMessageId);
        // Injection happens in the constructor, so api is set before Saripaar can call isValid.
        mainComponent.inject(this);
    }

    @Override
    public boolean isValid(final AutoCompleteTextView view) {

        UserStoreResponse response;
        try {
            // toBlocking().first() waits on the calling thread; any failure, including an empty
            // response stream, is caught and makes the rule fail.
            response = api.userStore(new UserStoreRequestBody(view.getText().toString()))
                    .toBlocking()
                    .first();
        } catch (Exception e) {
            this.e = e;
            return false;
        }
        e = null;
        if (response.getStoreDetails() != null
                && !response.getStoreDetails().getStores().isEmpty()) {
            storeId = response.getStoreDetails().getStores().get(0).getSTOREID();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getMessage(Context context) {

        if (e != null) {
            return e.getMessage();
        }

        return context.getString(R.string.error_username_unrecognized);
    }
}
