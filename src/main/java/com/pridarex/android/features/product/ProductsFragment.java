/*
 * Shows a paged list of products for either a category or a search query, taken from the fragment
 * arguments, and lets the user sort, filter, set quantities, add items to the cart or a favorite
 * list, and open a product. loadData fetches page 1 and replaces the adapter contents through
 * loadViews, while the scroll listener calls loadMoreItems to append later pages. Both paths go
 * through getProductsQuery and share the mIsLoading and mIsLastPage flags. Injection in
 * onViewCreated must run before the adapter, the first load and the favorites request are built,
 * since all of them use the injected clients and ids. The favorites lists are fetched into a
 * cached observable that every favorite click reuses until resetFav replaces it.
 */
package com.pridarex.android.features.product;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.pridarex.android.R;
import com.pridarex.android.adapters.DividerItemDecoration;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.IApiSearchClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.data.models.AddProductBarcodeBody;
import com.pridarex.android.data.models.CatalogEntryView;
import com.pridarex.android.data.models.FavoriteResponse;
import com.pridarex.android.data.models.NewFavListResponse;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.ProductDetailResponse;
import com.pridarex.android.data.models.ProductResponseUpdated;
import com.pridarex.android.data.models.ProductsResponse;
import com.pridarex.android.data.models.RequisitionDataBeansResult;
import com.pridarex.android.data.request.FavoriteCreateListBody;
import com.pridarex.android.data.request.FavoriteUpdateBody;
import com.pridarex.android.features.home.BaseHomeFragment;
import com.pridarex.android.features.product.sku.ProductSkuActivity;
import com.pridarex.android.modules.Prefs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProductsFragment extends BaseHomeFragment
        implements ProductAdapter.ItemClickedListener,
        PopupMenu.OnMenuItemClickListener {
    /**
     * Argument keys: newInstance sets only KEY_CAT_ID and newInstanceForSearch sets only
     * KEY_QUERY, so onCreate leaves the other field null.
     */
    private static final String KEY_CAT_ID = "CAT_ID";
    private static final String KEY_QUERY = "QUERY";
    /**
     * Items requested per page, and also the divisor that turns the adapter's list size into the
     * next page number in loadMoreItems.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.listProducts)
    RecyclerView listProducts;

    @BindView(R.id.txtEmpty)
    TextView txtEmpty;

    @BindView(R.id.txtPriceNotice)
    TextView txtPriceNotice;


    @Inject
    IApiSearchClient api;
    @Inject
    ISecureClient apiSecure;
    @Inject
    Prefs prefs;
    @Inject
    @Named("catalogId")
    String catalogId;
    @Inject
    @Named("store_id")
    String storeId;
    private String catId;
    private String query;
    /**
     * Sort code sent with search requests; it stays null until a sort menu item or resetFilters
     * sets it to one of "1" to "4".
     */
    private String sortOption = null;
    private String brandFilter;
    private String priceFilter;
    /**
     * Most recent response, replaced by the first page and by every appended page.
     */
    private ProductsResponse data;

    private ProductDetailResponse productDetailResponsedata;

    ProductAdapter adapter;
    /**
     * Set once the adapter holds every record reported by recordSetTotal, which stops the scroll
     * listener from asking for more.
     */
    private boolean mIsLastPage = false;
    /**
     * Set before each request and cleared in every callback, so the scroll listener starts no
     * second page request while one is running.
     */
    private boolean mIsLoading = false;

    PopupMenu popup;
    /**
     * Keeps the first response that loadViews receives, so the filter dialog keeps offering the
     * same facets after filters narrow the results.
     */
    private ProductsResponse facetData;
    /**
     * Shared with the scroll listener, which reads its counts to decide when to load the next
     * page.
     */
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    /**
     * Cached favorites request built by resetFav; loadFavs subscribes to it on each favorite
     * click.
     */
    Observable<FavoriteResponse> favorites;

    private RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

            // Load the next page once the end of the list becomes visible
            if (!mIsLoading && !mIsLastPage) {
                // Fires when the last item is on screen: for example, 4 visible items starting at
                // position 6 of 10 gives 10 >= 10. The position check skips a layout that reports
                // -1, and the size check stops a first page shorter than PAGE_SIZE from asking for
                // more.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {
                    loadMoreItems();
                }
            }
        }
    };

    public static ProductsFragment newInstance(String catId) {
        Bundle args = new Bundle();
        args.putString(KEY_CAT_ID, catId);

        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ProductsFragment newInstanceForSearch(String query) {
        Bundle args = new Bundle();
        args.putString(KEY_QUERY, query);

        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add the sort and filter actions from onCreateOptionsMenu.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            catId = getArguments().getString(KEY_CAT_ID);
            query = getArguments().getString(KEY_QUERY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first, because the adapter, loadWithoutFilters and resetFav all read the
        // injected clients, ids and prefs.
        getUserComponent().inject(this);

        adapter = new ProductAdapter(this, getActivity(), apiSecure, storeId);
        listProducts.setAdapter(adapter);
        listProducts.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        listProducts.setLayoutManager(mLayoutManager);
        listProducts.addOnScrollListener(mRecyclerViewOnScrollListener);

        loadWithoutFilters();

        // The sort popup is anchored to a view with id anchor looked up in the host activity, not
        // in this fragment's layout.
        popup = new PopupMenu(getActivity(), getActivity().findViewById(R.id.anchor));
        popup.inflate(R.menu.menu_product_sort);
        popup.setOnMenuItemClickListener(this);

        resetFav();
    }

    /**
     * Without a stored username, the request goes out with an empty user id.
     */
    private void resetFav() {
        String userId = "";
        if (prefs.contains("username")) {
            userId = prefs.username();
        }
        // The request runs on the first subscription, and later subscribers get the cached result
        // without a new call. Calling this again starts a fresh cache, as loadFavs does after an
        // error.
        favorites = apiSecure.favorites(storeId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cacheWithInitialCapacity(1);
    }

    /**
     * Clears both filters but keeps the current sort option before loading page 1.
     */
    private void loadWithoutFilters() {
        brandFilter = null;
        priceFilter = null;
        loadData();
    }

    public String getBrandFilter() {
        return brandFilter;
    }

    public String getPriceFilter() {
        return priceFilter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_product, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_sort:
                showSortPopUp();
                return true;
            case R.id.action_filter:
                showFilterDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        // Hands the dialog the facets from the first load and registers this fragment as the
        // dialog's target fragment.
        FilterDialogFragment dialogFragment = FilterDialogFragment.newInstance(facetData);
        dialogFragment.setTargetFragment(ProductsFragment.this, 0);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }


    /**
     * Replaces both filters, keeps the sort and reloads from page 1; any non-null filter also
     * moves a category listing onto the search request in getProductsQuery.
     */
    public void applyFilters(String brandFilter, String priceFilter) {
        this.brandFilter = brandFilter;
        this.priceFilter = priceFilter;
        loadData();
    }

    /**
     * Loads page 1 with the current filters and sort; loadViews then replaces the adapter contents
     * instead of appending to them.
     */
    private void loadData() {
        mIsLoading = true;
        getProductsQuery(new String[]{brandFilter, priceFilter}, sortOption, 1).subscribe(new ErrorHandlingSubscriber<ProductsResponse>(getActivity()) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                mIsLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                mIsLoading = false;
                // A 404 response counts as a handled case: the message dialog is shown and
                // onCompleted runs in place of the base error handling.
                if (e instanceof RetrofitException && ((RetrofitException) e).getResponse() != null) {
                    if (((RetrofitException) e).getResponse().code() == 404) {
                        showError(getActivity().getString(R.string.message),
                                getActivity().getString(R.string.feild_required_not_exist));
                        onCompleted();
                        return;
                    }
                }
                super.onError(e);
            }

            @Override
            public void onNext(ProductsResponse data) {
                mIsLoading = false;
                loadViews(data);
            }
        });
    }

    /**
     * Picks one of three requests. With a category and no filters it asks for the subcategory
     * listing, which sends neither filters nor sort. With a category and any filter it runs the
     * secure search with a "*" term limited to that category; otherwise it searches for the query
     * across the catalog. Every branch delivers results on the main thread.
     */
    private Observable<ProductResponseUpdated> getProductsQuery(String[] filters, String sortOption, int page) {
        if (query != null) {
            // Spaces become '+', so "red pen" becomes "red+pen"; the field itself is rewritten, so
            // later pages send the same text.
            query = query.replace(" ", "+");
        }

        if (catId != null && priceFilter == null && brandFilter == null) {
            return api.subCategoryProducts(storeId, catId, PAGE_SIZE, page)
                    .observeOn(AndroidSchedulers.mainThread());
        } else if (catId != null) {
            return apiSecure.searchProducts(storeId, "*", catId, catalogId, filters, sortOption, PAGE_SIZE, page)
                    .observeOn(AndroidSchedulers.mainThread());

        } else {
            return api.searchProducts(storeId, query, "", catalogId, filters, sortOption, PAGE_SIZE, page)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    private void loadMoreItems() {

        mIsLoading = true;
        // Next page is derived from what is already shown: 20 items gives 20 / 10 + 1 = 3.
        getProductsQuery(new String[]{brandFilter, priceFilter}, sortOption, (adapter.getList().size() / PAGE_SIZE) + 1)
                .subscribe(new ErrorHandlingSubscriber<ProductsResponse>(getActivity()) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mIsLoading = false;

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsLoading = false;
                    }

                    @Override
                    public void onNext(ProductsResponse result) {
                        mIsLoading = false;
                        data = result;
                        Observable.from(result.getCatalogEntryView()).subscribe(new Action1<CatalogEntryView>() {
                            @Override
                            public void call(CatalogEntryView catalogEntryView) {
                                // Each new entry starts with its selected quantity at its minimum
                                // order quantity, as in loadViews.
                                catalogEntryView.selectedQuantity = catalogEntryView.getMoqReal();
                            }
                        });
                        adapter.addAll(data.getCatalogEntryView());

                        // Marks the end once the list reaches the server total: with 23 records,
                        // paging ends after the third page adds the last 3.
                        if (adapter.getList().size() >= data.getRecordSetTotal().intValue()) {
                            mIsLastPage = true;
                        }
                    }
                });
    }

    /**
     * Sets the sort code to "1" (the code the brand sort item also sets) and reloads page 1
     * without filters.
     */
    public void resetFilters() {
        sortOption = "1";
        brandFilter = null;
        priceFilter = null;
        loadWithoutFilters();

    }

    private void showSortPopUp() {
        popup.show();
    }

    private void loadViews(ProductsResponse data) {
        this.data = data;
        // A first page that already holds every record (for example 7 entries with a total of 7)
        // disables paging at once; otherwise this re-enables paging after a new sort or filter.
        mIsLastPage = this.data.getCatalogEntryView().size() >= this.data.getRecordSetTotal().intValue();
        if (facetData == null) {
            facetData = data;
        }
        Observable.from(data.getCatalogEntryView()).subscribe(new Action1<CatalogEntryView>() {
            @Override
            public void call(CatalogEntryView catalogEntryView) {
                catalogEntryView.selectedQuantity = catalogEntryView.getMoqReal();
            }
        });
        List<CatalogEntryView> catalogEntryView = new ArrayList<>();
        if (!data.getCatalogEntryView().isEmpty())
            catalogEntryView.add(data.getCatalogEntryView().get(0));
        if (data.getCatalogEntryView().size() > 1)
            catalogEntryView.add(data.getCatalogEntryView().get(1));
        // Replaces rather than appends, which together with loadData's page 1 request restarts
        // paging for the new sort or filter.
        adapter.setAll(data.getCatalogEntryView());
        // An empty result hides the price notice along with showing the empty text; any other
        // shows it again.
        if (adapter.getList().size() == 0) {
            txtEmpty.setVisibility(View.VISIBLE);
            txtPriceNotice.setVisibility(View.GONE);
        } else {
            txtEmpty.setVisibility(View.INVISIBLE);
            txtPriceNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAddToCartClicked(CatalogEntryView item) {
        addItemToCart(item);
    }

    /**
     * Asks for a quantity and stores it on the item only if it lies in 1 to 1000 and is a multiple
     * of the item's minimum order quantity. With a minimum of 6, for example, 12 is taken and 10
     * is refused with a toast.
     */
    @Override
    public void onQuantityClicked(final CatalogEntryView item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.title_dialog_fav_quantity));

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_fav_quantity, null);
        final EditText input = (EditText) view.findViewById(R.id.input);
        builder.setView(view);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    int quantity = Integer.parseInt(input.getText().toString());
                    if (quantity <= 0 || quantity > 1000) {
                        // Out-of-range numbers are thrown as NumberFormatException so they share
                        // the toast that non-numeric text gets.
                        throw new NumberFormatException("");
                    }
                    int moqValue = item.getMoqReal();
                    // Quantity must be a multiple of the minimum order quantity
                    if (quantity % moqValue == 0) {
                        dialog.dismiss();
                        item.selectedQuantity = quantity;
                        // Redraws the list so the row shows the new quantity, which the cart and
                        // favorite actions then send.
                        ProductsFragment.this.adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ProductsFragment.this.getActivity(), String.format("Please insert quantity with the multiplier of %d", moqValue), Toast.LENGTH_LONG).show();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(ProductsFragment.this.getActivity(), "Please insert value between 1 - 1000", Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.show();

    }


    /**
     * Sends one order item made of the selected quantity (as text) and the entry's unique id; on
     * success it calls cartItemAdded from the base class and shows a toast.
     */
    private void addItemToCart(CatalogEntryView item) {
        AddProductBarcodeBody addProductBarcodeBody = new AddProductBarcodeBody();
        addProductBarcodeBody.getOrderItem().add(new OrderItem(item.selectedQuantity + "", item.getUniqueID()));
        apiSecure.addProductByCode(storeId, addProductBarcodeBody)
                .subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object result) {
                        cartItemAdded();
                        Toast.makeText(getActivity(), "Product has been successfully added to cart!", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onFavoriteClicked(CatalogEntryView item) {
        loadFavs(item);
    }

    @Override
    public void onProductClicked(CatalogEntryView item) {
        checkHasSingleSku(item.getUniqueID());
    }

    /**
     * Fetches the entry's details and opens the detail screen when the first catalog entry of the
     * response reports a single SKU, or the SKU screen otherwise.
     */
    private void checkHasSingleSku(final String catalogEntryID) {
        getProductDetailQuery(catalogEntryID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<ProductDetailResponse>(getActivity(), true) {

                    @Override
                    public void onNext(ProductDetailResponse productDetailResponseResult) {
                        productDetailResponsedata = productDetailResponseResult;
                        CatalogEntryView catalogEntryView = productDetailResponsedata.getCatalogEntryView().get(0);
                        callProductTypeActivity(catalogEntryView.getHasSingleSKU(), catalogEntryID);
                    }
                });
    }

    private void callProductTypeActivity(Boolean hasSingleSku, String catalogEntryID) {
        if (hasSingleSku) {
            startActivity(ProductDetailActivity.newIntent(getActivity(), catalogEntryID, true));
        } else {
            startActivity(ProductSkuActivity.newIntent(getActivity(), catalogEntryID));

        }
    }

    private Observable<ProductDetailResponse> getProductDetailQuery(String criteria) {
        if (Strings.isNullOrEmpty(criteria)) {
            return apiSecure.productDetailByPartNumber(storeId, criteria);
        } else {
            return apiSecure.productDetailById(storeId, criteria, catalogId);
        }
    }

    private void loadFavs(final CatalogEntryView item) {
        favorites.subscribe(new ErrorHandlingSubscriber<FavoriteResponse>(getActivity()) {
            @Override
            public void onError(Throwable e) {
                // A failed fetch is not kept, so the next click asks again.
                resetFav();
                super.onError(e);
            }

            @Override
            public void onNext(FavoriteResponse result) {
                showFavDialog(item, result, item.selectedQuantity);
            }
        });
    }

    /**
     * Lists each favorite list's description in the order of the response, so the tapped position
     * indexes the same entry for addToFavList; New instead opens newFavoriteList with the same
     * item and quantity.
     */
    private void showFavDialog(final CatalogEntryView item, final FavoriteResponse favoriteResponse, final int quantity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Favorite List");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);
        // A missing list is replaced with an empty one so the loop and the later lookup by
        // position work; the dialog then offers only New.
        if (favoriteResponse.getRequisitionDataBeansResult() == null) {
            favoriteResponse.setRequisitionDataBeansResult(new ArrayList<RequisitionDataBeansResult>());
        }
        for (RequisitionDataBeansResult each : favoriteResponse.getRequisitionDataBeansResult()) {
            arrayAdapter.add(each.getDescription());
        }
        builder.setPositiveButton("New", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                newFavoriteList(item, quantity);
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addToFavList(item, favoriteResponse.getRequisitionDataBeansResult().get(which), quantity);
            }
        });
        builder.show();

    }

    private void newFavoriteList(final CatalogEntryView item, final int quantity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.title_dialog_fav_list_new));

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_fav_new, null);
        final EditText input = (EditText) view.findViewById(R.id.input);
        builder.setView(view);

        builder.setPositiveButton(R.string.ok, null);
        final AlertDialog dialog = builder.create();
        // The positive button listener is set on show so the dialog stays open on invalid input
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Blank text sets an error on the field and returns, so no list is created
                        // with an empty name.
                        if (input.getText() == null || Strings.isNullOrEmpty(input.getText().toString())) {
                            input.setError(getString(R.string.feild_required));
                            return;
                        }
                        dialog.dismiss();
                        apiSecure.createFavoritesList(storeId, new FavoriteCreateListBody(input.getText().toString())).subscribe(new ErrorHandlingSubscriber<NewFavListResponse>(getActivity()) {
                            @Override
                            public void onNext(NewFavListResponse result) {
                                // Drops the cached favorites so the next favorite click fetches
                                // the lists again, including the one just created, then adds the
                                // item to the new list by its id.
                                resetFav();
                                addToFavList(item, new RequisitionDataBeansResult(result.getRequisitionListId()), quantity);
                            }
                        });
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Adds the item's part number with the given quantity to the chosen list, which is identified
     * by its order id.
     */
    private void addToFavList(CatalogEntryView item,
                              RequisitionDataBeansResult result, int quantity) {
        apiSecure.favoritesUpdate(storeId, result.getOrderId(), new FavoriteUpdateBody(item.getPartNumber(), quantity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object result) {
                        Toast.makeText(getActivity(), "Successfully added product to favorites!", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Maps each sort item to its code and reloads page 1 with it; any other item returns false, so
     * the click is not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_sort_brand) {
            sortOption = "1";
            loadData();
            return true;
        } else if (id == R.id.action_sort_category) {
            sortOption = "2";
            loadData();
            return true;
        } else if (id == R.id.action_sort_price_low) {
            sortOption = "3";
            loadData();
            return true;
        } else if (id == R.id.action_sort_price_high) {
            sortOption = "4";
            loadData();
            return true;
        }
        return false;
    }


}
