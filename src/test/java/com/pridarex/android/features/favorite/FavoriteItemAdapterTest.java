/*
 * Unit-tests FavoriteItemAdapter without a server. client builds an ISecureClient proxy that
 * answers each call with the next canned Observable. Each test binds items to a real holder inside
 * a plain activity, idles the main looper so posted results land, and reads the holder's price
 * text. The cases cover how the tax answer shapes the price, a failed lookup, and a holder reused
 * for another item before its answer arrives.
 */
package com.pridarex.android.features.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;

import com.pridarex.android.ShopTest;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.data.models.CatentryTaxResponse;
import com.pridarex.android.data.models.OrderItemsResult;
import com.pridarex.android.data.request.FavoriteDeleteBody;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;
import rx.Observable;

public class FavoriteItemAdapterTest extends ShopTest {

    /** A client whose calls give these answers in turn. */
    private static ISecureClient client(Observable<?>... answers) {
        // The proxy ignores which method is called and its arguments, and hands out the answers in
        // order. A call past the last answer throws NoSuchElementException from the iterator.
        final Iterator<Observable<?>> next = Arrays.asList(answers).iterator();
        return (ISecureClient) Proxy.newProxyInstance(ISecureClient.class.getClassLoader(),
                new Class[]{ISecureClient.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return next.next();
                    }
                });
    }

    private static OrderItemsResult item(String catentryId) {
        // Builds the item through the app's own Gson, so fields map as in a real answer. Every
        // item is priced 20.00 with quantity 1.
        return Factory.gson().fromJson("{\"catentryID\":\"" + catentryId + "\",\"quantity\":\"1\",\"price\":\"20.00\"}",
                OrderItemsResult.class);
    }

    /** The price line of an item priced 20.00 once the tax lookup has given its answer. */
    private static String priceShown(final Observable<CatentryTaxResponse> tax) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The client holds a single answer, so one bind may make only one call through it.
        FavoriteItemAdapter adapter = new FavoriteItemAdapter(null, "10151", "", client(tax), activity);
        FavoriteItemAdapter.FavoriteItemHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, item("20001"));
        // The tax answer reaches the row through the main looper, so idling is what lets the price
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        return holder.price.getText().toString();
    }

    private static CatentryTaxResponse tax(boolean productTax, Double rate) {
        CatentryTaxResponse response = new CatentryTaxResponse();
        response.setProductTax(productTax);
        response.setCatentryTax(rate);
        return response;
    }

    @Test
    public void priceAddsTheProductTaxOrElseTenPercent() {
        // A product tax gives 20.00 x 1.07 = 21.40. Without one, the 10% default gives 20.00 x
        // 1.10 = 22.00, even though the answer's rate is 0.0.
        assertEquals("21.40 each", priceShown(Observable.just(tax(true, 0.07))));
        assertEquals("22.00 each", priceShown(Observable.just(tax(false, 0.0))));

        // A product without a tax entry shows no price and no error.
        Response<Object> notFound = Response.error(404, ResponseBody.create(MediaType.parse("application/json"),
                "{\"errors\":[{\"errorMessage\":\"There is no product 20001.\"}]}"));
        // A 404 wrapped as an HTTP RetrofitException leaves the price empty, and no alert dialog
        // is shown.
        assertEquals("", priceShown(Observable.<CatentryTaxResponse>error(RetrofitException.httpError(notFound))));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void aReusedRowShowsOnlyThePriceOfItsOwnItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The answers go out in bind order: 22.00 for the first item, a 7% product tax for the
        // second, and a lookup that never answers for the third.
        FavoriteItemAdapter adapter = new FavoriteItemAdapter(null, "10151", "", client(Observable.just(tax(false, 0.0)),
                Observable.just(tax(true, 0.07)), Observable.never()), activity);
        FavoriteItemAdapter.FavoriteItemHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, item("20001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22.00 each", holder.price.getText().toString());

        // scrolled on twice before the second item's answer comes
        adapter.onBindViewHolder(holder, item("20002"));
        adapter.onBindViewHolder(holder, item("20003"));
        // Rebinding clears the old price at once. After idling, the second item's answer must not
        // fill the row that now holds the third item, so the price stays empty.
        assertEquals("", holder.price.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", holder.price.getText().toString());
    }

    @Test
    public void deleteBodySetsTheItemsQuantityToZero() {
        // An item is deleted by sending it with quantity "0". The field names and their order come
        // from FavoriteDeleteBody's Gson mapping.
        assertEquals("{\"catentryID\":\"20007\",\"orderItemId\":\"880012\",\"quantity\":\"0\"}",
                Factory.gson().toJson(new FavoriteDeleteBody("20007", "880012", "0")));
    }
}
