/*
 * Shows catalog groups as grid tiles of thumbnail and name, and reports a tapped group to the
 * listener given at construction. The group list is handed to the ListAdapter base and read back
 * by each holder's click handler at tap time. onBindViewHolder receives the group itself and loads
 * its image and name into the holder's views.
 */
package com.pridarex.android.features.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridarex.android.R;
import com.pridarex.android.adapters.ListAdapter;
import com.pridarex.android.data.models.CatalogGroupView;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends ListAdapter<CategoryAdapter.CategoryHolder, CatalogGroupView> {

    private ItemClickedListener listener;

    public CategoryAdapter(ItemClickedListener listener) {
        this(new ArrayList<CatalogGroupView>(), listener);
    }

    public CategoryAdapter(List<CatalogGroupView> list, ItemClickedListener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout_ attributes declared on the tile's root
        // view.
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_category_grid, null));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, CatalogGroupView item) {
        String url = "";
        // A thumbnail that already contains the asset-store path is treated as host-relative and
        // gets only the shop host prefixed. Any other thumbnail is taken as a file name under the
        // asset-store folder on the CDN host.
        if (item.getThumbnail() != null) {
            if (item.getThumbnail().contains("wcsstore/ONCatalogAssetStore")) {
                url = "https://shop.example" + item.getThumbnail();
            } else {
                url = "https://cdn.example/obv9.public/wcsstore/ONCatalogAssetStore/" + item.getThumbnail();
            }
        }
        // Caching all variants on disk lets a tile that scrolls back into view reload its
        // thumbnail without fetching it again. crossFade animates the image in.
        Glide.with(holder.itemView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(holder.imgCategory);
        holder.txtCategory.setText(item.getName());

    }

    /**
     * Implemented by the fragment that owns the adapter; called once per accepted tap with the
     * tapped group.
     */
    public interface ItemClickedListener {
        void onItemClicked(CatalogGroupView item);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCategory)
        public ImageView imgCategory;
        @BindView(R.id.txtCategory)
        public TextView txtCategory;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current adapter position, so the item matches the list
                    // even after items were inserted or removed since binding. A holder being
                    // removed or awaiting layout has no position, and the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    CatalogGroupView item = list.get(getAdapterPosition());
                    listener.onItemClicked(item);
                }
            });
        }
    }
}
