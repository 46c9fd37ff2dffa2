/*
 * Pages a list of image paths, one ImageView per page, loading each with Glide from baseUrl plus
 * the path. Appending or replacing the list calls notifyDataSetChanged, and because
 * getItemPosition returns POSITION_NONE every page is rebuilt. When the first image arrives, the
 * container's height is set from that image's aspect ratio, and isLoaded stops later images from
 * resizing it again.
 */
package com.pridarex.android.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridarex.android.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends PagerAdapter {
    private List<String> imgs;
    private String baseUrl;
    Activity context;
    private View.OnClickListener listener;

    /**
     * The given list is kept, not copied, and addAll and clearAndAddAll change it, so it must be
     * modifiable.
     */
    public ImageAdapter(Activity context, List<String> imgs, String baseUrl) {
        this.context = context;
        this.imgs = imgs;
        this.baseUrl = baseUrl;
    }

    public ImageAdapter(Activity context, String baseUrl) {
        this(context, new ArrayList<String>(), baseUrl);
    }

    public void addAll(List<String> imgs) {
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<String> imgs) {
        this.imgs.clear();
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt after every data change, so none keeps showing a replaced image.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Shared by all pages. The first image that loads sets it, and nothing resets it, so
     * clearAndAddAll does not resize the pager again.
     */
    boolean isLoaded;

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // Inflated without a parent; it is added to the container at index 0 further down.
        ImageView imageView = (ImageView) context.getLayoutInflater().inflate(R.layout.view_img_espot, null);
        if (listener != null) {
            imageView.setOnClickListener(listener);
        }
        Glide.with(context)
                .load(baseUrl + imgs.get(position))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // Returning false leaves failure handling to Glide, which then shows the
                        // error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        if (!isLoaded) {
                            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                            // Example: a 1200x400 image gives a ratio of 3, so a container 1080 px
                            // wide gets a height of 360.
                            float ratio = (float) glideDrawable.getIntrinsicWidth() / (float) glideDrawable.getIntrinsicHeight();
                            layoutParams.height = (int) ((float)container.getWidth() / ratio);
                            container.setLayoutParams(layoutParams);
                            isLoaded = true;
                        }
                        // Returning false lets Glide put the drawable into the ImageView as usual.
                        return false;
                    }
                })
                .placeholder(R.drawable.img_banner_placeholder)
                .error(R.drawable.img_banner_error)
                .into(imageView);
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this page.
        container.removeView((ImageView) object);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
