/*
 * Holds process-wide objects: a Gson and a CartHandler, each created on first use, plus the user
 * component that App stores after login. getUc returns null until setUc is called.
 */
package com.pridarex.android.api;

import com.google.gson.Gson;
import com.pridarex.android.features.cart.CartHandler;
import com.pridarex.android.modules.UserComponent;

public class Factory {
    private static Gson gson;
    private static CartHandler cartHandler;
    private static UserComponent uc;

    public static UserComponent getUc() {
        return uc;
    }

    public static void setUc(UserComponent uc) {
        Factory.uc = uc;
    }

    /**
     * Created on the first call and the same instance is returned after that.
     */
    public static Gson gson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static CartHandler cartHandler() {
        if (cartHandler == null) {
            cartHandler = new CartHandler();
        }
        return cartHandler;
    }

}
