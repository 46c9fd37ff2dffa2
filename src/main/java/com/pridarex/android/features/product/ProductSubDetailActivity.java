/*
 * Carries one product as a JSON string. newIntent serializes the product with the shared Gson, and
 * onCreate hands the still unparsed string to ProductSubDetailFragment.newInstance when the
 * activity is first created. The toolbar shows a close icon for Up, and handling Up is left to the
 * superclass.
 */
package com.pridarex.android.features.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.pridarex.android.R;
import com.pridarex.android.api.Factory;
import com.pridarex.android.base.BaseSearchableActivity;
import com.pridarex.android.data.models.ProductDetailResponse;

/**
 * Hosts a ProductSubDetailFragment: the description and specifications of the given product.
 */
public class ProductSubDetailActivity extends BaseSearchableActivity {

    private static final String KEY_PRODUCT_DATA = "KEY_PRODUCT_DATA";

    /**
     * The product travels as a JSON string, the form ProductSubDetailFragment.newInstance takes.
     */
    public static Intent newIntent(Activity activity, ProductDetailResponse data) {
        Intent intent = new Intent(activity, ProductSubDetailActivity.class);
        // Any field Gson does not write is lost on the way to the fragment.
        intent.putExtra(KEY_PRODUCT_DATA, Factory.gson().toJson(data));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer,
                            ProductSubDetailFragment.newInstance(getIntent().getStringExtra(KEY_PRODUCT_DATA)))
                    .commit();
        }
    }
}
