/*
 * Renders `OrderItem` rows in a cart list and reports taps on them. Binding a row fills in the
 * quantity, tags every control with the item and its position, and clears the old title, price and
 * image. It then fetches product details by the ID at the end of the item's product URL. When the
 * reply arrives on the main thread, it fills the title and image from the first catalog entry and
 * the price from the order item's own figures. One shared click listener reads the tags back and
 * routes each tap by view ID to the `QuantityChangedListener`.
 */
package com.pridarex.android.features.cart;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.pridarex.android.R;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.base.BaseActivity;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.common.Truss;
import com.pridarex.android.data.models.CatalogEntryView;
import com.pridarex.android.data.models.CatentryTaxResponse;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.Price;
import com.pridarex.android.data.models.ProductDetailResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Display a store item in a list
 */
public class CartItemDelegate implements AdapterDelegate<List<?>> {


    @NonNull
    private LayoutInflater inflater;

    @SuppressWarnings("NullableProblems")
    @NonNull

    private BaseActivity activity;
    private QuantityChangedListener listener;
    private String storeId;
    @Inject
    @Named("imageEndPoint")
    String imageEndPoint;


    /**
     * Runs the two-argument constructor first, so injection has already happened. It then adds the
     * tap listener and the store ID used in every product and tax request; with no listener, all
     * taps are ignored.
     */
    CartItemDelegate(BaseActivity activity, QuantityChangedListener listener, ISecureClient apiSecure, String storeId) {
        this(activity, apiSecure);
        this.listener = listener;
        this.apiSecure = apiSecure;
        this.storeId = storeId;
    }

