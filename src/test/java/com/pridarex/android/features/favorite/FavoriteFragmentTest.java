/*
 * Tests the drawer's favourites screen, which lists the signed-in user's lists and creates new
 * ones from a toolbar dialog. openFavourites signs in, opens the screen through the drawer and
 * waits until either the empty text shows or rows exist. shownNames reads the names on screen and
 * serverLists reads the lists the server holds, so each test can compare the two.
 */
package com.pridarex.android.features.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.data.models.RequisitionDataBeansResult;
import com.pridarex.android.features.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FavoriteFragmentTest extends ShopTest {

    private HomeActivity home;
    private FavoriteFragment favourites;

    /** Signs in and opens the drawer's favourites screen, waiting for its first answer. */
    private void openFavourites(String user, String password) throws Exception {
        home = signIn(user, password);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_fav, 0);
        // Idling commits the fragment change the drawer started, so the container holds
        // FavoriteFragment when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        favourites = (FavoriteFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either outcome ends the first load: a user with no lists gets the empty text,
                // and any other user gets rows.
                return favourites.txtEmpty.getVisibility() == View.VISIBLE || favourites.adapter.getItemCount() > 0;
            }
        });
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        RecyclerView list = favourites.listFavorite;
        // Only laid-out children are read, so this gives the names on screen in order, not the
        // adapter's whole list.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtCategory)).getText().toString());
        }
        return names;
    }

    /** The user's lists as the server now holds them. */
    private List<RequisitionDataBeansResult> serverLists() throws Exception {
        return fetch(favourites.apiSecure.favorites(favourites.storeId, "")).getRequisitionDataBeansResult();
    }


    private AlertDialog newListDialog() {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when the menu has no new-list action. That fails
        // the test here rather than later at a null dialog.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_fav_new, 0));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void drawerListsTheUsersListsAndCreatesANewOne() throws Exception {
        openFavourites("demo", "demo123");
        assertEquals(View.INVISIBLE, favourites.txtEmpty.getVisibility());
        assertEquals("[Monthly stationery, Breakroom]", shownNames().toString());

        final AlertDialog dialog = newListDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("Printer room");
        // Confirming sends the name to the server. The adapter's count reaching 3 marks the
        // answer, and the new list is shown last.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return favourites.adapter.getItemCount() == 3;
            }
        });
        assertEquals("[Monthly stationery, Breakroom, Printer room]", shownNames().toString());
        assertEquals(3, serverLists().size());
    }

    @Test
    public void aTapWhileTheListsReloadOpensNothing() throws Exception {
        openFavourites("demo", "demo123");
        View row = favourites.listFavorite.getChildAt(0);
        // the lists arrive again and the tap comes before the list is laid out anew
        favourites.adapter.setAll(serverLists());
        row.performClick();
        // In that window, a tap on the old row must start no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void noListsShowTheEmptyTextAndAnEmptyNameIsRefused() throws Exception {
        openFavourites("buyer", "buyer123");
        assertEquals(View.VISIBLE, favourites.txtEmpty.getVisibility());

        AlertDialog dialog = newListDialog();
        EditText input = (EditText) dialog.findViewById(R.id.input);
        // Confirming with the field untouched sets a required-field error and keeps the dialog
        // open. The server still holds no lists.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.feild_required), input.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, serverLists().size());
    }
}
