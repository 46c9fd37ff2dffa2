/*
 * Robolectric tests of category browsing against the shop server: signing in, opening the category
 * list from the drawer, tapping rows down through subcategories until a leaf opens its product
 * list, and opening a category from an address as a banner would. Helpers poll until a list has
 * bound children or an activity has been started, then hand over to ShopTest's next.
 */
package com.pridarex.android.features.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.adapters.ListAdapter;
import com.pridarex.android.data.models.CatalogEntryView;
import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.features.product.ProductActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryActivityTest extends ShopTest {

    private static RecyclerView awaitCategories(final Activity activity) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) activity.findViewById(R.id.listCategories);
                // The list may not exist yet, as when a category has no children and only a
                // product screen is started.
                return list != null && list.getChildCount() > 0;
            }
        });
        return (RecyclerView) activity.findViewById(R.id.listCategories);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads only the attached child views, so rows not laid out on screen would be left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtCategory)).getText().toString());
        }
        return names;
    }

    private static <T extends Activity> T started(final Activity from, Class<T> type) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tap loads data asynchronously before starting anything, so the start is
                // polled for before next is called.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return next(from, type);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void topCategoriesOpenTheirChildrenAndALeafItsProducts() throws Exception {
        HomeActivity home = signIn("demo", "demo123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_categories, 0);
        RecyclerView top = awaitCategories(home);
        assertEquals(Arrays.asList("Paper & Notebooks", "Writing Instruments", "Desk Accessories", "Filing & Storage",
                "Ink & Toner", "Breakroom & Cleaning", "Office Furniture"), names(top));

        // The second top row, whose children are listed next.
        click(top.getChildAt(1));
        CategoryActivity writing = started(home, CategoryActivity.class);
        RecyclerView children = awaitCategories(writing);
        assertEquals(Arrays.asList("Pens", "Markers & Highlighters"), names(children));

        click(children.getChildAt(0));
        ProductActivity pens = started(writing, ProductActivity.class);
        // The unchecked cast assumes the product list's adapter is a ListAdapter of
        // CatalogEntryView.
        final ListAdapter<?, CatalogEntryView> rows =
                (ListAdapter<?, CatalogEntryView>) ((RecyclerView) pens.findViewById(R.id.listProducts)).getAdapter();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getItemCount() > 0;
            }
        });
        List<String> products = new ArrayList<>();
        // Names come from the adapter's list, not from views, so products not yet laid out are
        // counted too.
        for (CatalogEntryView entry : rows.getList()) {
            products.add(entry.getName());
        }
        assertEquals(Arrays.asList("Inkwell Ballpoint Pen Medium Blue", "Inkwell Gel Pen 0.7mm",
                "Scriba Fineliner 0.4mm, wallet of 10", "Inkwell Executive Fountain Pen"), products);
    }

    /** A category named by its address (as a banner gives it) that has no children lists its products. */
    @Test
    public void categoryByAddressWithNoChildrenOpensItsProducts() throws Exception {
        HomeActivity home = signIn("demo", "demo123");
        // The category is given as a full category view address, and the started product screen
        // must receive the last path segment, 10011, as its category id.
        CategoryActivity byAddress = Robolectric.buildActivity(CategoryActivity.class, CategoryActivity.newIntentForName(home,
                "https://shop.example/wcs/resources/store/10151/categoryview/byParentCategory/10011")).setup().get();
        ProductActivity products = started(byAddress, ProductActivity.class);
        assertEquals("10011", products.getIntent().getStringExtra(ProductActivity.KEY_CAT_ID));
    }
}
