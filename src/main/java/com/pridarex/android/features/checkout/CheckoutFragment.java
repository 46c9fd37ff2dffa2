/*
 * Shows the totals of an order awaiting checkout, lets the user pick shipping and billing
 * addresses, a payment method and a cost centre, and sends the order. Once the view exists,
 * dependencies are injected and loadData fetches the checkout data. Its answer goes to setData,
 * which parses the amounts into grandTotal, splits contacts into the two address lists and picks
 * defaults; lockOrder is then called for the same store and order. The dialog handlers change
 * selections held in fields, and submitOrder builds a request from them and the input fields. The
 * card form can also be filled from a scan result that returns through onActivityResult.
 */
package com.pridarex.android.features.checkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.pridarex.android.R;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.common.Utils;
import com.pridarex.android.data.models.CheckoutResponse;
import com.pridarex.android.data.models.Contact;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.SubmitOrderResponse;
import com.pridarex.android.data.request.SubmitOrderBody;
import com.pridarex.android.features.home.BaseHomeFragment;
import com.pridarex.android.modules.Prefs;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;

public class CheckoutFragment extends BaseHomeFragment {

    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    private static final String ARG_COST_CENTRE = "ARG_COST_CENTRE";
    /**
     * Result code set on the host activity after an order is accepted.
     */
    public static final int CHECKOUT_SUCCESS = 100;
    /**
     * Request code for the card scan activity; onActivityResult only handles results that carry
     * it.
     */
    private static final int MY_SCAN_REQUEST_CODE = 231;

    private String orderId;

    @BindView(R.id.txtProductTotal) TextView txtProductTotal;
    @BindView(R.id.txtDiscount) TextView txtDiscount;
    @BindView(R.id.txtShipping) TextView txtShipping;
    @BindView(R.id.txtTax) TextView txtTax;
    @BindView(R.id.txtOrderCharges) TextView txtOrderCharges;
    @BindView(R.id.txtTotal) TextView txtTotal;
    @BindView(R.id.btnShipping) Button btnShipping;
    @BindView(R.id.txtShippingAddress) TextView txtShippingAddress;
    @BindView(R.id.btnBilling) Button btnBilling;
    @BindView(R.id.txtBilingAddress) TextView txtBilingAddress;
    @BindView(R.id.btnMethod) Button btnMethod;
    @BindView(R.id.txtBillingMethod) TextView txtBillingMethod;
    @BindView(R.id.edtPurchaseOrderId) EditText edtPurchaseOrderId;
    @BindView(R.id.edtCostCentre) EditText edtCostCentre;
    @BindView(R.id.layoutScanCard) ViewGroup layoutScanCard;
    @BindView(R.id.edtCardTitle) EditText edtCardTitle;
    @BindView(R.id.edtCreditCard) CreditCardForm edtCreditCard;
    @BindView(R.id.btnSubmitOrder) Button btnSubmitOrder;

    @Inject IApiClient api;
    @Inject ISecureClient apiSecure;
    @Inject LoginResponse loginTokens;
    @Inject Prefs prefs;
    @Inject
    @Named("catalogId")
    String catalogId;

    @Inject @Named("store_id") String storeId;

    private String costCentre;
    /**
     * Set by setData and reset to null on its parse failure path.
     */
    private CheckoutResponse data;

    private List<Contact> billingContacts = new ArrayList<>();
    private List<Contact> shippingContacts = new ArrayList<>();
    /**
     * Computed in setData and sent as the payment amount; it stays 0.0 until the data loads.
     */
    private double grandTotal = 0.0;
    private Subscription checkoutSubscription;

    /**
     * Current address choices: setData fills them only while they are null, and the dialogs
     * replace them.
     */
    Contact selectedShippingAddress,selectedBillingAddress;

