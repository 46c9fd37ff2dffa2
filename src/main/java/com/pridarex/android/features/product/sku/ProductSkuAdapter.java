/*
 * Recycler adapter for the SKU list that hands each item of a mixed-type list to either the header
 * delegate or the list delegate, based on each delegate's own type check.
 */
package com.pridarex.android.features.product.sku;

import android.app.Activity;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.List;

public class ProductSkuAdapter extends ListDelegationAdapter<List<?>> {

    public ProductSkuAdapter(Activity activity, List<?> items,
            ProductSkuListDelegate.ItemClickedListener clickedListener) {

        // The fragment passes its own items list here and later refills it in place before
        // notifying this adapter.
        delegatesManager.addDelegate(new ProductSkuHeaderDelegate(activity));
        delegatesManager.addDelegate(new ProductSkuListDelegate(activity,clickedListener));
        setItems(items);
    }
}
