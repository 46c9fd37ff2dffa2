/*
 * Robolectric tests that drive the product detail screen end to end. Each test signs in, reaches
 * the screen from a search or from the cart, and waits for server-driven views to fill. It then
 * checks the shown text and, through the fragment's own secure API, what the server stored. The
 * public static helpers chain as search, tapFirst, next and loaded, and openFromSearch runs them
 * in that order. Dialogs and toasts are read as Robolectric's latest ones, so each check must
 * follow the click that produced it.
 */
package com.pridarex.android.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.api.Factory;
import com.pridarex.android.data.models.FavoriteResponse;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.OrderItemsResult;
import com.pridarex.android.data.models.RequisitionDataBeansResult;
import com.pridarex.android.features.cart.CartFragment;
import com.pridarex.android.features.cart.CartFragmentTest;
import com.pridarex.android.features.home.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * signIn, next, await, click and fetch are not declared or imported here, so they come from
 * ShopTest or its supertypes.
 */
public class ProductDetailActivityTest extends ShopTest {

    @After
    public void resetProcess() {
        // The cart count lives in the shared Factory.cartHandler() and outlives a test, so it is
        // zeroed to keep one test's additions out of the next.
        Factory.cartHandler().setCartCount(0);
    }

    /**
     * Searches for the term from the home screen's search box and waits for the results.
     */
    public static ProductActivity search(HomeActivity home, String term) throws Exception {
        AutoCompleteTextView box = (AutoCompleteTextView) home.findViewById(R.id.edtSearch);
        // Passing false as the filter flag sets the text without running the autocomplete filter,
        // so no suggestion dropdown opens over the screen.
        box.setText(term, false);
        // This simulates the keyboard's search key, which is what opens the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProductActivity list = next(home, ProductActivity.class);
        final RecyclerView products = (RecyclerView) list.findViewById(R.id.listProducts);
        // This returns once at least one result row is laid out, so a term with no results never
        // satisfies it.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return products.getChildCount() > 0;
            }
        });
        return list;
    }

    /**
     * Taps the first product the list shows; the list asks the server what kind it is first.
     */
    public static void tapFirst(ProductActivity list) throws Exception {
        // getChildAt(0) is the first laid-out child, which is the first product only while the
        // list is at the top.
        click(((RecyclerView) list.findViewById(R.id.listProducts)).getChildAt(0));
        // The start comes after a server reply, so the started intent is awaited before the caller
        // hands it to next.
        awaitStart(list);
    }

    /**
     * Signs in as demo, searches for the term and opens the first product found.
     */
    public static ProductDetailActivity openFromSearch(String term) throws Exception {
        ProductActivity list = search(signIn("demo", "demo123"), term);
        tapFirst(list);
        return loaded(next(list, ProductDetailActivity.class));
    }

    /**
     * Waits for the price and the image of the detail.
     */
    public static ProductDetailActivity loaded(final ProductDetailActivity detail) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The price gains its " each" suffix only once formatted from loaded data, and the
                // image must be drawn too, so both loads are complete.
                return text(detail, R.id.txtProductPrice).endsWith(" each")
                        && ((ImageView) detail.findViewById(R.id.imgProduct)).getDrawable() != null;
            }
        });
        return detail;
    }

    public static void awaitStart(final Activity from) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent in place, so a later call can still take it.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
    }

    /**
     * This throws ClassCastException if the id is not a TextView; the overload below does the same
     * lookup inside a list row.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ProductDetailFragment fragment(ProductDetailActivity detail) {
        // Tests use the fragment to reach its apiSecure client and storeId and query the server
        // directly.
        return (ProductDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * The row at position, scrolled into view; null while the list doesn't have it.
     */
    private static View row(RecyclerView list, int position) {
        // Returning null rather than failing lets await callers keep polling until the adapter is
        // set and has the position.
        if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) {
            return null;
        }
        // scrollToPosition only requests a layout, so the main looper is idled to run it before
        // the holder is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder can still be null if layout has not bound that position yet.
        return holder == null ? null : holder.itemView;
    }

    private static List<String> bulkRows(ProductDetailActivity detail) {
        RecyclerView bulk = (RecyclerView) detail.findViewById(R.id.switcherBulk);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < bulk.getChildCount(); i++) {
            // Each row is joined as "text1 | text2", and the header row counts too, so a product
            // without bulk ranges gives just ["Quantity | Price"].
            rows.add(text(bulk.getChildAt(i), android.R.id.text1) + " | " + text(bulk.getChildAt(i), android.R.id.text2));
        }
        return rows;
    }


    /**
     * The quantity of the part in the user's cart on the server, or null.
     */
    private static String inCart(ProductDetailFragment fragment, String partNumber) throws Exception {
        // The first line whose part number matches wins, and its quantity is returned as the
        // server's string.
        for (OrderItem line : fetch(fragment.apiSecure.cart(fragment.storeId)).getOrderItem()) {
            if (line.getPartNumber().equals(partNumber)) {
                return line.getQuantity();
            }
        }
        return null;
    }

    /**
     * The quantity of the product in the named favourites list on the server, or null.
     */
    private static String inList(ProductDetailFragment fragment, String list, String productId) throws Exception {
        FavoriteResponse lists = fetch(fragment.apiSecure.favorites(fragment.storeId, ""));
        for (RequisitionDataBeansResult each : lists.getRequisitionDataBeansResult()) {
            // Lists are matched by description, and lists with no order items are skipped, so the
            // inner loop never iterates a null.
            if (each.getDescription().equals(list) && each.getOrderItemsResult() != null) {
                for (OrderItemsResult item : each.getOrderItemsResult()) {
                    if (item.getCatentryID().equals(productId)) {
                        return item.getQuantity();
                    }
                }
            }
        }
        return null;
    }

    private static AlertDialog dialog() {
        // This throws ClassCastException if the latest dialog is not a support AlertDialog, and it
        // is re-read on each call because each click may open a new one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types the quantity into the quantity dialog and confirms it.
     */
    private static void typeQuantity(ProductDetailActivity detail, String quantity) {
        // Tapping the quantity opens the input dialog.
        click(detail.findViewById(R.id.txtProductQuantity));
        ((EditText) dialog().findViewById(R.id.input)).setText(quantity);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Idling runs the work the positive button posts, so the shown quantity or toast is
        // updated before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productFromTheListShowsItsContractPriceWithTaxAndItsBulkPrices() throws Exception {
        ProductDetailActivity detail = openFromSearch("copy paper a4");
        // From the search list the product is passed by id as PRODUCT_QUERY, while from the cart
        // it is passed as KEY_PART_NO.
        assertEquals("20001", detail.getIntent().getStringExtra("PRODUCT_QUERY"));
        assertEquals("Papyra A4 copy paper, 80gsm white", text(detail, R.id.txtTitle));
        assertEquals("Code: OPD-10001", text(detail, R.id.txtProductCode));
        // Starts at the minimum order quantity.
        assertEquals("5", text(detail, R.id.txtProductQuantity));
        // Contract price 7.16 (7.95 less 10%) plus 10% tax.
        assertEquals("7.88 each", text(detail, R.id.txtProductPrice));
        // One row per range above the first, at the contract price plus tax.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutBulk).getVisibility());
        assertEquals(Arrays.asList("Quantity | Price", "25 - 99 | 7.38 each", "100+ | 6.89 each"), bulkRows(detail));
        // This product has no AR button.
        assertEquals(View.GONE, detail.findViewById(R.id.imgArBtn2).getVisibility());
    }

    @Test
    public void productFromTheCartIsLookedUpByItsCodeAndATaxFreePriceHasNoTax() throws Exception {
        HomeActivity home = signIn("demo", "demo123");
        CartFragmentTest.fillCart(home, "OPD-60001:1");
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_cart, 0);
        final CartFragment cart = CartFragmentTest.shownCart(home);
        // The click waits until a second row is bound, then taps row 0.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row((RecyclerView) cart.getView().findViewById(R.id.list), 1) != null;
            }
        });
        click(row((RecyclerView) cart.getView().findViewById(R.id.list), 0));
        ProductDetailActivity detail = loaded(next(home, ProductDetailActivity.class));
        assertEquals("OPD-60001", detail.getIntent().getStringExtra("KEY_PART_NO"));
        assertEquals("Medium roast espresso beans", text(detail, R.id.txtTitle));
        assertEquals("Code: OPD-60001", text(detail, R.id.txtProductCode));
        // The quantity starts at 1 here.
        assertEquals("1", text(detail, R.id.txtProductQuantity));
        // Contract price 28.80 (32.00 less 10%); coffee carries no tax.
        assertEquals("28.80 each", text(detail, R.id.txtProductPrice));
        // Only the header row is shown, so this product has no bulk ranges.
        assertEquals(Arrays.asList("Quantity | Price"), bulkRows(detail));
    }

    @Test
    public void quantityStepsByTheMinimumAndAddToCartAddsIt() throws Exception {
        ProductDetailActivity detail = openFromSearch("copy paper a4");
        // With a minimum of 5, two pluses step 5 to 10 to 15.
        click(detail.findViewById(R.id.btnPlus));
        click(detail.findViewById(R.id.btnPlus));
        assertEquals("15", text(detail, R.id.txtProductQuantity));
        click(detail.findViewById(R.id.btnMinus));
        assertEquals("10", text(detail, R.id.txtProductQuantity));
        click(detail.findViewById(R.id.btnMinus));
        // Minus goes 10 to 5 and then stays at 5, so it never goes below the minimum.
        click(detail.findViewById(R.id.btnMinus));
        assertEquals("5", text(detail, R.id.txtProductQuantity));
        // 30 is accepted because it is a multiple of 5 and within 1 to 1000.
        typeQuantity(detail, "30");
        assertEquals("30", text(detail, R.id.txtProductQuantity));

        click(detail.findViewById(R.id.btnAddToCart));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast shows only after the server confirms the add, so the cart is queried
                // after it.
                return "Successfully added product to cart!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("30", inCart(fragment(detail), "OPD-10001"));
    }

    @Test
    public void quantityDialogTakesMultiplesOfTheMinimumFrom1To1000() throws Exception {
        ProductDetailActivity detail = openFromSearch("copy paper a4");
        // 12 is not a multiple of 5, so the quantity stays at 5.
        typeQuantity(detail, "12");
        assertEquals("Please insert quantity with the multiplier of 5", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(detail, R.id.txtProductQuantity));
        // Zero, 1005 and an empty entry all give the range message and leave the quantity at 5.
        for (String wrong : new String[]{"0", "1005", ""}) {
            // The toast is cleared each round so the check reads this round's toast and not an
            // identical earlier one.
            ShadowToast.reset();
            typeQuantity(detail, wrong);
            assertEquals("Please insert value between 1 - 1000", ShadowToast.getTextOfLatestToast());
            assertEquals("5", text(detail, R.id.txtProductQuantity));
        }
        // 1000 is both a multiple of 5 and the upper bound, so it is accepted.
        typeQuantity(detail, "1000");
        assertEquals("1000", text(detail, R.id.txtProductQuantity));
        // Plus stops at 1000.
        click(detail.findViewById(R.id.btnPlus));
        assertEquals("1000", text(detail, R.id.txtProductQuantity));
    }

    /**
     * With no contract price the server's message shows and the product never fills; once the
     * message is closed with back, the screen's buttons do nothing.
     */
    @Test
    public void buttonsDoNothingUntilTheProductHasLoaded() throws Exception {
        // The retail account has no contract price for this product, so the detail screen never
        // fills.
        ProductActivity list = search(signIn("retail", "retail123"), "stapler");
        tapFirst(list);
        final ProductDetailActivity detail = next(list, ProductDetailActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog may still be null or another kind at first, so its type is
                // checked before dialog() casts it.
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().isShowing()
                        && ((TextView) dialog().findViewById(android.R.id.message)).getText().toString().contains("no contract price");
            }
        });
        // cancel stands in for closing the message with back.
        dialog().cancel();
        for (int id : new int[]{R.id.btnPlus, R.id.btnMinus, R.id.btnAddToCart, R.id.btnFavorite,
                R.id.txtProductQuantity, R.id.txtDetails}) {
            click(detail.findViewById(id));
        }
        // The quantity stays empty, and no activity starts even from txtDetails.
        assertEquals("", text(detail, R.id.txtProductQuantity));
        // getNextStartedActivity takes the intent, so null means nothing started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void addToAnExistingOrANewFavouritesList() throws Exception {
        ProductDetailActivity detail = openFromSearch("stapler");
        final ProductDetailFragment fragment = fragment(detail);
        click(detail.findViewById(R.id.btnFavorite));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().getListView() != null;
            }
        });
        assertEquals("Breakroom", dialog().getListView().getAdapter().getItem(1));
        // This clicks the list item at position 1, named "Breakroom" above.
        dialog().getListView().performItemClick(null, 1, 1);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The server is polled until the product appears in the list, because the add is
                // asynchronous.
                return inList(fragment, "Breakroom", "20014") != null;
            }
        });
        assertEquals("1", inList(fragment, "Breakroom", "20014"));
        assertEquals("Successfully added product to favorites!", ShadowToast.getTextOfLatestToast());

        // For this product one plus takes the quantity from 1 to 2, which is what the new list
        // should receive.
        click(detail.findViewById(R.id.btnPlus));
        click(detail.findViewById(R.id.btnFavorite));
        // On the list dialog the positive button opens a name dialog, and idling lets it appear.
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = (EditText) dialog().findViewById(R.id.input);
        // Confirming with an empty name sets the required-field error.
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(detail.getString(R.string.feild_required), name.getError().toString());
        name.setText("Workshop");
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return inList(fragment, "Workshop", "20014") != null;
            }
        });
        assertEquals("2", inList(fragment, "Workshop", "20014"));
    }

    @Test
    public void specificationsShowTheDescriptionAsBulletsThenTheAttributes() throws Exception {
        ProductDetailActivity detail = openFromSearch("copy paper a4");
        click(detail.findViewById(R.id.txtDetails));
        ProductSubDetailActivity specs = next(detail, ProductSubDetailActivity.class);
        RecyclerView list = (RecyclerView) specs.findViewById(R.id.list);
        // The six items are the description, a "Specification" heading and four attribute rows.
        assertEquals(6, list.getAdapter().getItemCount());

        TextView description = (TextView) row(list, 0);
        assertEquals("80gsm bright white paper\n\n 500 sheets per ream\n\n Suits laser and inkjet printers\n\n Carbon neutral",
                description.getText().toString());
        Spanned bullets = (Spanned) description.getText();
        // There are four description lines but three bullet spans, so one line carries no bullet.
        assertEquals(3, bullets.getSpans(0, bullets.length(), BulletSpan.class).length);
        assertEquals("Specification", ((TextView) row(list, 1)).getText().toString());
        List<String> rows = new ArrayList<>();
        // row() scrolls each position into view before it is read, so rows beyond the screen are
        // still found.
        for (int i = 2; i < 6; i++) {
            rows.add(text(row(list, i), R.id.txtKey) + ": " + text(row(list, i), R.id.txtValue));
        }
        assertEquals(Arrays.asList("Size: A4", "Weight: 80gsm", "Sheets: 500", "Colour: White"), rows);
    }
}
