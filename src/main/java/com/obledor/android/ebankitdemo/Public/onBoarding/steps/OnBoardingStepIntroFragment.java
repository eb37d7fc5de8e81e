/*
 * Builds the first onboarding screen: a swipeable slideshow of three intro texts with a page
 * indicator, and a Continue button that asks the onboarding manager to create the product.
 * onCreateView inflates the layout and finds the pager and indicator. It enlarges the pager for
 * large font scales, then calls setIntroLayoutData. That method fills the pager adapter and, only
 * when accessibility is on, wires spoken announcements for page changes and focus. The shared
 * button bar routes clicks into buttonClicked; this step offers CONTINUE and BACK and labels
 * Continue with the intro string.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.RtlViewPager;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.onBoarding.OnBoardingSlideshowIntroViewPagerAdapter;
import com.obledor.android.ebankitdemo.components.GenericPagerIndicatorView;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingStepIntroFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface {

    /**
     * Kept as fields because setIntroLayoutData and the accessibility listeners read them after
     * onCreateView returns.
     */
    private RelativeLayout rootView;
    private RtlViewPager widgetsRtlViewPager;
    private GenericPagerIndicatorView widgetsViewPagerIndicatorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_on_boarding_intro, container, false);
        rootView.setEnabled(false);

        widgetsRtlViewPager = (RtlViewPager) rootView.findViewById(R.id.pagerView);
        widgetsViewPagerIndicatorView = (GenericPagerIndicatorView) rootView.findViewById(R.id.indicatorView);


        // Above the default font scale the pager height is multiplied by the scale and truncated
        // to int, e.g. 200 px at 1.3 becomes 260 px and 201 px at 1.15 becomes 231 px; at or below
        // the default the layout height is untouched.
        Float fontScale = AccessibilityUtils.getFontScale(getContext());
        if (fontScale > AccessibilityUtils.FONT_SCALE_DEFAULT) {
            ViewGroup.LayoutParams params = widgetsRtlViewPager.getLayoutParams();
            params.height = (int) (params.height * fontScale);
        }
        managerFragment.hideLoading();

        setIntroLayoutData();

        return rootView;
    }

    @Override
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        // Position 0, no icon, and only the continue label is set, from the intro button string;
        // the cancel and save labels stay null.
        return new OnBoardingStepLayoutData(0, null, getResources().getString(R.string.onBoarding_introButton), null, null);
    }

    @Override
    List<Integer> getButtons() {
        List<Integer> buttonList = new ArrayList<>();
        // The bar receives the integer codes of CONTINUE and BACK, in that order.
        buttonList.add(ProductSubscriptionActionId.CONTINUE.getValue());
        buttonList.add(ProductSubscriptionActionId.BACK.getValue());
        return buttonList;
    }

    private void setIntroLayoutData() {
        // The same list feeds the adapter and the accessibility announcements, which index it by
        // the pager's current item, so its order has to match the pages.
        List<String> introStringArray = new ArrayList<>();
        introStringArray.add(getResources().getString(R.string.onBoarding_introItem1));
        introStringArray.add(getResources().getString(R.string.onBoarding_introItem2));
        introStringArray.add(getResources().getString(R.string.onBoarding_introItem3));

        OnBoardingSlideshowIntroViewPagerAdapter widgetsViewPagerAdapter = new OnBoardingSlideshowIntroViewPagerAdapter(getContext(), introStringArray);
        widgetsRtlViewPager.setAdapter(widgetsViewPagerAdapter);
        widgetsViewPagerIndicatorView.setShouldShowFirst(true);
        widgetsViewPagerIndicatorView.setViewPager(widgetsRtlViewPager);
        // Listeners are added only if accessibility is enabled when the view is built; turning it
        // on later adds nothing until the view is rebuilt.
        if (AccessibilityUtils.isAccessibilityEnable(getContext())) {

            ViewPager.OnPageChangeListener widgetsOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    String message;
                    message = introStringArray.get(widgetsRtlViewPager.getCurrentItem()) + System.lineSeparator();
                    message += getString(R.string.accessibilityGeneral_swipe);
                    widgetsRtlViewPager.announceForAccessibility(message);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

            widgetsRtlViewPager.addOnPageChangeListener(widgetsOnPageChangeListener);
            widgetsRtlViewPager.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    // The default event is sent first; an extra announcement is made only when the
                    // pager gains accessibility focus.
                    super.sendAccessibilityEvent(host, eventType);
                    if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        String message = "";
                        // The page text is prefixed only when Build.MANUFACTURER equals "samsung"
                        // exactly (case-sensitive); on other devices only the swipe hint is
                        // spoken.
                        if (Build.MANUFACTURER.equals("samsung")) {
                            message += introStringArray.get(widgetsRtlViewPager.getCurrentItem()) + System.lineSeparator();
                        }
                        message += getString(R.string.accessibilityGeneral_swipe);
                        widgetsRtlViewPager.announceForAccessibility(message);
                    }
                }
            });

        }
        // Loading is hidden again at the end of setup, after the adapter and any listeners are in
        // place.
        managerFragment.hideLoading();
    }

    private void confirmChanges() {
        // Continue asks the manager to create the product instead of calling productExecute as the
        // later steps do.
        managerFragment.createProduct();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
        // CONTINUE creates the product; BACK, CANCEL, SAVE and any other option all cancel
        // onboarding, through two branches with the same effect.
        switch (buttonOption) {
            case CONTINUE:
                confirmChanges();
                break;
            case BACK:
            case CANCEL:
                managerFragment.cancelOnBoarding();
                break;
            case SAVE:
            default:
                managerFragment.cancelOnBoarding();
                break;
        }
    }
}
