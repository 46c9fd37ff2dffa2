/*
 * Renders one row per Sku in a delegating RecyclerView adapter, and each row holds its own
 * horizontal list. onBindViewHolder rebuilds that inner list from the Sku's attributes followed by
 * one price string, and the inner adapter displays it. Taps on the row's list, or a price cell
 * click reported through itemClicked, pass the bound Sku to the ItemClickedListener given at
 * construction. A null listener makes those taps do nothing.
 */
package com.pridarex.android.features.product.sku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.pridarex.android.R;
import com.pridarex.android.adapters.DividerItemDecoration;
import com.pridarex.android.data.models.Sku;

import java.util.ArrayList;
import java.util.List;

public class ProductSkuListDelegate implements AdapterDelegate<List<?>> {

    private Activity activity;
    private LayoutInflater inflater;
    private ItemClickedListener listener;

    public interface ItemClickedListener{
        void onSkuClicked(Sku sku);
    }

    public ProductSkuListDelegate(Activity activity,ItemClickedListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = activity.getLayoutInflater();
    }


    @Override
    public boolean isForViewType(@NonNull List list, int position) {
        return list.get(position) instanceof Sku;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.view_item_product_sku_list, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull List list, int position, @NonNull RecyclerView.ViewHolder holder) {
        ItemViewHolder h = (ItemViewHolder) holder;
        Sku p = (Sku) list.get(position);

        // Holders are recycled, so the previous Sku's entries are cleared before the new ones are
        // added. The additions go into items, the list the inner adapter was built with.
        h.adapter.getItems().clear();
        h.items.addAll(p.getAttributes());
        // A missing or empty price still adds a trailing entry of "0.00", so each row ends with a
        // price cell. For example, a Sku with two attributes and no price gives three entries.
        if (p.getSKUitemPrice()!=null && !p.getSKUitemPrice().isEmpty()) {
            h.items.add(p.getSKUitemPrice());
        }else{
            h.items.add("0.00");
        }

        // Stored so the click handlers, created once in the constructor, report whichever Sku the
        // holder shows now.
        h.sku = p;
        h.adapter.notifyDataSetChanged();

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements  ProductSkuPriceDelegate.ItemClickListener{


        @BindView(R.id.list)
        RecyclerView list;

        final List items = new ArrayList<>();

        ProductSkuAttrAdapter adapter;

        public Sku sku;


        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
            // Turned off so the inner horizontal list does not take part in nested scrolling with
            // its parent.
            list.setNestedScrollingEnabled(false);
            list.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.HORIZONTAL));
            list.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
            // The holder passes itself as the ProductSkuPriceDelegate.ItemClickListener that the
            // adapter takes, which leads into itemClicked below.
            adapter = new ProductSkuAttrAdapter(activity,items,this);
            list.setAdapter(adapter);
            list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onSkuClicked(sku);
                    }
                }
            });
        }



        /**
         * Forwards the Sku from the latest bind to the outer listener; before the first bind that
         * Sku is null.
         */
        @Override
        public void itemClicked() {
            if (listener!=null) {
                listener.onSkuClicked(sku);
            }
        }
    }

}
