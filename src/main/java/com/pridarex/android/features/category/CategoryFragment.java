/*
 * Lists the children of one catalog category in a three-column grid and decides where a tap leads.
 * The starting category comes from the fragment arguments, as either a parent id or a name.
 * onViewCreated injects dependencies and fetches the children, by id from the api client or by
 * name from the secure client. It then either fills the adapter or, when there are no children,
 * replaces this screen with a product list. A tapped tile triggers another children lookup. That
 * opens a nested category screen when children exist, and a product list when none come back or
 * the server answers 404.
 */
package com.pridarex.android.features.category;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridarex.android.R;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.data.models.CatalogGroupView;
import com.pridarex.android.data.models.TopCategoriesResponse;
import com.pridarex.android.features.home.BaseHomeFragment;
import com.pridarex.android.features.product.ProductActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryFragment extends BaseHomeFragment implements CategoryAdapter.ItemClickedListener {

    private static final String KEY_PARENT = "parent_id";
    private static final String KEY_CATEGORY_SEARCH = "keySearch";
    /**
     * Recreated in each onViewCreated, with this fragment as its click listener.
     */
    CategoryAdapter adapter;
    @Inject
    IApiClient api;
    @Inject
    @Named("store_id")
    String storeId;
    @Inject
    ISecureClient secureClient;
    /**
     * Injected, but replaced in onViewCreated when a parent id or name is set. The injected
     * observable is subscribed only when neither is set.
     */
    @Inject
    Observable<TopCategoriesResponse> response;
    @BindView(R.id.listCategories)
    RecyclerView listCategories;
    /**
     * onCreate sets at most one of these. The no-argument newInstance leaves both null.
     */
    String parentId, catName;
    Subscription subscription;

    /**
     * Without arguments, onViewCreated subscribes the injected response observable as it is.
     */
    public static CategoryFragment newInstance() {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CategoryFragment newInstance(String parentId) {
        Bundle args = new Bundle();
        args.putString(KEY_PARENT, parentId);

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CategoryFragment newInstanceForName(String name) {
        Bundle args = new Bundle();
        args.putString(KEY_CATEGORY_SEARCH, name);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent id wins when present. Otherwise the name key is read, which yields null if it
        // was never put.
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_PARENT)) {
                parentId = getArguments().getString(KEY_PARENT);
            } else {
                catName = getArguments().getString(KEY_CATEGORY_SEARCH);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come first, since api, secureClient, storeId and response are set only by
        // it and are used just below.
        getApp().getUserComponent().inject(this);
        adapter = new CategoryAdapter(this);
        listCategories.setAdapter(adapter);
        listCategories.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        if (parentId != null) {
            // The request runs on an io thread and the results return on the main thread, where
            // onNext touches the adapter and the activity.
            response = api.subCategories(storeId, parentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else if (catName != null) {
            // The shop host prefix is stripped so the secure client receives a path. A name
            // without that prefix is passed unchanged.
            response = secureClient.subCategoriesName(catName.replace("https://shop.example/", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        subscription = response.subscribe(new ErrorHandlingSubscriber<TopCategoriesResponse>(getActivity()) {
            @Override
            public void onNext(TopCategoriesResponse response) {
                // An empty result means this category has no children. The screen closes and the
                // product list for the category opens: parentId, or by name the last segment of
                // the name's path, as in "https://shop.example/.../byParentCategory/10011".
                if (response.getCatalogGroupView().size() == 0) {
                    String categoryId = parentId == null && catName != null ? Uri.parse(catName).getLastPathSegment() : parentId;
                    getActivity().finish();
                    startActivity(ProductActivity.newIntent(getActivity(), categoryId, null));
                } else {
                    List<CatalogGroupView> list = new ArrayList<>();
                    for (int i = 0; i < response.getCatalogGroupView().size(); i++) {
                        CatalogGroupView group = response.getCatalogGroupView().get(i);
                        // When the response's resource id contains @top, only groups whose parent
                        // id list is null or empty are kept, so only root groups show. Other
                        // responses keep every group. For example, groups with parent ids null,
                        // empty and [10] leave only the first two.
                        if (response.getResourceId().contains("@top")) {
                            if (group.getParentCatalogGroupID()==null || group.getParentCatalogGroupID().size() == 0) {
                                list.add(group);
                            }
                        } else {
                            list.add(group);
                        }
                    }
                    adapter.setAll(list);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // An answer still pending is dropped with the view; onViewCreated asks again.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(final CatalogGroupView item) {
        // Unlike the load in onViewCreated, this lookup sets no schedulers and keeps no
        // subscription.
        api.subCategories(storeId, item.getUniqueID()).subscribe(new ErrorHandlingSubscriber<TopCategoriesResponse>(getActivity()) {
            @Override
            public void onNext(TopCategoriesResponse response) {
                if (response.getCatalogGroupView().size() == 0) {
                    startActivity(ProductActivity.newIntent(getActivity(), item.getUniqueID(), null));
                } else {
                    startActivity(CategoryActivity.newIntent(getActivity(), item.getUniqueID()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A 404 for the tapped group is read as having no children. The subscriber is
                // completed instead of showing an error, and the product list opens as it does for
                // an empty answer. Any other error goes to ErrorHandlingSubscriber's handling.
                if (e instanceof RetrofitException && ((RetrofitException) e).getResponse() != null && ((RetrofitException) e).getResponse().code() == 404) {
                    onCompleted();
                    startActivity(ProductActivity.newIntent(getActivity(), item.getUniqueID(), null));
                } else {
                    super.onError(e);
                }
            }
        });
    }
}
