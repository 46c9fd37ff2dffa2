/*
 * Registers three delegates, each deciding which items it draws, and then hands the list to be
 * shown.
 */
package com.pridarex.android.features.product;

import android.app.Activity;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.List;

public class ProductSubDetailAdapter extends ListDelegationAdapter<List<?>> {

    public ProductSubDetailAdapter(Activity activity, List<?> items) {
        // The header delegate takes the CatalogEntryView rows.
        delegatesManager.addDelegate(new ProductDetailHeaderDelegate(activity));
        delegatesManager.addDelegate(new SpecificationDelegate(activity));
        delegatesManager.addDelegate(new AttributeDelegate(activity));
        setItems(items);
    }
}
