/*
 * Supplies the pages of a campaign carousel: the base pager adapter asks for a page view through
 * inflateView and fills it through bindView for each item. Each page loads the campaign image with
 * a placeholder, shows or hides its title and description, and wires optional CTA and know-more
 * buttons. Each button reports the click to the shared CampaignEventListener and then opens a web
 * address or moves to an in-app page. The button row is hidden when neither button is shown.
 */
package com.obledor.android.ebankitdemo.components.campaigns.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.InfiniteAutoScrollPagerAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignEventListener;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.objects.CampaignObject;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.List;

public class CarouselCampaignPagerAdapter extends InfiniteAutoScrollPagerAdapter<CampaignObject> {

    /**
     * Receives the CTA and know-more click events before any navigation happens.
     */
    private CampaignEventListener campaignEventListener;

    public CarouselCampaignPagerAdapter(Context context, List<CampaignObject> itemList, boolean shouldLoop, CampaignEventListener campaignEventListener) {
        super(context, itemList, shouldLoop);
        this.campaignEventListener = campaignEventListener;
    }

    /**
     * Every page uses the same item layout, so position and realPosition are not needed here.
     */
    @Override
    protected View inflateView(int position, ViewGroup container, int realPosition) {
        return LayoutInflater.from(context).inflate(R.layout.top_banner_caroussel_campaign_item, container, false);
    }

    @Override
    protected void bindView(View view, int position, int realPosition) {
        // Indexes the list with position, not realPosition, so the position the base adapter
        // passes must already be a valid index into itemList.
        CampaignObject campaignObject = itemList.get(position);
        ImageView campaignImage = view.findViewById(R.id.campaign_image_iv);
        TextView title = view.findViewById(R.id.campaign_title_tv);
        TextView content = view.findViewById(R.id.campaign_content_tv);
        Button knowMoreBtn = view.findViewById(R.id.know_more_button);
        Button ctaBtn = view.findViewById(R.id.cta_button);
        LinearLayout actionButtonContainer = view.findViewById(R.id.campaign_button_container);

        // The same drawable is passed for both placeholder arguments.
        EbkGlideHelper.loadImageFromUrl(new EbkGlideData(campaignObject.getImageUrl(), campaignImage,
                R.drawable.placeholder_campaign_banner_carousel, R.drawable.placeholder_campaign_banner_carousel));

        // Only null hides the title; an empty string leaves an empty but visible text view, and
        // the description follows the same rule.
        if (campaignObject.getTitle() != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(campaignObject.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }

        if (campaignObject.getDescription() != null) {
            content.setVisibility(View.VISIBLE);
            content.setText(campaignObject.getDescription());
        } else {
            content.setVisibility(View.GONE);
        }

        // The CTA needs both an action and a label; if either is missing the button is hidden.
        if (!TextUtils.isEmpty(campaignObject.getCtaAction()) && !TextUtils.isEmpty(campaignObject.getCtaText())) {
            ctaBtn.setText(campaignObject.getCtaText());
            ctaBtn.setVisibility(View.VISIBLE);
            // The CTA event is reported before the url is checked, so a click is counted even when
            // the action leads nowhere.
            ctaBtn.setOnClickListener(view12 -> {
                campaignEventListener.onCtaClick();
                String url = campaignObject.getCtaAction();
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    //regex url matches
                    Uri uri = Uri.parse(url);
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        uri = Uri.parse("http://" + url);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    context.startActivity(intent);
                } else if (url != null && url.contains("obledorApp")) {
                    //campaign redirect url
                    String[] urlParts = url.split("AndroidMenuUrl");
                    // For obledorApp?AndroidMenuUrl=Payments the part after the marker is
                    // =Payments; with no & the split keeps it whole, and removing = leaves
                    // Payments. A url ending with the marker splits into a single part and does
                    // nothing.
                    if (urlParts.length > 1) {
                        String urlPage = urlParts[1].split("&")[0].replace("=", "");
                        if (ApplicationPageTag.isUnknown(urlPage)) {
                            return;
                        }

                        // The top activity is always cast to BaseActivity here; unlike
                        // CampaignViewAdapter, there is no separate handling for the login screen.
                        BaseActivity baseActivity = (BaseActivity) MobileApplicationClass.getInstance().getTopActivity();
                        ApplicationPageTag pageTag = ApplicationPageTag.fromString(urlPage);
                        if (baseActivity.getApplicationPageManager().existApplicationPage(pageTag)) {
                            baseActivity.goToFragment(pageTag);
                        }
                    }
                }
            });
        } else {
            ctaBtn.setVisibility(View.GONE);
        }

        // Know-more needs only a url; the button keeps the label from its layout.
        if (!TextUtils.isEmpty(campaignObject.getKnowMoreUrl())) {
            knowMoreBtn.setVisibility(View.VISIBLE);
            // Follows the same steps as the CTA handler, reporting onKnowMoreClick first.
            knowMoreBtn.setOnClickListener((v) -> {
                campaignEventListener.onKnowMoreClick();
                String url = campaignObject.getKnowMoreUrl();
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    //regex url matches
                    Uri uri = Uri.parse(url);
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        uri = Uri.parse("http://" + url);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    context.startActivity(intent);
                } else if (url != null && url.contains("obledorApp")) {
                    //campaign redirect url
                    String[] urlParts = url.split("AndroidMenuUrl");
                    if (urlParts.length > 1) {
                        String urlPage = urlParts[1].split("&")[0].replace("=", "");
                        if (ApplicationPageTag.isUnknown(urlPage)) {
                            return;
                        }

                        BaseActivity baseActivity = (BaseActivity) MobileApplicationClass.getInstance().getTopActivity();
                        ApplicationPageTag pageTag = ApplicationPageTag.fromString(urlPage);
                        if (baseActivity.getApplicationPageManager().existApplicationPage(pageTag)) {
                            baseActivity.goToFragment(pageTag);
                        }
                    }
                }
            });
        } else {
            knowMoreBtn.setVisibility(View.GONE);
        }

        // Runs after both buttons are decided and relies on each branch above having set its
        // button's visibility.
        if (knowMoreBtn.getVisibility() == View.VISIBLE || ctaBtn.getVisibility() == View.VISIBLE) {
            actionButtonContainer.setVisibility(View.VISIBLE);
        } else {
            actionButtonContainer.setVisibility(View.GONE);
        }
    }
}
