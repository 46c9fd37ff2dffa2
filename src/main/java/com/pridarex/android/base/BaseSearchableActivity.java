/*
 * Base for screens with a search box and a cart button. onCreateOptionsMenu inflates the menu,
 * keeps it, wires the SearchView to ProductActivity's searchable configuration and sets the cart
 * badge. onResume refreshes the badge so the current count shows when the user comes back to the
 * screen. Typed queries and suggestion picks both end in an ACTION_SEARCH intent to
 * ProductActivity that carries the query.
 */
package com.pridarex.android.base;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.pridarex.android.R;
import com.pridarex.android.api.Factory;
import com.pridarex.android.features.cart.CartActivity;
import com.pridarex.android.features.product.ProductActivity;

/**
 * Adds the search action, with suggestions from SuggestionProvider, and the cart action with its
 * badge. A submitted query or a picked suggestion opens ProductActivity with ACTION_SEARCH.
 */
public abstract class BaseSearchableActivity extends BaseActivity {

  /**
   * Kept from onCreateOptionsMenu so setCartCount can reach the cart item outside the menu
   * callbacks.
   */
  private Menu menu;

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_searchable, menu);
    this.menu = menu;
    final SearchView searchView =
        (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    // Uses the searchable configuration of ProductActivity's component, which supplies the
    // suggestion source.
    searchView.setSearchableInfo(
        searchManager.getSearchableInfo(new ComponentName(this, ProductActivity.class)));
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        startActivity(new Intent(BaseSearchableActivity.this, ProductActivity.class)
            .setAction(Intent.ACTION_SEARCH)
            .putExtra(SearchManager.QUERY, query));
        // Returning true stops SearchView from launching its own search, so only the explicit
        // intent above starts.
        return true;
      }

      @Override public boolean onQueryTextChange(String newText) {
        // false leaves typing to SearchView's default handling, which includes querying for
        // suggestions.
        return false;
      }
    });
    // The suggestion rows carry their term in suggest_text_1 only, so a pick searches that term.
    searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
      @Override public boolean onSuggestionSelect(int position) {
        // Moving focus onto a suggestion keeps the default handling.
        return false;
      }

      @Override public boolean onSuggestionClick(int position) {
        Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
        cursor.moveToPosition(position);
        // Passing true submits the query, so a pick goes through onQueryTextSubmit above and opens
        // ProductActivity just as a typed query does.
        searchView.setQuery(
            cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)), true);
        return true;
      }
    });
    // Sets the badge here because menu was null during any earlier setCartCount call.
    setCartCount(Factory.cartHandler().getCartItemCount());
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
    // Picks up cart changes made on other screens; before the menu first exists, menu is null and
    // this does nothing.
    setCartCount(Factory.cartHandler().getCartItemCount());
  }

  /**
   * The toolbar's close button finishes the screen.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    if (item.getItemId() == R.id.action_cart) {
      startActivity(new Intent(this, CartActivity.class));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Nothing changes until onCreateOptionsMenu has run. The badge shows 0 to 99.
   */
  public void setCartCount(int count) {
    if (menu == null) {
      return;
    }
    // Example: a count of 150 shows 99, and -3 shows 0.
    ActionItemBadge.update(this, menu.findItem(R.id.action_cart),
        getResources().getDrawable(R.drawable.ic_cart), ActionItemBadge.BadgeStyles.RED,
        Math.max(0, Math.min(count, 99)));
  }
}
