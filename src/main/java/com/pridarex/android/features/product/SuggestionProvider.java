/*
 * Answers search-suggestion queries by fetching keywords from the search API for the last path
 * segment of the query URI, then returning the matching terms as a cursor. query first needs the
 * user component, so it can inject the API client and store id. Without that component it returns
 * null. The network call blocks the calling thread until the first response arrives. Insert,
 * update, delete and getType return zero or null.
 */
package com.pridarex.android.features.product;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.pridarex.android.api.Factory;
import com.pridarex.android.api.IApiSearchClient;
import com.pridarex.android.data.models.Entry2;
import com.pridarex.android.data.models.SuggestionView;
import com.pridarex.android.data.models.SuggestionsResponse;
import com.pridarex.android.modules.UserComponent;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.schedulers.Schedulers;

public class SuggestionProvider extends ContentProvider {
    public SuggestionProvider() {
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {


        // Without a user component there is nothing to inject api and storeId from, so no cursor
        // is returned.
        UserComponent uc = Factory.getUc();

        if (uc == null) {
            return null;
        }
        Factory.getUc().inject(this);


        List<Entry2> searchKeywords = null;

        try {

            // Schedulers.immediate together with toBlocking makes the call run synchronously on
            // the query thread, so the result is ready before the cursor is built. Any exception,
            // including an empty suggestion view list at get(0), leaves searchKeywords null and
            // yields an empty cursor.
            SuggestionsResponse response = api
                    .suggestions(storeId, uri.getLastPathSegment())
                    .subscribeOn(Schedulers.immediate())
                    .toBlocking()
                    .first();

            SuggestionView su = response.getSuggestionView().get(0);

            searchKeywords = su.getEntry();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Columns follow the search-suggestion layout of an _id, the display text and the intent
        // data id. The term's index in the full keyword list fills both id columns, so ids may
        // skip numbers.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{
                "_id",
                "suggest_text_1",
                "suggest_intent_data_id"}); //must include  _ID

        if (searchKeywords != null) {

            // Matching is a case-insensitive substring test: the query "red" becomes "RED" and
            // matches the term "Bordered". The limit query parameter must be present and numeric,
            // because Integer.parseInt throws otherwise.
            final String upperQuery = uri.getLastPathSegment().toUpperCase();
            int limit = Integer.parseInt(uri.getQueryParameter("limit"));

            int c = searchKeywords.size();

            // The loop stops at the end of the list or once limit rows are in the cursor. With
            // limit 3 and five matching terms, only the first three matches are added, and a limit
            // of 0 yields an empty cursor.
            for (int i = 0; i < c && matrixCursor.getCount() < limit; i++) {
                final String term = searchKeywords.get(i).getTerm();
                if (term.toUpperCase().contains(upperQuery)) {
                    matrixCursor.addRow(new Object[]{i, term, i});
                }
            }
        }

        return matrixCursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    @Nullable
    public String getType(Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * These fields are set by the inject call inside query on every query, not at construction.
     */
    @Inject
    IApiSearchClient api;

    @Inject
    @Named("store_id")
    String storeId;
}
