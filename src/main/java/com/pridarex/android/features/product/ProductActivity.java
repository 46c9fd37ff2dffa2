/*
 * Hosts a ProductsFragment under a toolbar whose home button closes the screen. newIntent stores a
 * category id and an optional query as extras. On first creation, getRelevantFragment picks search
 * mode if a query is present, or category mode with the category id otherwise. When
 * savedInstanceState exists, the fragment manager restores the earlier fragment, so none is added
 * again.
 */
package com.pridarex.android.features.product;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarex.android.R;
import com.pridarex.android.base.BaseSearchableActivity;

public class ProductActivity extends BaseSearchableActivity {

    private static final String KEY_PRODUCT_QUERY = "PRODUCT_QUERY";
    public static final String KEY_CAT_ID = "CAT_ID";
    @BindView(R.id.toolbar) Toolbar toolbar;


    public static Intent newIntent(Activity activity, String catId, String productQuery) {

        Intent intent = new Intent(activity, ProductActivity.class);
        intent.putExtra(KEY_CAT_ID, catId);
        intent.putExtra(KEY_PRODUCT_QUERY, productQuery);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        // Must follow setContentView so the toolbar view exists when it is bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, getRelevantFragment())
                    .commit();
        }
    }

    private ProductsFragment getRelevantFragment() {
        String productQuery = getIntent().getStringExtra(KEY_PRODUCT_QUERY);

        if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            // For ACTION_SEARCH intents the SearchManager.QUERY extra replaces the newIntent
            // query; if that extra is absent, productQuery becomes null and category mode is
            // chosen.
            productQuery = getIntent().getStringExtra(SearchManager.QUERY);
        }

        if (productQuery != null) {
            return ProductsFragment.newInstanceForSearch(productQuery);
        } else {
            return ProductsFragment.newInstance(getIntent().getStringExtra(KEY_CAT_ID));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The activity finishes, yet the item still goes on to super, and super's return value
            // is passed back.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
