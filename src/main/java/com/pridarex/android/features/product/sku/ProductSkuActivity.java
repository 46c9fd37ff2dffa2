/*
 * Shows the SKU picker for one catalog entry. newIntent puts the entry id into an extra. onCreate
 * sets up a toolbar whose up button shows a close icon, then adds the fragment with that id, but
 * only on first creation.
 */
package com.pridarex.android.features.product.sku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.pridarex.android.R;
import com.pridarex.android.base.BaseSearchableActivity;

/**
 * Hosts a ProductSkuFragment, the SKU picker for a product that has more than one SKU.
 */
public class ProductSkuActivity extends BaseSearchableActivity {

    /**
     * Key of the string extra through which newIntent passes the id to onCreate.
     */
    private static final String KEY_CATALOG_ENTRY_ID = "KEY_CATALOG_ENTRY_ID";

    /**
     * If the caller passes null, getStringExtra later returns null and the fragment receives null
     * as its id.
     */
    public static Intent newIntent(Activity activity, String catalogEntryId) {
        Intent intent = new Intent(activity, ProductSkuActivity.class);
        intent.putExtra(KEY_CATALOG_ENTRY_ID, catalogEntryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.toolbar and R.id.fragmentContainer, which the steps below
        // look up.
        setContentView(R.layout.activity_product);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up button shows the close drawable in place of the default arrow.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate. The fragment looks the entry up by id.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer,
                            ProductSkuFragment.newInstance(getIntent().getStringExtra(KEY_CATALOG_ENTRY_ID)))
                    .commit();
        }
    }
}
