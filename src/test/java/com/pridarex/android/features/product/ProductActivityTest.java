/*
 * Runs the product list screen end to end under Robolectric against the shop's test server. Each
 * test signs in, reaches a ProductActivity from the category grid, the home search box or the
 * toolbar SearchView, and polls with await until the asynchronous page, price, dialog or started
 * activity appears. It then checks rows through the fragment's adapter and the laid-out views, and
 * checks server state directly through the fragment's apiSecure and storeId. The RealFilter shadow
 * lets suggestion filtering run off the main thread. After each test the cart is cleared, so badge
 * counts do not carry over.
 */
package com.pridarex.android.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Spinner;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.api.Factory;
import com.pridarex.android.data.models.CartResponse;
import com.pridarex.android.data.models.CatalogEntryView;
import com.pridarex.android.data.models.FavoriteResponse;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.OrderItemsResult;
import com.pridarex.android.data.models.RequisitionDataBeansResult;
import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.features.product.sku.ProductSkuActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.xmlpull.v1.XmlPullParser;

/**
 * Installs RealFilter for every test in this class, so Filter.filter reaches the framework's own
 * code.
 */
@Config(shadows = ProductActivityTest.RealFilter.class)
public class ProductActivityTest extends ShopTest {

    /**
     * The suggestion provider's content authority; suggest() builds its query URIs with it.
     */
    private static final String AUTHORITY = "com.pridarex.android.features.product.SuggestionProvider";

