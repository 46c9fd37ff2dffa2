/*
 * Shows an Attribute as a row with its name and its second value, using the attribute row layout.
 * It follows the same create-then-bind flow as the attribute delegate and forwards every row tap
 * to the shared click listener when one is set.
 */
package com.pridarex.android.features.product.sku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.pridarex.android.R;
import com.pridarex.android.data.models.Attribute;

import java.util.List;

class ProductSkuColorDelegate implements AdapterDelegate<List<?>> {

    private Activity activity;
    private LayoutInflater inflater;
    private ProductSkuPriceDelegate.ItemClickListener listener;

    /**
     * The listener is stored as given, and onClick checks it for null before calling it.
     */
    public ProductSkuColorDelegate(Activity activity, ProductSkuPriceDelegate.ItemClickListener ls) {
        this.activity = activity;
        this.listener = ls;
        this.inflater = this.activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        // Matches on type alone, accepting the same Attribute items as the attribute delegate.
        return items.get(position) instanceof Attribute;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // It inflates the same row layout as the attribute delegate, so the holder binds the same
        // txtTitle and txtDesc ids.
        return new ItemViewHolder(
                inflater.inflate(R.layout.view_item_product_sku_attr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, int position,
            @NonNull RecyclerView.ViewHolder holder) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Attribute attr = (Attribute) items.get(position);
        String title = attr.getName();
        // Index 1 reads the second value, so every Attribute bound here needs at least two values;
        // with only one, get(1) fails.
        String desc = attr.getValues().get(1).getValues();

        itemHolder.txtTitle.setText(title);
        itemHolder.txtDesc.setText(desc);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set per holder at creation, so it fires with no position or item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.itemClicked();
                    }
                }
            });
        }
    }

}
