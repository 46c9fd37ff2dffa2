/*
 * Signs in, searches for "gel pen" and opens the first result, then expects the SKU screen to list
 * a heading row for the product followed by three SKU rows, each showing its defining attribute
 * and its contract price. It then taps the red SKU and checks that the detail screen opens for
 * that SKU, with its own code and price.
 */
package com.pridarex.android.features.product;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.features.product.sku.ProductSkuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

public class ProductSkuActivityTest extends ShopTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The cells of a SKU row as "title: text".
     */
    private static List<String> cells(View row) {
        // Each SKU row is itself a RecyclerView, and its children are the attribute cell and the
        // price cell.
        RecyclerView cells = (RecyclerView) row;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            out.add(text(cells.getChildAt(i), R.id.txtTitle) + ": " + text(cells.getChildAt(i), R.id.txtDesc));
        }
        return out;
    }

    @Test
    public void productWithSeveralSkusListsThemAndPickingOneOpensItsDetail() throws Exception {
        ProductActivity results = ProductDetailActivityTest.search(signIn("demo", "demo123"), "gel pen");
        ProductDetailActivityTest.tapFirst(results);
        ProductSkuActivity skus = next(results, ProductSkuActivity.class);
        final RecyclerView list = (RecyclerView) skus.findViewById(R.id.list);
        // The list fills only after the SKUs load, so wait for four rows: the product heading and
        // its three SKUs.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 4;
            }
        });

        assertEquals("Inkwell Gel Pen 0.7mm", text(list.getChildAt(0), R.id.txtProduct));
        assertEquals("-", text(list.getChildAt(0), R.id.txtProductPrice));
        // Each SKU's defining attribute and its contract price (list price less 10%).
        assertEquals(Arrays.asList("Ink colour: Blue", "Price: 1.89"), cells(list.getChildAt(1)));
        assertEquals(Arrays.asList("Ink colour: Black", "Price: 1.89"), cells(list.getChildAt(2)));
        assertEquals(Arrays.asList("Ink colour: Red", "Price: 2.03"), cells(list.getChildAt(3)));

        // Taps the first cell of the Red row, which should open the detail screen for that SKU,
        // queried by its own id rather than the parent's.
        click(((RecyclerView) list.getChildAt(3)).getChildAt(0));
        ProductDetailActivity detail = ProductDetailActivityTest.loaded(next(skus, ProductDetailActivity.class));
        assertEquals("20083", detail.getIntent().getStringExtra("PRODUCT_QUERY"));
        assertEquals("Code: OPD-20002-RD", ((TextView) detail.findViewById(R.id.txtProductCode)).getText().toString());
        assertEquals("2.23 each", ((TextView) detail.findViewById(R.id.txtProductPrice)).getText().toString());
    }
}
