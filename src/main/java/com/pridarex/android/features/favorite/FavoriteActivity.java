/*
 * Takes one favourites list through newIntent, which turns it into JSON with the shared Gson.
 * onCreate parses the list back to title the toolbar and to build the item fragment. Because the
 * list is rebuilt from the intent on every creation, the title is set again after recreation even
 * though the fragment is not re-added.
 */
package com.pridarex.android.features.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.pridarex.android.R;
import com.pridarex.android.api.Factory;
import com.pridarex.android.base.BaseSearchableActivity;
import com.pridarex.android.data.models.RequisitionDataBeansResult;

/**
 * Shows the items of one favorites list, titled with the list's description. FavoriteItemFragment
 * sets RESULT_OK here after deleting an item.
 */
public class FavoriteActivity extends BaseSearchableActivity {

    private static final String KEY_LIST = "KEY_LIST";

    /**
     * The list travels as Gson JSON, as FavoriteItemFragment keeps it in its arguments.
     */
    public static Intent newIntent(Activity activity, RequisitionDataBeansResult list) {
        Intent intent = new Intent(activity, FavoriteActivity.class);
        intent.putExtra(KEY_LIST, Factory.gson().toJson(list));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        // The parsed list is a new object, not the caller's. Without the extra, fromJson returns
        // null and the getDescription call below fails, so the activity must be started through
        // newIntent.
        RequisitionDataBeansResult list = Factory.gson().fromJson(
                getIntent().getStringExtra(KEY_LIST), RequisitionDataBeansResult.class);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
        // The title comes straight from the list's description and is never changed later in this
        // class.
        getSupportActionBar().setTitle(list.getDescription());

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, FavoriteItemFragment.newInstance(list))
                    .commit();
        }
    }
}
