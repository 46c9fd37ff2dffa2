/*
 * Renders a price cell for each list position that holds a String, with a fixed "Price" title
 * above the string formatted as currency. A tap anywhere on the cell calls the ItemClickListener
 * given at construction. The listener is null-checked because it may be absent.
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
import com.pridarex.android.common.CurrencyHelper;

import java.util.List;

public class ProductSkuPriceDelegate implements AdapterDelegate<List<?>> {

    private Activity activity;
    private LayoutInflater inflater;
    private ItemClickListener listener;

    public interface ItemClickListener{
        void itemClicked();
    }

    public ProductSkuPriceDelegate(Activity activity,ItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = activity.getLayoutInflater();
    }


    @Override
    public boolean isForViewType(@NonNull List list, int position) {

        // Any String in the list is taken as a price, so a list served by this delegate must hold
        // no other strings.
        return list.get(position) instanceof String;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.view_item_product_sku_attr, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull List list, int position, @NonNull RecyclerView.ViewHolder holder) {
        ItemViewHolder h = (ItemViewHolder) holder;
        String s = (String) list.get(position);
        h.txtTitle.setText("Price");
        // The string is passed unparsed to CurrencyHelper. Rows built by ProductSkuListDelegate
        // supply "0.00" instead of an empty price.
        h.txtDesc.setText(CurrencyHelper.formatCurrency(s));

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
            // The listener is set on the whole cell view once per holder and carries no position.
            // The receiver must therefore know its row by other means, as ProductSkuListDelegate's
            // holder does through its stored Sku.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.itemClicked();
                    }
                }
            });
        }

    }
}
