/*
 * Supplies the pages of a ViewPager, each showing an icon, a title and a description from the
 * resource ids in a TourItem. instantiateItem inflates a new page for each request and attaches it
 * to the container. destroyItem detaches that same view. isViewFromObject works because the page
 * view itself is the key object returned.
 */
package com.obledor.android.ebankitdemo.adapters.products.psd2.tour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class TourAdapter extends PagerAdapter {

    private List<TourItem> tourItemList;

    public TourAdapter(List<TourItem> tourItems) {
        this.tourItemList = tourItems;
    }

    @Override
    public int getCount() {
        return tourItemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Context context = container.getContext();

        // Inflated with no parent and not attached; the addView call below attaches it.
        View layout = LayoutInflater.from(context).inflate(R.layout.adapter_tour_item, null, false);

        TourItem tourItem = tourItemList.get(position);

        // The icon drawable is set as the view's background, not as an image source.
        layout.findViewById(R.id.icon).setBackground(context.getDrawable(tourItem.imageId));

        ((TextView) layout.findViewById(R.id.title)).setText(tourItem.titleId);

        ((TextView) layout.findViewById(R.id.description)).setText(tourItem.descriptionId);

        container.addView(layout);

        // This view is the key object that isViewFromObject later compares by identity.
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Holds only resource ids; the private fields are read directly by the enclosing adapter.
     */
    public static class TourItem {
        private int imageId;
        private int titleId;
        private int descriptionId;

        public TourItem(int imageId, int titleId, int descriptionId) {
            this.imageId = imageId;
            this.titleId = titleId;
            this.descriptionId = descriptionId;
        }
    }
}
