/*
 * Lists the quantity ranges and prices of a product's PriceList entries. Position 0 is a header
 * row with fixed quantity and price labels, and mList.get(0) is never read, so only entries from
 * index 1 onward are displayed. Each data row shows a quantity range and, when a Context was
 * supplied, a formatted price that is raised by ten percent for taxable items.
 */
package com.pridarex.android.features.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarex.android.R;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.data.models.PriceList;

import java.util.ArrayList;

class BulkAdapter extends RecyclerView.Adapter<BulkAdapter.ViewHolder> {


    private ArrayList<PriceList> mList;
    private Context context;
    private boolean isTaxable;

    /**
     * This constructor leaves context null, so data rows get quantity text but onBindViewHolder
     * never sets their price text.
     */
    BulkAdapter(ArrayList<PriceList> list) {
        this.mList = list;
    }

    BulkAdapter(ArrayList<PriceList> list, Context context, boolean isTaxable) {
        this.mList = list;
        this.context = context;
        this.isTaxable = isTaxable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_product_detail_bulk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (position == 0) {
            holder.quantity.setText(R.string.quantity);
            holder.price.setText(R.string.price);

        } else {
            PriceList priceList = mList.get(position);
            String quantity;
            // Example: a minimum of 10 with no maximum gives "10+"; a minimum of 1 with a maximum
            // of 9 gives "1 - 9".
            quantity = priceList.getMinimumQuantity() + "";

            if (priceList.getMaximumQuantity() == null) {
                quantity += "+";
            } else {
                quantity += " - " + priceList.getMaximumQuantity();
            }

            holder.quantity.setText(quantity);

            if (context != null) {
                double priceValue = 0;
                if (isTaxable) {
                    // Taxable prices are multiplied by 1.1, e.g. 20.0 becomes 22.0 before
                    // CurrencyHelper formats it into the product_detail_price string.
                    priceValue = priceList.getPriceInRange().doubleValue() * 1.1;
                } else {
                    priceValue = priceList.getPriceInRange().doubleValue();
                }
                holder.price.setText(String.format(context.getString(R.string.product_detail_price), CurrencyHelper.formatCurrency(priceValue)));

            }
        }
    }

    @Override
    public int getItemCount() {
        // The count covers the whole list, including index 0, which is rendered as the header.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Giving the header its own view type keeps RecyclerView from reusing a header holder for
        // a data row, or the reverse.
        return (position == 0) ? 0 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.R.id.text1) TextView quantity;
        @BindView(android.R.id.text2) TextView price;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
