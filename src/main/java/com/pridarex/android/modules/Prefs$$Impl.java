/*
 * Stores the four Prefs values in the app's default SharedPreferences. Strings go in as they are,
 * while Store and LoginResponse pass through Esperandro's global serializer to and from strings.
 * Every write opens its own editor and calls apply, and clearDefined and initDefaults act on
 * exactly these four keys.
 */
package com.pridarex.android.modules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.Store;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

// Esperandro locates this implementation by the "$$Impl" suffix.
public class Prefs$$Impl implements Prefs, SharedPreferenceActions {

    private final SharedPreferences preferences;

    public Prefs$$Impl(Context context) {
        // Uses the package-wide default preferences file, so clear removes every entry in it,
        // including keys written by other code through the same file.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String username() {
        // A missing key yields the empty string.
        return preferences.getString("username", "");
    }

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void username(String username) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following read sees the new value but nothing reports a failed write.
        preferences.edit().putString("username", username).apply();
    }

    @Override
    public String password() {
        return preferences.getString("password", "");
    }

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void password(String password) {
        preferences.edit().putString("password", password).apply();
    }

    @Override
    public Store userStore() {
        // A missing key hands null to the serializer, so what comes back in that case depends on
        // the serializer.
        String serialized = preferences.getString("userStore", null);
        return Esperandro.getSerializer().deserialize(serialized, Store.class);
    }

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void userStore(Store store) {
        String serialized = Esperandro.getSerializer().serialize(store);
        preferences.edit().putString("userStore", serialized).apply();
    }

    @Override
    public LoginResponse loginResponse() {
        String serialized = preferences.getString("loginResponse", null);
        return Esperandro.getSerializer().deserialize(serialized, LoginResponse.class);
    }

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void loginResponse(LoginResponse loginResponse) {
        String serialized = Esperandro.getSerializer().serialize(loginResponse);
        preferences.edit().putString("loginResponse", serialized).apply();
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void clearDefined() {
        // One editor batches the four removals into a single apply; other keys in the file are
        // left alone, unlike in clear.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("password");
        editor.remove("loginResponse");
        editor.remove("userStore");
        editor.remove("username");
        editor.apply();
    }

    @Override
    public void initDefaults() {
        // Writes each value back through its own setter. For the strings this turns a missing key
        // into a stored "": with no "password" entry, password() gives "" and contains("password")
        // then returns true.
        password(password());
        loginResponse(loginResponse());
        userStore(userStore());
        username(username());
    }
}
