/*
 * Shows the store's order history as a vertical RecyclerView list. onViewCreated injects the API
 * clients and store id, starts the history request, then builds the adapter over the shared items
 * list and attaches it. Each response, delivered on the main thread, replaces the list contents
 * and notifies the adapter. onDestroyView cancels the request.
 */
package com.pridarex.android.features.home;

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
import com.pridarex.android.data.models.OrderHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrdersFragment extends BaseHomeFragment {
    @BindView(R.id.list)
    RecyclerView list;

    @Inject
    @Named("store_id")
    String storeId;

    @Inject
    IApiClient api;

    @Inject
    ISecureClient apiSecure;

    /**
     * The adapter holds this same list object; setData changes its contents instead of replacing
     * it, so the adapter sees new orders once notified.
     */
    List items = new ArrayList<>();
    private OrdersAdapter adapter;
    private Subscription ordersSubscription;

    /**
     * The fragment gets an empty arguments Bundle; no parameters are passed in.
     */
    public static OrdersFragment newInstance() {
        Bundle fragmentArgs = new Bundle();
        OrdersFragment fragment = new OrdersFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_orders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getUserComponent().inject(this);

        // The request starts before adapter is assigned, but observeOn posts results to the main
        // thread, which is still running this method, so setData runs only after the adapter
        // exists.
        loadData();
        adapter = new OrdersAdapter(getActivity(), items);
        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void loadData() {

        // onViewCreated injects first, because this call reads apiSecure and storeId. Only
        // onNext is overridden; errors and completion are left to ErrorHandlingSubscriber.
        ordersSubscription = apiSecure.orderHistory(storeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<OrderHistoryResponse>(getActivity()) {
                    @Override
                    public void onNext(OrderHistoryResponse data) {
                        setData(data);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // An order history that arrives after the view is gone is dropped.
        ordersSubscription.unsubscribe();
        super.onDestroyView();
    }

    private void setData(OrderHistoryResponse data) {
        // Clearing first makes each response fully replace the shown orders; for example, 5 shown
        // orders and a response of 2 leave exactly 2.
        items.clear();
        items.addAll(data.getOrder());
        adapter.notifyDataSetChanged();
    }
}
