/*
 * Shows one catalog entry, lets the user pick a quantity, and adds the entry to the cart or to a
 * favorite list. After injection in onViewCreated, loading runs as a chain. The detail query (by
 * id, or by part number when no id was given) feeds fetchContractPrice, which feeds calculateTax,
 * which fills the views through setData and then writes the tax-adjusted price. The stored
 * response in data is the shared state that every click handler reads, and each handler returns
 * early while it is null. The selected quantity lives on the first CatalogEntryView and moves in
 * steps of its getMoqReal().
 */
package com.pridarex.android.features.product;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.common.base.Strings;
import com.pridarex.android.R;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.data.models.AddProductBarcodeBody;
import com.pridarex.android.data.models.CatalogEntryView;
import com.pridarex.android.data.models.CatentryTaxResponse;
import com.pridarex.android.data.models.ContractPriceResponse;
import com.pridarex.android.data.models.FavoriteResponse;
import com.pridarex.android.data.models.NewFavListResponse;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.PriceList;
import com.pridarex.android.data.models.ProductDetailResponse;
import com.pridarex.android.data.models.RequisitionDataBeansResult;
import com.pridarex.android.data.request.FavoriteCreateListBody;
import com.pridarex.android.data.request.FavoriteUpdateBody;
import com.pridarex.android.features.home.BaseHomeFragment;
import com.pridarex.android.features.photo.ArActivity;
import com.pridarex.android.modules.Prefs;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailFragment extends BaseHomeFragment {

    /**
     * These are set by ProductDetailFragment$$ViewBinder and nulled again by its unbinder.
     */
    @BindView(R.id.imgProduct)
    ImageView imgProduct;

    @BindView(R.id.imgArBtn2)
    ImageView imgArBtn;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtProductCode)
    TextView txtProductCode;

    @BindView(R.id.txtProductPrice)
    TextView txtProductPrice;

    @BindView(R.id.txtProductQuantity)
    TextView txtProductQuantity;

    @BindView(R.id.btnAddToCart)
    Button btnAddToCart;

    @BindView(R.id.btnFavorite)
    Button btnFavorite;

    @BindView(R.id.switcherBulk)
    RecyclerView switcherBulk;

    @BindView(R.id.layoutBulk)
    LinearLayout layoutBulk;

    /**
     * Injected in onViewCreated, so null before that. The store id goes into every API call.
     */
    @Inject
    @Named("store_id")
    String storeId;

    @Inject
    @Named("catalogId")
    String catalogId;

    @Inject
    IApiClient api;

    @Inject
    ISecureClient apiSecure;

    @Inject
    Prefs prefs;

    /**
     * Cached so that repeated favorite taps replay one fetched result instead of sending a new
     * request. resetFav() replaces it after a list is created, so the next dialog includes that
     * list, and after a failed fetch.
     */
    Observable<FavoriteResponse> favorites;

    /**
     * Set only by setData, which runs only after both the contract price call and the tax call
     * succeed. Until then every click handler does nothing.
     */
    private ProductDetailResponse data;
/**
 * Becomes true when the tax response's getProductTax() is false. It is set before setData, so
 * setUpBulk passes the updated value to BulkAdapter.
 */
