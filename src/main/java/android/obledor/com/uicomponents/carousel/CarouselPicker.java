/*
 * ViewPager that shows several pages at once. A negative page margin, derived from the measured
 * width and a divisor, pulls the neighbouring pages into view, and the pager's height is fitted to
 * its tallest child. The divisor is set at construction from the items_visible attribute and
 * dimension resources. The nested adapter also scales each page's minimum size by it, so it must
 * be set before any page is created. The adapter inflates one page per CarouselItem, reports
 * clicks by position and keeps each page's content view. With accessibility on, the margin and
 * full offscreen caching are skipped, and selecting a page sends it a focus event.
 */
package android.obledor.com.uicomponents.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class CarouselPicker extends ViewPager {

    /**
     * Stays at three when no attributes are given or the attribute is absent.
     */
    private int itemsVisible = 3;

    /**
     * Fraction of the width used for the page margin: a width of 900 px with divisor 3 gives a
     * margin of -300 px.
     */
    private float divisor;

    public CarouselPicker(@NonNull Context context) {
        this(context, null);
    }

    public CarouselPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init();
    }

    /**
     * Example: items_visible 5 reads the five_items dimension as a float, while 4 takes the fixed
     * 3.0; with no attributes the three_items value is used.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarouselPicker);
            itemsVisible = typedArray.getInteger(R.styleable.CarouselPicker_items_visible, itemsVisible);
            switch (itemsVisible) {
                case 5:
                    TypedValue f = new TypedValue();
                    getResources().getValue(R.dimen.five_items, f, true);
                    divisor = f.getFloat();
                    break;
                case 7:
                    TypedValue f7 = new TypedValue();
                    getResources().getValue(R.dimen.seven_items, f7, true);
                    divisor = f7.getFloat();
                    break;
                case 3:
                    TypedValue f3 = new TypedValue();
                    getResources().getValue(R.dimen.three_items, f3, true);
                    divisor = f3.getFloat();
                    break;
                default:
                    divisor = 3.0F;
                    break;
            }
            // Returns the styled attribute array once every value has been read from it.
            typedArray.recycle();
        } else {
            TypedValue f3 = new TypedValue();
            getResources().getValue(R.dimen.three_items, f3, true);
            divisor = f3.getFloat();
        }
    }

    private void init() {
        // Turning off child clipping lets pages that the negative margin places outside the
        // current page's bounds stay visible.
        setPageTransformer(false, new CustomPageTransformer());
        setClipChildren(false);
        setFadingEdgeLength(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Measures each child with unlimited height and keeps the largest, then fixes the pager to
        // exactly that height, so it wraps its tallest page.
        for(int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            final int h = child.getMeasuredHeight();
            if(h > height) height = h;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The margin is recomputed on every measure pass so it follows width changes; with
        // accessibility on it is left alone, so pages do not overlap.
        if (!AccessibilityUtils.isAccessibilityEnable(getContext())) {
            setPageMargin((int) ((-getMeasuredWidth() / divisor)));
        }
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must not be null here, since getCount is called on it. Without accessibility
        // every page stays created offscreen, so the neighbours exposed by the negative margin
        // exist.
        setOffscreenPageLimit(AccessibilityUtils.isAccessibilityEnable(getContext()) ? 1 : adapter.getCount());
        if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
            addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Expects the adapter to be a CarouselViewAdapter; viewList has no entry for a
                    // page that was never instantiated, hence the null check.
                    View mPreview = ((CarouselViewAdapter) adapter).viewList.get(position);
                    if (mPreview != null) {
                        mPreview.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    public static class CarouselViewAdapter extends PagerAdapter {
        List<CarouselItem> items = new ArrayList<>();
        Context context;
        int pageLayoutRes;
        /**
         * Content view of each page by position, written in instantiateItem and overwritten when
         * the same position is created again.
         */
        SparseArray<View> viewList=new SparseArray<>();
        ListItemPositionInterface listItemPositionInterface;

        public CarouselViewAdapter(Context context, List<CarouselItem> items, int pageLayoutRes,
                                   ListItemPositionInterface listItemPositionInterface) {
            this.context = context;
            this.pageLayoutRes = pageLayoutRes;
            // Zero falls back to the library's default page layout.
            if (pageLayoutRes == 0) {
                this.pageLayoutRes = R.layout.carousel_page;
            }
            this.items = items;
            this.listItemPositionInterface = listItemPositionInterface;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(pageLayoutRes, null);
            ImageView iv = view.findViewById(R.id.iv);
            TextView tv = view.findViewById(R.id.tv);
            LinearLayout content_ll = view.findViewById(R.id.content_ll);
            // Reads the divisor from the container, so the container must be a CarouselPicker; for
            // example, 40 px times a divisor of 3.0 gives a minimum of 120 px each way.
            int minSizeAccessibility = (int) (context.getResources().getDimension(R.dimen.accessibilityMin) * ((CarouselPicker) container).divisor);
            content_ll.setMinimumHeight(minSizeAccessibility);
            content_ll.setMinimumWidth(minSizeAccessibility);

            CarouselItem item = items.get(position);

            // Reports the position captured when this page was created; the fragment then either
            // scrolls to that page or passes the position on.
            content_ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listItemPositionInterface.onItemClicked(position);
                }
            });
            // The page layout must contain both iv and tv; otherwise nothing is added and null is
            // returned.
            if (iv != null && tv != null) {
                switch (item.getTypeItem()) {
                    case CarouselItem.ImageOnly:
                        iv.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        setImageView(item, iv);
                        break;
                    case CarouselItem.TextOnly:
                        iv.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                        setTextView(item, tv);
                        break;
                    case CarouselItem.ImageAndText:
                        iv.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.VISIBLE);
                        setImageView(item, iv);
                        setTextView(item, tv);
                        break;
                }

                // The text becomes the content description even for image-only items, so screen
                // readers announce a label.
                content_ll.setContentDescription(item.getText());

                if (AccessibilityUtils.isAccessibilityEnable(context)) {
                    ViewCompat.setAccessibilityDelegate(content_ll, new AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            // Labels the click action with the activate and swipe hints joined by
                            // a line separator, in place of the default click label.
                            String customClick = context.getString(R.string.accessibilityGeneral_activate) + System.lineSeparator() + context.getString(R.string.accessibilityGeneral_swipe);
                            AccessibilityNodeInfoCompat.obtain().getText();
                            info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, customClick));

                        }
                    });
                }

                // Stores content_ll rather than the page root, so the focus event sent on
                // selection reaches the clickable content.
                viewList.put(position, content_ll);
                view.setTag(position);
                container.addView(view);
                return view;
            } else {
                Log.e("error", "invalid layout");
                return null;
            }
        }

        /**
         * Precedence: a non-null bitmap, then a nonzero resource, then the placeholder drawable.
         */
        private void setImageView(CarouselItem item, ImageView iv) {
            if(item.getImageBitmap() != null) {
                iv.setImageBitmap(item.getImageBitmap());
            } else if (item.getImageResource() != 0){
                iv.setImageResource(item.getImageResource());
            } else {
                iv.setImageResource(R.drawable.ic_user_photo_list_60);
            }
        }

        /**
         * Each property is applied only when set, so null text or a zero size or colour keeps the
         * layout's value.
         */
        private void setTextView(CarouselItem item, TextView tv) {
            if (item.getText() != null) {
                tv.setText(item.getText());
            }
            if (item.getTextSize() != 0) {
                tv.setTextSize(item.getTextSize());
            }
            int color = item.getTextColor();
            if (color != 0) {
                tv.setTextColor(color);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page root returned by instantiateItem serves as the key object, so identity
            // comparison suffices.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is removed; its entry in viewList stays until that position is
            // instantiated again.
            container.removeView((View) object);
        }

    }
}
