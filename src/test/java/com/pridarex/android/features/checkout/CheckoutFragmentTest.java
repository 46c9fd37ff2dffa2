/*
 * Drives the checkout screen end to end under Robolectric against the test server used by ShopTest
 * and CartFragmentTest's helpers. Each test signs in, fills the server's cart, opens the cart,
 * taps Checkout, then works the checkout activity and reads back the order the server holds.
 * openCheckout and tapCheckout set the shared fields home, started and checkout in that order.
 * Every other helper reads checkout, so they can only run after tapCheckout. Pickers are opened
 * with open and answered with choose, and server state is read through server and field.
 */
package com.pridarex.android.features.checkout;

import static com.pridarex.android.features.cart.CartFragmentTest.addToCart;
import static com.pridarex.android.features.cart.CartFragmentTest.dialogMessage;
import static com.pridarex.android.features.cart.CartFragmentTest.drawerCartCount;
import static com.pridarex.android.features.cart.CartFragmentTest.fillCart;
import static com.pridarex.android.features.cart.CartFragmentTest.server;
import static com.pridarex.android.features.cart.CartFragmentTest.shownCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.api.Factory;
import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.features.home.HomeFragment;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class CheckoutFragmentTest extends ShopTest {

    private HomeActivity home;
    /**
     * The request for a result that Checkout sent from home. The submit test hands the checkout's
     * result back through it so home can react.
     */
    private ShadowActivity.IntentForResult started;
    /**
     * Built by hand from started.intent, because Robolectric only records the start and does not
     * run the new activity.
     */
    private CheckoutActivity checkout;

    /**
     * Resets the cart handler's count after every test, so a count left by one test cannot show in
     * the next test's drawer.
     */
    @After
    public void resetCartCount() {
        Factory.cartHandler().setCartCount(0);
    }

    /**
     * Signs in, makes the lines the server's cart, opens the cart from the toolbar and taps Checkout.
     */
    private void openCheckout(String user, String password, String... lines) throws Exception {
        home = signIn(user, password);
        fillCart(home, lines);
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_cart, 0);
        shownCart(home);
        // The footer holding Checkout sits after the lines, so its position is lines.length.
        tapCheckout(lines.length);
    }

    /**
     * Taps Checkout in the cart's footer once the cart shows count lines, and starts the checkout
     * screen it asks for.
     */
    private void tapCheckout(final int count) throws Exception {
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        await(() -> {
            // The adapter holds one row per line plus the footer. A count of count + 1 means all
            // lines have arrived; two lines give three rows with the footer at position 2.
            if (list.getAdapter().getItemCount() != count + 1) {
                return false;
            }
            // The footer may lie below the screen. Scrolling and idling the main looper lay it
            // out, so its view holder exists before the click.
            list.scrollToPosition(count);
            shadowOf(Looper.getMainLooper()).idle();
            return list.findViewHolderForAdapterPosition(count) != null;
        });
        click(list.findViewHolderForAdapterPosition(count).itemView.findViewById(R.id.btnCheckout));
        // Robolectric records the start instead of running it. The recorded intent is kept so the
        // result can be delivered later.
        started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CheckoutActivity.class.getName(), started.intent.getComponent().getClassName());
        checkout = Robolectric.buildActivity(CheckoutActivity.class, started.intent).setup().get();
        // Checkout fills the total and the billing method once its requests answer, so both being
        // non-empty marks the screen as ready.
        await(() -> !text(R.id.txtTotal).isEmpty() && !text(R.id.txtBillingMethod).isEmpty());
    }

    private String text(int id) {
        return ((TextView) checkout.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view that opens a picker and returns the latest dialog Robolectric saw, which is
     * the one that click showed.
     */
    private AlertDialog open(int id) {
        click(checkout.findViewById(id));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Picks a row as a tap would, using a view built from the adapter for that position. Idling
     * the main looper lets the work the listener posted finish before the test reads the screen.
     */
    private static void choose(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) checkout.findViewById(id)).setText(text);
    }

    /**
     * Types into the card form's number, expiry and security code fields.
     */
    private void typeCard(String number, String expiry, String code) {
        // The form's first three children are taken as the number, expiry and code fields, in that
        // order. typeCard and the scan test both rely on this.
        CreditCardForm form = (CreditCardForm) checkout.findViewById(R.id.edtCreditCard);
        ((EditText) form.getChildAt(0)).setText(number);
        ((EditText) form.getChildAt(1)).setText(expiry);
        ((EditText) form.getChildAt(2)).setText(code);
    }

    /**
     * Read before submitting, because the cart is gone afterwards and the placed order is then
     * looked up by this id.
     */
    private String cartOrderId() throws Exception {
        return server(home, "GET", "cart/@self", null).get("orderId").getAsString();
    }

    private void awaitSubmitted(final String orderId) throws Exception {
        // Submitting answers asynchronously. The success dialog naming this order id is the sign
        // that the server placed the order.
        await(() -> dialogMessage().equals("Order " + orderId + " successfully submitted!"));
    }

    private static String field(JsonObject order, String key) {
        // Returns null for a key the order's JSON lacks, so a test can assert that a field was
        // never sent.
        return order.has(key) ? order.get(key).getAsString() : null;
    }

    @Test
    public void submitPlacesTheOrderWithTheChosenDetailsAndReturnsHome() throws Exception {
        // Two lines, so the footer is at position 2 and the drawer count reads 2.
        openCheckout("demo", "demo123", "OPD-10002:2", "OPD-60001:1");
        String orderId = cartOrderId();
        assertEquals("69.45", text(R.id.txtTotal));
        assertEquals("2", drawerCartCount(home));

        assertEquals("Level 5, 1 Market Street, Sydney, Australia", text(R.id.txtShippingAddress));
        // Position 1 is each picker's second entry. The address and cost centre texts show that
        // the pick was applied.
        choose(open(R.id.btnShipping), 1);
        assertEquals("14 Foundry Road, Botany, Australia", text(R.id.txtShippingAddress));
        choose(open(R.id.btnBilling), 1);
        assertEquals("PO Box 2210, Sydney, Australia", text(R.id.txtBilingAddress));
        assertEquals("CC100 Administration", text(R.id.edtCostCentre));
        choose(open(R.id.edtCostCentre), 1);
        assertEquals("CC200 Warehouse", text(R.id.edtCostCentre));
        type(R.id.edtPurchaseOrderId, "PO-7781");

        // The card form stays hidden until the card payment method is chosen.
        assertEquals(View.GONE, checkout.findViewById(R.id.edtCreditCard).getVisibility());
        choose(open(R.id.btnMethod), 1);
        assertEquals("Credit Card", text(R.id.txtBillingMethod));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.edtCreditCard).getVisibility());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.layoutScanCard).getVisibility());
        type(R.id.edtCardTitle, "Alex Morgan");
        typeCard("4111 1111 1111 1111", "12/30", "123");

        click(checkout.findViewById(R.id.btnSubmitOrder));
        awaitSubmitted(orderId);
        JsonObject order = server(home, "GET", "order/" + orderId, null);
        // The placed order carries every choice made above. The address ids come from the second
        // entries picked in the shipping and billing pickers.
        assertEquals("I", field(order, "orderStatus"));
        assertEquals("PO-7781", field(order, "purchaseorder_id"));
        assertEquals("CC200 Warehouse", field(order, "costCentre"));
        assertEquals("50012", field(order, "shipping_address_id"));
        assertEquals("50013", field(order, "billing_address_id"));
        assertEquals("VISA", field(order, "payMethodId"));
        // Once the order is placed the server has no current cart, so the cart query gives null.
        assertNull(server(home, "GET", "cart/@self", null));
        boolean inHistory = false;
        // Scans the whole history because the order may sit anywhere in it. The |= keeps the flag
        // true once the order is found.
        for (JsonElement e : server(home, "GET", "order/@history", null).getAsJsonArray("Order")) {
            inHistory |= orderId.equals(e.getAsJsonObject().get("orderId").getAsString());
        }
        assertTrue(inHistory);

        // Confirming the dialog finishes checkout with a result. Robolectric does not deliver that
        // result, so its code and intent are handed to home by hand. Home then shows HomeFragment
        // and the count drops to 0.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> checkout.isFinishing());
        shadowOf(home).receiveResult(started.intent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        await(() -> home.getSupportFragmentManager().findFragmentByTag("homeType") instanceof HomeFragment);
        assertEquals("0", drawerCartCount(home));
    }

    @Test
    public void totalsAddTaxOnTheChargesAndTakeOffTheAdjustment() throws Exception {
        // 7.98 products, under the store's 80 minimum and 250 free-shipping levels
        openCheckout("buyer", "buyer123", "OPD-10101:2");
        assertEquals("7.98", text(R.id.txtProductTotal));
        assertEquals("12.50", text(R.id.txtShipping));
        assertEquals("8.00", text(R.id.txtOrderCharges));
        // 0.80 sales tax + 10% of the 8.00 charge + 10% of the 12.50 shipping
        assertEquals("2.85", text(R.id.txtTax));
        // The total is 7.98 + 12.50 + 8.00 + 2.85 = 31.33.
        assertEquals("31.33", text(R.id.txtTotal));
        // Finishes this checkout so the next tapCheckout builds a fresh one on the same home.
        checkout.finish();

        // 1431.08 products: free shipping, no charge, 3% off
        addToCart(home, "OPD-70101:2");
        // The cart now shows one line, so the footer is at position 1.
        tapCheckout(1);
        assertEquals("-$42.93", text(R.id.txtDiscount));
        assertEquals("0.00", text(R.id.txtShipping));
        // Tax is 10% of the 1431.08 taken before the discount, which is 143.108, shown as 143.11.
        // The total is 1431.08 - 42.93 + 143.11 = 1531.26.
        assertEquals("143.11", text(R.id.txtTax));
        assertEquals("1531.26", text(R.id.txtTotal));
    }

    @Test
    public void purchaseOrderNumberIsAskedForWhenTheStoreRequiresOne() throws Exception {
        openCheckout("buyer", "buyer123", "OPD-10101:2");
        String orderId = cartOrderId();
        // no card payment in this store
        assertEquals(1, open(R.id.btnMethod).getListView().getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();

        // Submitting with the purchase order field empty puts a required-field error on it. The
        // cart still on the server shows nothing was placed.
        click(checkout.findViewById(R.id.btnSubmitOrder));
        assertEquals(checkout.getString(R.string.error_field_required),
                ((EditText) checkout.findViewById(R.id.edtPurchaseOrderId)).getError().toString());
        assertNotNull(server(home, "GET", "cart/@self", null));

        type(R.id.edtPurchaseOrderId, "NW-5521");
        click(checkout.findViewById(R.id.btnSubmitOrder));
        awaitSubmitted(orderId);
        JsonObject order = server(home, "GET", "order/" + orderId, null);
        assertEquals("NW-5521", field(order, "purchaseorder_id"));
        // With the card option absent, the order goes out with the account payment method.
        assertEquals("PayByAccount", field(order, "payMethodId"));
    }

    @Test
    public void invalidCardIsRefusedAndTheCardTypeIsSent() throws Exception {
        openCheckout("demo", "demo123", "OPD-10002:2");
        String orderId = cartOrderId();
        choose(open(R.id.btnMethod), 1);
        // The number is valid but the name on the card is empty, so submitting stops at the name
        // field's error.
        typeCard("5555 5555 5555 4444", "12/30", "123");
        click(checkout.findViewById(R.id.btnSubmitOrder));
        assertNotNull(((EditText) checkout.findViewById(R.id.edtCardTitle)).getError());

        type(R.id.edtCardTitle, "Alex Morgan");
        // The name is now set, and the number differs from the valid one only in its last digit.
        // The invalid-card dialog shows and the cart stays on the server.
        typeCard("5555 5555 5555 4445", "12/30", "123");
        click(checkout.findViewById(R.id.btnSubmitOrder));
        assertEquals(checkout.getString(R.string.msg_checkout_invalid_credit_card), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertNotNull(server(home, "GET", "cart/@self", null));

        typeCard("5555 5555 5555 4444", "12/30", "123");
        click(checkout.findViewById(R.id.btnSubmitOrder));
        awaitSubmitted(orderId);
        JsonObject order = server(home, "GET", "order/" + orderId, null);
        // The payment method is the card type found from the number. The cost centre is the
        // picker's first entry, and no purchase order is sent because none was typed.
        assertEquals("Master Card", field(order, "payMethodId"));
        assertEquals("CC100 Administration", field(order, "costCentre"));
        assertNull(field(order, "purchaseorder_id"));
    }

    /**
     * card.io's classes carry no stack map frames, which the JVM's verifier wants; Robolectric
     * adds them when it instruments the package.
     */
    @Test
    @Config(instrumentedPackages = "io.card.payment")
    public void scanningACardFillsTheCardForm() throws Exception {
        openCheckout("demo", "demo123", "OPD-10002:2");
        choose(open(R.id.btnMethod), 1);

        // Scan Card starts card.io for a result. The test checks that it is asked not to require
        // an expiry, then answers as card.io would.
        click(checkout.findViewById(R.id.btnScanCard));
        ShadowActivity.IntentForResult scan = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertFalse(scan.intent.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true));
        Intent result = new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT,
                new CreditCard("4111111111111111", 3, 2031, "123", null, null));
        shadowOf(checkout).receiveResult(scan.intent, Activity.RESULT_OK, result);

        CreditCardForm form = (CreditCardForm) checkout.findViewById(R.id.edtCreditCard);
        assertEquals("4111 1111 1111 1111", ((EditText) form.getChildAt(0)).getText().toString());
        assertEquals("03/31", ((EditText) form.getChildAt(1)).getText().toString());
        assertEquals("123", ((EditText) form.getChildAt(2)).getText().toString());
    }
}
