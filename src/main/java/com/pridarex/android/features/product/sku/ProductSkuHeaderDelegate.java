/*
 * Renders the product header row in a delegating RecyclerView adapter whose data list mixes item
 * types. isForViewType claims the positions holding a CatalogEntryView, and onCreateViewHolder
 * inflates the header layout once per holder. onBindViewHolder then fills that holder from the
 * entry at the position, so binding relies on the type check having matched first.
 */
package com.pridarex.android.features.product.sku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.pridarex.android.R;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.data.models.CatalogEntryView;

import java.util.List;

public class ProductSkuHeaderDelegate implements AdapterDelegate<List<?>> {

    private Activity activity;
    private LayoutInflater inflater;

    public ProductSkuHeaderDelegate(Activity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }


    @Override
    public boolean isForViewType(@NonNull List list, int position) {
        // Claims any position holding a CatalogEntryView. The sibling delegate claims Sku, so the
        // two types must not overlap.
        return list.get(position) instanceof CatalogEntryView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.view_item_product_sku_header, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull List list, int position, @NonNull RecyclerView.ViewHolder holder) {
        ItemViewHolder h = (ItemViewHolder) holder;
        // This cast holds only because isForViewType accepted this position.
        CatalogEntryView p = (CatalogEntryView) list.get(position);

        // The thumbnail path is appended to a fixed base address. The placeholder shows while
        // loading and the error image shows if loading fails. DiskCacheStrategy.ALL keeps both the
        // fetched and the resized images in the disk cache.
        Glide.with(holder.itemView.getContext())
                .load("https://shop.example" +p.getThumbnail())
                .placeholder(R.drawable.img_cat_placeholder)
                .error(R.drawable.img_cat_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(h.img);

        h.txtProduct.setText(p.getName());

        // A price is shown only when the entry has a single SKU; otherwise the price text is a
        // dash.
        if (p.getHasSingleSKU()){
            h.txtProductPrice.setText(CurrencyHelper.formatCurrency(p.getPriceAUD()));
        }else{
            h.txtProductPrice.setText("-");
        }



    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProduct)
        ImageView img;
        @BindView(R.id.txtProduct)
        TextView txtProduct;
        @BindView(R.id.txtProductPrice)
        TextView txtProductPrice;
        /**
         * Binding the annotated fields once here lets every later bind reach the views without new
         * lookups.
         */
        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }

    }


}
