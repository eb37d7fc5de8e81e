/*
 * Hosts a carousel picker inside a fragment. A factory method stores the items, the number of
 * visible pages, a page layout, an arrow flag and a click listener. onCreateView then inflates the
 * layout that matches the visible count and wires the pager, its adapter and the arrow buttons.
 * Page clicks from the adapter come back through onItemClicked, which scrolls a side page to the
 * current position or, when the page is already current, passes the position to the stored
 * listener. isRtl is read on each view creation and swaps what each arrow does.
 */
package android.obledor.com.uicomponents.carousel;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class CarouselFragment extends Fragment implements ListItemPositionInterface {

    /**
     * Visible-count values recognised by the layout switch in onCreateView; any other value falls
     * back to the three-item layout.
     */
    public static final int THREE_ITEMS = 3;
    public static final int FIVE_ITEMS = 5;
    public static final int SEVEN_ITEMS = 7;
    private RelativeLayout rootView;
    private CarouselPicker carouselPicker;
    private List<CarouselItem> carouselItems = new ArrayList<>();
    /**
     * Zero, the value left by the no-argument factory, reaches the default case and selects the
     * three-item layout.
     */
    private int itemsVisible = 0;
    /**
     * Page layout resource handed to the adapter; zero makes the adapter use its own default page
     * layout.
     */
    private int customPageDrawable = 0;
    private boolean hasArrows = true;
    private boolean isRtl = false;
    /**
     * Set only by the five-argument factory and called only when the already-current page is
     * clicked.
     */
    private ListItemPositionInterface listItemPositionInterface;

    /**
     * Leaves the item list empty and the visible count at zero, so the three-item layout is shown
     * with no pages.
     */
    public static CarouselFragment newInstance() {
        return new CarouselFragment();
    }

    /**
     * The list is stored by reference, so the adapter later reads the caller's list as it is at
     * that time.
     */
    public static CarouselFragment newInstance(List<CarouselItem> carouselItems, int itemsVisible, int customPageDrawable, boolean hasArrows, ListItemPositionInterface listItemPositionInterface) {
        CarouselFragment fragment = new CarouselFragment();
        fragment.carouselItems = carouselItems;
        fragment.itemsVisible = itemsVisible;
        fragment.customPageDrawable = customPageDrawable;
        fragment.hasArrows = hasArrows;
        fragment.listItemPositionInterface = listItemPositionInterface;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and the fields set directly by newInstance, when the activity is
        // recreated; those fields are not saved anywhere else.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Example: itemsVisible 5 inflates the five-item layout, while 4 or 0 reach the default
        // and inflate the three-item layout.
        switch (itemsVisible) {
            case FIVE_ITEMS:
                rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_carousel_five_items, container, false);
                break;
            case SEVEN_ITEMS:
                rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_carousel_seven_items, container, false);
                break;
            case THREE_ITEMS:
            default:
                rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_carousel_three_items, container, false);
                break;
        }
        // Must run after rootView is assigned, because it looks up the pager and the arrows inside
        // it.
        initializeElementsFromUI();
        return rootView;
    }

    private void initializeElementsFromUI() {

        carouselPicker = rootView.findViewById(R.id.carouselLayout);
        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // Passing this as the click interface routes every page click through onItemClicked before
        // the outside listener sees it.
        CarouselPicker.CarouselViewAdapter carouselViewAdapter = new CarouselPicker.CarouselViewAdapter(getActivity(), carouselItems, customPageDrawable, this);
        carouselPicker.setAdapter(carouselViewAdapter);

        ImageButton imageButtonLeft = rootView.findViewById(R.id.prev_arrow_ib);
        // In a right-to-left layout the left-hand button raises the index instead of lowering it;
        // the right-hand button mirrors this.
        imageButtonLeft.setOnClickListener(v -> {
            if (isRtl) {
                carouselPicker.setCurrentItem(carouselPicker.getCurrentItem() + 1);
            } else {
                carouselPicker.setCurrentItem(carouselPicker.getCurrentItem() - 1);
            }
        });

        ImageButton imageButtonRight = rootView.findViewById(R.id.next_arrow_ib);
        imageButtonRight.setOnClickListener(v -> {
            if (isRtl) {
                carouselPicker.setCurrentItem(carouselPicker.getCurrentItem() - 1);
            } else {
                carouselPicker.setCurrentItem(carouselPicker.getCurrentItem() + 1);
            }
        });

        // Arrows are hidden when the caller turns them off or when an accessibility service is on;
        // the listeners stay attached either way.
        if (!hasArrows || AccessibilityUtils.isAccessibilityEnable(getContext())) {
            imageButtonLeft.setVisibility(View.GONE);
            imageButtonRight.setVisibility(View.GONE);
        }

        if (isRtl){
            // Rotating both icons makes them point the same way the swapped click actions move.
            imageButtonLeft.setRotation(180);
            imageButtonRight.setRotation(180);
        }

        // With two or more items the pager starts on index 1, so items A, B, C open with B current
        // and A beside it.
        if (carouselViewAdapter.getCount() > 1) {
            carouselPicker.setCurrentItem(1);
        }
    }

    /**
     * Returns null until the view has been created, because carouselPicker is assigned only in
     * initializeElementsFromUI.
     */
    public Integer getCurrentItem() {
        if (carouselPicker != null) {
            return carouselPicker.getCurrentItem();
        }
        return null;
    }

    @Override
    public void onItemClicked(int position) {
        if (carouselPicker != null) {
            // Example: with page 2 current, a click on page 3 only scrolls to it, and a second
            // click on page 3 passes 3 to the listener.
            if (carouselPicker.getCurrentItem() == position) {
                listItemPositionInterface.onItemClicked(position);
            } else {
                carouselPicker.setCurrentItem(position);
            }
        }
    }
}
