/*
 * Robolectric tests of the cart screen against a live shop server. Public static helpers call the
 * server's cart resources over HttpURLConnection with the WCToken from the sign-in response stored
 * in HomeActivity's intent; they seed the cart before a test and read it back afterwards, and
 * other test classes can call them too. Row helpers get bound rows from the fragment's
 * RecyclerView, scrolling a row into view when needed; the last adapter position is always a
 * footer with the total and the add fields. Tests act through clicks, dialogs and synthetic
 * swipes, await the UI, then compare with the server's lines. The shared cart count is reset to 0
 * after each test.
 */
package com.pridarex.android.features.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.ProductDetailResponse;
import com.pridarex.android.features.home.HomeActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rx.Observable;

public class CartFragmentTest extends ShopTest {

    private HomeActivity home;
    private CartFragment cart;

    @After
    public void resetCartCount() {
        // The count lives in a handler shared through Factory, so without this a later test's
        // badge would start from this test's value.
        Factory.cartHandler().setCartCount(0);
    }

    /**
     * Calls the shop server as the signed-in user of home; null for a 404.
     */
    public static JsonObject server(HomeActivity home, String method, String path, String body) throws Exception {
        // The sign-in response travels as the JSON string extra "login_response"; its WCToken
        // authenticates every call.
        JsonObject login = new JsonParser().parse(home.getIntent().getStringExtra("login_response")).getAsJsonObject();
        // The base URL comes from the shop.endpoint system property and is joined to the path with
        // no separator, so it must end in a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("shop.endpoint") + "wcs/resources/store/"
                + home.getIntent().getStringExtra("store_id") + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("WCToken", login.get("WCToken").getAsString());
        // Output is enabled only when there is a body; GET and DELETE calls here send none.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Tests read null as "no cart", as after clearing or removing the last line.
        if (c.getResponseCode() == 404) {
            return null;
        }
        // Other statuses of 400 or more read the error stream, so the server's error JSON is still
        // parsed and returned.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            // The \A delimiter makes the Scanner return the whole stream as a single token.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /**
     * Makes the lines ("OPD-10002:2", ...) the user's cart on the server; the server lives as long
     * as the test class.
     */
    public static void fillCart(HomeActivity home, String... lines) throws Exception {
        // Deleting first leaves the cart with only the given lines; the result is ignored, so a
        // missing cart does not matter.
        server(home, "DELETE", "cart/@self", null);
        addToCart(home, lines);
    }

    /**
     * Adds the lines to the user's cart on the server.
     */
    public static void addToCart(HomeActivity home, String... lines) throws Exception {
        // Each line is split at the colon: "OPD-10002:2" gives partNumber OPD-10002 and quantity
        // "2", both as strings, and a line with no colon throws.
        JsonArray items = new JsonArray();
        for (String line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("partNumber", line.split(":")[0]);
            item.addProperty("quantity", line.split(":")[1]);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("orderItem", items);
        // A single POST adds every line in the given order.
        server(home, "POST", "cart", body.toString());
    }

    /**
     * The server's cart lines as "partNumber:quantity", or "comment:quantity" for a special item.
     */
    public static String serverLines(HomeActivity home) throws Exception {
        JsonObject cart = server(home, "GET", "cart/@self", null);
        StringBuilder lines = new StringBuilder();
        if (cart != null) {
            for (JsonElement e : cart.getAsJsonArray("orderItem")) {
                JsonObject item = e.getAsJsonObject();
                // A line with a productId is a catalog item named by its partNumber; any other
                // line is a special item named by its comments.
                String name = item.has("productId") ? item.get("partNumber").getAsString() : item.get("comments").getAsString();
                // Lines are joined with single spaces, as in "OPD-10002:5 OPD-60001:1"; a missing
                // cart gives "".
                lines.append(lines.length() == 0 ? "" : " ").append(name).append(':').append(item.get("quantity").getAsString());
            }
        }
        return lines.toString();
    }

    public static String drawerCartCount(HomeActivity home) {
        NavigationView nav = (NavigationView) home.findViewById(R.id.nav_view);
        // The count is the text of the action view on the drawer's nav_cart item.
        return ((TextView) MenuItemCompat.getActionView(nav.getMenu().findItem(R.id.nav_cart))).getText().toString();
    }

    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when there is no dialog, it is not showing or it has no message view, so
        // awaits can poll it before a dialog appears without throwing.
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    public static CartFragment shownCart(final HomeActivity home) throws Exception {
        // The cart fragment is found by the tag "homeType" and awaited because the fragment
        // transaction commits asynchronously.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("homeType") instanceof CartFragment);
        return (CartFragment) home.getSupportFragmentManager().findFragmentByTag("homeType");
    }

    /**
     * Signs in as demo with the given lines in the cart and opens the cart from the toolbar.
     */
    private void openCart(String... lines) throws Exception {
        home = signIn("demo", "demo123");
        fillCart(home, lines);
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_cart, 0);
        cart = shownCart(home);
        // Waits for every seeded line plus the footer to be bound.
        awaitRows(lines.length);
    }

    /**
     * Waits for the list to show count lines and the footer.
     */
    private void awaitRows(final int count) throws Exception {
        await(() -> {
            // The adapter holds the lines plus one footer: for 2 lines it must report 3 items, and
            // rows 0 to 2 must all bind, the footer being row(2).
            if (cart.list.getAdapter().getItemCount() != count + 1 || row(count) == null) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                if (row(i) == null) {
                    return false;
                }
            }
            return true;
        });
    }

