/*
 * Binds each CampaignObject in a list to a card row in a RecyclerView: an image sized from the
 * screen width, an optional title and description, and up to two buttons. The screen width is read
 * each time a holder is created and reused when binding, so binding depends on onCreateViewHolder
 * having run first, which RecyclerView does. Each button opens its campaign link through the
 * hosting LoginActivity when the text is a web address. It then reports the click, with the
 * campaign's position and content keys, to the listener the fragment supplied.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.forYou;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.objects.CampaignObject;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.List;

public class ForYouListViewAdapter extends RecyclerView.Adapter<ForYouListViewAdapter.ViewHolder> {

    /**
     * Hosting activity, used both to read display metrics and to start the browser intent.
     */
    private LoginActivity baseActivity;
    /**
     * Width of the default display in pixels, refreshed on every holder creation; it stays 0 until
     * the first onCreateViewHolder.
     */
    private int screenWidth;
    /**
     * Backing list, held by reference; it may be null, which getItemCount treats as empty.
     */
    private List<CampaignObject> campaignsList;
    /**
     * Receives the apply and know-more click reports on every click, whether or not a browser was
     * opened.
     */
    private ForYouListFragment.ListCampaignEventListener listCampaignEventListener;

    public ForYouListViewAdapter(LoginActivity context, List<CampaignObject> campaignsList, ForYouListFragment.ListCampaignEventListener listCampaignEventListener) {
        this.baseActivity = context;
        this.campaignsList = campaignsList;
        this.listCampaignEventListener = listCampaignEventListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_for_you_products_list, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The title, description and buttons are shown again when the item has their content, so a
        // recycled holder that once showed an empty item does not keep them gone.
        final CampaignObject campaignObject = campaignsList.get(position);

        if (!TextUtils.isEmpty(campaignObject.getTitle())) {
            holder.forYouTitleTv.setText(campaignObject.getTitle());
            holder.forYouTitleTv.setVisibility(View.VISIBLE);
        } else {
            holder.forYouTitleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(campaignObject.getDescription())) {
            holder.forYouDescriptionTv.setText(campaignObject.getDescription());
            holder.forYouDescriptionTv.setVisibility(View.VISIBLE);
        } else {
            holder.forYouDescriptionTv.setVisibility(View.GONE);
        }

        // Thumbnail height is two thirds of the screen width in integer math, e.g. a 1080 px wide
        // screen gives 1080 * 2 / 3 = 720 px. requestLayout is needed because only the existing
        // params object was changed.
        holder.forYouThumbnailIv.getLayoutParams().height = screenWidth * 2 / 3;
        holder.forYouThumbnailIv.requestLayout();

        // Loads the campaign image into the thumbnail, passing the same placeholder drawable for
        // both of EbkGlideData's drawable arguments.
        EbkGlideHelper.loadImageFromUrl(new EbkGlideData(campaignObject.getImageUrl(), holder.forYouThumbnailIv, R.drawable.placeholder_campaign_foryou_full, R.drawable.placeholder_campaign_foryou_full));

        // The apply button needs both a label and an action, and is hidden if either is empty. Its
        // listener is set again on each bind so that a recycled button acts for its current
        // campaign.
        if (!TextUtils.isEmpty(campaignObject.getCtaText()) && !TextUtils.isEmpty(campaignObject.getCtaAction())) {
            holder.forYouApplyNowButton.setText(campaignObject.getCtaText());
            holder.forYouApplyNowButton.setVisibility(View.VISIBLE);
            holder.forYouApplyNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String applyNowUrl = campaignObject.getCtaAction();
                    Uri uri = Uri.parse(applyNowUrl);
                    if (!(applyNowUrl.startsWith("http://") || applyNowUrl.startsWith("https://"))) {
                        uri = Uri.parse("http://" + applyNowUrl);
                    }
                    // The WEB_URL check runs on the raw action text, not on the prefixed Uri. When
                    // it fails no activity starts, but the listener below still gets the click.
                    if (Patterns.WEB_URL.matcher(applyNowUrl).matches()) {
                        baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    listCampaignEventListener.onCtaClick(campaignObject.getPositionKey(), campaignObject.getContentKey());

                }
            });
        } else {
            holder.forYouApplyNowButton.setVisibility(View.GONE);
        }

        // The know-more button follows the same steps as the apply button, but it needs only the
        // URL and keeps the label from its layout.
        if (!TextUtils.isEmpty(campaignObject.getKnowMoreUrl())) {
            holder.forYouKnowMoreButton.setVisibility(View.VISIBLE);
            holder.forYouKnowMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String knowMoreUrl = campaignObject.getKnowMoreUrl();
                    Uri uri = Uri.parse(knowMoreUrl);
                    if (!(knowMoreUrl.startsWith("http://") || knowMoreUrl.startsWith("https://"))) {
                        uri = Uri.parse("http://" + knowMoreUrl);
                    }
                    if (Patterns.WEB_URL.matcher(knowMoreUrl).matches()) {
                        baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    listCampaignEventListener.onKnowMoreClick(campaignObject.getPositionKey(), campaignObject.getContentKey());
                }
            });
        } else {
            holder.forYouKnowMoreButton.setVisibility(View.GONE);
        }

        // The last row hides its divider as INVISIBLE, which keeps its space so that row heights
        // match. Every other row shows the divider again, which undoes this after recycling.
        if (position == campaignsList.size() - 1) {
            holder.forYouDividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.forYouDividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id is not tied to a campaign and shifts when the list
        // changes.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called against it.
        return campaignsList == null ? 0 : campaignsList.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView forYouThumbnailIv;
        TextView forYouTitleTv;
        TextView forYouDescriptionTv;
        Button forYouApplyNowButton;
        Button forYouKnowMoreButton;
        View forYouDividerView;

        public ViewHolder(View itemView) {
            super(itemView);

            forYouThumbnailIv = (ImageView) itemView.findViewById(R.id.for_you_thumbnail_iv);
            forYouTitleTv = itemView.findViewById(R.id.for_you_title_tv);
            forYouDescriptionTv = itemView.findViewById(R.id.for_you_description_tv);
            forYouApplyNowButton = itemView.findViewById(R.id.for_you_apply_now_button);
            forYouKnowMoreButton = itemView.findViewById(R.id.for_you_know_more_button);
            forYouDividerView = itemView.findViewById(R.id.divider_view);
        }
    }
}
