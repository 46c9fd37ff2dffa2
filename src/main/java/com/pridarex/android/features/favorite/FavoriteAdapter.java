/*
 * Lists favorite requisition lists in a RecyclerView, one row per item showing its description,
 * and reports taps to an ItemClickedListener. Each FavoriteHolder binds its text view through
 * ButterKnife. At click time it resolves the tapped row to an item of the adapter's list.
 */
package com.pridarex.android.features.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarex.android.R;
import com.pridarex.android.adapters.ListAdapter;
import com.pridarex.android.data.models.RequisitionDataBeansResult;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends ListAdapter<FavoriteAdapter.FavoriteHolder, RequisitionDataBeansResult> {

    /**
     * Receives each tapped row's item. The holder calls it without a null check, so it must be
     * non-null.
     */
    private ItemClickedListener listener;

    public FavoriteAdapter(List<RequisitionDataBeansResult> list, ItemClickedListener listener) {
        super(list);
        this.listener = listener;
    }

    /**
     * Starts with an empty list. Content arrives later, as FavoriteFragment supplies it through
     * setAll once its request returns.
     */
    public FavoriteAdapter(ItemClickedListener listener) {
        this(new ArrayList<RequisitionDataBeansResult>(), listener);
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout's parameters apply.
        return new FavoriteHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, RequisitionDataBeansResult item) {
        holder.txtCategory.setText(item.getDescription());
    }

    public interface ItemClickedListener {
        void onItemClicked(RequisitionDataBeansResult result);
    }

    /**
     * Not static, so click handling can read the enclosing adapter's list and listener.
     */
    public class FavoriteHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCategory)
        public TextView txtCategory;

        public FavoriteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the item matches the row's current
                    // place after the list changes. A row being removed or re-laid out has none,
                    // and its tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    RequisitionDataBeansResult data = list.get(getAdapterPosition());
                    listener.onItemClicked(data);
                }
            });
        }
    }
}