boolean isTaxable=false;
    /**
     * Which factory built the fragment decides whether productId or productPartNo comes from the
     * arguments. isFromFavorite stays false for the part-number factory because its key is absent
     * and getBoolean defaults to false.
     */
    private String productId;
    private String productPartNo;
    private boolean isFromFavorite;


    private static final String KEY_PRODUCT_ID="KEY_PRODUCT_ID";
    private static final String KEY_PART_NUMBER = "KEY_PART_NUMBER";
    private static final String KEY_IS_FROM_FAVORITE="IS_FROM_FAVORITE";

    public static ProductDetailFragment newInstance(String productId, boolean isFromFavorite) {
        Bundle bundle = new Bundle();
        ProductDetailFragment fragment = new ProductDetailFragment();
        bundle.putString(KEY_PRODUCT_ID, productId);
        bundle.putBoolean(KEY_IS_FROM_FAVORITE,isFromFavorite);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Leaves productId unset, so getProductDetailQuery falls back to the part-number lookup.
     */
    public static ProductDetailFragment newInstanceForProductPartNo(String partNumber) {
        Bundle bundle = new Bundle();
        ProductDetailFragment fragment = new ProductDetailFragment();
        bundle.putString(KEY_PART_NUMBER, partNumber);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.productId = this.getArguments().getString(KEY_PRODUCT_ID);
            this.productPartNo = this.getArguments().getString(KEY_PART_NUMBER);
            this.isFromFavorite=this.getArguments().getBoolean(KEY_IS_FROM_FAVORITE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before resetFav and loadData, because they use apiSecure, prefs and
        // the injected ids.
        getUserComponent().inject(this);


        //Register Click listener
        txtProductQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateQuantityDialog();
            }
        });

        // resetFav only prepares the favorites observable; no request is sent until the first
        // favorite tap.
        resetFav();
        loadData();
    }


    private void loadData() {
        getProductDetailQuery()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<ProductDetailResponse>(getActivity(), true) {
                    @Override
                    public void onNext(final ProductDetailResponse productDetailResponse) {
                        fetchContractPrice(productDetailResponse);
                    }

                });
    }

    /**
     * Only the first catalog entry is priced. If any level of the contract price response is null
     * or empty, the chain stops here silently: setData never runs and the views keep their layout
     * defaults.
     */
    private void fetchContractPrice(final ProductDetailResponse productDetailResponse) {
        getContractPrice(productDetailResponse.getCatalogEntryView().get(0).getUniqueID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<ContractPriceResponse>(getActivity(), true) {
                    @Override
                    public void onNext(ContractPriceResponse contractPriceResponse) {

                        if (contractPriceResponse != null && contractPriceResponse.getEntitledPrice() != null && contractPriceResponse.getEntitledPrice().size() > 0 && contractPriceResponse.getEntitledPrice().get(0).getUnitPrices() != null && contractPriceResponse.getEntitledPrice().get(0).getUnitPrices().size() > 0 && contractPriceResponse.getEntitledPrice().get(0).getUnitPrices().get(0).getPrice() != null) {
                            double contractPrice = contractPriceResponse.getEntitledPrice().get(0).getUnitPrices().get(0).getPrice().getValue();
                            calculateTax(productDetailResponse, contractPrice);
                        }

                    }

                });
    }

    public void calculateTax(final ProductDetailResponse productDetailResponse, final double contractualPrice) {

        getProductCatentryTax(productDetailResponse.getCatalogEntryView().get(0).getUniqueID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<CatentryTaxResponse>(getActivity(), true) {
                    @Override
                    public void onNext(CatentryTaxResponse catentryTaxResponse) {

                        if (!catentryTaxResponse.getProductTax()) {
                            isTaxable = true;
                        }
                        // setData runs before the price is written, so the tax-adjusted price
                        // below replaces the first bulk price that setUpBulk puts in
                        // txtProductPrice.
                        setData(productDetailResponse);

                        Double priceWithTax = 0.0;

                        if (catentryTaxResponse.getProductTax()) {


                            // Tax is the contractual price times getCatentryTax(). For example,
                            // 100.0 with 0.15 gives 115.0, which CurrencyHelper then formats.
                            double taxAmt = contractualPrice * catentryTaxResponse.getCatentryTax();

                            priceWithTax = contractualPrice + taxAmt;


                            txtProductPrice.setText(String.format(getString(R.string.product_detail_price), CurrencyHelper.formatCurrency(priceWithTax)));

                        } else {


                            // Without product tax, a fixed factor of 0.1 is added instead, so 50.0
                            // becomes 55.0.
                            double taxAmt = contractualPrice * 0.1;

                            priceWithTax = contractualPrice + taxAmt;
                            txtProductPrice.setText(String.format(getString(R.string.product_detail_price), CurrencyHelper.formatCurrency(priceWithTax)));



                        }
                    }

                });
    }

    private void setData(ProductDetailResponse data) {
        this.data = data;

        final CatalogEntryView catalogEntryView = this.data.getCatalogEntryView().get(0);

        // The quantity starts at the minimum order quantity, and later steps add or remove exactly
        // this amount.
        catalogEntryView.selectedQuantity = catalogEntryView.getMoqReal();
        txtProductQuantity.setText(catalogEntryView.getMoqReal() + "");
        Glide.with(this).load("https://store.example" + catalogEntryView.getThumbnail()).into(imgProduct);

        // The AR button is shown and wired only when the flag is set. Its listener opens
        // ArActivity with the full image path, where .jpg is replaced by .png.
        if (catalogEntryView.isAugmentedReality()) {
            imgArBtn.setVisibility(View.VISIBLE);

            imgArBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(ArActivity.newIntent(getActivity(), "https://store.example" + catalogEntryView.getFullImage().replace(".jpg", ".png")));
                }
            });
        }

        txtTitle.setText(catalogEntryView.getShortDescription());
        txtProductCode.setText(String.format(getString(R.string.product_detail_code), catalogEntryView.getPartNumber()));

        setUpBulk(catalogEntryView);

        // For entries opened from favorites, the detail is fetched again by productId and only its
        // attributes are copied into the stored entry. seeDetails later passes that entry on
        // through data.
        if(isFromFavorite)
        {
            apiSecure.productDetailById(storeId, productId, catalogId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<ProductDetailResponse>(getActivity(), true) {
                        @Override
                        public void onNext(ProductDetailResponse productDetailResponse) {
                     ProductDetailFragment.this.data.getCatalogEntryView().get(0).setAttributes(productDetailResponse.getCatalogEntryView().get(0).getAttributes());

                        }
                    });


        }


    }

    /**
     * Shows the bulk-price section and fills it from the first price range. The section is hidden
     * again when there is no range to show.
     */
    private void setUpBulk(final CatalogEntryView catalogEntryView) {
        try {

            layoutBulk.setVisibility(View.VISIBLE);
            // When getXpriceRangeList() is null or empty, this guard only skips the price text.
            // The get(0) below then throws, and the catch hides the bulk layout.
            if (catalogEntryView.getXpriceRangeList() != null && !catalogEntryView.getXpriceRangeList().isEmpty()) {
                txtProductPrice.setText(String.format(getString(R.string.product_detail_price), CurrencyHelper.formatCurrency(catalogEntryView.getXpriceRangeList().get(0).getPriceList().get(0).getUnitPrice())));
            }
            switcherBulk.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            switcherBulk.setAdapter(new BulkAdapter((ArrayList<PriceList>) catalogEntryView.getXpriceRangeList().get(0).getPriceList(), getActivity(),isTaxable));
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
            layoutBulk.setVisibility(View.GONE);
        }
    }


    /**
     * Sends the entry with its current selected quantity to the cart.
     */
    @OnClick(R.id.btnAddToCart)
    public void onAddToCartClicked() {
        if (data == null) return;

        final CatalogEntryView catalogEntryView = this.data.getCatalogEntryView().get(0);

        AddProductBarcodeBody addProductBarcodeBody = new AddProductBarcodeBody();

        // The request carries one order item: the selected quantity as a string and the entry's
        // unique id.
        addProductBarcodeBody.getOrderItem().add(new OrderItem(catalogEntryView.selectedQuantity + "", catalogEntryView.getUniqueID()));
apiSecure.addProductByCode(storeId,addProductBarcodeBody).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
    @Override
    public void onNext(Object o) {
        cartItemAdded();
        Toast.makeText(getActivity(), "Successfully added product to cart!", Toast.LENGTH_LONG).show();
    }
});

    }

    /**
     * Opens the favorite-list chooser for the first catalog entry.
     */
    @OnClick(R.id.btnFavorite)
    public void onFavoriteClicked() {
        if (data == null) return;

        loadFavs(this.data.getCatalogEntryView().get(0));

    }


    /**
     * Lets the user type a quantity. A value is accepted only if it lies between 1 and 1000 and is
     * a multiple of getMoqReal().
     */
    public void showUpdateQuantityDialog() {
        if (data == null) return;


        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(getString(R.string.title_dialog_fav_quantity));

        View viewInflated = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_fav_quantity, null, false);
        // Set up the input
        final EditText input = (EditText) viewInflated.findViewById(R.id.input);

        builder.setView(viewInflated);

