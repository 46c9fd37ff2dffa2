/*
 * Shows catalog entries as rows in a RecyclerView, each with an image, name, price, quantity
 * stepper and favorite and add-to-cart buttons. onBindViewHolder fills a ProductHolder from a
 * CatalogEntryView with the list price carried in the entry. It then replaces that price with a
 * tax-inclusive contract price obtained through two chained requests. Every clickable view carries
 * the bound entry as its tag, so the click handlers, created once per holder, act on whichever
 * entry the holder shows now. The quantity buttons change the entry's selectedQuantity and redraw
 * the list; the other clicks go to the ItemClickedListener.
 */
package com.pridarex.android.features.product;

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
import com.google.common.base.Strings;
import com.pridarex.android.R;
import com.pridarex.android.adapters.ListAdapter;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.data.models.CatalogEntryView;
import com.pridarex.android.data.models.CatentryTaxResponse;
import com.pridarex.android.data.models.ContractPriceResponse;
import com.pridarex.android.data.models.PriceList;
import com.pridarex.android.data.models.XpriceRangeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ProductAdapter extends ListAdapter<ProductAdapter.ProductHolder, CatalogEntryView> {

    /**
     * Set only by the four-argument constructor, as are apiSecure and storeId; onBindViewHolder
     * casts this to Activity and uses the other two for its requests, so binding needs that
     * constructor.
     */
    private Context context;
    private ISecureClient apiSecure;
    /**
     * Each handler that forwards to it checks for null first, so clicks are ignored without a
     * listener.
     */
    private ItemClickedListener listener;
    private String storeId;

    public ProductAdapter(List<CatalogEntryView> itemList, ItemClickedListener listener) {
        super(itemList);
        this.listener = listener;
    }

    public ProductAdapter(ItemClickedListener listener) {
        this(new ArrayList<CatalogEntryView>(), listener);
    }

    public ProductAdapter(ItemClickedListener listener, Context context, ISecureClient apiSecure, String storeId) {
        this(new ArrayList<CatalogEntryView>(), listener);
        this.context = context;
        this.apiSecure = apiSecure;
        this.storeId = storeId;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; views and click
        // handlers are bound once here, not on every bind.
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProductHolder holder, final CatalogEntryView item) {
        // The thumbnail value is appended as a path to a fixed base address.
        String imgUrl = "https://shop.example" + item.getThumbnail();
        // Glide shows the placeholder while loading and the error drawable on failure, and
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        Glide.with(holder.itemView.getContext())
                .load(imgUrl)
                .placeholder(R.drawable.img_cat_placeholder)
                .error(R.drawable.img_cat_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(holder.img);

        // Reset first because holders are reused; without it a recycled row would keep the
        // previous entry's price when this entry has none.
        holder.price.setText("-");
        // The list price is shown only for single-SKU entries whose first price range has a first
        // price with a non-empty unit price; each link of the chain is checked, so any missing
        // part leaves the dash.
        if (Boolean.TRUE.equals(item.getHasSingleSKU()) &&
                item.getXpriceRangeList() != null && !item.getXpriceRangeList().isEmpty() &&
                item.getXpriceRangeList().get(0).getPriceList() != null &&
                !item.getXpriceRangeList().get(0).getPriceList().isEmpty() &&
                item.getXpriceRangeList().get(0).getPriceList().get(0).getUnitPrice() != null &&
                !Strings.isNullOrEmpty(item.getXpriceRangeList().get(0).getPriceList().get(0).getUnitPrice())
                ) {
            String priceUI = CurrencyHelper.formatCurrency(item.getXpriceRangeList().get(0).getPriceList().get(0).getUnitPrice());
            holder.price.setText(priceUI);
        }

        holder.title.setText(item.getName());
        // Tags let the click handlers, created once in ProductHolder, find the entry this row
        // shows at click time.
        holder.btnFavorite.setTag(item);
        holder.btnAddToCart.setTag(item);
        // itemView's tag is also compared in the tax callback to detect that this holder was
        // rebound to another entry.
        holder.itemView.setTag(item);
        holder.img.setTag(item);
        holder.btnPlus.setTag(item);
        holder.btnMinus.setTag(item);
        holder.txtProductQuantity.setTag(item);
        // Locale.US keeps the digits ASCII whatever the device locale is.
        holder.txtProductQuantity.setText(String.format(Locale.US, "%d", item.selectedQuantity));

        // A null or false hasSingleSKU hides the purchase controls, and only true shows them;
        // every branch sets all five views because a reused holder may carry visibility from an
        // earlier entry.
        if (item.getHasSingleSKU() != null && !item.getHasSingleSKU().toString().isEmpty()) {
            if (!item.getHasSingleSKU()) {
                holder.btnAddToCart.setVisibility(View.GONE);
                holder.btnFavorite.setVisibility(View.GONE);
                holder.btnPlus.setVisibility(View.GONE);
                holder.btnMinus.setVisibility(View.GONE);
                holder.txtProductQuantity.setVisibility(View.GONE);
            } else {
                holder.btnAddToCart.setVisibility(View.VISIBLE);
                holder.btnFavorite.setVisibility(View.VISIBLE);
                holder.btnPlus.setVisibility(View.VISIBLE);
                holder.btnMinus.setVisibility(View.VISIBLE);
                holder.txtProductQuantity.setVisibility(View.VISIBLE);
            }
        } else {
            holder.btnAddToCart.setVisibility(View.GONE);
            holder.btnFavorite.setVisibility(View.GONE);
            holder.btnPlus.setVisibility(View.GONE);
            holder.btnMinus.setVisibility(View.GONE);
            holder.txtProductQuantity.setVisibility(View.GONE);
        }

        // A contract-price request starts on every bind, including the rebinds caused by
        // notifyDataSetChanged, and results arrive on the main thread so the callbacks can touch
        // views.
        Observable<ContractPriceResponse> o = apiSecure.getContractPrice(storeId, item.getUniqueID()).observeOn(AndroidSchedulers.mainThread());
        // The base subscriber takes an Activity, hence the cast of context.
        ErrorHandlingSubscriber<ContractPriceResponse> contractPriceSubscriber = new ErrorHandlingSubscriber<ContractPriceResponse>((Activity) context) {
            @Override
            public void onError(Throwable e) {
                // A 404 response means there is no contract price: the stream completes quietly
                // and the list price stays. Other errors, including Retrofit errors without a
                // response, go to the base class.
                if (e instanceof RetrofitException && ((RetrofitException) e).getResponse() != null) {
                    int errorCode = ((RetrofitException) e).getResponse().code();
                    if (errorCode == 404) {
                        onCompleted();
                        return;
                    }
                }
                super.onError(e);
            }

            @Override
            public void onNext(ContractPriceResponse response) {
                // Any missing link in entitledPrice[0].unitPrices[0].price leaves the list price
                // on screen and skips the tax request.
                if (response == null
                        || response.getEntitledPrice() == null || response.getEntitledPrice().size() <= 0
                        || response.getEntitledPrice().get(0).getUnitPrices() == null || response.getEntitledPrice().get(0).getUnitPrices().size() <= 0
                        || response.getEntitledPrice().get(0).getUnitPrices().get(0).getPrice() == null
                        ) {
                    return;
                }
                // Stored on the entry so the later tax callback can read it; the entry, not the
                // holder, carries the value between the two requests.
                item.setContractPrice(response.getEntitledPrice().get(0).getUnitPrices().get(0).getPrice().getValue());

                // Requested only after a usable contract price has arrived, which is what keeps
                // the two calls in order.
                Observable<CatentryTaxResponse> o = apiSecure.getCatentryTax(storeId, item.getUniqueID()).observeOn(AndroidSchedulers.mainThread());
                ErrorHandlingSubscriber<CatentryTaxResponse> taxSubscriber = new ErrorHandlingSubscriber<CatentryTaxResponse>((Activity) context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 404 is handled as for the contract price: the stream completes and the
                        // price text is left unchanged.
                        if (e instanceof RetrofitException && ((RetrofitException) e).getResponse() != null) {
                            int errorCode = ((RetrofitException) e).getResponse().code();
                            if (errorCode == 404) {
                                onCompleted();
                                return;
                            }
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CatentryTaxResponse response) {
                        // The holder may have been rebound to another item while this was pending.
                        if (holder.itemView.getTag() != item) return;
                        // Example: a contract price of 20.0 with a catentryTax of 0.15 gives 20.0
                        // + 3.0 = 23.0, shown formatted and followed by " each".
                        Double price = item.getContractPrice();
                        if (response.getProductTax()) {
                            Double priceTax = price + (price * response.getCatentryTax());
                            holder.price.setText(CurrencyHelper.formatCurrency(String.valueOf(priceTax)) + " each");
                        } else {
                            // Fall back to a 10% tax rate
                            Double priceTax = price + (price * 0.1);
                            // With the same 20.0 contract price this path shows 22.0 formatted,
                            // followed by " each".
                            holder.price.setText(CurrencyHelper.formatCurrency(String.valueOf(priceTax)) + " each");
                        }
                    }
                };
                // The flag is set before subscribing so it is in place when the request starts;
                // the contract-price subscriber below is set the same way.
                taxSubscriber.showLoader(false);
                o.subscribe(taxSubscriber);
            }
        };
        contractPriceSubscriber.showLoader(false);
        o.subscribe(contractPriceSubscriber);
    }

    /**
     * Gets the entry that the clicked view was tagged with at its last bind; the minus and plus
     * buttons change the quantity themselves and do not call it.
     */
    public interface ItemClickedListener {

        void onFavoriteClicked(CatalogEntryView item);

        void onAddToCartClicked(CatalogEntryView item);

        void onQuantityClicked(CatalogEntryView item);

        void onProductClicked(CatalogEntryView item);
    }

    /**
     * An inner, non-static class, so its handlers can reach the adapter's listener and
     * notifyDataSetChanged.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgProduct)
        public ImageView img;

        @BindView(R.id.txtProduct)
        public TextView title;

        @BindView(R.id.txtProductPrice)
        public TextView price;

        @BindView(R.id.btnFavorite)
        public Button btnFavorite;

        @BindView(R.id.btnAddToCart)
        public Button btnAddToCart;

        @BindView(R.id.btnMinus)
        public View btnMinus;

        @BindView(R.id.btnPlus)
        public View btnPlus;

        @BindView(R.id.txtProductQuantity)
        public TextView txtProductQuantity;

        /**
         * ButterKnife.bind must run before the listeners are attached, because it fills the fields
         * they are set on.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFavoriteClicked((CatalogEntryView) v.getTag());
                    }
                }
            });
            btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddToCartClicked((CatalogEntryView) v.getTag());
                    }
                }
            });
            // Steps down by the entry's getMoqReal() value and resets to one step at zero or
            // below; with a step of 5, 15 becomes 10, and 5 becomes 0 and is reset to 5.
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CatalogEntryView catalogEntryView = (CatalogEntryView) (v.getTag());
                    int moq = catalogEntryView.getMoqReal();
                    catalogEntryView.selectedQuantity -= moq;
                    if (catalogEntryView.selectedQuantity <= 0) {
                        catalogEntryView.selectedQuantity = moq;
                    }
                    // Rebinds every row, which rewrites the quantity text and also restarts each
                    // row's price requests.
                    notifyDataSetChanged();
                }
            });

            txtProductQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read from the tag so the listener gets the entry currently bound, not the
                    // one bound when this handler was created.
                    CatalogEntryView catalogEntryView = (CatalogEntryView) v.getTag();
                    if ( listener != null ) {
                        listener.onQuantityClicked(catalogEntryView);
                    }
                }
            });


            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CatalogEntryView catalogEntryView = (CatalogEntryView) (v.getTag());
                    int moq = catalogEntryView.getMoqReal();
                    catalogEntryView.selectedQuantity += moq;
                    // A step past 1000 is undone, so the quantity stays a multiple of the step:
                    // with a step of 300, 900 stays 900.
                    if (catalogEntryView.selectedQuantity > 1000) {
                        catalogEntryView.selectedQuantity -= moq;
                    }
                    notifyDataSetChanged();
                }
            });

            // A click elsewhere on the row reports itemView's tag, set in onBindViewHolder, as the
            // clicked product.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProductClicked((CatalogEntryView) v.getTag());
                    }
                }
            });
        }
    }
}
