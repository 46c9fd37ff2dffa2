/*
 * Acts as one delegate for an AdapterDelegate-based RecyclerView adapter over a mixed List<?>. The
 * adapter asks isForViewType for each position, calls onCreateViewHolder to inflate a title row,
 * and calls onBindViewHolder to set the String at that position as the row's text. The inflater is
 * taken once from the activity at construction.
 */
package com.pridarex.android.features.product;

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

import java.util.List;

/**
 * Shows a plain String item as a title row. Every String in the list is claimed by this delegate.
 */
public class SpecificationDelegate implements AdapterDelegate<List<?>> {

    /**
     * Kept here only to obtain the inflater.
     */
    private Activity activity;
    private LayoutInflater inflater;

    public SpecificationDelegate(Activity activity) {
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        // Matching is by runtime type only, so any String at this position gets the title layout.
        return items.get(position) instanceof String;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OrderItemViewHolder(
                inflater.inflate(R.layout.view_item_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, int position,
            @NonNull RecyclerView.ViewHolder holder) {

        // The cast holds only because the adapter sends this delegate the holders it created in
        // onCreateViewHolder.
        OrderItemViewHolder itemHolder = (OrderItemViewHolder) holder;

        // isForViewType has already matched a String at this position, so this cast succeeds.
        String specification = (String) items.get(position);
        itemHolder.txtTitle.setText(specification);


    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its delegate.
     */
    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            // Binding must run before any bind call, because onBindViewHolder writes to txtTitle
            // right away.
            ButterKnife.bind(this, itemView);

        }
    }

}
