/*
 * Holds the suggestionView list from a suggestions response. The list starts empty, so a missing
 * key gives an empty list, and the getter returns the stored list itself.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public  class SuggestionsResponse {

    @SerializedName("suggestionView")
    @Expose
    private List<SuggestionView> suggestionView=new ArrayList<SuggestionView>();

    public List<SuggestionView> getSuggestionView() {
        return suggestionView;
    }

    public void setSuggestionView(List<SuggestionView> suggestionView) {
        this.suggestionView = suggestionView;
    }
}
