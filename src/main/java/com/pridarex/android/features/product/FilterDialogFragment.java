/*
 * Lets the user choose a brand and a price range from the facets of a products response, then
 * passes the choice to the target ProductsFragment. newInstance serializes the response to JSON in
 * the arguments, and onCreate parses it back into data, so onCreate must run before the spinners
 * are set up. Once the view exists, each spinner gets a prompt at index 0 followed by one label
 * per facet entry, and is preset from the fragment's current filter. A facet with no entries hides
 * its title and spinner. Apply maps spinner positions back to entry values and reset asks the
 * fragment to clear its filters; both then dismiss the dialog.
 */
package com.pridarex.android.features.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pridarex.android.R;
import com.pridarex.android.data.models.Entry;
import com.pridarex.android.data.models.FacetView;
import com.pridarex.android.data.models.ProductsResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterDialogFragment extends DialogFragment {

    /**
     * Argument key under which the response is stored as a JSON string.
     */
    private static final String KEY_PRODUCT_RESPONSE = "product_response";
    @BindView(R.id.spinnerBrands) Spinner spinnerBrands;
    @BindView(R.id.spinnerPrice) Spinner spinnerPrice;
    @BindView(R.id.txtTitlePrice) TextView txtTitlePrice;
    @BindView(R.id.txtTitleCat) TextView txtTitleCat;
    @BindView(R.id.btnReset) Button btnReset;
    @BindView(R.id.btnApply) Button btnApply;

    ArrayAdapter<String> adapBrands;
    ArrayAdapter<String> adapPrices;

    private ProductsResponse data;

    public static FilterDialogFragment newInstance(ProductsResponse response) {

        Bundle args = new Bundle();
        // The response travels as JSON so it fits in a Bundle, and it comes back when the fragment
        // is recreated from its arguments.
        args.putString(KEY_PRODUCT_RESPONSE, new Gson().toJson(response));
        FilterDialogFragment fragment = new FilterDialogFragment();
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog2);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            // With no arguments, data stays null.
            data = new Gson().fromJson(args.getString(KEY_PRODUCT_RESPONSE), ProductsResponse.class);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the title on the dialog window, which assumes the fragment is shown as a dialog so
        // that getDialog returns one.
        getDialog().setTitle(R.string.title_dialog_filter);
        return inflater.inflate(R.layout.dialog_filters, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because both setup methods use the bound spinners and titles.
        ButterKnife.bind(this, view);
        setUpBrandsAdapter();
        setUpPriceAdapter();

    }

    @OnClick(R.id.btnApply)
    public void applyFilters() {
        // Position 0 is the prompt, so only positive positions count as a choice. Spinner position
        // p maps to entry p - 1; for example, position 3 reads entries.get(2).
        int spinnerBrandsPosition = spinnerBrands.getSelectedItemPosition();
        int spinnerPricePosition = spinnerPrice.getSelectedItemPosition();
        String selectedBrand = null, selectedPrice = null;

        if (spinnerBrandsPosition > 0) {
            List<Entry> entries = getFacetOfValue("mfName_ntk_cs").getEntry();
            selectedBrand = entries.get(spinnerBrandsPosition - 1).getValue();
        }
        if (spinnerPricePosition > 0) {
            List<Entry> entries = getFacetOfValue("price_AUD").getEntry();
            selectedPrice = entries.get(spinnerPricePosition - 1).getValue();
        }

        // Any filter left unselected is passed as null.
        getProductsFragment().applyFilters(selectedBrand, selectedPrice);
        dismiss();
    }

    /**
     * The target fragment must be a ProductsFragment set with setTargetFragment, or this cast
     * fails.
     */
    private ProductsFragment getProductsFragment() {
        return (ProductsFragment) getTargetFragment();
    }

    @OnClick(R.id.btnReset)
    public void resetFilters() {
        getProductsFragment().resetFilters();
        dismiss();
    }

    private void setUpPriceAdapter() {
        List<Entry> list = getFacetOfValue("price_AUD").getEntry();
        if (list.size() != 0) {

            // Matches labels such as "{10 50}": two runs of digits or '*' inside braces, separated
            // by one space.
            Pattern pattern = Pattern.compile("\\{([0-9*]+)+ ([0-9*]+)+\\}");
            String[] strings = new String[list.size() + 1];
            strings[0] = getString(R.string.select_price_range);

            for (int i = 1; i < list.size() + 1; i++) {
                strings[i] = list.get(i - 1).getLabel();
                Matcher matcher = pattern.matcher(strings[i]);
                if (matcher.find()) {
                    // group() is the whole match, e.g. "{10 50}", which splits into "{10" and
                    // "50}" before the braces are stripped.
                    String[] splitPrice = matcher.group().split(" ");
                    splitPrice[0] = splitPrice[0].replace("{", "");
                    splitPrice[1] = splitPrice[1].replace("}", "");

                    // A '*' marks an open end: "{* 100}" shows "< $100", "{100 *}" shows "> $100"
                    // and "{10 50}" shows "$10 - $50". Labels without a match keep their text.
                    if (splitPrice[0].equals("*")) {
                        strings[i] = String.format("< $%s", splitPrice[1]);
                    } else if (splitPrice[1].equals("*")) {
                        strings[i] = String.format("> $%s", splitPrice[0]);
                    } else {
                        strings[i] = String.format("$%s - $%s", splitPrice[0], splitPrice[1]);
                    }
                }
            }

            // strings holds list.size() + 1 items, so spinner index i lines up with entry i - 1.
            adapPrices = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, strings);
            spinnerPrice.setAdapter(adapPrices);
            String priceFilter = getProductsFragment().getPriceFilter();
            if (priceFilter != null) {
                int position = -1;
                // Restores the current price filter by matching entry values, then adds one to the
                // position to step past the prompt. With no match the prompt stays selected.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getValue().contentEquals(priceFilter)) {
                        position = i;
                        break;
                    }
                }
                spinnerPrice.setSelection(position + 1);
            }
        } else {
            // With no price entries, both the title and the spinner are hidden.
            txtTitlePrice.setVisibility(View.GONE);
            spinnerPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Searches the response's facets by value one by one and returns a new FacetView rather than
     * null when none matches. It reads data, so onCreate must have set it.
     */
    private FacetView getFacetOfValue(String value) {
        List<FacetView> facetViewList = data.getFacetView();
        for (FacetView view : facetViewList) {
            if (value.contentEquals(view.getValue())) {
                return view;
            }
        }
        return new FacetView();
    }


    private void setUpBrandsAdapter() {

        List<Entry> list = getFacetOfValue("mfName_ntk_cs").getEntry();

        if (list.size() != 0) {
            String[] strings = new String[list.size() + 1];
            strings[0] = getString(R.string.select_brand);

            for (int i = 1; i < list.size() + 1; i++) {
                strings[i] = list.get(i - 1).getLabel();
            }

            adapBrands = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, strings);
            spinnerBrands.setAdapter(adapBrands);
            String brandFilter = getProductsFragment().getBrandFilter();
            if (brandFilter != null) {
                // Example: if brandFilter equals the value of entry 2, position becomes 2 and the
                // spinner selects index 3, which holds that entry's label.
                int position = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getValue().contentEquals(brandFilter)) {
                        position = i;
                        break;
                    }
                }
                spinnerBrands.setSelection(position + 1);
            }
        } else {
            // With no brand entries, both the title and the spinner are hidden.
            txtTitleCat.setVisibility(View.GONE);
            spinnerBrands.setVisibility(View.GONE);
        }
    }
}
