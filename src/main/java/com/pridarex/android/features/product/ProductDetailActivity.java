/*
 * Hosts a product-detail fragment under a toolbar that serves as the action bar, with a close icon
 * for up navigation. Callers build the Intent with one of the static factories, which carry either
 * a product query, optionally with a favorite flag, or a part number. onCreate picks the matching
 * ProductDetailFragment through getRelevantFragment. It adds the fragment only on a fresh start,
 * since after recreation the fragment manager restores the one already added.
 */
package com.pridarex.android.features.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarex.android.R;
import com.pridarex.android.base.BaseSearchableActivity;

public class ProductDetailActivity extends BaseSearchableActivity {

    private static final String KEY_PRODUCT_ID = "PRODUCT_QUERY";
    private static final String KEY_PART_NO = "KEY_PART_NO";
    private static final String IS_FROM_FAVORITE = "IS_FROM_FAVORITE";

    public static Intent newIntent(Activity from, String query) {
        Intent intent = new Intent(from, ProductDetailActivity.class);
        intent.putExtra(KEY_PRODUCT_ID, query);
        return intent;
    }

    /**
     * Like the one-argument factory, but also records whether the product was opened from
     * favorites; without this extra getRelevantFragment reads false.
     */
    public static Intent newIntent(Activity from, String query, boolean isFromFavorite) {
        Intent intent = new Intent(from, ProductDetailActivity.class);
        intent.putExtra(KEY_PRODUCT_ID, query);
        intent.putExtra(IS_FROM_FAVORITE, isFromFavorite);
        return intent;
    }

    /**
     * Carries only the part number, which getRelevantFragment checks before the product query.
     */
    public static Intent newIntentForPartNo(Activity from, String query) {
        Intent intent = new Intent(from, ProductDetailActivity.class);
        intent.putExtra(KEY_PART_NO, query);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Must follow setContentView so the toolbar can be found, and precede setSupportActionBar,
        // which uses it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

        if ( savedInstanceState == null ) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, getRelevantFragment() ).commit();
        }
    }

    public Fragment getRelevantFragment() {
        // A part-number extra takes precedence; otherwise newInstance gets the query extra, null
        // when the Intent lacks it.
        if ( this.getIntent().hasExtra(KEY_PART_NO) ) {
            return ProductDetailFragment.newInstanceForProductPartNo(this.getIntent().getStringExtra(KEY_PART_NO));
        } else {
            return ProductDetailFragment.newInstance(this.getIntent().getStringExtra(KEY_PRODUCT_ID),
                    this.getIntent().getBooleanExtra(IS_FROM_FAVORITE,false));
        }
    }
}
