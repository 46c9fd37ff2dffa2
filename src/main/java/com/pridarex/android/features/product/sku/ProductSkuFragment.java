/*
 * The screen is built in a fixed order. onCreate reads the id from the arguments. onViewCreated
 * injects the clients and ids, wires the adapter to the shared items list and starts the request.
 * The response then refills that list in place. The request goes through the secure client with
 * the store id, entry id and catalog id, and errors are passed to ErrorHandlingSubscriber.
 */
package com.pridarex.android.features.product.sku;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridarex.android.R;
import com.pridarex.android.adapters.DividerItemDecoration;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.ProductDetailResponse;
import com.pridarex.android.data.models.Sku;
import com.pridarex.android.features.home.BaseHomeFragment;
import com.pridarex.android.features.product.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;

/**
 * Loads one product by catalog entry id and lists it with its SKUs. Tapping a SKU opens that SKU's
 * detail screen.
 */
public class ProductSkuFragment extends BaseHomeFragment implements
        ProductSkuListDelegate.ItemClickedListener {

    private static final String KEY_CATALOG_ENTRY_ID = "KEY_PART_NUMBER";

    /**
     * The catalog entry id travels in the arguments, so it is still there after the fragment is
     * recreated.
     */
    public static ProductSkuFragment newInstance(String catalogEntryId) {
        Bundle bundle = new Bundle();
        ProductSkuFragment fragment = new ProductSkuFragment();
        bundle.putString(KEY_CATALOG_ENTRY_ID, catalogEntryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // catalogEntryId stays null when the fragment was made without arguments.
            catalogEntryId = getArguments().getString(KEY_CATALOG_ENTRY_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_subdetail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before loadData, which reads apiSecure, storeId and catalogId.
        this.getUserComponent().inject(this);

        // The adapter receives the same items list that setData later clears and refills, so
        // notifyDataSetChanged alone is enough to show new data.
        adapter = new ProductSkuAdapter(
                this.getActivity(),
                items,
                this);

        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        loadData();
    }

    @Inject
    IApiClient api;

    @Inject
    @Named("store_id")
    String storeId;

    @Inject
    @Named("catalogId")
    String catalogId;

    @Inject
    ISecureClient apiSecure;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * This is a raw list because it holds both the catalog entry view and its Sku objects; the
     * adapter's delegates tell them apart by type.
     */
    private List items = new ArrayList();

    private ProductSkuAdapter adapter;

    /**
     * Holds the latest response; onNext assigns it before calling setData, which reads it.
     */
    private ProductDetailResponse data;

    private String catalogEntryId;

    private Subscription subscription;

    private void loadData() {

        // The subscription is kept so that onDestroyView can cancel it.
        subscription = apiSecure
                .productDetailById(storeId, catalogEntryId, catalogId)
                .subscribe(new ErrorHandlingSubscriber<ProductDetailResponse>(getActivity()) {
                    @Override
                    public void onNext(ProductDetailResponse response) {
                        ProductSkuFragment.this.data = response;
                        setData();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // An answer still pending is dropped with the view; onViewCreated loads again.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    private void setData() {

        // Clearing first keeps a repeated load from appending duplicates. The product entry goes
        // first, at position 0, followed by each of its SKUs, so a product with three SKUs gives
        // four items. An empty catalog entry view list makes get(0) throw.
        items.clear();

        items.add(data.getCatalogEntryView().get(0));
        items.addAll(data.getCatalogEntryView().get(0).getSkus());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSkuClicked(Sku sku) {
        // The SKU's own unique id opens its detail page, not this product's id.
        startActivity(ProductDetailActivity.newIntent(
                getActivity(), sku.getSKUUniqueID()));
    }
}
