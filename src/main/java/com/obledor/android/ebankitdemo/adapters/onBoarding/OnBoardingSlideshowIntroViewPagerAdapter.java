/*
 * Supplies the pages of a ViewPager intro slideshow, where each page shows the caption at its
 * position together with the image at the same index. The inflated page view itself is the key
 * object for a position. isViewFromObject therefore compares by identity, and destroyItem removes
 * that same view.
 */
package com.obledor.android.ebankitdemo.adapters.onBoarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class OnBoardingSlideshowIntroViewPagerAdapter extends PagerAdapter {
    private List<String> mData;
    private LayoutInflater mInflater;
    /**
     * The images are matched to captions by index, so the caption list must not hold more than
     * three entries or instantiateItem throws ArrayIndexOutOfBoundsException.
     */
    private int[] images = {
            R.drawable.tour_user_data,
            R.drawable.tour_identity,
            R.drawable.tour_documents
    };

    public OnBoardingSlideshowIntroViewPagerAdapter(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String mResources = mData.get(position);

        // The page is inflated without a parent and then added to the container by hand below.
        View view = mInflater.inflate(R.layout.item_onboarding_intro_slideshow, null, false);
        TextView textView = view.findViewById(R.id.slideshow_tv);
        ImageView imageView = view.findViewById(R.id.slideshow_iv);

        textView.setText(mResources);
        imageView.setImageResource(images[position]);

        // PagerAdapter requires the page to be added to the container here; the returned view is
        // the key later passed back to destroyItem.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
