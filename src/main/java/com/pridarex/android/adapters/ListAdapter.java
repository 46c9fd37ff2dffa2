/*
 * Adapts a List to RecyclerView: the position-based bind looks up the item and hands it to the
 * abstract item-based bind, and the item count is the list size. setAll and addAll mutate that
 * same list and then send the matching change notification, which keeps the adapter's count and
 * the RecyclerView in step.
 */
package com.pridarex.android.adapters;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over one list of items. Subclasses bind an item rather than a position;
 * the list given to the constructor is kept by reference and refilled by setAll and addAll.
 */
public abstract class ListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> list;

    /**
     * The list must be mutable, because setAll and addAll change it in place.
     */
    public ListAdapter(List<T> list) {
        this.list = list;
    }

    public abstract void onBindViewHolder(VH holder, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position comes from RecyclerView and stays below getItemCount only while every list
        // change is notified.
        onBindViewHolder(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The backing list itself: removing from it must be followed by a notify call.
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the contents with a copy of the items, so later changes to the caller's list do
     * not reach the adapter.
     */
    public void setAll(List<T> items) {
        list.clear();
        list.addAll(items);
        // A full refresh rather than a range, because the old and new contents need not share
        // anything.
        notifyDataSetChanged();
    }

    /**
     * Appends the items after the current ones, as the next page of the list.
     */
    public void addAll(List<T> items) {
        // start must be read before appending: with 20 items and 10 new ones, positions 20 to 29
        // are reported inserted.
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }
}
