/*
 * Shows the cart for the injected store in a RecyclerView and turns user actions on it into calls
 * on the secure API client. onResume triggers loadData, and a successful result replaces the
 * shared items list with every OrderItem followed by the CartResponse itself as a last row,
 * keeping that response in data. A 404 or a cleared cart leaves a single zero-total response and
 * sets data to null, and most actions then return early. After a successful add, quantity change
 * or delete the cart is reloaded from the server, and the line count is pushed to
 * Factory.cartHandler() and the host activity's badge through setCartCount. Checkout runs as a
 * separate activity for result.
 */
package com.pridarex.android.features.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.pridarex.android.R;
import com.pridarex.android.adapters.DividerItemDecoration;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.base.BaseSearchableActivity;
import com.pridarex.android.data.models.AddCommentBody;
import com.pridarex.android.data.models.AddProductBarcodeBody;
import com.pridarex.android.data.models.AddProductBarcodeBodyForDecrement;
import com.pridarex.android.data.models.CartResponse;
import com.pridarex.android.data.models.DeleteItemBody;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.features.checkout.CheckoutActivity;
import com.pridarex.android.features.checkout.CheckoutFragment;
import com.pridarex.android.features.home.BaseHomeFragment;
import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.features.home.HomeFragment;
import com.pridarex.android.features.product.ProductDetailActivity;
import com.pridarex.android.helper.OnStartDragListener;
import com.pridarex.android.helper.SwipeTouchHelperCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the footer, quantity, drag and adapter callback interfaces; onViewCreated hands this
 * fragment to the adapter, so row and footer actions arrive in the methods below.
 */