    private void awaitText(final int position, final int id, final String text) throws Exception {
        await(() -> row(position) != null && text.equals(text(position, id)));
    }

    /**
     * The row at position, scrolled into view.
     */
    private View row(int position) {
        // A holder is null for a position that is not laid out; scrolling to it and idling the
        // main looper binds it.
        RecyclerView.ViewHolder holder = cart.list.findViewHolderForAdapterPosition(position);
        // Positions past the last item are not scrolled to and give null.
        if (holder == null && position < cart.list.getAdapter().getItemCount()) {
            cart.list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            holder = cart.list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private String total() {
        // The footer is always the last adapter position; "" while it is not bound.
        View footer = row(cart.list.getAdapter().getItemCount() - 1);
        return footer == null ? "" : ((TextView) footer.findViewById(R.id.txtTotal)).getText().toString();
    }

    private void awaitTotal(final String total) throws Exception {
        await(() -> total.equals(total()));
    }

    private View footer(int id) {
        // Assumes the footer can be bound; row() returns null otherwise and this throws.
        return row(cart.list.getAdapter().getItemCount() - 1).findViewById(id);
    }

    private static AlertDialog dialog() {
        // The cast assumes the latest dialog is an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Drags the row to the right across most of the list, as a finger would.
     */
    private void swipe(int position) {
        View row = row(position);
        // The touch stays at the row's vertical middle, in list coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The finger goes down at x 10, moves in ten steps of 30 px, 10 ms apart, and lifts at x
        // 310 after 110 ms.
        cart.list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            cart.list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 30, y, 0));
        }
        cart.list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 310, y, 0));
        // One second of main-looper time lets the swipe animation and the removal it triggers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void cartListsItsLinesWithPricesAndTheTotal() throws Exception {
        openCart("OPD-10002:2", "OPD-60001:1");

        // 2 x 13.50 contract price, with 10% tax
        awaitText(0, R.id.txtProductPrice, "29.70 14.85 each");
        assertEquals("Papyra A3 copy paper, 80gsm white", text(0, R.id.txtProduct));
        assertEquals("2", text(0, R.id.txtProductQuantity));
        // tax free
        awaitText(1, R.id.txtProductPrice, "28.80 28.80 each");
        assertEquals("Medium roast espresso beans", text(1, R.id.txtProduct));
        // 55.80 products + 9.95 shipping + 2.70 tax
        assertEquals("68.45", total());
        // The drawer counts lines, not units: two lines of three units in all show "2".
        assertEquals("2", drawerCartCount(home));
    }

    @Test
    public void aReusedRowShowsOnlyTheProductOfItsOwnLine() throws Exception {
        // Two canned answers, used in order: the first call gets a product detail and the second
        // an Observable that never emits.
        final Iterator<Observable<?>> answers = Arrays.<Observable<?>>asList(Observable.just(Factory.gson().fromJson(
                "{\"catalogEntryView\":[{\"shortDescription\":\"Papyra A3 copy paper, 80gsm white\",\"thumbnail\":\"/a3.jpg\"}]}",
                ProductDetailResponse.class)), Observable.never()).iterator();
        // The proxy answers every ISecureClient method with the next canned answer, whatever the
        // method; a third call would throw.
        ISecureClient client = (ISecureClient) Proxy.newProxyInstance(ISecureClient.class.getClassLoader(),
                new Class[]{ISecureClient.class}, (proxy, method, args) -> answers.next());
        home = signIn("demo", "demo123");
        // The delegate is built directly, outside the cart screen, so the test controls which
        // calls answer and when.
        CartItemDelegate delegate = new CartItemDelegate(home, null, client, "10151");
        CartItemDelegate.CartItemViewHolder holder =
                (CartItemDelegate.CartItemViewHolder) delegate.onCreateViewHolder(new FrameLayout(home));
        List<OrderItem> lines = Arrays.asList(line("OPD-10002", "20002"), line("OPD-60001", "20010"));

        // scrolled on to the second line before the first line's product comes
        delegate.onBindViewHolder(lines, 0, holder);
        delegate.onBindViewHolder(lines, 1, holder);
        // Idling delivers the first line's product to a holder now bound to the second line; the
        // empty title and price show that it was dropped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", holder.title.getText().toString());
        assertEquals("", holder.price.getText().toString());
    }

    private static OrderItem line(String partNumber, String productId) {
        // A minimal line with quantity 1, a unit price and sales tax, whose productUrl ends in the
        // product id.
        return Factory.gson().fromJson("{\"partNumber\":\"" + partNumber + "\",\"productUrl\":\"/productview/byId/" + productId
                + "\",\"quantity\":\"1\",\"unitPrice\":\"13.50\",\"salesTax\":\"1.35\"}", OrderItem.class);
    }

    @Test
    public void quantitiesChangeByButtonsTypingAndSwipe() throws Exception {
        openCart("OPD-10002:2", "OPD-60001:1");

        // One more unit adds 13.50 plus 10% tax, 14.85, so 68.45 becomes 83.30.
        click(row(0).findViewById(R.id.btnPlus));
        awaitTotal("83.30");
        assertEquals("3", text(0, R.id.txtProductQuantity));
        click(row(0).findViewById(R.id.btnMinus));
        awaitTotal("68.45");

        // Tapping the quantity opens a dialog prefilled with the current quantity.
        click(row(0).findViewById(R.id.txtProductQuantity));
        assertEquals("2", ((EditText) dialog().findViewById(R.id.input)).getText().toString());
        ((EditText) dialog().findViewById(R.id.input)).setText("5");
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Going from 2 to 5 adds three units of 14.85, 44.55, so 68.45 becomes 113.00.
        awaitTotal("113.00");
        assertEquals("OPD-10002:5 OPD-60001:1", serverLines(home));

        // minus at one removes the line
        click(row(1).findViewById(R.id.btnMinus));
        awaitRows(1);
        assertEquals("OPD-10002:5", serverLines(home));
        // One line remains, so the drawer shows 1.
        assertEquals("1", drawerCartCount(home));

        // Swiping the only line removes it; just the footer is left, with a total of 0.00.
        swipe(0);
        awaitTotal("0.00");
        assertEquals(1, cart.list.getAdapter().getItemCount());
        // The server then has no cart at all and answers 404.
        assertNull(server(home, "GET", "cart/@self", null));
    }

    @Test
    public void addByProductCodeAndUnknownCode() throws Exception {
        openCart("OPD-60001:1");

        ((EditText) footer(R.id.edtProductCode)).setText("opd-10002");
        click(footer(R.id.btnAddProductByCode));
        awaitRows(2);
        awaitText(1, R.id.txtProduct, "Papyra A3 copy paper, 80gsm white");
        // The new line is added after the one already there.
        assertEquals("OPD-60001:1 OPD-10002:1", serverLines(home));
        assertEquals("2", drawerCartCount(home));

        ((EditText) footer(R.id.edtProductCode)).setText("NOPE-1");
        click(footer(R.id.btnAddProductByCode));
        // An unknown code ends in a message dialog and leaves the server cart as it was.
        await(() -> dialogMessage().equals("Product code is not recognized. Try searching by name."));
        assertEquals("OPD-60001:1 OPD-10002:1", serverLines(home));
    }

    @Test
    public void specialItemWithItsCommentAndTheOrderComment() throws Exception {
        openCart("OPD-60001:1");

        ((EditText) footer(R.id.edtProductSpecial)).setText("Standing desk mat");
        click(footer(R.id.btnAddSpecial));
        awaitRows(2);
        assertEquals("View comment", text(1, R.id.btnAddComment));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.btnAddComment).getVisibility());
        assertEquals("OPD-60001:1 Standing desk mat:1", serverLines(home));

        // The line's comment button opens a dialog prefilled with its comment;
        // android.R.id.button1 is that dialog's positive button.
        click(row(1).findViewById(R.id.btnAddComment));
        EditText comment = (EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.text1);
        assertEquals("Standing desk mat", comment.getText().toString());
        comment.setText("Standing desk mat, 90 x 60 cm");
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // The update is awaited through the dialog closing before the server is read.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("OPD-60001:1 Standing desk mat, 90 x 60 cm:1", serverLines(home));

        click(footer(R.id.txtAddComment));
        EditText input = (EditText) dialog().findViewById(R.id.input);
        // An empty order comment keeps the dialog open with a required-field error on the input.
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(home.getString(R.string.feild_required), input.getError().toString());
        input.setText("Deliver to the loading dock");
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> "Successfully added comment to cart!".equals(ShadowToast.getTextOfLatestToast()));
        // The order comment is stored on the cart itself as orderComments.
        assertEquals("Deliver to the loading dock",
                server(home, "GET", "cart/@self", null).get("orderComments").getAsString());
    }

    @Test
    public void clearCartAfterConfirmation() throws Exception {
        home = signIn("demo", "demo123");
        fillCart(home, "OPD-10002:2", "OPD-60001:1");
        NavigationView nav = (NavigationView) home.findViewById(R.id.nav_view);
        // This time the cart is opened from the drawer instead of the toolbar.
        nav.getMenu().performIdentifierAction(R.id.nav_cart, 0);
        cart = shownCart(home);
        awaitRows(2);
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.action_clear_cart, 0);
        assertEquals(home.getString(R.string.msg_clear_cart_confirm), dialogMessage());
        // Declining the confirmation leaves the server cart unchanged.
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("OPD-10002:2 OPD-60001:1", serverLines(home));

        toolbar.getMenu().performIdentifierAction(R.id.action_clear_cart, 0);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        awaitTotal("0.00");
        assertEquals(1, cart.list.getAdapter().getItemCount());
        // Clearing also brings the drawer count to 0.
        assertEquals("0", drawerCartCount(home));
        assertNull(server(home, "GET", "cart/@self", null));
    }
}
