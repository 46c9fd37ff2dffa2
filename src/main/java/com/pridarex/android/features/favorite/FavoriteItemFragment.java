/*
 * Shows a favorites list passed in as JSON in the fragment's arguments and lets the user open, add
 * to cart or delete its items. newInstance stores the list; onViewCreated injects dependencies,
 * builds the adapter with a swipe helper, then reads the list back and sets the empty message.
 * Adapter callbacks come back here: a tap opens product details, add-to-cart posts the item to the
 * cart, and a swipe sends a delete request, removing the row only after the server confirms. The
 * parsed data object is shared state, as the delete request needs its order id.
 */
package com.pridarex.android.features.favorite;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pridarex.android.R;
import com.pridarex.android.adapters.DividerItemDecoration;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.AddProductBarcodeBody;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.OrderItemsResult;
import com.pridarex.android.data.models.RequisitionDataBeansResult;
import com.pridarex.android.data.request.FavoriteDeleteBody;
import com.pridarex.android.features.home.BaseHomeFragment;
import com.pridarex.android.features.product.ProductDetailActivity;
import com.pridarex.android.helper.OnStartDragListener;
import com.pridarex.android.helper.SwipeTouchHelperCallback;

import javax.inject.Inject;
import javax.inject.Named;

public class FavoriteItemFragment extends BaseHomeFragment implements FavoriteItemAdapter.ItemClickedListener, OnStartDragListener {

    /**
     * Arguments key holding the JSON form of the favorites result.
     */
    private static final String KEY_ORDER_ITEMS = "order_items";
    @Inject
    IApiClient api;
    @Inject
    ISecureClient apiSecure;
    @Inject
    @Named("store_id")
    String storeId;
    @Inject
    @Named("imageEndPoint")
    String imageEndPoint;

    @BindView(R.id.listFavorite)
    RecyclerView listFavorite;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    FavoriteItemAdapter adapter;

    private RequisitionDataBeansResult data;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * The whole result is stored as a JSON string, so its type must round-trip through Gson for
     * loadData to read it back.
     */
    public static FavoriteItemFragment newInstance(RequisitionDataBeansResult result) {
        Bundle arguments = new Bundle();
        FavoriteItemFragment fragment = new FavoriteItemFragment();
        arguments.putString(KEY_ORDER_ITEMS, new Gson().toJson(result));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come first: the adapter built next takes storeId, imageEndPoint and
        // apiSecure from the injected fields.
        getUserComponent().inject(this);

        adapter = new FavoriteItemAdapter(this, storeId, imageEndPoint, apiSecure, getActivity());
        listFavorite.setAdapter(adapter);
        listFavorite.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        listFavorite.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The swipe callback drives the adapter's onItemDismiss, which calls back into
        // onItemDeleted here.
        ItemTouchHelper.Callback callback =
                new SwipeTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(listFavorite);
        loadData();
    }

    private void loadData() {
        // Without arguments nothing loads, data stays null and the empty message keeps its layout
        // visibility.
        if (getArguments() != null) {

            data = new Gson().fromJson(getArguments().getString(KEY_ORDER_ITEMS), RequisitionDataBeansResult.class);
            // A null item list leaves the adapter empty, which then shows the empty message.
            if (data.getOrderItemsResult() != null)
                adapter.setAll(data.getOrderItemsResult());
            if (adapter.getList().size() == 0)
                txtEmpty.setVisibility(View.VISIBLE);
            else
                txtEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemClicked(OrderItemsResult item) {
        // Opens product details for the item's catentry ID, passing true as the third argument.
        startActivity(ProductDetailActivity.newIntent(getActivity(), item.getCatentryID(), true));
    }

    @Override
    public void onAddToCartClicked(OrderItemsResult item) {
        AddProductBarcodeBody body = new AddProductBarcodeBody();
        // The cart request carries one order item with the favorite's stored quantity and catentry
        // ID.
        body.getOrderItem().add(new OrderItem(item.getQuantity(), item.getCatentryID()));

        apiSecure.addProductByCode(storeId, body).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
            @Override
            public void onNext(Object o) {
                // Runs only when the add succeeds; failures go to the base subscriber's error
                // handling.
                cartItemAdded();
                Toast.makeText(getActivity(), "Product has been successfully added to cart!", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        mItemTouchHelper.startDrag(holder);
    }

    @Override
    public void onItemDeleted(final OrderItemsResult item, final int position) {
        FavoriteDeleteBody body = new FavoriteDeleteBody(item.getCatentryID(), item.getOrderItemId(), "0");
        // The order id comes from data, so this relies on loadData having parsed the arguments.
        apiSecure.favoritesDelete(storeId, data.getOrderId(), body).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
            @Override
            public void onNext(Object o) {
                // The row leaves the backing list only after the server confirms the delete. It is
                // found again by item, as other rows may have gone since the swipe.
                int index = adapter.getList().indexOf(item);
                adapter.getList().remove(index);
                adapter.notifyItemRemoved(index);
                // Marks the host activity's result as OK so whoever started it can tell a favorite
                // was removed.
                getActivity().setResult(Activity.RESULT_OK);
                Toast.makeText(getActivity(), "Item deleted from favorites", Toast.LENGTH_LONG).show();
                // Same empty-state rule as loadData, checked again after the removal.
                if (adapter.getList().size() == 0)
                    txtEmpty.setVisibility(View.VISIBLE);
                else
                    txtEmpty.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the item's row is rebound, which brings the swiped-away item back
                // into view.
                adapter.notifyItemChanged(adapter.getList().indexOf(item));
            }
        });
    }

}
