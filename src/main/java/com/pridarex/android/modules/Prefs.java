/*
 * Declares the stored user values as getter/setter pairs; @SharedPreferences marks the interface
 * for Esperandro, and Prefs$$Impl keeps each value under a key equal to its method name.
 */
package com.pridarex.android.modules;

import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.Store;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.annotations.SharedPreferences;

@SharedPreferences
public interface Prefs extends SharedPreferenceActions {

    String password();

    void password(String password);

    String username();

    void username(String username);

    Store userStore();

    void userStore(Store store);

    LoginResponse loginResponse();

    void loginResponse(LoginResponse loginResponse);

}
