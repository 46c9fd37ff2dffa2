/*
 * Shows the favorite lists for the current store and stored username, lets the user add a list,
 * and opens a list's details. Dependencies are injected in onViewCreated before the first
 * loadData, which fetches lists from the secure client and fills the adapter and empty label. The
 * options-menu action opens a name dialog whose create request reloads on success. A row tap
 * starts FavoriteActivity for a result, and an OK result for FAV_REQUEST_CODE reloads again.
 */
package com.pridarex.android.features.favorite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.pridarex.android.R;
import com.pridarex.android.adapters.DividerItemDecoration;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.FavoriteResponse;
import com.pridarex.android.data.models.NewFavListResponse;
import com.pridarex.android.data.models.RequisitionDataBeansResult;
import com.pridarex.android.data.request.FavoriteCreateListBody;
import com.pridarex.android.features.home.BaseHomeFragment;
import com.pridarex.android.modules.Prefs;

import javax.inject.Inject;
import javax.inject.Named;

public class FavoriteFragment extends BaseHomeFragment implements FavoriteAdapter.ItemClickedListener {

    /**
     * Request code that routes FavoriteActivity's result back to this fragment in
     * onActivityResult.
     */
    public static final int FAV_REQUEST_CODE = 112;

    /**
     * Arguments are an empty Bundle; this class reads nothing from them.
     */
    public static FavoriteFragment newInstance() {
        Bundle bundle = new Bundle();
        FavoriteFragment fragment = new FavoriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.listFavorite)
    RecyclerView listFavorite;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;

    @Inject
    IApiClient api;
    @Inject
    ISecureClient apiSecure;
    @Inject
    @Named("store_id")
    String storeId;
    @Inject
    Prefs prefs;

    FavoriteAdapter adapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Last response received. It is written on every load, including one whose list is null.
     */
    private FavoriteResponse data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options-menu callbacks below are not called, so the new-list action
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to happen before loadData, which reads prefs, apiSecure and storeId;
        // injecting after it would leave those fields null.
        getUserComponent().inject(this);

        adapter = new FavoriteAdapter(this);
        listFavorite.setAdapter(adapter);
        listFavorite.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listFavorite.setLayoutManager(mLayoutManager);

        loadData();
    }

    private void loadData() {
        // With no stored username, the request goes out with an empty user string.
        String user = prefs.contains("username") ? prefs.username() : "";
        apiSecure.favorites(storeId, user).subscribe(new ErrorHandlingSubscriber<FavoriteResponse>(getActivity()) {
            @Override
            public void onNext(FavoriteResponse data) {
                FavoriteFragment.this.data = data;
                // A null list leaves the adapter and the empty label as they were, so a previous
                // result stays on screen.
                if (data.getRequisitionDataBeansResult() == null) return;
                adapter.setAll(data.getRequisitionDataBeansResult());

                // INVISIBLE rather than GONE keeps the label's layout space when rows exist.
                if (adapter.getList().size() == 0) {
                    txtEmpty.setVisibility(View.VISIBLE);
                } else {
                    txtEmpty.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_favorite_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the new-list action is consumed; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_fav_new) {
            newFavoriteList();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void newFavoriteList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.title_dialog_fav_list_new));

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_fav_new, null, false);
        final EditText input = (EditText) inflate.findViewById(R.id.input);

        builder.setView(inflate);
        // The listener is null here. The real one is attached in onShow, because the dialog's
        // button only exists after show.
        builder.setPositiveButton(R.string.ok, null);

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Own click listener so the dialog stays open while the name is empty
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an empty name is refused. The check does not trim, so a name made
                        // of spaces passes.
                        if (input.getText() == null || Strings.isNullOrEmpty(input.getText().toString())) {
                            input.setError(getString(R.string.feild_required));
                            return;
                        }

                        // The dialog closes before the request starts. On success loadData
                        // refetches, so the new list appears from the server's data rather than
                        // being added locally.
                        dialog.dismiss();
                        apiSecure.createFavoritesList(storeId, new FavoriteCreateListBody(input.getText().toString()))
                                .subscribe(new ErrorHandlingSubscriber<NewFavListResponse>(getActivity()) {
                                    @Override
                                    public void onNext(NewFavListResponse response) {
                                        FavoriteFragment.this.loadData();
                                    }
                                });
                    }
                });
            }
        });

        dialog.show();
    }

    @Override
    public void onItemClicked(RequisitionDataBeansResult data) {
        // The clicked list is passed to FavoriteActivity through its intent. The result comes back
        // tagged with FAV_REQUEST_CODE.
        startActivityForResult(FavoriteActivity.newIntent(getActivity(), data), FAV_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for this request code are handled here even when not OK. A cancelled detail
        // screen therefore causes no reload, and nothing reaches the superclass.
        if (requestCode == FAV_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                loadData();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
