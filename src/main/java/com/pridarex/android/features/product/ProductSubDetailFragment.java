/*
 * Shows the first catalog entry of a product detail response as a vertical list: the entry, then,
 * if it has attributes, a "Specification" row followed by each attribute. The response comes in as
 * a JSON string argument and is parsed in onCreate. onViewCreated then injects dependencies,
 * builds the adapter and calls setData, which needs both data and adapter to be set.
 */
package com.pridarex.android.features.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridarex.android.R;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.ProductDetailResponse;
import com.pridarex.android.features.home.BaseHomeFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ProductSubDetailFragment extends BaseHomeFragment {

    private static final String KEY_PRODUCT_DATA = "product_data";
    @Inject
    IApiClient api;
    @Inject
    ISecureClient apiSecure;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Raw list because it mixes a CatalogEntryView, a String and attribute objects.
     */
    List items = new ArrayList<>();
    private ProductSubDetailAdapter adapter;
    private ProductDetailResponse data;

    @Inject
    @Named("store_id")
    String storeId;

    /**
     * data must be a JSON form of ProductDetailResponse, since onCreate parses it with Gson into
     * that class.
     */
    public static ProductSubDetailFragment newInstance(String data) {

        Bundle args = new Bundle();
        ProductSubDetailFragment fragment = new ProductSubDetailFragment();
        args.putString(KEY_PRODUCT_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If there are no arguments, data stays null and setData later throws
            // NullPointerException.
            data = Factory.gson().fromJson(getArguments().getString(KEY_PRODUCT_DATA),
                    ProductDetailResponse.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_subdetail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, so api, apiSecure and storeId are null until the view is
        // created.
        getUserComponent().inject(this);

        adapter = new ProductSubDetailAdapter(getActivity(), items);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        setData();
    }

    private void setData() {
        items.clear();
        // Needs at least one catalog entry; get(0) throws on an empty list. Only the first entry
        // is ever shown.
        items.add(data.getCatalogEntryView().get(0));
        if (data.getCatalogEntryView().get(0).getAttributes() != null &&
                !data.getCatalogEntryView().get(0).getAttributes().isEmpty()) {
            // Adds the heading as a plain String row; it is not a CatalogEntryView, so the header
            // delegate does not take it.
            items.add("Specification");
            items.addAll(data.getCatalogEntryView().get(0).getAttributes());
        }
        // Called after clear and add, so the adapter redraws every row, with no per-item change
        // events.
        adapter.notifyDataSetChanged();
    }
}
