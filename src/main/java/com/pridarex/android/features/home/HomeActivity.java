/*
 * Hosts the signed-in home screen. onCreate rebuilds the login data passed as JSON in the intent,
 * builds the user scope, binds views, injects its services and shows the home fragment. The
 * navigation drawer and the options menu swap fragments into one container, reusing one instance
 * per id held in the fragments map. The cart count lives in the shared cart handler:
 * updateCartCount refreshes it from the server, and setCartCount shows it on the toolbar badge and
 * drawer label once the menu exists. User details load asynchronously and trigger the first cart
 * refresh, and onResume repeats that refresh afterwards.
 */
package com.pridarex.android.features.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.pridarex.android.R;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.IApiSearchClient;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.api.RetrofitException;
import com.pridarex.android.base.BaseActivity;
import com.pridarex.android.data.models.CartResponse;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.Store;
import com.pridarex.android.data.models.UserDetailResponse;
import com.pridarex.android.features.barcode.BarcodeActivity;
import com.pridarex.android.features.cart.CartFragment;
import com.pridarex.android.features.category.CategoryFragment;
import com.pridarex.android.features.favorite.FavoriteFragment;
import com.pridarex.android.features.login.LoginActivity;
import com.pridarex.android.features.product.ProductActivity;
import com.pridarex.android.modules.Prefs;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;