// Set up the buttons
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                try {
                    int qty = Integer.parseInt(input.getText().toString());

                    final CatalogEntryView catalogEntryView = ProductDetailFragment.this.data.getCatalogEntryView().get(0);

                    // Out-of-range values are rethrown as NumberFormatException so they share the
                    // range message with non-numeric input.
                    if (qty <= 0||qty>1000) {
                        throw new NumberFormatException("");
                    }
                    int moqReal = catalogEntryView.getMoqReal();
                    // Example with getMoqReal() of 6: 18 is accepted and shown. 20 leaves a
                    // remainder of 2, so only the multiplier toast appears and the quantity stays
                    // as it was.
                    if (qty % moqReal == 0) {
                        dialog.dismiss();
                        catalogEntryView.selectedQuantity = qty;
                        txtProductQuantity.setText(catalogEntryView.selectedQuantity + "");
                    }
                    else
                    {
                        Toast.makeText(getActivity(),String.format("Please insert quantity with the multiplier of %d",moqReal),Toast.LENGTH_LONG).show();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(),"Please insert value between 1 - 1000",Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.show();
    }


    /**
     * Subscribing to the cached favorites observable sends the request only on the first tap after
     * resetFav; later taps reuse the stored response. The quantity is read when the response
     * arrives, so it reflects the latest selection.
     */
    private void loadFavs(final CatalogEntryView item) {

        favorites.subscribe(new ErrorHandlingSubscriber<FavoriteResponse>(getActivity()) {
            @Override
            public void onError(Throwable e) {
                // A failed fetch is not kept, so the next tap asks again.
                resetFav();
                super.onError(e);
            }

            @Override
            public void onNext(FavoriteResponse favoriteResponse) {
                showFavDialog(item, favoriteResponse, item.selectedQuantity);
            }
        });
    }

    /**
     * Lists the user's favorite lists as choices. Tapping a list adds the entry to it, and New
     * asks for a name first.
     */
    private void showFavDialog(final CatalogEntryView item, final FavoriteResponse favoriteResponse, final int quantity) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
        builderSingle.setTitle("Select Favorite List");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);

        // A null list is replaced by an empty one so the loop and the row lookup both work. In
        // that case the dialog offers only New.
        if (favoriteResponse.getRequisitionDataBeansResult() == null) {
            favoriteResponse.setRequisitionDataBeansResult(new ArrayList<RequisitionDataBeansResult>());
        }

        for (RequisitionDataBeansResult dataBeansResult : favoriteResponse.getRequisitionDataBeansResult()) {
            arrayAdapter.add(dataBeansResult.getDescription());
        }


        builderSingle.setPositiveButton("New", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                newFavoriteList(item, quantity);
            }
        });


        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


                // which is the tapped row's position, in the same order used to fill the adapter.
                addToFavList(item, favoriteResponse.getRequisitionDataBeansResult().get(which), quantity);
            }
        });
        builderSingle.show();
    }

    /**
     * Asks for a name, creates the list, then adds the entry to it with the given quantity.
     */
    private void newFavoriteList(final CatalogEntryView item, final int quantity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(getString(R.string.title_dialog_fav_list_new));

        View viewInflated = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_fav_new, null, false);
        // Set up the input
        final EditText input = (EditText) viewInflated.findViewById(R.id.input);

        builder.setView(viewInflated);

