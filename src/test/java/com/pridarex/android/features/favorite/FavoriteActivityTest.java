/*
 * Tests the screen for one favourites list. openList signs in, opens the drawer's favourites, taps
 * a list and takes the FavoriteActivity it starts, leaving home, favourites, screen and items set
 * for the test. Rows are read from the item fragment's RecyclerView. Swipes go straight to the
 * fragment's ItemTouchHelper callback, since no finger drag is simulated. Server state is read
 * back through the server helper and the fragment's own API client, to check that adds and
 * removals reached the server.
 */
package com.pridarex.android.features.favorite;

import static com.pridarex.android.features.cart.CartFragmentTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.OrderItemsResult;
import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.features.product.ProductDetailActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FavoriteActivityTest extends ShopTest {

    private HomeActivity home;
    private FavoriteFragment favourites;
    private FavoriteActivity screen;
    private FavoriteItemFragment items;

    private void openList(int position) throws Exception {
        home = signIn("demo", "demo123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_fav, 0);
        // Idling the main looper commits the fragment change the drawer started, so the container
        // holds the favourites fragment before it is cast.
        shadowOf(Looper.getMainLooper()).idle();
        favourites = (FavoriteFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The lists load asynchronously, so a row must exist before it can be tapped.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return favourites.listFavorite.getChildCount() > 0;
            }
        });
        click(favourites.listFavorite.getChildAt(position));
        screen = next(home, FavoriteActivity.class);
        items = (FavoriteItemFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Idles so the item fragment's first layout runs before the test reads its rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        return items.listFavorite.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Swipes the row away through the list's own touch helper, as a finger would. */
    private void swipe(int position) throws Exception {
        // Reads the private mItemTouchHelper and its mCallback by reflection, then calls onSwiped
        // as the helper does when a row leaves the screen. This throws if either field name
        // changes.
        Field touch = FavoriteItemFragment.class.getDeclaredField("mItemTouchHelper");
        touch.setAccessible(true);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper helper = (ItemTouchHelper) touch.get(items);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(
                items.listFavorite.findViewHolderForAdapterPosition(position), ItemTouchHelper.START);
    }

    @Test
    public void twoSwipesBeforeTheFirstAnswerRemoveBothItems() throws Exception {
        openList(1);
        assertEquals(2, items.adapter.getItemCount());
        swipe(0);
        // Row 1 is swiped once the server has done the first delete, before the app takes its answer.
        long end = System.currentTimeMillis() + 20000;
        while (server(home, "GET", "ext_requisition_list/@self", null).getAsJsonArray("requisitionDataBeansResult")
                .get(1).getAsJsonObject().getAsJsonArray("orderItemsResult").size() != 1) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // The second swipe targets position 1 while the app has not yet taken the first answer, so
        // both removals must land and leave the list empty.
        swipe(1);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return items.adapter.getItemCount() == 0;
            }
        });
        // The empty text shows once the adapter holds nothing.
        assertEquals(View.VISIBLE, items.txtEmpty.getVisibility());
    }

    @Test
    public void listShowsItemsAddsToCartRemovesBySwipeAndOpensTheProduct() throws Exception {
        openList(0);
        assertEquals("Monthly stationery", screen.getSupportActionBar().getTitle().toString());
        assertEquals(3, items.listFavorite.getChildCount());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(row(0), R.id.txtProductPrice).length() > 0 && text(row(2), R.id.txtProductPrice).length() > 0;
            }
        });
        // OPD-10001 at the contract price 7.16 plus 10% tax.
        assertEquals("Papyra A4 Copy Paper 80gsm, ream of 500", text(row(0), R.id.txtProduct));
        assertEquals("Qty: 10", text(row(0), R.id.txtProductQantity));
        // 7.16 x 1.10 = 7.876, shown rounded to 7.88.
        assertEquals("7.88 each", text(row(0), R.id.txtProductPrice));
        // Glide keeps its request under glide_tag, so a Request there shows an image load was
        // started for the row.
        assertTrue(row(0).findViewById(R.id.imgProduct).getTag(R.id.glide_tag) instanceof Request);

        click(row(0).findViewById(R.id.btnAddToCart));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Product has been successfully added to cart!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Reads the cart through the fragment's own client and store id, so it checks the same
        // server the app wrote to.
        List<OrderItem> cart = fetch(items.apiSecure.cart(items.storeId)).getOrderItem();
        assertEquals(1, cart.size());
        assertEquals("OPD-10001", cart.get(0).getPartNumber());
        assertEquals("10", cart.get(0).getQuantity());

        // Removes the middle row. The adapter count drops from 3 to 2 once the server answers.
        swipe(1);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return items.adapter.getItemCount() == 2;
            }
        });
        // The adapter count changes before the list is laid out again. Idling lets the children
        // catch up before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, items.listFavorite.getChildCount());
        assertEquals("Deskmate Staples 26/6, box of 5000", text(row(1), R.id.txtProduct));
        // After a removal the screen sets its result to OK. Handing that result to home below is
        // what makes the lists screen reload.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<OrderItemsResult> held = fetch(items.apiSecure.favorites(items.storeId, ""))
                .getRequisitionDataBeansResult().get(0).getOrderItemsResult();
        assertEquals(2, held.size());
        // The item left second on the server is the one that was third before the swipe.
        assertEquals("20015", held.get(1).getCatentryID());

        // Back on the lists screen, the list reloads with the item gone.
        shadowOf(home).receiveResult(screen.getIntent(), Activity.RESULT_OK, null);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return favourites.adapter.getList().get(0).getOrderItemsResult().size() == 2;
            }
        });

        // The row now at position 1 opens its product's detail screen. Its code text fills in once
        // the product loads.
        click(row(1));
        final ProductDetailActivity product = next(screen, ProductDetailActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView code = (TextView) product.findViewById(R.id.txtProductCode);
                return code != null && "Code: OPD-30002".equals(code.getText().toString());
            }
        });
    }
}
