/*
 * Feeds a RecyclerView with favorite order items, each row showing an image, name, quantity and a
 * tax-inclusive price, with an add-to-cart button. onBindViewHolder fills the row at once, then
 * asks the secure client for the item's tax and writes the price only when the reply arrives.
 * Taps, add-to-cart presses and swipe dismissals are passed to the ItemClickedListener; the
 * adapter itself never removes items, so deletion is left to the listener. The button's tag holds
 * the bound item and is shared by the click handler and the stale-reply check.
 */
package com.pridarex.android.features.favorite;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridarex.android.R;
import com.pridarex.android.adapters.ListAdapter;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.data.models.CatentryTaxResponse;
import com.pridarex.android.data.models.OrderItemsResult;
import com.pridarex.android.helper.ItemTouchHelperAdapter;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class FavoriteItemAdapter extends ListAdapter<FavoriteItemAdapter.FavoriteItemHolder, OrderItemsResult> implements ItemTouchHelperAdapter {
    /**
     * May be null; every callback checks it before use.
     */
    private ItemClickedListener listener;
    /**
     * Prefix joined directly with each item's image path to form the load URL.
     */
    private String imageEndPoint;
    private ISecureClient apiSecure;
    private String storeId;
    /**
     * Must be an Activity, as it is cast to one for each tax subscriber.
     */
    private Context context;


    public FavoriteItemAdapter(ItemClickedListener listener, String storeId, String imageEndPoint, ISecureClient apiSecure, Context context) {
        // Starts with an empty list; rows appear once the owner supplies items through the
        // ListAdapter base.
        super(new ArrayList<>());
        this.listener = listener;
        this.storeId = storeId;
        this.imageEndPoint = imageEndPoint;
        this.context = context;
        this.apiSecure = apiSecure;
    }

    @Override
    public FavoriteItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a freshly inflated row layout; view lookup and click wiring happen in
        // the holder's constructor.
        return new FavoriteItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_favorite_item, null));
    }

    @Override
    public void onBindViewHolder(FavoriteItemHolder holder, OrderItemsResult item) {
        // The placeholder shows while loading and the error image if loading fails; the URL is
        // imageEndPoint followed by the item's full image path, with no separator added.
        Glide.with(holder.itemView.getContext())
                .load(imageEndPoint + item.getFullImage()).
                placeholder(R.drawable.img_cat_placeholder).
                error(R.drawable.img_cat_error).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                crossFade().
                into(holder.img);

        // The quantity is appended straight after the label string, with no space added.
        holder.quantity.setText(holder.itemView.getResources().getString(R.string.txt_qty) + item.getQuantity());
        holder.title.setText(item.getOrderItemName());
        // Tagging the button with the item lets its click handler and the later tax reply know
        // which item the row currently shows.
        holder.btnAddToCart.setTag(item);
        // Clears any price left from the item this recycled holder showed before, so no old price
        // appears while the lookup runs.
        holder.price.setText(null);

        // One tax lookup runs per bind. The price text is set only when that lookup emits, on the
        // main thread, and while the holder still shows this item.
        apiSecure.getCatentryTax(storeId, item.getCatentryID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<CatentryTaxResponse>((Activity) context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 404 response is treated as completion, so the row keeps an empty price
                        // and no error is reported; any other failure goes to the base error
                        // handling.
                        if (e instanceof RetrofitException)
                            if (((RetrofitException) e).getResponse() != null && ((RetrofitException) e).getResponse().code() == 404) {
                                onCompleted();
                            } else
                                super.onError(e);
                        else
                            super.onError(e);
                    }

                    @Override
                    public void onNext(CatentryTaxResponse catentryTaxResponse) {
                        // This is an identity comparison, not equals: only the very object bound
                        // in this call counts as a match.
                        if (holder.btnAddToCart.getTag() != item) {
                            return;
                        }
                        Double total;
                        // The price string must parse as a number; an unparseable one throws here.
                        Double price = Double.parseDouble(item.getPrice());


                        // The total adds price times the returned rate: a price of 20 with a rate
                        // of 0.08 gives 20 + 1.6 = 21.6, shown formatted and followed by " each".
                        if (catentryTaxResponse.getProductTax()) {
                            total = price + (price * catentryTaxResponse.getCatentryTax());
                            holder.price.setText(CurrencyHelper.formatCurrency(String.valueOf(total)) + " each");
                        } else {
                            // Otherwise a fixed 0.10 rate is applied: a price of 20 gives 20 + 2.0
                            // = 22.0.
                            total = price + (price * .10);
                            holder.price.setText(CurrencyHelper.formatCurrency(String.valueOf(total)) + " each");
                        }


                    }
                });


    }

    @Override
    public void onItemDismiss(int position) {
        // Only reports the swipe; the list and the row stay as they are until the listener acts.
        if (listener != null) {
            listener.onItemDeleted(getList().get(position), position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false reports that no move took place, so drags never reorder the list.
        return false;
    }

    /**
     * Inner, not static, so its click handlers can reach the adapter's listener and list.
     */
    public class FavoriteItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProduct)
        public ImageView img;
        @BindView(R.id.txtProduct)
        public TextView title;
        @BindView(R.id.txtProductPrice)
        public TextView price;
        @BindView(R.id.txtProductQantity)
        public TextView quantity;
        @BindView(R.id.btnAddToCart)
        public Button btnAddToCart;

        public FavoriteItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads the item from the button's tag, which the latest bind set.
            btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddToCartClicked((OrderItemsResult) v.getTag());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position is read at click time, so the lookup reflects inserts and
                        // removals made since the last bind. A row being removed or re-laid out
                        // has none, and its tap is dropped.
                        listener.onItemClicked(getList().get(getAdapterPosition()));

                    }
                }
            });
        }
    }


    /**
     * Receives row taps, add-to-cart presses and swipe dismissals with the affected item;
     * onItemDeleted also gets the swiped position.
     */
    public interface ItemClickedListener {
        void onItemClicked(OrderItemsResult item);

        void onAddToCartClicked(OrderItemsResult item);

        void onItemDeleted(OrderItemsResult item, int position);
    }
}
