/*
 * Shows a CatalogEntryView list item as a description in which each '|' starts a new bulleted
 * paragraph. isForViewType claims positions holding a CatalogEntryView, onCreateViewHolder
 * inflates the description row, and onBindViewHolder builds the spanned text and puts it in
 * txtDesc.
 */
package com.pridarex.android.features.product;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.pridarex.android.R;
import com.pridarex.android.data.models.CatalogEntryView;

import java.util.List;

public class ProductDetailHeaderDelegate implements AdapterDelegate<List<?>> {

    private Activity activity;
    private LayoutInflater inflater;

    public ProductDetailHeaderDelegate(Activity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        return items.get(position) instanceof CatalogEntryView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new OrderItemViewHolder(inflater.inflate(R.layout.view_item_product_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder) {
        OrderItemViewHolder vh = (OrderItemViewHolder) holder;
        CatalogEntryView data = (CatalogEntryView) items.get(position);
        // Puts two line breaks before each '|', so "A|B" becomes "A\n\n|B". getMetaDescription
        // must not be null here, or replaceAll throws.
        String desc = data.getMetaDescription().replaceAll("\\|", "\n\n\\|");
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        // Find all | char and replace with bullet char
        int pos = desc.indexOf('|');
        // indexOf returns -1 once no '|' is left, which ends the loop; each '|' found has two
        // newlines before it, so pos is at least 2.
        while (pos > 0 && pos < desc.length()) {
            Object bullet = new BulletSpan((int) activity.getResources().getDimension(R.dimen.dimen_product_detail_bullet));
            builder.setSpan(bullet, pos, pos + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Swapping one char for one space keeps the builder the same length as desc, so
            // positions found in desc still point at the same chars in builder.
            builder.replace(pos, pos + 1, " ");
            pos = desc.indexOf('|', pos + 1);
        }
        vh.txtDesc.setText(builder, TextView.BufferType.SPANNABLE);
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
