/*
 * Sets up a toolbar with a close icon in place of the Up arrow and, on first creation only, adds a
 * CartFragment made with a null argument to the fragment container. What Up does is left to the
 * superclass, as this class overrides no menu handling.
 */
package com.pridarex.android.features.cart;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.pridarex.android.R;
import com.pridarex.android.base.BaseSearchableActivity;

/**
 * Hosts a CartFragment on its own, outside HomeActivity. The searchable screens' cart action starts
 * it with no extras, and CartFragment finishes it after a submitted order.
 */
public class CartActivity extends BaseSearchableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Only the icon changes here; the Up behaviour itself is still whatever
        // BaseSearchableActivity gives.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, CartFragment.newInstance(null))
                    .commit();
        }
    }
}
