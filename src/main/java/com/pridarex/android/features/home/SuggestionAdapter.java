/*
 * Supplies search-term suggestions to a dropdown list. Its Filter fetches entries for the typed
 * text from the search API, and the view methods show each entry's term as one text row. Filtering
 * runs off the UI thread and waits for the request; publishResults then swaps in the new list on
 * the UI thread. resultList is the state that the filter and the view methods share.
 */
package com.pridarex.android.features.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.api.IApiSearchClient;
import com.pridarex.android.data.models.Entry2;
import com.pridarex.android.data.models.SuggestionView;
import com.pridarex.android.data.models.SuggestionsResponse;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    private static final int MAX_RESULTS = 10;
    private Context mContext;
    private List<Entry2> resultList = new ArrayList<>();
    private IApiSearchClient api;
    private String storeId;

    public SuggestionAdapter(Context context, String storeId, IApiSearchClient api) {
        mContext = context;
        this.storeId = storeId;
        this.api = api;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the entry's term string rather than the entry, and getView shows that string.
        return resultList.get(position).getTerm();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it does not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and a new row is inflated only when none is given.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_dropdown_suggestion, parent, false);

        }
        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, so publishResults takes the invalidate
                // path.
                if (constraint != null) {
                    List<Entry2> suggestions = findSuggestions(mContext, constraint.toString());
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    // The list reference is replaced, not changed in place, so a previous result
                    // list is left as it was.
                    resultList = (List<Entry2>) results.values;
                    notifyDataSetChanged();
                } else {
                    // With zero results resultList keeps its old entries; for example, after 3
                    // suggestions for one term, a term with none still leaves getCount at 3.
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Blocks until the suggestion entries for the given search term are loaded.
     */
    private List<Entry2> findSuggestions(Context context, String term) {
        // Schedulers.immediate subscribes on the filter's worker thread, and toBlocking().first()
        // waits there for the first response.
        SuggestionsResponse response = api.suggestions(storeId, term).subscribeOn(Schedulers.immediate()).toBlocking().first();
        // Only the entries of the first suggestion view are used.
        SuggestionView view = response.getSuggestionView().get(0);
        return view.getEntry();
    }
}
