/*
 * Inflates the profile layout. Once the view exists, the fragment injects itself from the user
 * component and fills the text views from the hosting HomeActivity: the user's name and first
 * email when those details have loaded, and the store's name, address, phone and email from prefs.
 * Nothing is requested from the network here, so the screen shows what HomeActivity held when the
 * view was made and does not update after that.
 */
package com.pridarex.android.features.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.Store;
import com.pridarex.android.data.models.UserDetailResponse;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows the signed-in user's name and email and their store's details. It reads what HomeActivity
 * already holds, so it must be hosted by HomeActivity.
 */
public class ProfileFragment extends BaseHomeFragment {

    @Inject
    IApiClient api;

    @Inject
    @Named("store_id")
    String storeId;

    @Inject
    ISecureClient apiSecure;

    /**
     * The argument bundle is empty, but setting it keeps the fragment's recreation by the
     * framework the same as a first start.
     */
    public static ProfileFragment newInstance() {
        Bundle fragmentArgs = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection happens in onViewCreated, so every injected field is still null in
        // onCreateView and any earlier callback.
        getUserComponent().inject(this);

        // The cast throws ClassCastException under any other host activity.
        HomeActivity activity = (HomeActivity) getActivity();

        // The user details stay null until HomeActivity's first user request has answered; the
        // user fields then keep their empty layout text.
        UserDetailResponse user = activity.getUserDetails();
        if (user != null) {
            ((TextView) view.findViewById(R.id.txtProfileName)).setText(user.getName());
            ((TextView) view.findViewById(R.id.txtProfileEmail)).setText(user.getEmail1());
        }

        // The address reads as in the drawer header: first address line, then "zip,city".
        Store store = activity.getPrefs().userStore();
        ((TextView) view.findViewById(R.id.txtStoreName)).setText(store.getSTORENAME());
        ((TextView) view.findViewById(R.id.txtStoreAddress)).setText(
                store.getADDRESS1() + "\n" + store.getZIPCODE() + "," + store.getCITY());
        ((TextView) view.findViewById(R.id.txtStorePhone)).setText(store.getPHONE());
        ((TextView) view.findViewById(R.id.txtStoreEmail)).setText(store.getEMAIL());
    }
}
