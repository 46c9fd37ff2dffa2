/*
 * Renders the cart footer, which is the row for a CartResponse entry. It shows the order total and
 * offers buttons to add a product by code, add a special item, check out and add a comment.
 * onCreateViewHolder inflates the footer layout, and the view holder binds its views and attaches
 * the click handlers once; onBindViewHolder only refreshes the total text. The view holder is an
 * inner class, so its handlers read this delegate's listener and activity. Each click reaches the
 * CartFooterListener only when one was passed to the constructor.
 */
package com.pridarex.android.features.cart;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.pridarex.android.R;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.common.Utils;
import com.pridarex.android.data.models.CartResponse;

import java.util.List;

public class CartFooterDelegate implements AdapterDelegate<List<?>> {

    private Activity act;
    private LayoutInflater inflater;
    /**
     * This stays null when the one-argument constructor is used, which makes every footer click a
     * no-op.
     */
    private CartFooterListener listener;

    public CartFooterDelegate(Activity act) {
        this.act = act;
        inflater = act.getLayoutInflater();
    }

    public CartFooterDelegate(Activity act, CartFooterListener listener) {
        this(act);
        this.listener =  listener;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        // Claims only CartResponse entries; every other entry type has to be matched by another
        // delegate.
        return items.get(position) instanceof CartResponse;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so that the layout params resolve.
        return new CartFooterViewHolder(inflater.inflate(R.layout.view_cart_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder) {

        CartFooterViewHolder viewHolder = (CartFooterViewHolder) holder;
        CartResponse footer = (CartResponse) items.get(position);
        Double total =0.0;
        // Tax is added to the grand total only when a tax string is present and not empty. For
        // example, grand total "10.50" with tax "0.84" gives 11.34 before formatting. Without tax,
        // the grand total string is formatted as it is. Double.parseDouble throws
        // NumberFormatException for text that is not a number.
        if (footer.getTotalSalesTax()!=null && !footer.getTotalSalesTax().equalsIgnoreCase("")) {
            total = Double.parseDouble(footer.getGrandTotal()) +
                    Double.parseDouble(footer.getTotalSalesTax());
            viewHolder.txtTotal.setText(CurrencyHelper.formatCurrency(total));
        } else {
            viewHolder.txtTotal.setText(CurrencyHelper.formatCurrency(footer.getGrandTotal()));
        }
    }

    interface CartFooterListener {
        void checkout();
        void addComment();
        void addProductCode(String productCode);
        void specialItem(String description);
    }

    class CartFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnAddProductByCode)
        Button btnAddProductCode;
        @BindView(R.id.btnAddSpecial)
        Button btnAddSpecial;
        @BindView(R.id.btnCheckout)
        Button btnCheckout;
        @BindView(R.id.edtProductCode)
        EditText edtProductCode;
        @BindView(R.id.edtProductSpecial)
        EditText edtProductSpecial;
        @BindView(R.id.txtTotal)
        TextView txtTotal;
        @BindView(R.id.txtAddComment)
        TextView txtAddComment;


        public CartFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            btnAddProductCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null) {
                        // An empty code shows the required-field error and returns before sending,
                        // so nothing is cleared. A non-empty code is sent, and then the field is
                        // emptied for the next entry.
                        if (Utils.isTextNullOrEmpty(edtProductCode)) {
                            edtProductCode.setError(act.getString(R.string.error_required_feild));
                            return;
                        } else {
                            listener.addProductCode(edtProductCode.getText().toString());
                        }
                        edtProductCode.setText(null);
                    }
                }
            });
            btnAddSpecial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null) {
                        // Follows the same validate, send and clear steps as the product code
                        // button, applied to the special item description.
                        if (Utils.isTextNullOrEmpty(edtProductSpecial)) {
                            edtProductSpecial.setError(act.getString(R.string.error_required_feild));
                            return;
                        } else {
                            listener.specialItem(edtProductSpecial.getText().toString());
                        }
                        edtProductSpecial.setText(null);
                    }
                }
            });

            // Checkout and comment clicks take no input, so they need no validation, only a
            // listener.
            btnCheckout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null) {
                        listener.checkout();
                    }
                }
            });

            txtAddComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null) {
                        listener.addComment();
                    }
                }
            });

        }
    }
}
