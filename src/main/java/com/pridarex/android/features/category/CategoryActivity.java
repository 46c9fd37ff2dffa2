/*
 * Hosts a category screen. One of two static builders puts either a parent category id or a
 * category name into the launching intent. onCreate binds views, sets the toolbar as the action
 * bar with a close icon for Up, and adds a CategoryFragment built from whichever extra is present.
 * The fragment is added only on a fresh start, because after recreation the fragment manager
 * restores the one already added.
 */
package com.pridarex.android.features.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarex.android.R;
import com.pridarex.android.base.BaseSearchableActivity;

public class CategoryActivity extends BaseSearchableActivity {

    public static final String KEY_PARENT_ID = "PARENT_ID";
    public static final String KEY_CATEGORY_NAME = "KEY_NAME";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Activity activity, String parentCategoryId) {
        Intent i = new Intent(activity, CategoryActivity.class);
        i.putExtra(KEY_PARENT_ID, parentCategoryId);
        return i;
    }

    public static Intent newIntentForName(Activity activity, String name) {
        Intent i = new Intent(activity, CategoryActivity.class);
        i.putExtra(KEY_CATEGORY_NAME, name);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Binding must come before setSupportActionBar, since toolbar stays null until bind fills
        // it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);


        // The id extra is checked first. An intent carrying neither extra still falls into the
        // name branch and passes a null name.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra(KEY_PARENT_ID)) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragmentContainer,
                                CategoryFragment.newInstance(getIntent().getStringExtra(KEY_PARENT_ID))
                        ).commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragmentContainer,
                                CategoryFragment.newInstanceForName(getIntent().getStringExtra(KEY_CATEGORY_NAME))
                        ).commit();
            }
        }
    }

}
