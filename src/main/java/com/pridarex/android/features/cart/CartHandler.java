/*
 * Holds an in-memory cart item count that callers set, reset to zero, or step up and down by one;
 * CartFragment sets it to the loaded line count.
 */
package com.pridarex.android.features.cart;

public class CartHandler {
    int cartItemCount = 0;

    public int getCartItemCount() {
        return cartItemCount;
    }

    public void clearCart() {
        this.cartItemCount = 0;
    }

    public void itemAdded() {
        cartItemCount++;
    }

    public void itemRemoved() {
        cartItemCount--;
    }

    public void setCartCount(int size) {
        this.cartItemCount = size;
    }
}
