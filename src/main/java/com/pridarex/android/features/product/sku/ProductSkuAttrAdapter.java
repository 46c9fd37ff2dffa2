/*
 * Recycler adapter for SKU attributes and prices that routes each item to the attribute delegate
 * or the price delegate, both of which report taps to the same click listener.
 */
package com.pridarex.android.features.product.sku;

import android.app.Activity;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.List;

public class ProductSkuAttrAdapter extends ListDelegationAdapter<List<?>> {

    public ProductSkuAttrAdapter(Activity activity,
            List<?> items,
            ProductSkuPriceDelegate.ItemClickListener clickListener) {
        // addDelegate returns the manager, so the calls chain, and the attribute delegate is
        // registered first.
        delegatesManager.addDelegate(new ProductSkuAttrsDelegate(activity,
                clickListener))
                .addDelegate(new ProductSkuPriceDelegate(activity,
                        clickListener));
        setItems(items);
    }
}
