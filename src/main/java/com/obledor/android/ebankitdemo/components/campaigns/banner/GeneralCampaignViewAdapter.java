/*
 * Builds the campaign banner for a fragment by inflating one of three layouts into a container,
 * chosen by media type: an auto-rotating carousel that gets arrow buttons when it has more than
 * one slide, a full-width image, or a custom card with a picture, texts and up to two buttons.
 * createCampaignView is the single entry point. It stores the event listener on the inherited
 * field before any setup method runs, because the carousel pager adapter reads that field.
 * Inflation, text filling and click wiring all go through helpers inherited from
 * CampaignViewAdapter.
 */
package com.obledor.android.ebankitdemo.components.campaigns.banner;

import android.obledor.com.uicomponents.button.EbkButton;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.InfiniteAutoScrollViewPager;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignEventListener;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignMediaType;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignViewAdapter;
import com.obledor.android.ebankitdemo.objects.CampaignObject;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.List;

public class GeneralCampaignViewAdapter extends CampaignViewAdapter {

    /**
     * Delay passed to the carousel pager's setInterval, which sets its automatic slide advance.
     */
    private static final int SLIDE_ROTATION_INTERVAL = 10000;

    @Override
    public void createCampaignView(CampaignMediaType campaignMediaType,
                                   Fragment fragment,
                                   ViewGroup campaignViewContainer,
                                   List<CampaignObject> campaignObjectList,
                                   CampaignEventListener eventListener) {
        // A fragment that is not attached has no activity to supply, so nothing is built and the
        // container is left untouched.
        if (!fragment.isAdded()) {
            return;
        }
        this.campaignEventListener = eventListener;
        // Media types other than the three below build no view. IMAGE and CUSTOM_MEDIA use only
        // the first object, so the list must hold at least one; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        switch (campaignMediaType) {
            case CAROUSEL:
                setupCarouselUI(campaignObjectList, fragment, campaignViewContainer);
                break;
            case IMAGE:
                setupImageUI(campaignObjectList.get(0), fragment, campaignViewContainer);
                break;
            case CUSTOM_MEDIA:
                setupCustomMediaUI(campaignObjectList.get(0), fragment, campaignViewContainer);
                break;
        }
    }

    private void setupCarouselUI(List<CampaignObject> campaignObjectList,
                                 Fragment fragment,
                                 ViewGroup campaignViewContainer) {
        View campaignView = inflateLayout(campaignViewContainer, fragment.getLayoutInflater(), R.layout.banner_caroussel_campaign_layout);

        final InfiniteAutoScrollViewPager viewPager = campaignView.findViewById(R.id.horizontal_campaign_vp);
        viewPager.setInterval(SLIDE_ROTATION_INTERVAL);
        // The pager adapter receives the listener stored in createCampaignView, so it must already
        // be set at this point.
        CarouselCampaignPagerAdapter campaignPagerAdapter = new CarouselCampaignPagerAdapter(fragment.getActivity(), campaignObjectList, true, campaignEventListener);
        viewPager.setAdapter(campaignPagerAdapter);

        // With a single slide the arrows are never made visible here, so only multi-slide
        // carousels get manual navigation.
        if (campaignObjectList.size() > 1) {
            ImageView leftArrow = campaignView.findViewById(R.id.left_arrow_iv);
            leftArrow.setVisibility(View.VISIBLE);
            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps one page back with a smooth scroll; the right arrow steps one page
                    // forward in the same way.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                }
            });
            ImageView rightArrow = campaignView.findViewById(R.id.right_arrow_iv);
            rightArrow.setVisibility(View.VISIBLE);
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            });
            // In right-to-left layouts both arrow images are turned 180 degrees to point the
            // mirrored way, while their click handlers keep the same step direction.
            if (MobileApplicationClass.isRtl()) {
                //Rotate the arrows
                leftArrow.setRotation(180);
                rightArrow.setRotation(180);
            }
        }
    }

    private void setupImageUI(CampaignObject campaignObject, Fragment fragment, ViewGroup campaignViewContainer) {
        // The screen width in pixels sets the banner height below at half the width, giving a 2:1
        // image; a 1080 px wide screen gives a 540 px tall image.
        DisplayMetrics metrics = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        View campaignView = inflateLayout(campaignViewContainer, fragment.getLayoutInflater(), R.layout.banner_image_campaign_layout);

        ImageView imageView = campaignView.findViewById(R.id.campaign_image_iv);
        // With a null campaign object the layout is still inflated, but it loads no image and gets
        // no click action.
        if (campaignObject != null) {
            imageView.getLayoutParams().height = width / 2;
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(campaignObject.getImageUrl(), imageView, R.drawable.placeholder_campaign_banner_full, R.drawable.placeholder_campaign_banner_full));

            setOpenUrlClickListener(fragment.getActivity(), imageView, campaignObject.getKnowMoreUrl(), ClickType.Banner);
        }
    }

    private void setupCustomMediaUI(CampaignObject campaignObject,
                                    Fragment fragment,
                                    ViewGroup campaignViewContainer) {
        View campaignView = inflateLayout(campaignViewContainer, fragment.getLayoutInflater(), R.layout.banner_custom_media_campaign_layout);

        ImageView picture = campaignView.findViewById(R.id.campaign_image_iv);
        TextView title = campaignView.findViewById(R.id.campaign_title_tv);
        TextView content = campaignView.findViewById(R.id.campaign_content_tv);
        EbkButton knowMoreButton = campaignView.findViewById(R.id.know_more_button);
        EbkButton ctaButton = campaignView.findViewById(R.id.cta_button);
        LinearLayout buttonContainer = campaignView.findViewById(R.id.campaign_button_container);

        // A null or empty image URL skips loading and leaves the ImageView as the layout defines
        // it.
        if (!TextUtils.isEmpty(campaignObject.getImageUrl())) {
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(campaignObject.getImageUrl(),
                    picture,
                    R.drawable.placeholder_campaign_banner_carousel,
                    R.drawable.placeholder_campaign_banner_carousel));
        }
        setStringInView(title, campaignObject.getTitle());
        setStringInView(content, campaignObject.getDescription());

        // The call-to-action button needs both an action and a label; if either is missing the
        // button is hidden.
        if (!TextUtils.isEmpty(campaignObject.getCtaAction())
                && !TextUtils.isEmpty(campaignObject.getCtaText())) {
            setButtonText(ctaButton, campaignObject.getCtaText());
            setOpenUrlClickListener(fragment.getActivity(), ctaButton, campaignObject.getCtaAction(), ClickType.Cta);
        } else {
            ctaButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(campaignObject.getKnowMoreUrl())) {
            setOpenUrlClickListener(fragment.getActivity(), knowMoreButton, campaignObject.getKnowMoreUrl(), ClickType.KnowMore);
        } else {
            knowMoreButton.setVisibility(View.GONE);
        }

        // This check runs only after both buttons are settled, so the container is hidden only
        // when neither button is left visible. A campaign with only a know-more URL keeps the
        // container, showing that one button.
        if (knowMoreButton.getVisibility() != View.VISIBLE && ctaButton.getVisibility() != View.VISIBLE) {
            buttonContainer.setVisibility(View.GONE);
        }
    }
}
