/*
 * Builds the pre-login campaign view from a media type: a text card, a custom media card with a
 * picture, or a carousel. createCampaignView stores the event listener first and then calls one
 * setup method. TEXT and CUSTOM_MEDIA read only the first campaign object and make the whole
 * inflated view clickable toward its know-more URL. The carousel connects a pager adapter and a
 * dot indicator to an auto-scrolling pager.
 */
package com.obledor.android.ebankitdemo.components.campaigns.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignEventListener;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignMediaType;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignViewAdapter;
import com.obledor.android.ebankitdemo.components.campaigns.banner.preLogin.PreLoginBottomCarouselCampaignViewPagerAdapter;
import com.obledor.android.ebankitdemo.components.campaigns.banner.preLogin.PreLoginBottomCarouselCampaignViewPagerIndicatorView;
import com.obledor.android.ebankitdemo.objects.CampaignObject;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.List;

public class PreLoginCampaignViewAdapter extends CampaignViewAdapter {

    private static final int SLIDE_ROTATION_INTERVAL = 10000;

    @Override
    public void createCampaignView(CampaignMediaType campaignMediaType,
                                   Fragment fragment,
                                   ViewGroup campaignViewContainer,
                                   List<CampaignObject> campaignObjectList,
                                   CampaignEventListener eventListener) {
        // If the fragment is not attached, nothing is inflated and the listener field is not
        // updated.
        if (!fragment.isAdded()) {
            return;
        }
        this.campaignEventListener = eventListener;
        // Types not listed here, such as IMAGE, build nothing. TEXT and CUSTOM_MEDIA call get(0),
        // so they need a non-empty list.
        switch (campaignMediaType) {
            case TEXT:
                setupTextUI(campaignObjectList.get(0), fragment, campaignViewContainer);
                break;
            case CUSTOM_MEDIA:
                setupCustomMediaUI(campaignObjectList.get(0), fragment, campaignViewContainer);
                break;
            case CAROUSEL:
                setupCarouselUI(campaignObjectList, fragment, campaignViewContainer);
                break;
        }
    }

    private void setupCustomMediaUI(CampaignObject campaignObject,
                                    Fragment fragment,
                                    ViewGroup campaignViewContainer) {
        View campaignView = inflateLayout(campaignViewContainer, fragment.getLayoutInflater(), R.layout.prelogin_custom_media_campaign_layout);

        ImageView imageView = campaignView.findViewById(R.id.custom_campaign_picture_iv);
        TextView title = campaignView.findViewById(R.id.custom_campaign_title_tv);
        TextView description = campaignView.findViewById(R.id.custom_campaign_description_tv);

        setStringInView(title, campaignObject.getTitle());
        setStringInView(description, campaignObject.getDescription());
        EbkGlideHelper.loadImageFromUrl(new EbkGlideData(campaignObject.getImageUrl(), imageView, R.drawable.placeholder_campaign_banner_custom, R.drawable.placeholder_campaign_banner_custom));

        // The click target is the whole inflated card rather than a button, and the click is
        // reported as a banner click.
        setOpenUrlClickListener(fragment.getActivity(), campaignView, campaignObject.getKnowMoreUrl(), ClickType.Banner);
    }

    private void setupTextUI(CampaignObject campaignObject, Fragment fragment, ViewGroup campaignViewContainer) {
        View campaignView = inflateLayout(campaignViewContainer, fragment.getLayoutInflater(), R.layout.prelogin_text_campaign_layout);

        TextView title = campaignView.findViewById(R.id.text_campaign_title_tv);
        TextView description = campaignView.findViewById(R.id.text_campaign_description_tv);
        setStringInView(title, campaignObject.getTitle());
        setStringInView(description, campaignObject.getDescription());
        setOpenUrlClickListener(fragment.getActivity(), campaignView, campaignObject.getKnowMoreUrl(), ClickType.Banner);
    }

    private void setupCarouselUI(List<CampaignObject> campaignObject, Fragment fragment, ViewGroup campaignViewContainer) {
        View campaignView = inflateLayout(campaignViewContainer, fragment.getLayoutInflater(), R.layout.prelogin_carousel_campaign_layout);

        // The host activity must be a BaseActivity, or this cast throws ClassCastException. The
        // adapter gets the listener stored in createCampaignView.
        PreLoginBottomCarouselCampaignViewPagerAdapter mPagerAdapter = new PreLoginBottomCarouselCampaignViewPagerAdapter((BaseActivity) fragment.getActivity(), campaignEventListener, campaignObject);

        AutoScrollViewPager viewPager = campaignView.findViewById(R.id.pagerView);
        viewPager.setAdapter(mPagerAdapter);
        PreLoginBottomCarouselCampaignViewPagerIndicatorView indicatorView = campaignView.findViewById(R.id.indicatorView);
        // The indicator reads this flag only while it builds its dots inside setViewPager, so the
        // flag has to be set before that call. setViewPager also reads the pager's adapter, which
        // is why setAdapter runs first.
        indicatorView.setShouldShowFirst(true);
        indicatorView.setViewPager(viewPager);

        // setInterval sets the delay between automatic slides, and startAutoScroll begins the
        // rotation, using the same value as its starting delay.
        viewPager.setInterval(SLIDE_ROTATION_INTERVAL);
        viewPager.startAutoScroll(SLIDE_ROTATION_INTERVAL);
    }
}
