/*
 * Shows a cart as one RecyclerView list and hands each entry to one of two delegates: a
 * CartItemDelegate built with the activity and secure client, or a CartFooterDelegate that renders
 * CartResponse entries. The delegates manager picks the delegate for each position. Swiping away
 * an order entry does not remove anything here; it is passed on to the CartAdapterListener.
 */
package com.pridarex.android.features.cart;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.base.BaseActivity;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.helper.ItemTouchHelperAdapter;

import java.util.List;

public class CartAdapter extends ListDelegationAdapter<List<?>> implements ItemTouchHelperAdapter {
    CartAdapterListener listener;
    private ISecureClient apiSecure;

    public CartAdapter(BaseActivity act, List<?> cartDetail, ISecureClient secureApi) {
        super();
        CartItemDelegate itemDelegate = new CartItemDelegate(act, secureApi);
        CartFooterDelegate footerDelegate= new CartFooterDelegate(act);
        delegatesManager.addDelegate(itemDelegate)
                .addDelegate(footerDelegate);
        // The footer row appears only where the caller has put a CartResponse entry in this list.
        setItems(cartDetail);

    }
    /**
     * Only this constructor passes the currency, the quantity callback and the footer callback to
     * the delegates; with the first constructor every footer button click does nothing.
     */
    public CartAdapter(BaseActivity act, List<?> cartDetail,String currency,
                       CartItemDelegate.QuantityChangedListener quantityChangedListener, CartFooterDelegate.CartFooterListener listener, ISecureClient secureApi) {
        super();
        CartItemDelegate itemDelegate = new CartItemDelegate(act, quantityChangedListener,secureApi,currency);
        CartFooterDelegate footerDelegate= new CartFooterDelegate(act,listener);
        delegatesManager.addDelegate(itemDelegate)
                .addDelegate(footerDelegate);
        setItems(cartDetail);

    }
    public void setListener (CartAdapterListener listener){
        this.listener = listener;
    }

    public interface CartAdapterListener {
        void removeItem(OrderItem item, int position);
    }

    @Override
    public void onItemDismiss(int position) {
        // A swipe is ignored when no listener is set or when the entry is not an OrderItem, such
        // as the footer. The list is not changed here, so removing the entry is left to the
        // listener.
        if(listener!=null && items.get(position) instanceof OrderItem) {
            listener.removeItem((OrderItem) items.get(position),position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false rejects every drag, so entries keep their order.
        return false;
    }


}
