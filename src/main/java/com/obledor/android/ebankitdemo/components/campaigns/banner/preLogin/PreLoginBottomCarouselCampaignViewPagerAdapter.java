/*
 * Supplies the pages of the pre-login campaign carousel. Each page is inflated from the campaign
 * object at its position and shows a round picture, a title and a description, and the inflated
 * view also serves as the page key. Pages with a know-more URL become clickable. A click first
 * reports onBannerClick, then either opens a web URL in an external viewer or, for links
 * containing the app marker, extracts a page tag and hands it to the login screen when that screen
 * is the top activity.
 */
package com.obledor.android.ebankitdemo.components.campaigns.banner.preLogin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignEventListener;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.CampaignObject;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PreLoginBottomCarouselCampaignViewPagerAdapter extends PagerAdapter {

    private LayoutInflater mInflater;
    /**
     * Campaigns in page order. The list reference is kept as passed, so getCount always follows
     * its current size.
     */
    private List<CampaignObject> mData;
    /**
     * Activity used to start the external viewer when a web link is clicked.
     */
    private BaseActivity baseActivity;
    private CampaignEventListener campaignEventListener;

    public PreLoginBottomCarouselCampaignViewPagerAdapter(BaseActivity context,
                                                          CampaignEventListener listener,
                                                          List<CampaignObject> campaignObjectList) {
        mInflater = LayoutInflater.from(context);
        this.mData = campaignObjectList;
        this.baseActivity = context;
        this.campaignEventListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so comparing by identity
        // matches a view to its key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final CampaignObject campaignObject = mData.get(position);
        // Inflated without a parent and added to the container only at the end of this method.
        View view = mInflater.inflate(R.layout.item_pre_login_carousel_campaign, null, false);

        CircleImageView picture = view.findViewById(R.id.campaign_picture_iv);
        TextView title = view.findViewById(R.id.campaign_title_tv);
        TextView description = view.findViewById(R.id.campaign_description_tv);

        // A null or empty text hides its view instead of leaving a blank line.
        if (!TextUtils.isEmpty(campaignObject.getTitle())) {
            title.setText(campaignObject.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(campaignObject.getDescription())) {
            description.setText(campaignObject.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

        EbkGlideHelper.loadImageFromUrl(new EbkGlideData(campaignObject.getImageUrl(), picture, R.drawable.placeholder_campaign_banner_custom, R.drawable.placeholder_campaign_banner_custom));

        // A null know-more URL leaves the page with no click listener. An empty one still gets a
        // listener that reports the banner click, but it matches neither branch below and opens
        // nothing.
        if (campaignObject.getKnowMoreUrl() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    campaignEventListener.onBannerClick();

                    String url = campaignObject.getKnowMoreUrl();
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        Uri uri = Uri.parse(url);
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            uri = Uri.parse("http://" + url);
                        }
                        baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    } else if (url != null && url.contains("obledorApp")) {

                        // Takes the page tag from the text after the marker. For
                        // "obledorApp?AndroidMenuUrl=Cards&x=1" the split gives "obledorApp?" and
                        // "=Cards&x=1", the part before the first & is "=Cards", and removing "="
                        // leaves "Cards". Without the marker the array has one element and the
                        // click does nothing further.
                        String[] splitIntoPageTag = url.split("AndroidMenuUrl");
                        if (splitIntoPageTag.length > 1) {

                            String pageTag = splitIntoPageTag[1].split("&")[0].replace("=", "");

                            // Only the login screen can take the internal link: it records the
                            // target page, switches to the LOGIN screen type and refreshes its UI.
                            // On any other top activity the link is ignored.
                            if (MobileApplicationClass.getInstance().getTopActivity() instanceof LoginActivity) {
                                ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity()).setInternalLinkPage(ApplicationPageTag.fromString(pageTag));
                                ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity()).setCurrentLoginScreenType(LoginActivity.LoginScreenType.LOGIN);
                                ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity()).updateUIByScreenType();
                            }
                        }
                    }
                }
            });
        }

        // The view has to be attached here because destroyItem later removes it from the same
        // container.
        container.addView(view);
        return view;
    }

    /**
     * The container is cast to ViewPager, so this adapter works only when its container is a
     * ViewPager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
