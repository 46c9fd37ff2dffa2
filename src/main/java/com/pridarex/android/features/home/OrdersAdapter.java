/*
 * Recycler adapter for order lists. It registers only the Order delegate, so every item in the
 * list must be an Order.
 */
package com.pridarex.android.features.home;

import android.app.Activity;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.List;

public class OrdersAdapter extends ListDelegationAdapter<List<?>> {

    public OrdersAdapter(Activity activity, List<?> items) {
        delegatesManager.addDelegate(new OrderItemDelegate(activity));
        setItems(items);
    }
}
