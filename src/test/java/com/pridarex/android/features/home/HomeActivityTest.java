/*
 * Exercises the home activity after sign-in. It covers the home fragment's banners, row image and
 * category tiles, banner routing by URL, the drawer header, and the cart count in the drawer and
 * the toolbar badge. It also covers search suggestions, drawer navigation with back handling,
 * order rows, profile and logout. signInToHome sets the shared home field and waits until every
 * server-fed part and the user details have arrived; shown and open then read or switch the
 * fragment in the container. Started intents are taken one at a time from Robolectric's record, so
 * each check pairs one action with one started().
 */
package com.pridarex.android.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.data.models.AddProductBarcodeBody;
import com.pridarex.android.data.models.BaseMarketingSpotActivityDatum;
import com.pridarex.android.data.models.Order;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.features.cart.CartFragment;
import com.pridarex.android.features.category.CategoryActivity;
import com.pridarex.android.features.category.CategoryFragment;
import com.pridarex.android.features.favorite.FavoriteFragment;
import com.pridarex.android.features.login.LoginActivity;
import com.pridarex.android.features.product.ProductActivity;
import com.pridarex.android.features.product.ProductDetailActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

public class HomeActivityTest extends ShopTest {

    private HomeActivity home;

    private HomeFragment signInToHome() throws Exception {
        home = signIn("demo", "demo123");
        final HomeFragment fragment = (HomeFragment) shown();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each part arrives from its own request, so all four must be in before a test
                // reads any of them. The glide_tag shows the image load was started.
                return fragment.banner.getAdapter().getCount() > 0
                        && fragment.imgAr.getTag(R.id.glide_tag) != null
                        && fragment.layoutCategories.getChildCount() > 0
                        && home.getUserDetails() != null;
            }
        });
        return fragment;
    }

    private Fragment shown() {
        // Commits pending fragment transactions first, so the container holds the fragment just
        // asked for.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private Fragment open(int navId) {
        // Calls the drawer's selection handler directly with the menu item, as a tap on it would.
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(navId));
        return shown();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String drawerCartCount() {
        // The drawer's cart item shows the count as its action view's text.
        return ((TextView) MenuItemCompat.getActionView(
                home.navigationView.getMenu().findItem(R.id.nav_cart))).getText().toString();
    }

    private String badgeCount() {
        View badge = home.toolbar.getMenu().findItem(R.id.action_cart).getActionView();
        // The badge's text view is found by the action-item-badge library's own id, not the app's.
        return text(badge, com.mikepenz.actionitembadge.library.R.id.menu_badge);
    }

    private static BaseMarketingSpotActivityDatum banner(String url) {
        BaseMarketingSpotActivityDatum datum = new BaseMarketingSpotActivityDatum();
        datum.setContentUrl(url);
        return datum;
    }

    /**
     * The URL Glide was asked to load into the view (App keeps its request under glide_tag).
     */
    private static Object glideModel(View view) throws Exception {
        // Reads the request's private model field by reflection. This throws if no request is
        // tagged or the field is renamed.
        Object request = view.getTag(R.id.glide_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheBannersTheRowImageAndTheTopCategories() throws Exception {
        HomeFragment fragment = signInToHome();

        assertEquals(5, fragment.banner.getAdapter().getCount());
        // Moving the indicator moves the pager as well, so the two stay in step.
        fragment.indicator.setCurrentItem(3);
        assertEquals(3, fragment.banner.getCurrentItem());
        assertEquals("https://shop.example/wcsstore/PridarexAssetStore/images/ar/try-it-in-place.png",
                glideModel(fragment.imgAr));

        // Seven top categories in the seed: six tiles, then the "all categories" tile.
        assertEquals(7, fragment.layoutCategories.getChildCount());
        assertEquals("Paper & Notebooks", text(fragment.layoutCategories.getChildAt(0), R.id.txtCategory));
        assertEquals("Breakroom & Cleaning", text(fragment.layoutCategories.getChildAt(5), R.id.txtCategory));
        assertEquals("ALL CATEGORIES", text(fragment.layoutCategories.getChildAt(6), R.id.txtCategory));
    }

    @Test
    public void tappingABannerATileAndAllCategoriesOpensTheirScreens() throws Exception {
        HomeFragment fragment = signInToHome();

        // The second banner of the seed links to the copy paper category's products.
        fragment.banner.setCurrentItem(1);
        click(fragment.banner.getChildAt(0));
        Intent intent = started();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10011", intent.getStringExtra(ProductActivity.KEY_CAT_ID));

        click(fragment.imgAr);
        intent = started();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row image opens a product detail screen, with the product id passed as its query.
        assertEquals("20029", intent.getStringExtra("PRODUCT_QUERY"));

        click(fragment.layoutCategories.getChildAt(0));
        intent = started();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10001", intent.getStringExtra(CategoryActivity.KEY_PARENT_ID));

        click(fragment.layoutCategories.getChildAt(6));
        // The all-categories tile swaps the fragment in place and starts no activity.
        assertTrue(shown() instanceof CategoryFragment);
    }

    @Test
    public void emptyMarketingSpotsShowNoErrorAndTheRowImageTapDoesNothing() throws Exception {
        home = signIn("aroha", "aroha123");
        final HomeFragment fragment = (HomeFragment) shown();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any progress dialog still showing means loading is not done, so the checks below
                // see the state after loading ends.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                        return false;
                    }
                }
                return fragment.layoutCategories.getChildCount() > 0 && home.getUserDetails() != null;
            }
        });
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // No banners came back, so the pager's adapter is empty.
        assertEquals(0, fragment.banner.getAdapter().getCount());

        click(fragment.imgAr);
        // The row image has no target, so a tap on it starts nothing.
        assertNull(started());
    }

    @Test
    public void clickBannerRoutesByTheContentUrl() throws Exception {
        HomeFragment fragment = signInToHome();
        String wcs = "https://shop.example/wcs/resources/store/10151/";

        // The segment after findBySearchTerm becomes the search query, and no category id is set.
        fragment.clickBanner(banner(wcs + "productview/findBySearchTerm/stapler"));
        Intent intent = started();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("stapler", intent.getStringExtra("PRODUCT_QUERY"));
        assertNull(intent.getStringExtra(ProductActivity.KEY_CAT_ID));

        // The id after findByCategory is taken without its query string.
        fragment.clickBanner(banner(wcs + "productview/findByCategory/10011?x=1"));
        intent = started();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10011", intent.getStringExtra(ProductActivity.KEY_CAT_ID));

        // A byParentCategory URL from the search service routes by its trailing id as well.
        fragment.clickBanner(banner("https://shop.example/search/resources/store/10151/categoryview/byParentCategory/10007"));
        intent = started();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10007", intent.getStringExtra(CategoryActivity.KEY_PARENT_ID));

        // A byId URL opens the category screen and passes the whole URL as the name extra.
        fragment.clickBanner(banner(wcs + "categoryview/byId/10002"));
        intent = started();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(wcs + "categoryview/byId/10002", intent.getStringExtra(CategoryActivity.KEY_CATEGORY_NAME));

        fragment.clickBanner(banner(wcs + "productview/findProductByPartNumber/OPD-60001"));
        intent = started();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("OPD-60001", intent.getStringExtra("KEY_PART_NO"));

        // A bare productview id, with the trailing slash dropped, opens the detail screen as its
        // query.
        fragment.clickBanner(banner(wcs + "productview/20029/"));
        intent = started();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("20029", intent.getStringExtra("PRODUCT_QUERY"));

        // Web pages, and anything unmatched, go to the browser.
        for (String url : Arrays.asList(wcs + "productview/offers.html", "https://www.pridarex.example/about")) {
            // Registers a browser that resolves the view intent for this URL before the banner is
            // tapped.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "com.example.browser";
            browser.activityInfo.name = "Browser";
            shadowOf(home.getPackageManager()).addResolveInfoForIntent(view, browser);
            fragment.clickBanner(banner(url));
            intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }

        // An empty URL starts nothing.
        fragment.clickBanner(banner(""));
        assertNull(started());
    }

    @Test
    public void drawerHeaderShowsTheUserAndTheStoreWhoseNumberItDials() throws Exception {
        signInToHome();

        assertEquals("Alex Morgan", text(home.navigationView, R.id.txtUserName));
        assertEquals("alex.morgan@acme-logistics.example", text(home.navigationView, R.id.txtUserEmail));
        // The store block ends with the phone number, and a tap on the block dials that number.
        assertEquals("Pridarex Sydney CBD\nLevel 2, 88 George Street\n2000,Sydney\nPhone: 0292670100",
                text(home, R.id.txtAddress));

        click(home.findViewById(R.id.txtAddress));
        Intent intent = started();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:0292670100", intent.getDataString());
    }

    @Test
    public void cartBadgeCountsTheCartLinesAndZeroWithoutACart() throws Exception {
        signInToHome();
        // Right after sign-in there is no cart, so both counts read 0.
        awaitCartCount("0");

        AddProductBarcodeBody body = new AddProductBarcodeBody();
        // Adds two lines by product id. The count is of lines, not units, so 5 + 12 units still
        // read 2.
        body.setOrderItem(Arrays.asList(new OrderItem("5", "20001"), new OrderItem("12", "20007")));
        fetch(home.apiSecure.addProductByCode("10151", body));
        // The count is reloaded when home resumes, so the test pauses and resumes home to trigger
        // it.
        comeBack();
        awaitCartCount("2");

        // Without a cart the server answers 404, which counts as empty.
        fetch(home.apiSecure.clearCart("10151"));
        comeBack();
        awaitCartCount("0");
    }

    /**
     * Home shows again after another screen, as when a person comes back to it.
     */
    private void comeBack() {
        // Runs the real pause and resume lifecycle calls through the instrumentation, so home's
        // own resume work runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
    }

    private void awaitCartCount(final String count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count.equals(drawerCartCount()) && count.equals(badgeCount());
            }
        });
    }


    @Test
    public void cartCountShows99PlusAbove99AndZeroAtOrBelowZero() throws Exception {
        signInToHome();

        // 150 shows as 99+ in the drawer, but the badge caps at 99 with no plus.
        home.setCartCount(150);
        assertEquals("99+", drawerCartCount());
        assertEquals("99", badgeCount());

        home.setCartCount(7);
        assertEquals("7", drawerCartCount());
        assertEquals("7", badgeCount());

        home.setCartCount(0);
        assertEquals("0", drawerCartCount());
        assertEquals("0", badgeCount());

        // A negative count shows as is in the drawer, while the badge floors it at 0.
        home.setCartCount(-1);
        assertEquals("-1", drawerCartCount());
        assertEquals("0", badgeCount());
    }

    /**
     * Robolectric's own Filter shadow filters on the calling (main) thread, where the adapter's
     * blocking request could never get its main-thread answer; this one keeps the real Filter,
     * which filters on its own thread as on a device.
     */
    @Implements(Filter.class)
    public static class DeviceFilter {
    }

    @Test
    @Config(shadows = DeviceFilter.class)
    public void searchBoxSuggestsFromTheServerAndSearchesTheText() throws Exception {
        signInToHome();

        // The window as a device has it while a person types: shown and focused.
        ViewRootImpl window = (ViewRootImpl) home.getWindow().getDecorView().getParent();
        window.dispatchAppVisibility(true);
        ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
        // Focus plus text starts the filter, which fetches suggestions from the server on the
        // filter's own thread.
        home.edtSearch.requestFocus();
        home.edtSearch.setText("stapl");
        final ListAdapter adapter = home.edtSearch.getAdapter();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getCount() > 0;
            }
        });
        assertTrue(home.edtSearch.isPopupShowing());
        // Two search terms come first, then two product names.
        assertEquals(4, adapter.getCount());
        assertEquals(Arrays.asList("stapler", "staples", "Deskmate Heavy Duty Stapler, 40 sheets",
                "Deskmate Staples 26/6, box of 5000"), Arrays.asList(adapter.getItem(0),
                adapter.getItem(1), adapter.getItem(2), adapter.getItem(3)));

        // The search action starts the product list with the typed text as its query, not with a
        // suggestion.
        home.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = started();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("stapl", intent.getStringExtra("PRODUCT_QUERY"));

        // With the box empty, the search action starts nothing.
        home.edtSearch.setText("");
        home.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(started());
    }

    @Test
    public void drawerOpensEachScreenOnceAndBackGoesHomeThenAsksBeforeLeaving() throws Exception {
        HomeFragment first = signInToHome();

        Fragment categories = open(R.id.nav_categories);
        assertTrue(categories instanceof CategoryFragment);
        assertTrue(open(R.id.nav_fav) instanceof FavoriteFragment);
        assertTrue(open(R.id.nav_cart) instanceof CartFragment);
        assertTrue(open(R.id.nav_orders) instanceof OrdersFragment);
        assertTrue(open(R.id.nav_profile) instanceof ProfileFragment);
        // Selecting a screen already made gives back the same fragment instance, not a new one.
        assertSame(categories, open(R.id.nav_categories));

        // Back from any drawer screen returns to the first home fragment.
        home.onBackPressed();
        assertSame(first, shown());

        // Back on home asks first, and only the positive button finishes the activity.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(!home.isFinishing());
        click(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void orderHistoryListsEachPastOrder() throws Exception {
        signInToHome();

        final OrdersFragment orders = (OrdersFragment) open(R.id.nav_orders);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the adapter's two orders and their two laid-out rows before
                // reading views by position.
                return orders.list.getAdapter().getItemCount() == 2 && orders.list.getChildCount() == 2;
            }
        });
        // Newest first. 880102: products 41.76, no tax, shipping 9.95 and minimum order charge 5,
        // each with its tenth: 58.205.
        View row = orders.list.getLayoutManager().findViewByPosition(0);
        assertEquals("880102", text(row, R.id.txtId));
        // The placed date shows as day, short month and year.
        assertEquals("17 Mar, 2025", text(row, R.id.txtDated));
        assertEquals("Payment authorization complete", text(row, R.id.txtStatus));
        assertEquals("58.21", text(row, R.id.txtPrice));

        row = orders.list.getLayoutManager().findViewByPosition(1);
        assertEquals("880101", text(row, R.id.txtId));
        assertEquals("03 Feb, 2025", text(row, R.id.txtDated));
        assertEquals("Shipped", text(row, R.id.txtStatus));
    }

    @Test
    public void orderRowTotalsTheOrderAndLabelsItsStatus() throws Exception {
        signInToHome();
        OrdersFragment orders = (OrdersFragment) open(R.id.nav_orders);
        // The delegate is built straight from home and bound to a hand-made order, so the totals
        // rule is checked apart from the server.
        OrderItemDelegate delegate = new OrderItemDelegate(home);

        Order order = new Order();
        order.setOrderId("1");
        order.setPlacedDate("2025-01-02T03:04:05.000Z");
        order.setOrderStatus("NEW");
        order.setTotalProductPrice("100");
        order.setTotalSalesTax("10");
        order.setTotalShippingCharge("20");
        order.setXField2("50");
        // With every part present, the grand total of 999 is ignored.
        order.setGrandTotal("999");
        OrderItemDelegate.OrderItemViewHolder row =
                (OrderItemDelegate.OrderItemViewHolder) delegate.onCreateViewHolder(orders.list);

        // 100 + 10 + 20, plus xField2 50 with its tenth, plus a tenth of the shipping.
        delegate.onBindViewHolder(Collections.singletonList(order), 0, row);
        assertEquals("187.00", row.txtPrice.getText().toString());
        assertEquals("Quote is new", row.txtStatus.getText().toString());

        order.setXField2(null);
        order.setOrderStatus("X");
        delegate.onBindViewHolder(Collections.singletonList(order), 0, row);
        // Without xField2 the total is 100 + 10 + 20 + 2 = 132.00, and status X reads Canceled.
        assertEquals("132.00", row.txtPrice.getText().toString());
        assertEquals("Canceled", row.txtStatus.getText().toString());

        // A missing part falls back to the grand total; an unknown code and a bad date show as is.
        order.setTotalSalesTax(null);
        order.setOrderStatus("K");
        order.setPlacedDate("yesterday");
        delegate.onBindViewHolder(Collections.singletonList(order), 0, row);
        assertEquals("999.00", row.txtPrice.getText().toString());
        assertEquals("-", row.txtStatus.getText().toString());
        assertEquals("yesterday", row.txtDated.getText().toString());
    }

    @Test
    public void profileShowsTheSignedInUserAndTheStore() throws Exception {
        signInToHome();

        View profile = open(R.id.nav_profile).getView();
        assertEquals("Alex Morgan", text(profile, R.id.txtProfileName));
        assertEquals("alex.morgan@acme-logistics.example", text(profile, R.id.txtProfileEmail));
        assertEquals("Pridarex Sydney CBD", text(profile, R.id.txtStoreName));
        assertEquals("Level 2, 88 George Street\n2000,Sydney", text(profile, R.id.txtStoreAddress));
        assertEquals("0292670100", text(profile, R.id.txtStorePhone));
        assertEquals("sydney@pridarex.example", text(profile, R.id.txtStoreEmail));
    }

    @Test
    public void logoutReturnsToTheSignInScreen() throws Exception {
        signInToHome();

        open(R.id.nav_logout);
        // Logging out finishes home and starts the sign-in screen.
        assertTrue(home.isFinishing());
        LoginActivity login = next(home, LoginActivity.class);
        assertTrue(!login.isFinishing());
    }
}
