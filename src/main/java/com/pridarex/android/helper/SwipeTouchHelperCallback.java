/*
 * Connects ItemTouchHelper gestures to an adapter. getMovementFlags allows vertical drags and
 * horizontal swipes on every row, and onMove and onSwiped turn the holders into adapter positions
 * and pass them on.
 */
package com.pridarex.android.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Swipe-to-delete for an ItemTouchHelperAdapter: a row swiped left or right is handed to
 * onItemDismiss. Rows can also be dragged up and down, but only when a drag is started by hand
 * (OnStartDragListener); each move is offered to onItemMove.
 */
public class SwipeTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SwipeTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * False, so a long press does not start a drag.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // START and END follow the layout direction, so in a right-to-left layout START is a swipe
        // to the right.
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending, and
        // the position is passed on unchecked. The returned value tells ItemTouchHelper whether
        // the move took place.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is not passed on, so a left and a right swipe dismiss the row alike.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
