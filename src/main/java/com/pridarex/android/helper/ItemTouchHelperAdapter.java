package com.pridarex.android.helper;

/**
 * Implemented by adapters whose rows SwipeTouchHelperCallback may move and swipe away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A row was dragged over another. Returns true if the adapter moved the item and notified,
     * false to leave the order as it is.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The row at position was swiped off. The adapter must remove it and notify, or rebind it to
     * bring it back.
     */
    void onItemDismiss(int position);
}