public class HomeActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Intent extra keys; KEY_STORE_ID also names the qualifier of the injected store id.
     */
    private static final String KEY_STORE_ID = "store_id";
    private static final String KEY_LOGIN_RESPONSE = "login_response";
    /**
     * Tag given to whichever fragment fills the container, so onBackPressed can find the current
     * one.
     */
    private static final String TAG_HOME_TYPE = "homeType";


    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar2)
    Toolbar toolbar2;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.edtSearch)
    AutoCompleteTextView edtSearch;
    /**
     * Nullable because the binder looks up these two as optional views.
     */
    @Nullable @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @Nullable @BindView(R.id.txtUserEmail)
    TextView txtUserEmail;

    @Inject ISecureClient apiSecure;
    @Inject IApiClient api;
    @Inject IApiSearchClient apiSearchClient;
    @Inject Prefs prefs;
    @Inject @Named(KEY_STORE_ID) String storeId;
    /**
     * Set only in onCreateOptionsMenu; until then setCartCount returns without doing anything.
     */
    private Menu menu;
    private UserDetailResponse userDetails;

    private TextView cartCountNav;
    /**
     * One fragment per menu or drawer id, created on first selection and shown again on later
     * selections of that id.
     */
    HashMap<Integer, Fragment> fragments = new HashMap<>();

    /**
     * The login response travels as a Gson JSON string and is parsed back in onCreate.
     */
    public static Intent newIntent(Activity activity, String storeId, LoginResponse response) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra(KEY_STORE_ID, storeId);
        intent.putExtra(KEY_LOGIN_RESPONSE, Factory.gson().toJson(response));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoginResponse loginResponse =
                Factory.gson().fromJson(getIntent().getStringExtra(KEY_LOGIN_RESPONSE),
                        LoginResponse.class);
        // The user component must exist before the inject call below, which takes the secure
        // client, prefs and store id from it.
        getApp().createUserComponent(getIntent().getStringExtra(KEY_STORE_ID), loginResponse);

        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getApp().getUserComponent().inject(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hides any soft keyboard the search field opened whenever the drawer finishes
                // opening.
                hideKeyboard();
            }
        };
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // The drawer's cart item has a TextView as its action view, and setCartCount writes the
        // count label into it.
        cartCountNav = ((TextView) MenuItemCompat.getActionView(
                navigationView.getMenu().findItem(R.id.nav_cart)));
        cartCountNav.setGravity(Gravity.CENTER_VERTICAL);
        cartCountNav.setTypeface(null, Typeface.BOLD);
        cartCountNav.setTextColor(getResources().getColor(R.color.colorAccent));

        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was showing.
        if (savedInstanceState == null) {
            if(!fragments.containsKey(R.id.nav_home)) {
                fragments.put(R.id.nav_home, HomeFragment.newInstance());
            }
            addFragment(fragments.get(R.id.nav_home));
        }


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search with non-empty text opens ProductActivity with that query; empty text
                // and other editor actions open nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!Strings.isNullOrEmpty(v.getText().toString())) {
                        startActivity(ProductActivity.newIntent(HomeActivity.this, null, v.getText().toString()));

                        return false;
                    }
                    return false;
                }
                return false;
            }
        });
        // Suggestions come from the search client for this store.
        edtSearch.setAdapter(new SuggestionAdapter(this, storeId, apiSearchClient));

        final Store s = prefs.userStore();
        // The address block lists store name, street, zip and city, and phone, and a tap on it
        // dials the store's phone.
        txtAddress.setText(
                s.getSTORENAME() + "\n" +
                s.getADDRESS1() + "\n"+
                s.getZIPCODE()
                +","+s.getCITY() + "\n"+
                "Phone: "+ s.getPHONE());
        txtAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialContactPhone(s.getPHONE());
            }
        });
        // Starts the user detail load; its success also triggers the first cart count refresh.
        loadUser();
    }

    /**
     * Counts the order items in the fetched cart, stores that count in the cart handler, then
     * shows it.
     */
    public void updateCartCount() {
        apiSecure.cart(storeId)
                .subscribe(new ErrorHandlingSubscriber<CartResponse>(null) {
                    @Override
                    public void onNext(CartResponse response) {
                        Factory.cartHandler().setCartCount(
                                response.getOrderItem().size());
                        setCartCount(response.getOrderItem().size());
                    }

                    @Override
                    protected void onHttpError(RetrofitException e) throws IOException {
                        super.onHttpError(e);
                        // A 404 is read as an empty cart and resets the count to 0; this code
                        // leaves the count unchanged on other HTTP errors.
                        if (e.getResponse().code() == 404) {
                            Factory.cartHandler().setCartCount(0);
                            setCartCount(0);
                        }
                    }
                });
    }

    /**
     * Updates both the drawer label and the toolbar badge, and touches neither if the menu is not
     * inflated yet. Counts over 99 show as "99+" with badge 99 (150 gives "99+"). Zero or less
     * gives badge 0 while the label shows the number ("0" for 0). 1 to 99 show as given.
     */
    public void setCartCount(int count) {
        if (menu == null || menu.findItem(R.id.action_cart) == null) {
            return;
        }
        if (count > 99) {
            cartCountNav.setText("99+");
            ActionItemBadge.update(this, menu.findItem(R.id.action_cart),
                    getResources().getDrawable(R.drawable.ic_cart), ActionItemBadge.BadgeStyles.RED, 99);
        } else if (count <= 0) {
            cartCountNav.setText("" + count);
            ActionItemBadge.update(this, menu.findItem(R.id.action_cart),
                    getResources().getDrawable(R.drawable.ic_cart), ActionItemBadge.BadgeStyles.RED, 0);
        } else {
            cartCountNav.setText("" + count);
            ActionItemBadge.update(this, menu.findItem(R.id.action_cart),
                    getResources().getDrawable(R.drawable.ic_cart), ActionItemBadge.BadgeStyles.RED, count);
        }

    }

    private void loadUser() {
        // Results come on the main thread because setUser writes to views.
        apiSecure.getUserDetail(storeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<UserDetailResponse>(this) {
                    @Override
                    public void onNext(UserDetailResponse userDetailResponse) {
                        setUser(userDetailResponse);
                        // The cart refresh waits for user details, and userDetails being set is
                        // what lets onResume refresh later.
                        updateCartCount();
                    }
                });
    }

    private void setUser(UserDetailResponse userDetailResponse) {
        // Binds views again before writing the user's email and name into the two optional text
        // views.
        ButterKnife.bind(this);
        userDetails = userDetailResponse;
        txtUserEmail.setText(userDetails.getEmail1());
        txtUserName.setText(userDetails.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until loadUser has succeeded, so the resume right after onCreate does not repeat
        // the refresh that loadUser starts.
        if (userDetails != null) {
            updateCartCount();
        }
    }

    public UserDetailResponse getUserDetails() {
        return userDetails;
    }


    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Replaces the container's content under the shared tag, then reapplies the handler's cart
     * count to the badge and label.
     */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, TAG_HOME_TYPE).commit();
        setCartCount(Factory.cartHandler().getCartItemCount());
    }

    @OnClick(R.id.btnScan)
    public void openBarcodeScanner() {
        startActivity(BarcodeActivity.newIntent(this));
    }

    /**
     * Back first closes an open drawer. On the home fragment it asks before finishing. On any
     * other fragment it returns to the cached home fragment.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TYPE);
            if (fragment instanceof HomeFragment) {
                new AlertDialog.Builder(this)
                        .setTitle("Information")
                        .setMessage("Are you sure you want to exit?")
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                        .show();
            } else {
                if (!fragments.containsKey(R.id.nav_home)) {
                    fragments.put(R.id.nav_home, HomeFragment.newInstance());
                }
                addFragment(fragments.get(R.id.nav_home));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        this.menu = menu;
        // The menu exists only from here on, so the count is applied now that the badge item can
        // be found.
        setCartCount(Factory.cartHandler().getCartItemCount());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar cart action uses its own map key, separate from the drawer's cart id, so
        // each entry keeps its own CartFragment instance.
        if(id == R.id.action_cart){
            if(!fragments.containsKey(R.id.action_cart)){
                fragments.put(R.id.action_cart, CartFragment.newInstance(null));
            }
            addFragment(fragments.get(id));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return onNavItemWithId(item.getItemId());
    }

    /**
     * Public so callers can switch sections by id without a MenuItem. Content ids create their
     * fragment on first use, then show it and close the drawer. Logout and the empty item return
     * early without changing fragments.
     */
    public boolean onNavItemWithId(int itemId) {
        if(itemId == R.id.nav_home){
            if(!fragments.containsKey(itemId)){
                fragments.put(itemId, HomeFragment.newInstance());
            }
        }else if(itemId == R.id.nav_fav){
            if(!fragments.containsKey(itemId)){
                fragments.put(itemId, FavoriteFragment.newInstance());
            }
        }else if(itemId == R.id.nav_cart){
            if(!fragments.containsKey(itemId)){
                fragments.put(itemId, CartFragment.newInstance(null));
            }
        } else if(itemId == R.id.nav_categories){
            if(!fragments.containsKey(itemId)){
                fragments.put(itemId, CategoryFragment.newInstance());
            }
        }else if(itemId == R.id.nav_orders){
            if(!fragments.containsKey(itemId)){
                fragments.put(itemId, OrdersFragment.newInstance());
            }
        }else if(itemId == R.id.nav_profile){
            if(!fragments.containsKey(itemId)){
                fragments.put(itemId, ProfileFragment.newInstance());
            }
        }else if(itemId == R.id.nav_logout){
            logout();
            return true;
        }else if(itemId == R.id.nav_empty){
            return true;
        }

        addFragment(fragments.get(itemId));
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the login screen, replaces the stored login response with one of empty strings, and
     * finishes this activity so back does not return here.
     */
    private void logout() {
        startActivity(new Intent(this, LoginActivity.class));
        LoginResponse response = new LoginResponse("", "", "", "");
        getApp().getSecureApiModule().setLoginResponse(response);
        finish();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    private void dialContactPhone(String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }

    public Prefs getPrefs() {
        return prefs;
    }
}