    /**
     * Filters on their own thread as a device does (Robolectric's filters run on the caller's),
     * since both suggestion sources wait for the main looper to deliver their request.
     */
    @Implements(Filter.class)
    public static class RealFilter {
        /**
         * The Filter instance this shadow stands for, injected by Robolectric.
         */
        @RealObject
        Filter filter;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            // @Direct sends the call to the framework's Filter.filter itself rather than back into
            // this shadow, which would otherwise recurse.
            reflector(FilterReflector.class, filter).filter(constraint, listener);
        }
    }

    /**
     * Robolectric reflector over Filter, used only to reach the unshadowed filter method.
     */
    @ForType(Filter.class)
    interface FilterReflector {
        @Direct
        void filter(CharSequence constraint, Filter.FilterListener listener);
    }

    @After
    public void clearCartCount() {
        // Runs after every test so the cart count one test builds up is not the starting count of
        // the next.
        Factory.cartHandler().clearCart();
    }

    // ---- getting there ----

    /** Signs in, opens Categories from the drawer and taps the named top category (a leaf). */
    private static ProductActivity openCategory(String user, String password, final String name) throws Exception {
        final HomeActivity home = signIn(user, password);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_categories, 0);
        // The categories load asynchronously, so the grid is polled until it has at least one
        // laid-out child.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView grid = (RecyclerView) home.findViewById(R.id.listCategories);
                return grid != null && grid.getChildCount() > 0;
            }
        });
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.listCategories);
        // Clicks every visible child whose label matches, so a name missing from the laid-out rows
        // leaves started() waiting.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.txtCategory)).getText().toString().equals(name)) {
                click(grid.getChildAt(i));
            }
        }
        // started() polls for the launched activity, then awaitList waits for its first page.
        return awaitList(started(home, ProductActivity.class));
    }

    /** Signs in and searches from the home screen's search box. */
    private static ProductActivity searchFromHome(String term) throws Exception {
        HomeActivity home = signIn("demo", "demo123");
        TextView box = (TextView) home.findViewById(R.id.edtSearch);
        box.setText(term);
        // Fires the search action as the keyboard's search key would; the activity it starts is
        // taken at once with next, without started()'s polling.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return awaitList(next(home, ProductActivity.class));
    }

    private static <T extends Activity> T started(final Activity from, Class<T> type) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent queued, so next can still take it.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return next(from, type);
    }

    private static ProductsFragment fragment(ProductActivity activity) {
        // The cast assumes the container always holds a ProductsFragment.
        return (ProductsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Waits for the first page: rows, or the empty text. */
    private static ProductActivity awaitList(final ProductActivity activity) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either condition ends the wait, so a search with no matches returns as soon as
                // the empty text shows, instead of waiting for rows that never come.
                return fragment(activity).adapter.getItemCount() > 0
                        || activity.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    private static List<String> names(ProductActivity activity) {
        List<String> names = new ArrayList<>();
        for (CatalogEntryView entry : fragment(activity).adapter.getList()) {
            names.add(entry.getName());
        }
        return names;
    }

    private static void awaitFirst(final ProductActivity activity, final String name) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checks emptiness first, because the adapter is briefly empty while a re-sort or
                // filter reloads it and get(0) would throw.
                return !names(activity).isEmpty() && names(activity).get(0).equals(name);
            }
        });
    }

    /** The row at that position once the list has laid it out. */
    private static View row(ProductActivity activity, final int position) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listProducts);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view holder is null until the RecyclerView has bound and laid out that
                // position, including one just scrolled in.
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void menu(Activity activity, int id) {
        // Idling first runs any pending menu inflation, so the item exists; idling after runs the
        // work the action posts.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FilterDialogFragment filters(ProductActivity activity) {
        menu(activity, R.id.action_filter);
        // FilterDialogFragment is looked up by the tag "dialog", so it must still be showing when
        // this returns.
        return (FilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Uses each item's toString, so the first entry is the prompt text and the rest are
            // the options as shown.
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    private static SearchView searchView(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The SearchView is only usable once its action item is expanded, so the item is expanded
        // before the view is returned.
        MenuItemCompat.expandActionView(item);
        return (SearchView) MenuItemCompat.getActionView(item);
    }


    // ---- jobs ----

    @Test
    public void categoryListLoadsTenAPageUntilTheTotal() throws Exception {
        final ProductActivity activity = openCategory("demo", "demo123", "Ink & Toner");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listProducts);
        // The first page holds ten rows; the category's total is eleven.
        assertEquals(10, fragment(activity).adapter.getItemCount());
        assertEquals("Printek 26A Black Toner Cartridge", names(activity).get(0));

        // Scrolling well past the end reaches the last row, which makes the list ask for the next
        // page.
        list.scrollBy(0, 100000);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment(activity).adapter.getItemCount() == 11;
            }
        });
        assertEquals("Printek DR-400 Drum Unit", names(activity).get(10));

        // All 11 of recordSetTotal are shown: scrolling on asks for nothing more.
        Dialog before = ShadowDialog.getLatestDialog();
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        assertSame(before, ShadowDialog.getLatestDialog());
        // Nothing new should arrive, so there is no condition to await; a short sleep plus an idle
        // gives any stray page time to land before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, fragment(activity).adapter.getItemCount());
    }

    /**
     * With a contract the row shows the contract price plus the product's tax and "each"; with no
     * contract (the price call answers 404) it keeps the list's unit price.
     */
    @Test
    public void rowPriceFollowsTheContractPriceAndTax() throws Exception {
        // The first row of the demo user's category listing, taken before its contract price has
        // arrived.
        final View contract = row(openCategory("demo", "demo123", "Ink & Toner"), 0);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row first shows the list price; the contract price replaces it with an
                // "each" suffix, so waiting for the suffix waits for the price call.
                return text(contract, R.id.txtProductPrice).endsWith("each");
            }
        });
        // OPD-50001: contract price 119.00 + 10% tax.
        assertEquals("130.90 each", text(contract, R.id.txtProductPrice));

        // The retail user has no contract, so the price call is expected to fail and the row keeps
        // the list's unit price.
        ProductActivity retail = openCategory("retail", "retail123", "Ink & Toner");
        // No later change is expected, so a short sleep and an idle stand in for an await before
        // reading the row.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("139.00", text(row(retail, 0), R.id.txtProductPrice));
    }

    @Test
    public void searchFromTheHomeBoxAndTheSearchActionListsMatches() throws Exception {
        ProductActivity results = searchFromHome("chromalux");
        assertEquals(Arrays.asList("Chromalux 220 Cyan Ink Cartridge", "Chromalux 220 Magenta Ink Cartridge",
                "Chromalux 220 Yellow Ink Cartridge", "Chromalux 220XL Black Ink Cartridge", "Chromalux 220 Value Pack, 4 colours"),
                names(results));
        // With results the empty text is INVISIBLE rather than GONE, so it still holds its space
        // in the layout.
        assertEquals(View.INVISIBLE, results.findViewById(R.id.txtEmpty).getVisibility());

        // Submitting the SearchView query starts a new ProductActivity on top of the results,
        // which next takes from the results screen.
        searchView(results).setQuery("drum", true);
        ProductActivity drum = awaitList(next(results, ProductActivity.class));
        // A SearchView submission arrives as an ACTION_SEARCH intent, unlike the home-box search.
        assertEquals(Intent.ACTION_SEARCH, drum.getIntent().getAction());
        assertEquals(Arrays.asList("Printek DR-400 Drum Unit"), names(drum));

        searchView(drum).setQuery("xylophone", true);
        ProductActivity none = awaitList(next(drum, ProductActivity.class));
        assertEquals(0, fragment(none).adapter.getItemCount());
        // No matches gives an empty adapter and a visible empty text, which is what lets awaitList
        // return.
        assertEquals(View.VISIBLE, none.findViewById(R.id.txtEmpty).getVisibility());
    }

    @Test
    public void pickingASuggestionSearchesItsTerm() throws Exception {
        ProductActivity results = searchFromHome("pen");
        // SearchView asks for suggestions only in a window the system shows, as a device does.
        ReflectionHelpers.callInstanceMethod(results.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        final SearchView search = searchView(results);
        // The device's SearchManager reads this from the manifest; Robolectric's has none.
        search.setSearchableInfo(searchableInfo(results));
        // Sets the text without submitting, so only the suggestion lookup runs.
        search.setQuery("chroma", false);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter's cursor stays null until the first suggestion query has finished.
                Cursor c = search.getSuggestionsAdapter().getCursor();
                return c != null && c.getCount() > 0;
            }
        });
        Cursor cursor = search.getSuggestionsAdapter().getCursor();
        cursor.moveToFirst();
        assertEquals("Chromalux", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));

        AutoCompleteTextView box = (AutoCompleteTextView) search.findViewById(R.id.search_src_text);
        // Picks the first suggestion as a tap on its row would, with no views or ids needed by the
        // listener.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ProductActivity picked = awaitList(next(results, ProductActivity.class));
        // The new search's query is the suggestion's text "Chromalux", not the typed "chroma".
        assertEquals("Chromalux", picked.getIntent().getStringExtra(SearchManager.QUERY));
        assertEquals(5, fragment(picked).adapter.getItemCount());
    }

    /**
     * Builds the SearchableInfo the platform would read from the manifest by calling its hidden
     * static factory with the app's searchable XML and ProductActivity as the component.
     */
    private static SearchableInfo searchableInfo(Context context) {
        return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ClassParameter.from(Context.class, context),
                ClassParameter.from(XmlPullParser.class, context.getResources().getXml(R.xml.searchable)),
                ClassParameter.from(ComponentName.class, new ComponentName(context, ProductActivity.class)));
    }

    /** Rows are the server's terms that contain the query (any case), at most "limit" of them. */
    @Test
    public void suggestionProviderMatchesSubstringsUpToTheLimit() throws Exception {
        signIn("demo", "demo123");
        // The same term with a small and a large limit shows that the limit cuts the list and
        // keeps its order.
        List<String> some = suggest("PAP", 3);
        assertEquals(3, some.size());
        List<String> all = suggest("PAP", 50);
        assertEquals(all.subList(0, 3), some);
        for (String term : all) {
            // The uppercase comparison shows that the match ignores case and may fall anywhere in
            // the term.
            assertTrue(term, term.toUpperCase().contains("PAP"));
        }
        // The server trims the term, the provider does not: " paper" keeps only the server's terms
        // where "paper" follows a space.
        List<String> spaced = suggest(" paper", 50);
        assertTrue(spaced.contains("copy paper"));
        assertTrue(!spaced.contains("Paper & Notebooks") && !spaced.isEmpty());
        assertTrue(all.contains("Paper & Notebooks"));
    }

    /** Queries the provider as SearchView does, off the main thread that delivers its request. */
    private static List<String> suggest(String term, int limit) throws Exception {
        final Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).appendPath(term)
                .appendQueryParameter("limit", String.valueOf(limit)).build();
        final List<String> rows = new ArrayList<>();
        // The query runs on its own thread while this thread goes on to await, so the main looper
        // can deliver the request the provider waits for.
        final Thread query = new Thread(new Runnable() {
            @Override
            public void run() {
                // The result is read row by row on the query thread, so nothing touches rows until
                // the thread ends.
                Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                        .query(uri, null, null, null, null);
                while (c.moveToNext()) {
                    rows.add(c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
                }
            }
        });
        query.start();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A thread seen as no longer alive has ended, and everything it wrote to rows is
                // visible here afterwards, so rows can be returned without further locking.
                return !query.isAlive();
            }
        });
        return rows;
    }

    @Test
    public void sortReordersTheSearchResults() throws Exception {
        ProductActivity results = searchFromHome("black");
        ProductsFragment fragment = fragment(results);
        // Opening the sort action creates the fragment's popup, whose items are then picked
        // directly.
        menu(results, R.id.action_sort);
        fragment.popup.getMenu().performIdentifierAction(R.id.action_sort_brand, 0);
        // Each pick reloads the list, so the new first row is awaited rather than read at once.
        awaitFirst(results, "Chromalux 220 Value Pack, 4 colours");
        fragment.popup.getMenu().performIdentifierAction(R.id.action_sort_category, 0);
        awaitFirst(results, "Deskmate Mesh Desk Organiser");
        fragment.popup.getMenu().performIdentifierAction(R.id.action_sort_price_low, 0);
        awaitFirst(results, "Filo Lever Arch File A4 Black");
        fragment.popup.getMenu().performIdentifierAction(R.id.action_sort_price_high, 0);
        awaitFirst(results, "Printek 26X High Yield Black Toner Cartridge");
        assertEquals("Printek 26A Black Toner Cartridge", names(results).get(1));
        // Re-sorting keeps all eight "black" results; only their order changes.
        assertEquals(8, names(results).size());
    }

    /** Also the facet labels: "{* 10}" reads "< $10", "{10 25}" "$10 - $25", "{100 *}" "> $100". */
    @Test
    public void filterByBrandAndPriceNarrowsTheListAndResetRestoresIt() throws Exception {
        final ProductActivity results = searchFromHome("black");
        FilterDialogFragment dialog = filters(results);
        // Both spinners start with a prompt item, so the options' indexes start at 1.
        assertEquals(Arrays.asList(results.getString(R.string.select_brand), "Chromalux", "Deskmate", "Filo", "Printek", "Scriba"),
                items(dialog.spinnerBrands));
        assertEquals(Arrays.asList(results.getString(R.string.select_price_range), "< $10", "$10 - $25", "$25 - $50", "$50 - $100", "> $100"),
                items(dialog.spinnerPrice));
        // Index 1 is the first brand, Chromalux.
        dialog.spinnerBrands.setSelection(1);
        click(dialog.btnApply);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(results).size() == 2;
            }
        });
        assertEquals(Arrays.asList("Chromalux 220XL Black Ink Cartridge", "Chromalux 220 Value Pack, 4 colours"), names(results));

        dialog = filters(results);
        // The reopened dialog still shows the brand chosen before, so the price filter narrows the
        // brand filter rather than replacing it.
        assertEquals(1, dialog.spinnerBrands.getSelectedItemPosition());
        // Index 3 is "$25 - $50", combined with Chromalux.
        dialog.spinnerPrice.setSelection(3);
        click(dialog.btnApply);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(results).size() == 1;
            }
        });
        assertEquals("Chromalux 220XL Black Ink Cartridge", names(results).get(0));

        // Reset clears both filters and brings back all eight "black" results.
        click(filters(results).btnReset);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(results).size() == 8;
            }
        });
    }

    /**
     * With a filter a category listing searches all terms within the category, where the sort
     * applies; reset goes back to the plain listing.
     */
    @Test
    public void categoryFilterSearchesWithinTheCategoryAndTakesTheSort() throws Exception {
        final ProductActivity activity = openCategory("demo", "demo123", "Ink & Toner");
        FilterDialogFragment dialog = filters(activity);
        // The brand facets come from the category's own products, so only two brands are offered
        // here.
        assertEquals(Arrays.asList(activity.getString(R.string.select_brand), "Chromalux", "Printek"), items(dialog.spinnerBrands));
        // Index 2 is Printek, the second brand after the prompt.
        dialog.spinnerBrands.setSelection(2);
        click(dialog.btnApply);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The filtered search returns all six Printek items at once, so the count is
                // awaited as a whole.
                return names(activity).size() == 6;
            }
        });
        for (String name : names(activity)) {
            assertTrue(name, name.startsWith("Printek"));
        }
        menu(activity, R.id.action_sort);
        fragment(activity).popup.getMenu().performIdentifierAction(R.id.action_sort_price_low, 0);
        // With the filter in place the sort re-runs the category search, and the cheapest Printek
        // item moves to the top.
        awaitFirst(activity, "Printek 65 Black Ink Cartridge");

        click(filters(activity).btnReset);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reset returns to the plain paged listing, so only its first page of ten shows
                // again.
                return names(activity).size() == 10;
            }
        });
        assertEquals("Printek 26A Black Toner Cartridge", names(activity).get(0));
    }

    @Test
    public void plusAndMinusStepByTheMoqAndAddToCartSendsThatQuantity() throws Exception {
        ProductActivity activity = openCategory("demo", "demo123", "Desk Accessories");
        // Row 1 is the staples, whose minimum order quantity is 5.
        View staples = row(activity, 1);
        assertEquals("Deskmate Staples 26/6, box of 5000", text(staples, R.id.txtProduct));
        assertEquals("5", text(staples, R.id.txtProductQuantity));
        click(staples.findViewById(R.id.btnPlus));
        assertEquals("10", text(row(activity, 1), R.id.txtProductQuantity));
        // Two minus steps from 10 land on 5, not 0, so minus stops at the minimum order quantity.
        click(row(activity, 1).findViewById(R.id.btnMinus));
        click(row(activity, 1).findViewById(R.id.btnMinus));
        assertEquals("5", text(row(activity, 1), R.id.txtProductQuantity));
        // Back to 10, the quantity the cart line is expected to carry.
        click(row(activity, 1).findViewById(R.id.btnPlus));

        // Read before the add, so the badge and count checks are relative to this value.
        int count = Factory.cartHandler().getCartItemCount();
        click(row(activity, 1).findViewById(R.id.btnAddToCart));
        final ProductsFragment fragment = fragment(activity);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The add is asynchronous; the count moving above zero marks its answer.
                return Factory.cartHandler().getCartItemCount() > 0;
            }
        });
        assertEquals(count + 1, Factory.cartHandler().getCartItemCount());
        MenuItem cart = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_cart);
        // The toolbar cart badge shows the same count as the cart handler.
        assertEquals(String.valueOf(count + 1), text(cart.getActionView(), R.id.menu_badge));

        // Reads the cart straight from the server, so the check covers the sent part number and
        // quantity, not only the local count.
        CartResponse server = fetch(fragment.apiSecure.cart(fragment.storeId));
        assertEquals(1, server.getOrderItem().size());
        OrderItem line = server.getOrderItem().get(0);
        assertEquals("OPD-30002", line.getPartNumber());
        assertEquals("10", line.getQuantity());
    }

    @Test
    public void addToAnExistingOrANewFavouritesList() throws Exception {
        ProductActivity activity = openCategory("demo", "demo123", "Desk Accessories");
        final ProductsFragment fragment = fragment(activity);
        // Tapping favourite fetches the user's lists and then shows them in a list dialog.
        click(row(activity, 0).findViewById(R.id.btnFavorite));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog is awaited because the lists arrive from the server first.
                return ShadowDialog.getLatestDialog() instanceof AlertDialog
                        && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
            }
        });
        AlertDialog lists = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Breakroom", lists.getListView().getAdapter().getItem(1));
        // Picks the Breakroom list at position 1.
        lists.getListView().performItemClick(null, 1, 1);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The server is polled until the product shows up in Breakroom, since the add is
                // asynchronous.
                return holds(fragment, "Breakroom", "20014") != null;
            }
        });
        assertEquals("1", holds(fragment, "Breakroom", "20014"));

        click(row(activity, 1).findViewById(R.id.btnFavorite));
        // Taken without waiting; the test expects the second tap to show the lists dialog at once,
        // with the lists already fetched.
        lists = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button starts a new list instead of picking one, which opens a
        // name dialog.
        click(lists.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) name.findViewById(R.id.input);
        // An empty name is refused with the required-field error, and the dialog is not dismissed.
        click(name.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(activity.getString(R.string.feild_required), input.getError().toString());
        input.setText("Desk refill");
        click(name.getButton(AlertDialog.BUTTON_POSITIVE));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return holds(fragment, "Desk refill", "20015") != null;
            }
        });
        // The new list holds 5, which is the starting quantity shown in that row.
        assertEquals("5", holds(fragment, "Desk refill", "20015"));
    }

    /** A fetch of the lists that failed (the server out of reach) is tried again on the next tap. */
    @Test
    public void favouriteListsAreFetchedAgainAfterAFailedFetch() throws Exception {
        final ProductActivity activity = openCategory("demo", "demo123", "Desk Accessories");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listProducts);
        // The rows' own price requests finish first.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (!text(list.getChildAt(i), R.id.txtProductPrice).endsWith("each")) {
                        return false;
                    }
                }
                return list.getChildCount() > 0;
            }
        });
        // With the server stopped, the favourites fetch fails.
        server.stop();
        try {
            click(row(activity, 0).findViewById(R.id.btnFavorite));
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Dialog shown = ShadowDialog.getLatestDialog();
                    // The failed fetch shows an alert with the no-internet message, and the test
                    // waits for it to be showing.
                    return shown instanceof AlertDialog && shown.isShowing() && activity.getString(R.string.msg_err_internet)
                            .equals(((TextView) shown.findViewById(android.R.id.message)).getText().toString());
                }
            });
            ShadowDialog.getLatestDialog().dismiss();
        } finally {
            // In finally, so the server comes back on its configured port even when the wait fails
            // and the later tests still reach it.
            server.start(URI.create(System.getProperty("shop.endpoint")).getPort());
        }
        // The second tap after the failure fetches the lists again and shows them.
        click(row(activity, 0).findViewById(R.id.btnFavorite));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog
                        && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
            }
        });
        assertEquals("Breakroom", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(1));
    }

    /** The quantity of the product in the server's named list, or null. */
    private static String holds(ProductsFragment fragment, String list, String productId) throws Exception {
        // Fetches all lists with an empty second argument.
        FavoriteResponse lists = fetch(fragment.apiSecure.favorites(fragment.storeId, ""));
        for (RequisitionDataBeansResult each : lists.getRequisitionDataBeansResult()) {
            // The null check is there because a list can come back without an items array.
            if (each.getDescription().equals(list) && each.getOrderItemsResult() != null) {
                for (OrderItemsResult item : each.getOrderItemsResult()) {
                    // The comparison is on the catalog entry id, not the part number.
                    if (item.getCatentryID().equals(productId)) {
                        // Returns the quantity as the server's string, for example "1".
                        return item.getQuantity();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void tappingAProductOpensItsDetailOrItsSkus() throws Exception {
        ProductActivity results = searchFromHome("pen");
        // Row 0 is a single product and row 1 has SKUs, which is why the two taps below open
        // different screens.
        assertEquals("Inkwell Ballpoint Pen Medium Blue", names(results).get(0));
        assertEquals("Inkwell Gel Pen 0.7mm", names(results).get(1));
        click(row(results, 0));
        Intent detail = awaitStarted(results);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the catalog entry id under PRODUCT_QUERY.
        assertEquals("20007", detail.getStringExtra("PRODUCT_QUERY"));

        click(row(results, 1));
        Intent skus = awaitStarted(results);
        assertEquals(ProductSkuActivity.class.getName(), skus.getComponent().getClassName());
        // The SKU screen gets the catalog entry id under KEY_CATALOG_ENTRY_ID.
        assertEquals("20008", skus.getStringExtra("KEY_CATALOG_ENTRY_ID"));
    }

    private static Intent awaitStarted(final Activity from) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        // get removes the intent from the queue, so the next awaitStarted waits for a fresh start
        // instead of seeing this one again.
        return shadowOf(from).getNextStartedActivity();
    }
}
