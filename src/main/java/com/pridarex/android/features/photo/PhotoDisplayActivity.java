/*
 * Builds an intent carrying a URI string. On creation the activity sets up the toolbar and asks
 * Glide to load that string into the photo view, with the load tied to this activity's lifecycle.
 * Up is handled here by finishing the activity.
 */
package com.pridarex.android.features.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridarex.android.R;
import com.pridarex.android.base.BaseActivity;

/**
 * Shows the photo that ArActivity saved to the gallery. The intent carries its content URI as a
 * string; Up closes the screen.
 */
public class PhotoDisplayActivity extends BaseActivity {

    private static final String KEY_URL = "KEY_URL";

    public static Intent newIntent(Activity activity, String url) {
        Intent i = new Intent(activity, PhotoDisplayActivity.class);
        // The string is stored unchanged and read back in onCreate under the same key.
        i.putExtra(KEY_URL, url);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_display);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Glide reads the content URI through the content resolver and scales the photo to the
        // view, so a full-size capture is never decoded whole.
        Glide.with(this)
                .load(getIntent().getStringExtra(KEY_URL))
                .into((ImageView) findViewById(R.id.imgPhoto));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true here means the superclass never sees the Up item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
