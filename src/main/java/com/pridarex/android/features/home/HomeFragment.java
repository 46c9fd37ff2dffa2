/*
 * Home screen. After the layout is inflated, onViewCreated injects the dependencies and then calls
 * loadEspot, which needs api, prefs, storeId and topCats to be set. loadEspot subscribes to three
 * independent sources. The first marketing spot fills a paging banner with a circle indicator. A
 * second "row 3" spot fills one image. The top categories fill a row of tiles. A tap on either
 * spot picks one marketing activity entry, and clickBanner routes that entry's content URL to a
 * product, category or detail screen, or to a browser.
 */
package com.pridarex.android.features.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.pridarex.android.R;
import com.pridarex.android.adapters.ImageAdapter;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.BaseMarketingSpotActivityDatum;
import com.pridarex.android.data.models.CatalogGroupView;
import com.pridarex.android.data.models.EspotResponse;
import com.pridarex.android.data.models.TopCategoriesResponse;
import com.pridarex.android.features.category.CategoryActivity;
import com.pridarex.android.features.product.ProductActivity;
import com.pridarex.android.features.product.ProductDetailActivity;
import com.pridarex.android.modules.Prefs;
import com.pridarex.android.views.ViewPagerCustomDuration;
import com.viewpagerindicator.CirclePageIndicator;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

/**
 * Home page
 */
public class HomeFragment extends BaseHomeFragment {

    /**
     * Supplies the user's store, whose parent-store id is appended to each spot name.
     */
    @Inject
    Prefs prefs;
    @Inject
    IApiClient api;
    /**
     * Store id sent with both spot requests.
     */
    @Inject
    @Named("store_id")
    String storeId;
    /**
     * Top-category stream, subscribed once per loadEspot call.
     */
    @Inject
    Observable<TopCategoriesResponse> topCats;
    @Inject
    ISecureClient apiSecure;

    /**
     * The pager's current item indexes the first spot's activity data when the banner is tapped.
     */
    @BindView(R.id.banner)
    ViewPagerCustomDuration banner;
    @BindView(R.id.bannerIndicator)
    CirclePageIndicator indicator;
    @BindView(R.id.layoutProductCategories)
    LinearLayout layoutCategories;
    @BindView(R.id.imgAr)
    ImageView imgAr;

    /**
     * Set only from a non-empty banner response. Banner taps are ignored while it is null.
     */
    private EspotResponse espotData;
    /**
     * Can hold an empty or spot-less response, so every reader re-checks it.
     */
    private EspotResponse espotData2;

    ImageAdapter espotAdapter;

    private OnFragmentInteractionListener mListener;

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getApp().getUserComponent().inject(this);

        loadEspot();

        // Created and attached here. The banner spot's onNext fills it with attachment URLs.
        espotAdapter = new ImageAdapter(getActivity(), "https://shop.example");
        banner.setAdapter(espotAdapter);

        // The indicator mirrors the banner's pages and current position.
        indicator.setViewPager(banner);

        espotAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (espotData == null) return;
                // Page n selects activity entry n of the first spot. For example, tapping the
                // third page sends entry 2 to clickBannerWithId.
                clickBannerWithId(espotData.getMarketingSpotData().get(0).getBaseMarketingSpotActivityData().get(banner.getCurrentItem()));
            }
        });

        imgAr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first activity entry of the row-3 spot is used. The tap does nothing
                // without spot data or while that list is empty.
                if (espotData2 == null || espotData2.getMarketingSpotData() == null || espotData2.getMarketingSpotData().isEmpty()) return;
                if (espotData2.getMarketingSpotData().get(0).getBaseMarketingSpotActivityData().size() > 0)
                    clickBannerWithId(espotData2.getMarketingSpotData().get(0).getBaseMarketingSpotActivityData().get(0));
            }
        });
    }


    /**
     * A content URL that java.net.URL rejects is only logged, so the tap does nothing.
     */
    private void clickBannerWithId(BaseMarketingSpotActivityDatum adBanner) {
        try {
            clickBanner(adBanner);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The spot names are the fixed prefixes plus the parent-store id, so a parent store of 10001
     * asks for restESpot_10001 and mobileESpotRow3_10001. The three requests are not ordered
     * relative to each other, and each one updates only its own view.
     */
    private void loadEspot() {
        api.espot(storeId, "restESpot_" + prefs.userStore().getPARENTSTORE()).subscribe(new ErrorHandlingSubscriber<EspotResponse>(getActivity()) {
            @Override
            public void onNext(EspotResponse espotResponse) {
                // Without spot data the banner stays empty.
                if (espotResponse.getMarketingSpotData() == null || espotResponse.getMarketingSpotData().isEmpty()) return;
                // The response is stored only once spot data exists, so the banner tap's get(0)
                // has an element to read.
                espotData = espotResponse;
                // The first spot's attachment URLs replace the banner's pages.
                espotAdapter.clearAndAddAll(espotResponse.getMarketingSpotData().get(0).getAttachmentUrls());
                banner.invalidate();
            }
        });

        api.espot(storeId, "mobileESpotRow3_" + prefs.userStore().getPARENTSTORE()).subscribe(new ErrorHandlingSubscriber<EspotResponse>(getActivity()) {
            @Override
            public void onNext(EspotResponse espotResponse) {
                // This is assigned before the check, so an empty response replaces earlier data
                // and turns imgAr taps into no-ops.
                espotData2 = espotResponse;
                // Leaves the image untouched when the response or its spot data is missing or empty.
                if (espotData2 == null || espotData2.getMarketingSpotData() == null || espotData2.getMarketingSpotData().isEmpty()) return;
                List<String> urls = espotData2.getMarketingSpotData().get(0).getAttachmentUrls();
                if (urls.size() >= 1) {
                    // The host is prepended, so the attachment URL is used as a path relative to
                    // it. Only the first URL is shown.
                    Glide.with(HomeFragment.this).load("https://shop.example" + urls.get(0)).into(imgAr);
                }
            }
        });

        topCats.subscribe(new ErrorHandlingSubscriber<TopCategoriesResponse>(getActivity()) {
            @Override
            public void onNext(TopCategoriesResponse topCategoriesResponse) {
                // Old tiles are removed first, so a repeated emission rebuilds the row instead of
                // appending to it.
                layoutCategories.removeAllViews();

                int counter = 0;
                // Only root categories count, meaning those whose parent-id list is null or empty,
                // and the loop stops after six of them. For example, with ten entries where
                // entries 0 to 7 are roots, tiles are built for entries 0 to 5.
                for (int c = 0; c < topCategoriesResponse.getCatalogGroupView().size() && counter < 6; c++) {
                    CatalogGroupView cgv = topCategoriesResponse.getCatalogGroupView().get(c);
                    if (cgv.getParentCatalogGroupID() == null || cgv.getParentCatalogGroupID().size() == 0) {
                        counter++;
                        layoutCategories.addView(createView(cgv, true));
                    }
                }

                // The all-categories tile is added whenever the response has any entry, even when
                // none of the entries is a root.
                if (topCategoriesResponse.getCatalogGroupView().size() > 0) {
                    CatalogGroupView cgv = new CatalogGroupView();
                    cgv.setName("ALL CATEGORIES");
                    if (cgv.getParentCatalogGroupID() == null || cgv.getParentCatalogGroupID().size() == 0) {
                        layoutCategories.addView(createView(cgv, false));
                    }
                }

                layoutCategories.invalidate();
            }
        });
    }

    /**
     * Inflates one tile. With image true it loads the category thumbnail from the CDN path, and a
     * tap opens that category by its unique id. With image false it shows the fixed all-categories
     * icon, and a tap asks the host activity to open its categories navigation item, which only
     * works when that host is a HomeActivity. Because inflation uses a null parent, layout_
     * attributes on the item's root are ignored.
     */
    private View createView(final CatalogGroupView cat, boolean image) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_item_category, null);
        ((TextView) view.findViewById(R.id.txtCategory)).setText(cat.getName());
        if (image) {
            Glide.with(HomeFragment.this).load("https://cdn.example/wcsstore/CatalogAssetStore/" + cat.getThumbnail()).into((ImageView) view.findViewById(R.id.imgCategory));
        }
        if (image) view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CategoryActivity.newIntent(getActivity(), cat.getUniqueID()));
            }
        });
        else {
            Glide.with(this).load(R.drawable.all_categories_icon).into((ImageView) view.findViewById(R.id.imgCategory));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) getActivity()).onNavItemWithId(R.id.nav_categories);
                }
            });
        }
        return view;
    }

    /**
     * Forwards the uri only when a listener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Does nothing for a null entry or an empty content URL. Otherwise the checks run in the order
     * written and the first match wins. The .html check comes before the category and product
     * patterns, and the general productview pattern comes after the more specific product
     * patterns. For example, a URL containing wcs/resources/store/ and
     * productview/findProductByPartNumber/AB-1 opens the part-number detail screen with AB-1.
     */
    public void clickBanner(BaseMarketingSpotActivityDatum advertising) throws MalformedURLException {

        if (advertising == null)
            return;


        if (Strings.isNullOrEmpty(advertising.getContentUrl()))
            return;

        URL url = new URL(advertising.getContentUrl());

        // Segments are trimmed and empty ones are dropped, so a path of /a/b/ gives [a, b] and the
        // last segment is b.
        List<String> parts = Splitter.on('/').trimResults().omitEmptyStrings().splitToList(url.getPath());

        // Last path segment; empty when the URL has no path
        final String productId = parts.isEmpty() ? "" : parts.get(parts.size() - 1);

        if (advertising.getContentUrl().contains("wcs/resources/store/") &&
                advertising.getContentUrl().contains("productview/findBySearchTerm")) {
            // For findBySearchTerm the last segment goes in ProductActivity's third argument.
            // findByCategory below puts it in the second.
            startActivity(ProductActivity.newIntent(getActivity(), null, productId));
        } else if (advertising.getContentUrl().contains(".html")) {
            // Any URL containing .html opens externally, even if it also contains one of the store
            // patterns below.
            openWebPage(advertising.getContentUrl());
        } else if (advertising.getContentUrl().contains("wcs/resources/store/") &&
                advertising.getContentUrl().contains("productview/findByCategory")) {
            startActivity(ProductActivity.newIntent(getActivity(), productId, null));
        } else if (advertising.getContentUrl().contains("search/resources/store/") &&
                advertising.getContentUrl().contains("categoryview/byParentCategory")) {
            startActivity(CategoryActivity.newIntent(getActivity(), productId));
        } else if (advertising.getContentUrl().contains("wcs/resources/store/") &&
                (advertising.getContentUrl().contains("/categoryview/") ||
                        advertising.getContentUrl().contains("/categoryview/byId/"))) {
            // This branch passes the whole content URL, not the last segment.
            startActivity(CategoryActivity.newIntentForName(getActivity(), advertising.getContentUrl()));
        } else if (advertising.getContentUrl().contains("wcs/resources/store/") &&
                advertising.getContentUrl().contains("productview/findProductByPartNumber")) {
            startActivity(ProductDetailActivity.newIntentForPartNo(getActivity(), productId));
        } else if (advertising.getContentUrl().contains("wcs/resources/store/") &&
                advertising.getContentUrl().contains("productview")) {
            startActivity(ProductDetailActivity.newIntent(getActivity(), productId));
        } else {
            // URLs that match no pattern open externally.
            openWebPage(advertising.getContentUrl());
        }
    }

    /**
     * The activity is started only when some app can handle ACTION_VIEW for the URI. Otherwise the
     * call does nothing and no ActivityNotFoundException is thrown.
     */
    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