public class CartFragment extends BaseHomeFragment implements
        CartFooterDelegate.CartFooterListener,
        CartItemDelegate.QuantityChangedListener,
        OnStartDragListener, CartAdapter.CartAdapterListener {
    @BindView(R.id.list)
    RecyclerView list;


    private CartAdapter adapter;
    /**
     * Rows given to the adapter. After a load it holds each OrderItem followed by one
     * CartResponse, or only a zero-total CartResponse when the cart is empty. It is cleared and
     * refilled in place before each notifyDataSetChanged.
     */
    List items = new ArrayList();

    @Inject
    IApiClient api;
    @Inject
    ISecureClient apiSecure;

    /**
     * Passed as the first argument of every secure API call made here.
     */
    @Inject
    @Named("store_id")
    String storeId;

    @Inject
    @Named("catalogId")
    String catalogId;
    /**
     * Request code for CheckoutActivity; onActivityResult uses it to recognise a finished
     * checkout.
     */
    private static final int ACT_SUBMIT_ORDER = 101;


    public static CartFragment newInstance(String title) {

        Bundle bundle = new Bundle();

        CartFragment cartFragment = new CartFragment();
        cartFragment.setArguments(bundle);
        return cartFragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the clear-cart action never appears.
        setHasOptionsMenu(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before the adapter is built, because storeId and apiSecure are
        // handed to the adapter and are unset until this call.
        getUserComponent().inject(this);
        adapter = new CartAdapter(getBaseActivity(), items, storeId, this, this, apiSecure);
        list.setAdapter(adapter);

        list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        adapter.setListener(this);

        ItemTouchHelper.Callback callback =
                new SwipeTouchHelperCallback(adapter);
        // SwipeTouchHelperCallback drives swipes and drags on the adapter; onStartDrag relies on
        // this helper having been attached here.
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(list);

    }

    /**
     * Created in onViewCreated and used only by onStartDrag.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the cart after returning from checkout or product
        // detail.
        loadData();
    }

    /**
     * Fetches the cart for storeId; success goes to setData. A 404 is treated as an empty cart:
     * items becomes one CartResponse with grand total "0", and data is set to null so checkout and
     * quantity actions return early. Any other HTTP error goes to the base subscriber's handling.
     */
    private void loadData() {
        apiSecure.cart(storeId)
                .subscribe(new ErrorHandlingSubscriber<CartResponse>(getActivity()) {
                    @Override
                    public void onNext(CartResponse cartResponse) {
                        setData(cartResponse);
                    }


                    @Override
                    protected void onHttpError(RetrofitException e) throws IOException {
                        if (e.getResponse().code() == 404) {
                            items.clear();
                            CartResponse response = new CartResponse();
                            response.setGrandTotal("0");
                            items.add(response);
                            adapter.notifyDataSetChanged();
                            data = null;

                        } else {
                            super.onHttpError(e);
                        }
                    }
                });
    }

    /**
     * Last successfully loaded cart. It is null before the first load, after a 404 and after
     * clearing the cart, and most actions check it first.
     */
    private CartResponse data;

    /**
     * Example: a response with three order items makes items [item1, item2, item3, response] and
     * sets the cart count to 3, because the count is the number of lines, not the sum of their
     * quantities.
     */
    private void setData(CartResponse cartResponse) {
        this.data = cartResponse;
        items.clear();
        setCartCount(cartResponse.getOrderItem().size());
        items.addAll(cartResponse.getOrderItem());
        items.add(cartResponse);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing without a loaded, non-empty cart. Otherwise it passes the order id and cost
     * centre to CheckoutActivity, and the outcome comes back in onActivityResult under
     * ACT_SUBMIT_ORDER.
     */
    @Override
    public void checkout() {
        if (this.data == null)
            return;
        if (this.data.getOrderItem().size() == 0) {
            return;
        }

        Intent intent = CheckoutActivity.newIntent(getActivity(), this.data.getOrderId(), this.data.getCostCentre());
        startActivityForResult(intent, ACT_SUBMIT_ORDER);
    }

    /**
     * Adds the free text s as one OrderItem built with the fixed values "1", "AUD", "Special1" and
     * 0, flagged with specialItem "true". The "Special1" part number is what productClick later
     * recognises. The order id is only set when a cart is loaded.
     */
    @Override
    public void specialItem(String s) {
        AddProductBarcodeBody body = new AddProductBarcodeBody();
        if (data != null)
            body.setOrderId(this.data.getOrderId());
        body.setSpecialItem("true");
        body.getOrderItem().add(new OrderItem("1", "AUD", s, "Special1", 0));


        apiSecure.addProductByCode(this.storeId, body)
                .subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        cartItemAdded();
                        loadData();
                        Toast.makeText(getActivity(), R.string.msg_cart_update_success, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Null or empty codes are ignored. The code is sent as a quick order for one unit. A 400 reply
     * is reported as an unrecognised code, and other errors take the base handling.
     */
    @Override
    public void addProductCode(String code) {
        if (Strings.isNullOrEmpty(code))
            return;
        AddProductBarcodeBody body = new AddProductBarcodeBody();
        if (data != null)
            body.setOrderId(this.data.getOrderId());
        body.setQuickOrder("true");
        body.getOrderItem().add(OrderItem.forProductCode(code, "1", 0));


        apiSecure.addProductByCode(this.storeId, body)
                .subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        cartItemAdded();
                        loadData();
                    }

                    @Override
                    protected void onHttpError(RetrofitException e) throws IOException {
                        if (e.getResponse().code() == 400) {
                            showError("Error", "Product code is not recognized. Try searching by name.");
                        } else {
                            super.onHttpError(e);
                        }
                    }
                });

    }


    /**
     * Sends the parsed quantity plus one; because parsing goes through double, "2" is sent as
     * "3.0". On success the item and grand total are bumped locally, then loadData replaces both
     * with the server's values. Example: quantity "2", unit price "4.5" and total "9.0" give a
     * local total of "13.5".
     */
    @Override
    public void quantityIncremented(final OrderItem item, final int position) {
        if (data == null)
            return;
        AddProductBarcodeBody body = new AddProductBarcodeBody();
        body.setOrderId(this.data.getOrderId());
        body.getOrderItem().add(new OrderItem("" + (Double.parseDouble(item.getQuantity()) + 1), item.getProductId(), item.getOrderItemId()));
        apiSecure.updateCartItem(this.storeId, body)
                .subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        item.setQuantity("" + (Double.parseDouble(item.getQuantity()) + 1));
                        data.setGrandTotal("" + (Double.parseDouble(data.getGrandTotal()) + Double.parseDouble(item.getUnitPrice())));
                        Toast.makeText(getActivity(), R.string.msg_cart_update_success, Toast.LENGTH_LONG).show();
                        loadData();
                    }
                });

    }

    /**
     * Above one, sends the quantity minus one through the decrement body and adjusts the local
     * total the same way as an increment. At one or below (e.g. "1"), the line is deleted instead
     * of going to zero.
     */
    @Override
    public void quantityDecremented(final OrderItem item, final int position) {
        if (data == null)
            return;
        if (Double.parseDouble(item.getQuantity()) > 1) {
            AddProductBarcodeBodyForDecrement body = new AddProductBarcodeBodyForDecrement();
            body.getOrderItem().add(new OrderItem("" + (Double.parseDouble(item.getQuantity()) - 1), item.getProductId(), item.getOrderItemId()));
            apiSecure.updateCartItemForDecrement(this.storeId, body)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                @Override
                public void onNext(Object o) {
                    item.setQuantity("" + (Double.parseDouble(item.getQuantity()) - 1));
                    data.setGrandTotal("" + (Double.parseDouble(data.getGrandTotal()) - Double.parseDouble(item.getUnitPrice())));
                    Toast.makeText(getActivity(), R.string.msg_cart_update_success, Toast.LENGTH_LONG).show();
                    loadData();
                }
            });
        } else {
            deleteOrderItem(item, position);
        }
    }

    /**
     * Opens the quantity dialog only when a cart is loaded.
     */
    @Override
    public void quantityUpdate(final OrderItem item, final int position) {
        if (data == null)
            return;
        showUpdateQuantityDialog(item, position);
    }

    @Override
    public void productClick(OrderItem item) {
        if (data == null)
            return;
        // Lines whose part number, with spaces removed, equals "special1" in any letter case are
        // the ones added by specialItem, and they do not open product detail.
        if (item.getPartNumber().replace(" ", "").equalsIgnoreCase("special1"))
            return;
        startActivity(ProductDetailActivity.newIntentForPartNo(getActivity(), item.getPartNumber()));
    }

    /**
     * Edits the comment of one cart line in a custom dialog, prefilled with the existing comment.
     * OK sends the order id, the text and the line id. Only on success is the item updated locally
     * and the dialog dismissed, so the dialog stays open after a failed request.
     */
    @Override
    public void addComment(final OrderItem item, int position) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dialog_special_comment).show();
        Button ok = (Button) dialog.findViewById(android.R.id.button1), cancel = (Button) dialog.findViewById(android.R.id.button2);
        final EditText comment = (EditText) dialog.findViewById(android.R.id.text1);
        if (!Strings.isNullOrEmpty(item.getComments())) {
            comment.setText(item.getComments());
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiSecure.updateCartItem(storeId, new SpecialCommentRequestBody(data.getOrderId(), comment.getText().toString(), item.getOrderItemId()))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        item.setComments(comment.getText().toString());
                        // Unlike quantity changes, no reload follows here; the local item edit is
                        // only redrawn.
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Comment has been updated", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Prefills the dialog with the current quantity. A value of 1 or more is sent as the new
     * quantity, for example "5.0". A value below 1, such as 0, deletes the line. Non-numeric input
     * is caught and nothing is sent.
     */
    public void showUpdateQuantityDialog(final OrderItem item, final int position) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.title_dialog_fav_quantity));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_fav_quantity, null, false);
        final EditText input = (EditText) view.findViewById(R.id.input);
        builder.setView(view);
        input.setText(item.getQuantity());

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    double quantity = Double.parseDouble(input.getText().toString());
                    if (quantity >= 1) {
                        AddProductBarcodeBody body = new AddProductBarcodeBody();
                        body.setOrderId(data.getOrderId());
                        body.getOrderItem().add(new OrderItem("" + quantity, item.getProductId(), item.getOrderItemId()));
                        apiSecure.updateCartItem(storeId, body)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                            @Override
                            public void onNext(Object o) {
                                // The total delta uses the item's old quantity, so it must run
                                // before setQuantity. Example: total 20, quantity 2 changed to 5
                                // at unit price 3 gives 20 + (5 - 2) * 3 = 29.
                                data.setGrandTotal("" + (Double.parseDouble(data.getGrandTotal()) + (quantity - Double.parseDouble(item.getQuantity())) * Double.parseDouble(item.getUnitPrice())));
                                item.setQuantity("" + quantity);
                                Toast.makeText(getActivity(), R.string.msg_cart_update_success, Toast.LENGTH_LONG).show();
                                loadData();
                            }
                        });
                    } else {
                        deleteOrderItem(item, position);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });

        builder.show();
    }

    /**
     * Deletes one line by its order item id. On success the cart count hook runs and the cart is
     * reloaded. On failure the row at position is rebound so it shows the unchanged item again;
     * this is the path taken after a swipe removal that fails.
     */
    private void deleteOrderItem(final OrderItem item, final int position) {
        DeleteItemBody body = new DeleteItemBody();

        body.setOrderItemId(item.getOrderItemId());

        apiSecure.deleteItem(storeId, body)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
            @Override
            public void onNext(Object o) {
                cartItemDeleted();
                loadData();
                Toast.makeText(getActivity(), R.string.msg_cart_update_success, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Asks for an order-level comment. In onShow, the positive button's listener is replaced,
     * which stops the dialog's own click handling, including its automatic dismiss. Empty text
     * therefore sets a field error and keeps the dialog open, while non-empty text dismisses it
     * and sends the comment.
     */
    @Override
    public void addComment() {
        if (data == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_title_input_required));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cart_comment, null, false);
        final EditText input = (EditText) view.findViewById(R.id.input);
        builder.setView(view);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    addCommentToOrder(input.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });

        final AlertDialog dialog = builder.create();
        // getButton only returns the button once the dialog is shown, hence the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (input.getText() == null
                                || Strings.isNullOrEmpty(input.getText().toString())) {
                            input.setError(getString(R.string.feild_required));
                        } else {
                            dialog.dismiss();
                            try {
                                addCommentToOrder(input.getText().toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Sends the comment with the loaded order id. Nothing is reloaded and data is not updated with
     * the comment.
     */
    private void addCommentToOrder(String comment) {
        AddCommentBody body = new AddCommentBody();
        body.setOrderComments(comment);
        body.setOrderID(this.data.getOrderId());
        apiSecure.addCommentToCart(storeId, body).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
            @Override
            public void onNext(Object o) {
                Toast.makeText(getActivity(), "Successfully added comment to cart!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACT_SUBMIT_ORDER) {
            // CHECKOUT_SUCCESS comes from checkout after a submitted order. The host then leaves
            // the cart, either by showing home or by finishing CartActivity, and the badge is
            // reset.
            if (resultCode == CheckoutFragment.CHECKOUT_SUCCESS) {
                if (getActivity() instanceof HomeActivity) {
                    HomeFragment fragment = new HomeFragment();
                    ((HomeActivity) getActivity()).addFragment(fragment);
                }
                if (getActivity() instanceof CartActivity) {
                    getActivity().finish();
                }
                // Runs after the host has switched away, and also resets the shared count in
                // Factory.cartHandler().
                setCartCount(0);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_cart, menu);
    }

    /**
     * Writes the count to the shared CartHandler and then to the host's badge. Both instanceof
     * checks are evaluated, so a host matching both types is updated through each.
     */
    public void setCartCount(int size) {
        Factory.cartHandler().setCartCount(size);
        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).setCartCount(size);

        if (getActivity() instanceof BaseSearchableActivity)
            ((BaseSearchableActivity) getActivity()).setCartCount(size);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_cart) {
            clearCart();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After confirmation, clears the cart on the server. On success it leaves the same empty state
     * as a 404 in loadData: a single zero-total row, count 0 and data null, without a reload.
     */
    private void clearCart() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.txt_information));
        builder.setMessage(getString(R.string.msg_clear_cart_confirm));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                apiSecure.clearCart(storeId).subscribe(new ErrorHandlingSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        items.clear();
                        setCartCount(0);
                        CartResponse response = new CartResponse();
                        response.setGrandTotal("0");
                        items.add(response);
                        adapter.notifyDataSetChanged();
                        data = null;

                    }
                });
            }
        });
        builder.show();
    }

    /**
     * Called from a row to begin dragging it through the helper attached in onViewCreated.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        mItemTouchHelper.startDrag(holder);
    }

    /**
     * Removal reported by the adapter goes through the same delete path as a quantity dropping
     * below one.
     */
    @Override
    public void removeItem(OrderItem item, int position) {
        deleteOrderItem(item,position);
    }
}