    /**
     * Both values travel in the arguments bundle so they survive the system recreating the
     * fragment; costCentre may hold several ';'-separated entries.
     */
    public static CheckoutFragment newInstance(String orderId,String costCentre) {
        Bundle args = new Bundle();

        CheckoutFragment fragment = new CheckoutFragment();
        args.putString(ARG_ORDER_ID, orderId);
        args.putString(ARG_COST_CENTRE, costCentre);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, orderId stays null and is passed as null to the checkout request.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_ORDER_ID);
            costCentre = getArguments().getString(ARG_COST_CENTRE);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before loadData, which uses the injected apiSecure, storeId and
        // prefs.
        getUserComponent().inject(this);
        loadData();
    }

    private String[] paymentMethods;
    private void loadData() {
        // The card fields start hidden, matching the first payment method that setData later
        // shows.
        hideCardArea();
        // Kept so onDestroyView can drop the checkout answer; the lockOrder call started inside it
        // is not tracked.
        checkoutSubscription = apiSecure.checkout(storeId, orderId).subscribe(new ErrorHandlingSubscriber<CheckoutResponse>(
            getActivity()) {
            @Override public void onNext(CheckoutResponse checkoutResponse) {
                setData(checkoutResponse);
                // The lock is requested only after the data has been shown, and its answer is
                // ignored; failures are left to ErrorHandlingSubscriber.
                apiSecure.lockOrder(storeId, orderId)
                    .subscribe(new ErrorHandlingSubscriber<CheckoutResponse>(getActivity()) {
                    @Override public void onNext(CheckoutResponse checkoutResponse) {
                        // no op
                    }
                });
            }
        });
    }

    @Override public void onDestroyView() {
        // A checkout answer that arrives after the view is gone is dropped.
        checkoutSubscription.unsubscribe();
        super.onDestroyView();
    }

    private void setData(CheckoutResponse checkoutResponse) {
        data = checkoutResponse;

        double productTotal = 0;
        double salesTax = 0;
        double pricing = 0;
        double shippingCharge = 0;
        double totalAdjustment = 0;
        double taxTotal = 0;

        // A missing minimum order charge counts as 0. A non-numeric string jumps to the catch,
        // which leaves the order unsubmittable, as its total is not known.
        try {
            // Each string amount counts as 0 when null or empty, so only a present but unparseable
            // value reaches the catch.
            productTotal = (checkoutResponse.getTotalProductPrice() != null && !checkoutResponse.getTotalProductPrice().equalsIgnoreCase("")) ? Double.parseDouble(checkoutResponse.getTotalProductPrice()) : 0;
            salesTax = (checkoutResponse.getTotalSalesTax() != null && !checkoutResponse.getTotalSalesTax().equalsIgnoreCase("")) ? Double.parseDouble(checkoutResponse.getTotalSalesTax()) : 0;
            pricing = (checkoutResponse.getMinOrderCharges() != null && checkoutResponse.getMinOrderCharges().getMinimumOrderCharges() != null) ? checkoutResponse.getMinOrderCharges().getMinimumOrderCharges() : 0;
            shippingCharge = (checkoutResponse.getTotalShippingCharge() != null && !checkoutResponse.getTotalShippingCharge().equalsIgnoreCase("")) ? Double.parseDouble(checkoutResponse.getTotalShippingCharge()) : 0;
            // Any leading minus is stripped before parsing, so "-15" and "15" both become 15,
            // which the total then subtracts.
            totalAdjustment = (checkoutResponse.getTotalAdjustment()!= null && !checkoutResponse.getTotalAdjustment().equalsIgnoreCase("")) ? Double.parseDouble(!checkoutResponse.getTotalAdjustment().equalsIgnoreCase("") && checkoutResponse.getTotalAdjustment().startsWith("-")? checkoutResponse.getTotalAdjustment().substring(1, checkoutResponse.getTotalAdjustment().length()):checkoutResponse.getTotalAdjustment()): 0;

            // Tax adds 10% of the minimum order charge and of shipping to the sales tax: sales tax
            // 10, charge 20 and shipping 5 give 10 + 2 + 0.5 = 12.5.
            taxTotal = salesTax + (pricing * .1) + (shippingCharge * .1);

        } catch (Exception e) {
            txtOrderCharges.setText(CurrencyHelper.formatCurrency("0"));
            e.printStackTrace();
            // Clearing data is what blocks submitOrder for this response; the rest of setData
            // still runs and fills the views.
            data = null;
            showError(getString(R.string.error), getString(R.string.msg_err_unknown));
        }

        // the tax is added from the parsed parts, also when parsing stopped early
        double total = productTotal + (salesTax + (pricing * .1) + (.1 * shippingCharge)) + pricing + shippingCharge - totalAdjustment;

        // With product 100, tax 12.5, charge 20, shipping 5 and adjustment 15, the total is 100 +
        // 12.5 + 20 + 5 - 15 = 122.5, the amount submitOrder sends.
        grandTotal = total;

        txtTotal.setText(CurrencyHelper.formatCurrency(total));
        // Product and discount show the raw response strings through CurrencyHelper, not the
        // parsed numbers, so the discount keeps any minus sign.
        txtProductTotal.setText(CurrencyHelper.formatCurrency(checkoutResponse.getTotalProductPrice()));
        txtDiscount.setText(CurrencyHelper.formatCurrency(checkoutResponse.getTotalAdjustment()));

        // A missing minimum-order-charge object throws here; the catch shows 0 for that charge
        // instead of ending setData.
        try {
            txtShipping.setText(CurrencyHelper.formatCurrency(checkoutResponse.getTotalShippingCharge()));
            txtOrderCharges.setText(CurrencyHelper.formatCurrency(""+checkoutResponse.getMinOrderCharges().getMinimumOrderCharges()));
        } catch (Exception e) {
            txtOrderCharges.setText(CurrencyHelper.formatCurrency("0"));
            e.printStackTrace();
        }

        txtTax.setText(CurrencyHelper.formatCurrency(taxTotal));

        // Clearing prevents a repeated setData from duplicating contacts; the selected addresses
        // are not reset.
        billingContacts.clear();
        shippingContacts.clear();

        // sort the contacts into billing and shipping addresses
        for (Contact contact : checkoutResponse.getContact()) {
            // A contact whose type names both kinds lands in both lists and can become the default
            // for each.
            if (contact.getAddressType().contains("Billing")) {
                billingContacts.add(contact);

                if (selectedBillingAddress == null) {
                  selectedBillingAddress = contact;
                }
            }

            if (contact.getAddressType().contains("Shipping")) {
                shippingContacts.add(contact);

                if (selectedShippingAddress == null) {
                  selectedShippingAddress = contact;
                }
            }
        }

        // With no contact of a type, the selection stays null and addressSpan shows an empty
        // string.
        txtBilingAddress.setText(addressSpan(selectedBillingAddress));
        txtShippingAddress.setText(addressSpan(selectedShippingAddress));


            // An EWAY store setting of "1" selects the payment_methods array; null or any other
            // value selects payment_methods_1.
            if (prefs.userStore().getEWAY() == null) {
                paymentMethods = getResources().getStringArray(R.array.payment_methods_1);
            } else {
                if("1".contentEquals(prefs.userStore().getEWAY())) {
                    paymentMethods = getResources().getStringArray(R.array.payment_methods);
                } else {
                    paymentMethods = getResources().getStringArray(R.array.payment_methods_1);
                }
            }

        // The first entry is the default, and selectPaymentMethod treats index 0 as the choice
        // without card fields.
        txtBillingMethod.setText(paymentMethods[0]);

        // A cost centre list turns the field into a picker: typing is disabled, and a click or
        // gaining focus opens selectCostCentre. For "A;B" the field starts as "A".
        if (!Strings.isNullOrEmpty(costCentre)) {
            edtCostCentre.setKeyListener(null);
            edtCostCentre.setText(Iterables.toArray(Splitter.on(';').split(costCentre),String.class)[0]);
            edtCostCentre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectCostCentre();
                }
            });
            edtCostCentre.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        selectCostCentre();
                    }
                }
            });
        }
    }

  @OnClick(R.id.btnShipping) public void selectShipping() {
    // Rows are built in list order, so a row index maps back to the same contact.
    String[] data = new String[shippingContacts.size()];

    for (int i = 0; i < data.length; i++) {
      data[i] = addressSpan(shippingContacts.get(i));
    }

    AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
    // indexOf gives -1 when nothing is selected, so the dialog then opens with no row checked.
    build.setSingleChoiceItems(data, shippingContacts.indexOf(selectedShippingAddress), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        selectedShippingAddress = shippingContacts.get(which);
        txtShippingAddress.setText(addressSpan(selectedShippingAddress));
        dialog.dismiss();
      }
    });

    build.setTitle(getString(R.string.dialog_select_shipping_title));
    build.show();
  }

  @OnClick(R.id.btnBilling) public void selectBilling() {
    String[] data = new String[billingContacts.size()];

    for (int i = 0; i < data.length; i++) {
      data[i] = addressSpan(billingContacts.get(i));
    }

    AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
    build.setSingleChoiceItems(data, billingContacts.indexOf(selectedBillingAddress), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        selectedBillingAddress = billingContacts.get(which);
        txtBilingAddress.setText(addressSpan(selectedBillingAddress));
        dialog.dismiss();
      }
    });

    build.setTitle(getString(R.string.dialog_select_billing_title));
    build.show();
  }

  @OnClick(R.id.btnMethod) public void selectPaymentMethod() {
    AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
    // The dialog always opens with row 0 checked, whichever method is currently shown.
    build.setSingleChoiceItems(paymentMethods, 0, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        txtBillingMethod.setText(paymentMethods[which]);

        // Row 0 hides the card fields and any other row shows them; submitOrder decides on card
        // payment from the shown text, not from this row.
        if (which == 0) {
          hideCardArea();
        } else {
          showCardArea();
        }

        dialog.dismiss();
      }
    });

    build.setTitle(getString(R.string.dialog_select_payment_title));
    build.show();
  }

  public void selectCostCentre() {
    if (Strings.isNullOrEmpty(costCentre)) {
      return;
    }

    // Same split as in setData, so row indexes line up with the list; Guava keeps empty segments,
    // so "A;;B" gives an empty middle row.
    final String[] costs = Iterables.toArray(Splitter.on(';').split(costCentre),String.class);

    AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
    build.setSingleChoiceItems(costs, 0, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        edtCostCentre.setText(costs[which]);
        dialog.dismiss();
        // Clearing focus lets a later focus gain fire the focus listener and reopen the picker.
        edtCostCentre.clearFocus();
      }
    });

    build.setTitle("Select Cost Centre");

    build.show();
  }

  private void hideCardArea() {
    layoutScanCard.setVisibility(View.GONE);
    edtCardTitle.setVisibility(View.GONE);
    edtCreditCard.setVisibility(View.GONE);
  }

  private void showCardArea() {
    layoutScanCard.setVisibility(View.VISIBLE);
    edtCardTitle.setVisibility(View.VISIBLE);
    edtCreditCard.setVisibility(View.VISIBLE);
  }

  /**
   * Shown in the address views and dialogs as "line1, city, country"; empty when there is none.
   */
  private String addressSpan(final Contact contact) {
    if (contact == null) {
      return "";
    }
    // A null part is concatenated as the text "null".
    return contact.getAddressLine1() + ", " + contact.getCity() + ", " + contact.getCountry();
  }

  /**
   * Expiry, CVV and postal code are not required, so the scan may return only the number.
   */
  @OnClick(R.id.btnScanCard) public void onScanPress(View v) {
    Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);

    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

    startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
  }

  /**
   * Nothing is sent before the checkout data has loaded, nor when its amounts did not parse.
   */
  @OnClick(R.id.btnSubmitOrder) public void submitOrder() {
    if (data == null) {
      return;
    }

    // A store that requires a purchase order blocks submit while that field is empty; the setting
    // is compared ignoring case.
    if (prefs.userStore().getISPOREQUIRED().equalsIgnoreCase("true") && Utils.isTextNullOrEmpty(edtPurchaseOrderId)) {
            edtPurchaseOrderId.setError(getString(R.string.error_field_required));
            return;
    }

    // A user with no address of a type has none to send.
    if (selectedShippingAddress == null || selectedBillingAddress == null) {
      (selectedShippingAddress == null ? txtShippingAddress : txtBilingAddress).setError(getString(R.string.error_field_required));
      return;
    }

    SubmitOrderBody body = new SubmitOrderBody();
    body.setOrderId(orderId);
    // grandTotal is sent as Java's double text, so 122.5 becomes "122.5".
    body.setPiAmount(String.valueOf(grandTotal));
    body.setAuthtoken(loginTokens.getWCTrustedToken());
    body.setShipping_address_id(selectedShippingAddress.getAddressId());
    body.setBilling_address_id(selectedBillingAddress.getAddressId());

    // Optional fields are set only when filled and are otherwise left unset in the body.
    if (!Strings.isNullOrEmpty(edtPurchaseOrderId.getText().toString())) {
            body.setPurchaseorder_id(edtPurchaseOrderId.getText().toString());
    }

    if (!Strings.isNullOrEmpty(edtCostCentre.getText().toString())) {
            body.setCostCentre(edtCostCentre.getText().toString());
    }

    // Card payment is chosen when the shown method text contains "Card"; every other method is
    // sent as PayByAccount.
    if (txtBillingMethod.getText().toString().contains("Card")) {
      // get all of the card info and validate it.
      if (Utils.isTextNullOrEmpty(edtCardTitle)) {
		edtCardTitle.setError(getString(R.string.error_required_feild));
        return;
      }

      if (!edtCreditCard.isCreditCardValid()) {
        showError(getString(R.string.error), getString(R.string.msg_checkout_invalid_credit_card));

        return;
      }

      String cardName = "";

      // The card type sets the brand name sent in three fields; INVALID stops the submit.
      switch (edtCreditCard.getCreditCard().getCardType()) {
        case MASTERCARD:
          cardName = "Master Card";
          break;
        case VISA:
          cardName = "VISA";
          break;
        case DISCOVER:
          cardName = "DISCOVER";
          break;
        case AMEX:
          cardName = "AMEX";
          break;
        case INVALID:
          showError(getString(R.string.error), getString(R.string.msg_checkout_invalid_credit_card));

          return;
      }

      // Spaces from the formatted card number are removed before sending.
      body.setAccount(edtCreditCard.getCreditCard().getCardNumber().replaceAll(" ", ""));
      body.setCc_nameoncard(edtCardTitle.getText().toString());
      body.setCc_cvc(edtCreditCard.getCreditCard().getSecurityCode());
      body.setExpire_month(edtCreditCard.getCreditCard().getExpMonth()+"");
      // The year gets a "20" prefix, so a two-digit year of 27 from the form is sent as "2027".
      body.setExpire_year("20" + edtCreditCard.getCreditCard().getExpYear());
      body.setCc_brand(cardName);
      body.setPayment1(cardName);

            body.setPayMethodId(cardName);
    } else {
      body.setAccount("PayByAccount");
      body.setPayment1("PayByAccount");
            body.setPayMethodId("PayByAccount");
    }

    body.setStoreId(storeId);
    body.setCatalogId(catalogId);
    body.setLangId(1);

    apiSecure.submitOrder(storeId, body).subscribe(new ErrorHandlingSubscriber<SubmitOrderResponse>(getActivity()) {
      @Override public void onNext(SubmitOrderResponse submitOrderResponse) {
        // On success the cart count is set to 0 and the host activity's result is set before the
        // message is shown.
        Factory.cartHandler().setCartCount(0);
		String message=String.format("Order %s successfully submitted!",submitOrderResponse.getOrderId());
		getActivity().setResult(CHECKOUT_SUCCESS);
        Utils.displayAlertMessageAndFinish(
                getActivity(),
                "Information",message
          );
      }
    });
  }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the scan request code that carry scan data are used.
        if (requestCode == MY_SCAN_REQUEST_CODE && data != null &&
                data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

            String resultDisplayStr = "Card Number: " + scanResult.getFormattedCardNumber() + "\n";

            edtCreditCard.setCardNumber(scanResult.getFormattedCardNumber(),true);

            if (scanResult.isExpiryValid()) {
                resultDisplayStr +=
                        "Expiration Date: " + scanResult.expiryMonth + "/" + scanResult.expiryYear + "\n";
                // The form takes MM/YY, so month 3 of 2027 becomes "03/27".
                edtCreditCard.setExpDate(String.format("%02d", (scanResult.expiryMonth)) + "/" + (scanResult.expiryYear + "").substring
                        (2),true);
            }

            if (scanResult.cvv != null) {
                resultDisplayStr += "CVV has " + scanResult.cvv.length() + " digits.\n";
                // The CVV is filled only when the scan returns one, which it may not, since
                // onScanPress does not require it.
                edtCreditCard.setSecurityCode(scanResult.cvv,false);
            }

            if (scanResult.postalCode != null) {
                resultDisplayStr += "Postal Code: " + scanResult.postalCode + "\n";
            }
        }
    }
}
