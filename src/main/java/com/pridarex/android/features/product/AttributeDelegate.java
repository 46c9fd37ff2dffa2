/*
 * Renders the Attribute2 items of a mixed list as rows showing a name and one value. isForViewType
 * claims a position when its item is an Attribute2. onCreateViewHolder inflates the row layout,
 * and the holder binds txtKey and txtValue through ButterKnife in its constructor.
 * onBindViewHolder casts both the holder and the item, so it may only receive positions this
 * delegate claimed.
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
import com.pridarex.android.data.models.Attribute2;

import java.util.List;

public class AttributeDelegate implements AdapterDelegate<List<?>> {

    private LayoutInflater inflater;
    private Activity activity;


    public AttributeDelegate(Activity activity) {
        this.activity = activity;
        // The inflater is fetched once here and reused for every row.
        this.inflater = activity.getLayoutInflater();
    }


    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        return items.get(position) instanceof Attribute2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent supplies the layout params while RecyclerView
        // itself adds the view.
        return new OrderItemViewHolder(inflater.inflate(R.layout.view_item_attribute, parent, false ));
    }



    @Override
    public void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder) {

        final OrderItemViewHolder viewHolder = (OrderItemViewHolder) holder;
        final Attribute2 attribute = (Attribute2) items.get(position);

        viewHolder.txtKey.setText(attribute.getName());
        // Only the first value is shown. getValues() must hold at least one element, or binding
        // throws.
        viewHolder.txtValue.setText(attribute.getValues().get(0).getIdentifier());
    }


    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtKey) TextView txtKey;
        @BindView(R.id.txtValue) TextView txtValue;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            // Binding here fills txtKey and txtValue before onBindViewHolder can reach them; a
            // missing id in the row layout makes this throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