    /**
     * The activity supplies the inflater, the context for the error-handling subscribers and the
     * component that injects the named image end point field.
     */
    CartItemDelegate(BaseActivity activity, ISecureClient apiSecure) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.apiSecure = apiSecure;
        this.activity.getMainComponent().inject(this);

    }


        /**
         * Claims only positions that hold an `OrderItem`, so the adapter hands every other item
         * type in the same list to its other delegates.
         */
        @Override
        public boolean isForViewType ( @NonNull List items,int position){
            return items.get(position) instanceof OrderItem;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent)
        {
            // Passes `false` for attaching, because `RecyclerView` adds the row to its parent
            // itself.
            return new CartItemViewHolder(inflater.inflate(R.layout.view_item_cart, parent, false));
        }

        @Override
        public void onBindViewHolder ( @NonNull List items,int position, @NonNull RecyclerView.ViewHolder
        holder){
            // Tagging happens on every bind, because holders are reused. The click listener was
            // attached once when the holder was made, so these tags are the only way it learns the
            // current item and position.
            final CartItemViewHolder vh = (CartItemViewHolder) holder;
            final OrderItem data = (OrderItem) items.get(position);
            vh.txtProductQuantity.setText(data.getQuantity());
            vh.btnPlus.setTag(data);
            vh.btnPlus.setTag(R.id.position_tag, position);
            vh.btnMinus.setTag(data);
            vh.btnMinus.setTag(R.id.position_tag, position);
            vh.txtProductQuantity.setTag(data);
            vh.txtProductQuantity.setTag(R.id.position_tag, position);
            vh.btnAddComment.setTag(data);
            vh.btnAddComment.setTag(R.id.position_tag, position);

            // Spaces are removed and case is ignored before the comparison, so a part number such
            // as "Special 1" also shows the comment button.
            if (data.getPartNumber().replace(" ", "").equalsIgnoreCase("special1")) {
                vh.btnAddComment.setVisibility(View.VISIBLE);
                // A null or empty comment shows the add label; any text shows the view label.
                if (Strings.isNullOrEmpty(data.getComments())) {
                    vh.btnAddComment.setText(R.string.add_comment);
                } else {
                    vh.btnAddComment.setText(R.string.view_comment);
                }
            } else {
                vh.btnAddComment.setVisibility(View.GONE);
            }

            // Tag the row with its item for click handling
            vh.itemView.setTag(data);
            // Clearing first keeps a recycled row from showing the previous item's title, price or
            // image while the new request is pending. `Glide.clear` also cancels any image load
            // still headed for this view.
            vh.title.setText(null);
            vh.price.setText(null);
            Glide.clear(vh.img);
            final String productUrl = data.getProductUrl();
            // Without a product URL no request is made, and title, price and image stay cleared.
            if (productUrl != null && !productUrl.equalsIgnoreCase("")) {
                // Takes the text after the last slash, e.g. "/catalog/item/4521" gives "4521";
                // with no slash, `lastIndexOf` returns -1 and the whole URL is used.
                String productId = productUrl.substring(productUrl.lastIndexOf("/") + 1);
                rx.Observable<ProductDetailResponse> productViewById = apiSecure.productViewById(storeId, productId);
                // Delivering on the main thread lets `onNext` touch the row's views directly.
                productViewById.observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<ProductDetailResponse>(activity) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof RetrofitException) {
                            // A 404 is handled as plain completion, so the row keeps its cleared
                            // title and price without entering the base error handling. A
                            // `RetrofitException` with no response, or any other error, goes to
                            // the base class.
                            if (((RetrofitException) e).getResponse() != null && ((RetrofitException) e).getResponse().code() == 404) {
                                onCompleted();
                            } else {
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ProductDetailResponse response) {
                        // A row recycled for another item while this request ran keeps that item.
                        if (vh.itemView.getTag() != data) {
                            return;
                        }

                        // Only the first catalog entry is used, so the reply must hold at least
                        // one.
                        vh.title.setText(response.getCatalogEntryView().get(0).getShortDescription());
                        // Shows the placeholder while loading and the error drawable if the load
                        // fails; the thumbnail path is appended to a fixed prefix, and all
                        // versions of the image are kept in the disk cache.
                        Glide.with(vh.itemView.getContext())
                                .load("https://cdn.example/obv9.public" + response.getCatalogEntryView().get(0).getThumbnail())
                                .placeholder(R.drawable.img_cat_placeholder)
                                .error(R.drawable.img_cat_error)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .crossFade()
                                .into(vh.img);
                        // All figures arrive as strings and are parsed to doubles. For example,
                        // unit price "12.50" and quantity "2" give 25.0; any sales tax above zero
                        // scales both figures by 1.1, giving 27.5 total and 13.75 each.
                        Double totalTmp = Double.parseDouble(data.getUnitPrice()) * Double.parseDouble(data.getQuantity());
                        Double total = totalTmp;
                        if (Double.parseDouble(data.getSalesTax()) > 0) {
                            total = totalTmp * 1.1;
                        }

                        Double unitPriceTmp = Double.parseDouble(data.getUnitPrice());
                        Double unitPrice = unitPriceTmp;
                        if (Double.parseDouble(data.getSalesTax()) > 0) {
                            unitPrice = unitPriceTmp * 1.1;
                        }


                        // Builds one styled string: the total in red followed by a space, then the
                        // unit price at half size followed by " each".
                        Truss truss = new Truss()
                                .pushSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.red)))
                                .append(CurrencyHelper.formatCurrency(total))
                                .append(' ')
                                .popSpan()
                                .pushSpan(new RelativeSizeSpan(0.5f))
                                .append(CurrencyHelper.formatCurrency(unitPrice))
                                .append(" each")
                                .popSpan();
                        vh.price.setText(truss.build());

                    }

                });
            }


        }

        /**
         * Looks up tax for the first catalog entry's unique ID and writes a price line into the
         * given row. It uses the same order-item arithmetic as `onBindViewHolder`, and the same
         * 404 handling.
         */
        private void callCatentryService (final ProductDetailResponse response, final CartItemViewHolder vh,
        final OrderItem data){

            final CatalogEntryView item = response.getCatalogEntryView().get(0);


            rx.Observable<CatentryTaxResponse> productTax = apiSecure.getCatentryTax(storeId, item.getUniqueID());
            productTax.observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<CatentryTaxResponse>(activity) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof RetrofitException) {
                        if (((RetrofitException) e).getResponse() != null && ((RetrofitException) e).getResponse().code() == 404) {
                            onCompleted();
                        } else {
                            super.onError(e);
                        }
                    } else {
                        super.onError(e);
                    }
                }

                @Override
                public void onNext(CatentryTaxResponse response) {


                    Double basePrice = 0.0;
                    Double total = 0.0;

                    // The loop keeps the last entry whose usage is "Display" or "Offer", ignoring
                    // case. For example, Display "20" followed by Offer "15" leaves 15.
                    for (Price price : item.getPrice()) {
                        if (price.getUsage().equalsIgnoreCase("Display")) {
                            basePrice = Double.parseDouble(price.getValue());
                        } else if (price.getUsage().equalsIgnoreCase("Offer")) {
                            basePrice = Double.parseDouble(price.getValue());
                        }
                    }
                    // When the product is taxed, the returned rate is applied, e.g. 15 with rate
                    // 0.2 gives 18; otherwise a factor of 0.1 is added, giving 16.5.
                    if (response.getProductTax()) {
                        total = basePrice + basePrice * response.getCatentryTax();
                    } else {
                        total = basePrice + basePrice * 0.1;
                    }


                    // Same figures as the bind path: unit price times quantity, with both that
                    // total and the unit price scaled by 1.1 when sales tax is above zero.
                    Double totalTmp = Double.parseDouble(data.getUnitPrice()) * Double.parseDouble(data.getQuantity());
                    Double totalTotal = totalTmp;
                    if (Double.parseDouble(data.getSalesTax()) > 0) {
                        totalTotal = totalTmp * 1.1;
                    }

                    Double unitPriceTmp = Double.parseDouble(data.getUnitPrice());
                    Double unitPrice = unitPriceTmp;
                    if (Double.parseDouble(data.getSalesTax()) > 0) {
                        unitPrice = unitPriceTmp * 1.1;
                    }
                    Truss truss = new Truss()
                            .pushSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.red)))
                            .append(CurrencyHelper.formatCurrency(totalTotal))
                            .append(' ')
                            .popSpan()
                            .pushSpan(new RelativeSizeSpan(0.5f))
                            .append(CurrencyHelper.formatCurrency(unitPrice))
                            .append(" each")
                            .popSpan();
                    vh.price.setText(truss.build());
                }
            });
        }


        // Shared click handler for the row and its buttons
        private View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // Taps are dropped before the row is bound, when there is no tag yet, or when no
                // listener was given.
                if (v.getTag() == null || listener == null) {
                    return;
                }

                // Every view routed here is tagged with an `OrderItem` in `onBindViewHolder`. The
                // position tag is an `Integer` that is unboxed by the `int` cast.
                OrderItem item = (OrderItem) v.getTag();

                switch (v.getId()) {
                    case R.id.btnPlus:
                        if (listener != null)
                            listener.quantityIncremented(item, (int) v.getTag(R.id.position_tag));
                        break;
                    case R.id.btnMinus:
                        if (listener != null)
                            listener.quantityDecremented(item, (int) v.getTag(R.id.position_tag));
                        break;
                    // Tapping the quantity text asks the listener for a direct quantity entry
                    // rather than a step of one.
                    case R.id.txtProductQuantity:
                        if (listener != null)
                            listener.quantityUpdate(item, (int) v.getTag(R.id.position_tag));
                        break;
                    case R.id.btnAddComment:
                        if (listener != null){
                            listener.addComment(item, (int) v.getTag(R.id.position_tag));
                        }
                        break;
                    // Only the row's own view reaches this branch, and it reports the product
                    // without a position.
                    default:
                        if (listener != null) {
                            listener.productClick(item);
                        }
                }
            }
        };

        /**
         * Non-static so its constructor can reach the delegate's shared `mClickListener`. Fields
         * are not private because the generated binder assigns them directly.
         */
        public class CartItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgProduct)
            public ImageView img;

            @BindView(R.id.txtProduct)
            public TextView title;

            @BindView(R.id.txtProductPrice)
            public TextView price;
            @BindView(R.id.txtProductQuantity)
            TextView txtProductQuantity;
            @BindView(R.id.btnPlus)
            Button btnPlus;
            @BindView(R.id.btnMinus)
            Button btnMinus;
            @BindView(R.id.btnAddComment)
            Button btnAddComment;

            CartItemViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields from `itemView`, so the listeners below must be set
                // after this call.
                ButterKnife.bind(this, itemView);
                btnMinus.setOnClickListener(mClickListener);
                btnPlus.setOnClickListener(mClickListener);
                txtProductQuantity.setOnClickListener(mClickListener);
                btnAddComment.setOnClickListener(mClickListener);
                itemView.setOnClickListener(mClickListener);
            }

        }

        /**
         * Client for both the product detail and the tax requests; both constructors set it.
         */
        private ISecureClient apiSecure;

        /**
         * Handle product interactions
         */
        interface QuantityChangedListener {


            /**
             * `position` is the adapter position recorded when the row was last bound.
             */
            void quantityIncremented (OrderItem item, int position);

            void quantityDecremented (OrderItem item, int position);

            void quantityUpdate (OrderItem item, int position);

            /**
             * Row taps carry no position, unlike the control callbacks.
             */
            void productClick (OrderItem item);

            void addComment (OrderItem item, int position);
        }

    }