// Set up the buttons
        builder.setPositiveButton(R.string.ok, null);


        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (input.getText() != null && !Strings.isNullOrEmpty(input.getText().toString())) {
                            dialog.dismiss();
                            apiSecure.createFavoritesList(storeId, new FavoriteCreateListBody(input.getText().toString()))
                                    .subscribe(new ErrorHandlingSubscriber<NewFavListResponse>(getActivity()) {
                                        @Override
                                        public void onNext(NewFavListResponse newFavListResponse) {


                                            resetFav();
                                            // The new list is wrapped from its returned id so
                                            // addToFavList can handle it like a list chosen in the
                                            // dialog.
                                            addToFavList(item, new RequisitionDataBeansResult(newFavListResponse.getRequisitionListId()), quantity);
                                        }
                                    });
                        } else {
                            input.setError(getString(R.string.feild_required));
                        }
                    }
                });
            }
        });

        dialog.show();
    }


    /**
     * This only builds the observable; nothing is fetched until it is subscribed. After the first
     * successful fetch, later subscribers get the cached result. A missing username is sent as an
     * empty string.
     */
    private void resetFav() {
        String username;
        if (prefs.contains("username")) {
            username = prefs.username();
        } else {
            username = "";
        }
        favorites = apiSecure.favorites(storeId, username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cacheWithInitialCapacity(1);

    }

    /**
     * Sends the part number and quantity to the chosen list's getOrderId(). Success only shows a
     * toast.
     */
    private void addToFavList(CatalogEntryView item, final RequisitionDataBeansResult requisitionDataBeansResult, int quantity) {
        apiSecure.favoritesUpdate(storeId, requisitionDataBeansResult.getOrderId(), new FavoriteUpdateBody(item.getPartNumber(), quantity)).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
            @Override
            public void onNext(Object o) {
                Toast.makeText(getActivity(), "Successfully added product to favorites!", Toast.LENGTH_LONG).show();
            }
        });
    }


    @OnClick(R.id.txtDetails)
    public void seeDetails() {
        if (data == null) return;
        // The whole stored response is passed to the sub-detail screen, including attributes
        // copied in for favorites.
        startActivity(ProductSubDetailActivity.newIntent(getActivity(),data));
    }




    /**
     * A null or empty productId selects the part-number lookup, the case built by
     * newInstanceForProductPartNo. Otherwise the lookup uses the id together with the catalog id.
     */
    private Observable<ProductDetailResponse> getProductDetailQuery() {
        if (Strings.isNullOrEmpty(this.productId)) {

            return apiSecure.productDetailByPartNumber(storeId, productPartNo);


        } else {

            return apiSecure.productDetailById(storeId, productId, catalogId);

        }
    }

    private Observable<CatentryTaxResponse> getProductCatentryTax(String catentryId) {
        return apiSecure.getCatentryTax(storeId, catentryId);
    }

    private Observable<ContractPriceResponse> getContractPrice(String catentryId) {
        return apiSecure.getContractPrice(storeId, catentryId);
    }

    /**
     * Stays at most 1000, the same upper bound the dialog enforces: a step past it is undone, so
     * the quantity stays a multiple of the step.
     */
    @OnClick(R.id.btnPlus)
    public void quantityIncreased() {
        if (data == null) return;

        CatalogEntryView catalogEntryView = this.data.getCatalogEntryView().get(0);
        catalogEntryView.selectedQuantity += catalogEntryView.getMoqReal();
        // With a step of 300 and 900 selected, the sum 1200 exceeds 1000, so the value goes back
        // to 900.
        if (catalogEntryView.selectedQuantity > 1000) {
            catalogEntryView.selectedQuantity -= catalogEntryView.getMoqReal();
        }
        txtProductQuantity.setText(catalogEntryView.selectedQuantity + "");
    }

    @OnClick(R.id.btnMinus)
    public void quantityDecreased() {
        if (data == null) return;
        CatalogEntryView catalogEntryView = this.data.getCatalogEntryView().get(0);
        catalogEntryView.selectedQuantity -= catalogEntryView.getMoqReal();
        // Reaching zero or below resets to one step rather than zero. With a step of 6, pressing
        // minus at 6 leaves 6.
        if (catalogEntryView.selectedQuantity <= 0) {
            catalogEntryView.selectedQuantity = catalogEntryView.getMoqReal();
        }
        txtProductQuantity.setText(catalogEntryView.selectedQuantity + "");
    }
}
