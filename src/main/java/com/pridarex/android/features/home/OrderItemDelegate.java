/*
 * Adapter delegate for Order rows in a RecyclerView. It claims positions that hold an Order and
 * inflates the order row layout. When binding, it shows the order id, the placed date reformatted
 * from a UTC timestamp, a readable status label and a computed total. A date that cannot be parsed
 * is shown as the raw text. A total that cannot be computed falls back to the order's grand total.
 */
package com.pridarex.android.features.home;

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
import com.pridarex.android.data.models.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class OrderItemDelegate implements AdapterDelegate<List<?>> {
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * The quoted 'Z' is matched literally, so the constructor sets the zone to UTC, which the 'Z'
     * stands for. Both formats are shared across binds and are not thread-safe, so binding must
     * stay on one thread.
     */
    private SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Formats in the device's default zone, so an order placed late in a UTC day can show the next
     * day east of UTC.
     */
    private SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM, yyyy");

    public OrderItemDelegate(Activity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        // Must run before any parse, because the pattern alone does not fix a zone.
        inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int i) {
        // Only Order items are handled here. Other item types need another delegate.
        return items.get(i) instanceof Order;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new OrderItemViewHolder(inflater.inflate(R.layout.view_item_order, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, int i, @NonNull RecyclerView.ViewHolder viewHolder) {
        OrderItemViewHolder vh = (OrderItemViewHolder) viewHolder;
        Order o = (Order) items.get(i);
        vh.txtId.setText(o.getOrderId());
        try {
            // The catch also covers a null placed date. In that case the raw value, possibly null,
            // is set instead.
            vh.txtDated.setText(outputDateFormat.format(inputDateFormat.parse(o.getPlacedDate())));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            vh.txtDated.setText(o.getPlacedDate());
        }

        vh.txtStatus.setText(getOrderStatus(o.getOrderStatus()));
        try {
            // This is the sum of product price, sales tax and shipping. A null or non-numeric
            // field jumps to the catch.
            double amount = Double.parseDouble(o.getTotalProductPrice()) + Double.parseDouble(o.getTotalSalesTax()) + Double.parseDouble(o.getTotalShippingCharge());

            double xField2 = 0;

            if (o.getXField2() != null) {
                // A missing XField2 counts as 0. A non-numeric value still reaches the catch.
                xField2 = Double.parseDouble(o.getXField2());
            }

            final double tax2 = xField2 * 0.1;

            // XField2 and shipping each get 10% on top. For example, with product 100, tax 10,
            // shipping 20 and XField2 5, the total is 130 + 5 + 0.5 + 2 = 137.5.
            amount = amount + (xField2) + (tax2) + (Double.parseDouble(o.getTotalShippingCharge()) * 0.1);
            vh.txtPrice.setText(CurrencyHelper.formatCurrency(amount));
        } catch (Exception e) {
            e.printStackTrace();
            vh.txtPrice.setText(CurrencyHelper.formatCurrency(o.getGrandTotal()));
        }
    }

    /**
     * Maps an exact, case-sensitive status code to a label. The codes are single letters plus NEW,
     * RDY and CAN. Any other code returns "-", and a null code throws because contentEquals is
     * called on it.
     */
    public String getOrderStatus(String orderStatus) {

        if (orderStatus.contentEquals("A"))
            return "Payment authorization requires review";

        else if (orderStatus.contentEquals("B"))
            return "Backordered";

        else if (orderStatus.contentEquals("C"))
            return "Payment authorization complete";

        else if (orderStatus.contentEquals("D"))
            return "Deposited";

        else if (orderStatus.contentEquals("E"))
            return "CSR Edit";

        else if (orderStatus.contentEquals("F"))
            return "Ready for remote fulfillment";

        else if (orderStatus.contentEquals("G"))
            return "Pending remote fulfillment";

        else if (orderStatus.contentEquals("H"))
            return "Error in remote fulfillment";

        else if (orderStatus.contentEquals("I"))
            return "Submitted";

        else if (orderStatus.contentEquals("J"))
            return "Trashcan";

        else if (orderStatus.contentEquals("L"))
            return "No inventory";

        else if (orderStatus.contentEquals("M"))
            return "Either a part or the total amount is approved.";

        else if (orderStatus.contentEquals("N"))
            return "Approval denied";

        else if (orderStatus.contentEquals("P"))
            return "Pending Order";

        else if (orderStatus.contentEquals("Q"))
            return "Quick order profile";

        else if (orderStatus.contentEquals("R"))
            return "Released";

        else if (orderStatus.contentEquals("S"))
            return "Shipped";

        else if (orderStatus.contentEquals("T"))
            return "Temporary";

        else if (orderStatus.contentEquals("W"))
            return "Pending approval";

        else if (orderStatus.contentEquals("X"))
            return "Canceled";

        else if (orderStatus.contentEquals("Y"))
            return "Private requisition list";

        else if (orderStatus.contentEquals("Z"))
            return "Shareable requisition list";


        else if (orderStatus.contentEquals("NEW"))
            return "Quote is new";
        else if (orderStatus.contentEquals("RDY"))
            return "Quote is ready";

        else if (orderStatus.contentEquals("CAN"))
            return "Quote is cancelled";

        return "-";
    }

    /**
     * Inner view holder. ButterKnife fills its four text views from the row when it is
     * constructed.
     */
    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDated)
        TextView txtDated;
        @BindView(R.id.txtId)
        TextView txtId;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtStatus)
        TextView txtStatus;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
