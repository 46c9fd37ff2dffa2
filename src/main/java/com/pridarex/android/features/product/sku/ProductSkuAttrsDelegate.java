/*
 * Shows one Attribute as a row, with its name as the title and its first value as the description,
 * inside a list of mixed items. The adapter asks isForViewType for each position, then creates
 * holders from the attribute row layout and binds them. Tapping any row calls the shared click
 * listener with no arguments.
 */
package com.pridarex.android.features.product.sku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class ProductSkuAttrsDelegate implements AdapterDelegate<List<?>> {

    private Activity activity;
    private LayoutInflater inflater;
    private ProductSkuPriceDelegate.ItemClickListener listener;

    /**
     * The listener may be null, in which case taps are ignored. The inflater is taken from the
     * activity once and reused for every row.
     */
    public ProductSkuAttrsDelegate(Activity activity, @Nullable ProductSkuPriceDelegate.ItemClickListener cl) {
        this.activity = activity;
        this.listener = cl;
        this.inflater = this.activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        // Claims every Attribute item; other item types are left to other delegates.
        return items.get(position) instanceof Attribute;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing attachToRoot as false leaves adding the row to the RecyclerView itself.
        return new ItemViewHolder(
                inflater.inflate(R.layout.view_item_product_sku_attr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, int position,
            @NonNull RecyclerView.ViewHolder holder) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The cast holds because isForViewType accepted only an Attribute at this position. The
        // attribute needs at least one value, or get(0) fails.
        Attribute attr = (Attribute) items.get(position);
        String title = attr.getName();
        String desc = attr.getValues().get(0).getValues();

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
            // The click listener is set once per holder, not per bind, so it survives recycling
            // and does not say which row was tapped.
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
