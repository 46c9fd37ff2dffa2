/*
 * Gives home-area fragments hooks that tell the shared cart handler an item was added or removed,
 * then push the handler's new count to the hosting activity's cart display.
 */
package com.pridarex.android.features.home;

import com.pridarex.android.api.Factory;
import com.pridarex.android.base.BaseFragment;
import com.pridarex.android.base.BaseSearchableActivity;

public abstract class BaseHomeFragment extends BaseFragment {

    protected void cartItemAdded() {
        Factory.cartHandler().itemAdded();
        updateCart();
    }

    protected void cartItemDeleted() {
        Factory.cartHandler().itemRemoved();
        updateCart();
    }

    /**
     * When the fragment is detached, getActivity() is null, so neither instanceof check matches
     * and nothing is updated; hosts of other types are skipped the same way.
     */
    private void updateCart() {
        if (getActivity() instanceof BaseSearchableActivity) {
            ((BaseSearchableActivity) getActivity())
                    .setCartCount(Factory.cartHandler().getCartItemCount());
        } else if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity())
                    .setCartCount(Factory.cartHandler().getCartItemCount());
        }
    }
}
