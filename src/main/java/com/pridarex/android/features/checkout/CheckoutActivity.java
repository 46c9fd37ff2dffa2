/*
 * Builds the intent that carries an order id and a cost-centre string. On creation the activity
 * injects its dependencies, sets up the toolbar and, once only, adds a CheckoutFragment made from
 * those two extras. It must be started through newIntent, since onCreate reads both keys back from
 * the intent, and a missing extra reaches the fragment as null. Up finishes the activity.
 */
package com.pridarex.android.features.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.pridarex.android.R;
import com.pridarex.android.base.BaseActivity;
import com.pridarex.android.modules.Prefs;

import javax.inject.Inject;

/**
 * Hosts a CheckoutFragment for one order. The fragment sets CheckoutFragment.CHECKOUT_SUCCESS as
 * this activity's result after a submitted order.
 */
public class CheckoutActivity extends BaseActivity {

    /**
     * Extra keys shared by newIntent and onCreate; both sides must use the same key for a value to
     * arrive.
     */
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    private static final String KEY_COST_CENTRE = "KEY_COST_CENTRE";

    /**
     * Hides BaseActivity's field of the same name; the injector sets both.
     */
    @Inject
    Prefs prefs;

    /**
     * costCentre is the cart's ';'-separated list, passed on unchanged to the fragment.
     */
    public static Intent newIntent(Activity activity, String orderId, String costCentre) {
        Intent intent = new Intent(activity, CheckoutActivity.class);
        // Null values are stored as given and read back as null.
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_COST_CENTRE, costCentre);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after the superclass's onCreate and before the fragment is added,
        // so prefs is set before the fragment starts.
        getMainComponent().inject(this);
        setContentView(R.layout.activity_product);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, CheckoutFragment.newInstance(
                            getIntent().getStringExtra(KEY_ORDER_ID),
                            getIntent().getStringExtra(KEY_COST_CENTRE)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen, and the item is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
