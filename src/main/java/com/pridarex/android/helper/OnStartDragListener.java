/*
 * Lets a row ask its owner to begin dragging that row by hand.
 */
package com.pridarex.android.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Asked to start a drag by hand, usually by handing the holder to ItemTouchHelper.startDrag.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
