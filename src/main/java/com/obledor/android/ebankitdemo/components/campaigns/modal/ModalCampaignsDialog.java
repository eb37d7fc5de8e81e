/*
 * Full-screen dialog that presents one campaign as an image, a video, or an image with text and
 * buttons, and follows the campaign's links when tapped. newInstance hands it the parsed
 * CampaignObject, media type and tap listener; onCreateView inflates the layout, and setupUI
 * chooses the setup for the type. For video, the ExoPlayer instance is built in onStart or
 * onResume and released in onStop, and playbackPosition carries the position between them. Taps
 * report to the CampaignEventListener first and then go through goToUrl, which opens a browser for
 * web URLs or navigates inside the app for in-app links.
 */
package com.obledor.android.ebankitdemo.components.campaigns.modal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignEventListener;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignMediaType;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.objects.CampaignObject;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public class ModalCampaignsDialog extends DialogFragment {

    /**
     * Tag under which the manager fragment adds the dialog.
     */
    public static String TAG = "ModalCampaignsDialog";

    /**
     * Holds the title, description and buttons; it is hidden for image campaigns.
     */
    private LinearLayout campaignInfoLayout;

    private ImageView backgroundImageView;

    private PlayerView backgroundVideoPlayerView;
    private SimpleExoPlayer simpleExoPlayer;

    /**
     * Milliseconds saved by releasePlayer and restored by initializePlayer, so video resumes where
     * it stopped after the dialog was in the background.
     */
    private long playbackPosition = 0;

    private TextView titleTv;
    private TextView descriptionTv;
    private EbkButton ctaButton;
    private EbkButton knowMoreButton;

    private CampaignObject campaignObject;
    private CampaignMediaType campaignType;
    private CampaignEventListener campaignEventListener;
    /**
     * Receives onDismiss; it is set through setDismissAction.
     */
    private CampaignActions campaignActions;

    /**
     * Arguments are held in fields, not in a Bundle, so after the process is recreated
     * campaignObject and campaignType are null, and onCreateView closes the dialog.
     */
    public static ModalCampaignsDialog newInstance(CampaignObject campaignObject, CampaignMediaType campaignType, CampaignEventListener campaignEventListener) {
        ModalCampaignsDialog modalCampaignsDialog = new ModalCampaignsDialog();

        modalCampaignsDialog.campaignEventListener = campaignEventListener;
        modalCampaignsDialog.campaignObject = campaignObject;
        modalCampaignsDialog.campaignType = campaignType;

        return modalCampaignsDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog has no campaign to show: it closes.
        if (campaignType == null) {
            dismiss();
            return null;
        }

        // requestFeature only takes effect before the dialog's content is set, so the request is
        // made here before the view is returned.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        RelativeLayout dialogLayout = (RelativeLayout) inflater.inflate(R.layout.dialog_modal_campaigns, container, false);

        LinearLayout closeLayout = dialogLayout.findViewById(R.id.modal_close_ll);

        backgroundImageView = dialogLayout.findViewById(R.id.modal_background_iv);
        backgroundVideoPlayerView = dialogLayout.findViewById(R.id.modal_background_video_view);

        campaignInfoLayout = dialogLayout.findViewById(R.id.custom_info_layout);

        titleTv = dialogLayout.findViewById(R.id.modal_title_tv);
        descriptionTv = dialogLayout.findViewById(R.id.modal_description_tv);
        ctaButton = dialogLayout.findViewById(R.id.modal_cta_button);
        knowMoreButton = dialogLayout.findViewById(R.id.modal_know_more_button);

        // The close area dismisses the dialog, which triggers onDismiss and the CampaignActions
        // callback.
        closeLayout.setOnClickListener(view -> ModalCampaignsDialog.this.dismiss());

        setupUI();

        return dialogLayout;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Restart the session timer on every touch
                if (ev.getAction() == MotionEvent.ACTION_DOWN
                        && MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
                    // Only ACTION_DOWN is checked, so one gesture restarts the timer once rather
                    // than on every move event; the event is still dispatched normally afterwards.
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };

        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The back key may close the dialog.
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            // The window fills the screen with a transparent, undimmed background, so only the
            // layout's own content is visible.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0.0f);

            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.y = 1;
            window.setAttributes(windowParams);
        }

        // Video starts here and in onResume; onResume builds a player only when none exists, so
        // each start creates one player.
        if (campaignType == CampaignMediaType.VIDEO) {
            hideSystemUi();
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (campaignType == CampaignMediaType.VIDEO) {
            hideSystemUi();
            // Prevents a second player when onStart has just created one.
            if (simpleExoPlayer == null) {
                initializePlayer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing on stop frees the player while the dialog is hidden and saves the position for
        // the next start.
        if (campaignType == CampaignMediaType.VIDEO) {
            releasePlayer();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on any dismissal, whether from the close area, the back key or an in-app link.
        super.onDismiss(dialog);
        if (campaignActions != null) {
            campaignActions.onDismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

        // Onactivitycreated is necessary to animate from the bottom to top
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // super.show can throw, for example IllegalStateException after the host has saved its
            // state; the exception is logged and the dialog is not shown.
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtils.v(TAG, e.toString());
        }
    }

    public ModalCampaignsDialog setDismissAction(CampaignActions campaignActions) {
        this.campaignActions = campaignActions;
        return this;
    }

    private void setupUI() {
        // campaignType is non-null here, because onCreateView returns early otherwise.
        switch (campaignType) {
            case VIDEO: setupVideoCampaign();
                break;
            case CUSTOM_MEDIA: setupCustomCampaign();
                break;
            case IMAGE: setupImageCampaign();
                break;
            default:
                break;
        }
    }

    /**
     * The video setup loads no background image; the player is attached later, in onStart.
     */
    private void setupVideoCampaign() {
        backgroundImageView.setVisibility(View.GONE);
        backgroundVideoPlayerView.setVisibility(View.VISIBLE);
        backgroundVideoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setupInfoLayoutContents();
    }

    private void setupCustomCampaign() {
        backgroundImageView.setVisibility(View.VISIBLE);
        backgroundVideoPlayerView.setVisibility(View.GONE);

        campaignInfoLayout.setVisibility(View.VISIBLE);

        // Custom media shows the image background with the info layout already visible.
        setBackgroundImage(campaignObject.getImageUrl());

        setupInfoLayoutContents();
    }

    private void setupImageCampaign() {
        backgroundImageView.setVisibility(View.VISIBLE);
        backgroundVideoPlayerView.setVisibility(View.GONE);

        // Image campaigns show no text. The whole image becomes the tap target, but only when a
        // know-more URL exists.
        campaignInfoLayout.setVisibility(View.GONE);

        setBackgroundImage(campaignObject.getImageUrl());

        if (campaignObject.getKnowMoreUrl() != null) {
            backgroundImageView.setOnClickListener(v -> {
                if (campaignEventListener != null) {
                    campaignEventListener.onBannerClick();
                }
                goToUrl(campaignObject.getKnowMoreUrl());
            });
        }
    }

    private void setBackgroundImage(String url) {
        // Skips loading when the fragment is not attached to a context.
        if (getContext() != null) {
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(
                    url,
                    backgroundImageView,
                    R.drawable.placeholder_campaign_banner_carousel,
                    R.drawable.placeholder_campaign_banner_carousel));
        }
    }

    private void setupInfoLayoutContents() {
        // The layout is shown if at least one element has content, and each null element is hidden
        // on its own. Example: with only a description set, the layout is visible and the title,
        // CTA and know-more are hidden.
        boolean showLayout = false;

        if (campaignObject.getTitle() != null) {
            titleTv.setText(campaignObject.getTitle());
            showLayout = true;
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (campaignObject.getDescription() != null) {
            descriptionTv.setText(campaignObject.getDescription());
            showLayout = true;
        } else {
            descriptionTv.setVisibility(View.GONE);
        }

        if (campaignObject.getCtaText() != null) {
            ctaButton.setText(campaignObject.getCtaText());
            showLayout = true;
        } else {
            ctaButton.setVisibility(View.GONE);
        }

        if (campaignObject.getCtaAction() != null) {
            ctaButton.setOnClickListener(v -> {
                if (campaignEventListener != null) {
                    campaignEventListener.onCtaClick();
                }
                goToUrl(campaignObject.getCtaAction());
            });
        }

        // The know-more link counts toward showing the layout only when its URL is set.
        if (campaignObject.getKnowMoreUrl() != null) {
            knowMoreButton.setOnClickListener(v -> {
                if (campaignEventListener != null) {
                    campaignEventListener.onKnowMoreClick();
                }
                goToUrl(campaignObject.getKnowMoreUrl());
            });
            showLayout = true;
        } else {
            knowMoreButton.setVisibility(View.GONE);
        }

        // Video campaigns depend on this step to reveal the layout; for custom media the layout is
        // already visible.
        if (showLayout) {
            campaignInfoLayout.setVisibility(View.VISIBLE);
        }
    }


    private void goToUrl(String url) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            Uri uri = Uri.parse(url);

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                uri = Uri.parse("http://" + url);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getActivity().startActivity(intent);
        } else if (url != null && url.contains("obledorApp")) {
            String[] tempUrlArray = url.split("AndroidMenuUrl");
            if (tempUrlArray.length > 1) {
                tempUrlArray = tempUrlArray[1].split("&");
                String keyName = tempUrlArray[0].replace("=", "");

                // An unknown key is ignored and the dialog stays open.
                if (ApplicationPageTag.isUnknown(keyName)) {
                    return;
                }

                // On the login screen, the page is stored as the internal link target and the
                // login view is shown; the dialog closes whether or not the page exists.
                if (MobileApplicationClass.getInstance().getTopActivity() instanceof LoginActivity) {
                    LoginActivity loginActivity = (LoginActivity) MobileApplicationClass.getInstance().getTopActivity();
                    ApplicationPageTag applicationPageTag = ApplicationPageTag.fromString(keyName);
                    if (ApplicationPageManager.existApplicationPage(applicationPageTag)) {
                        loginActivity.setInternalLinkPage(applicationPageTag);
                        loginActivity.setCurrentLoginScreenType(LoginActivity.LoginScreenType.LOGIN);
                        loginActivity.updateUIByScreenType();
                    }
                    dismiss();
                } else {
                    // On any other screen, the top activity navigates directly to the page and the
                    // dialog stays open.
                    BaseActivity activity = (BaseActivity) MobileApplicationClass.getInstance().getTopActivity();
                    ApplicationPageTag applicationPageTag = ApplicationPageTag.fromString(keyName);
                    if (ApplicationPageManager.existApplicationPage(applicationPageTag)) {
                        activity.goToFragment(applicationPageTag);
                    }
                }
            }
        }
    }

    private void initializePlayer() {
        // Without a video URL or an activity, the dialog falls back to showing the image.
        if (campaignObject.getVideoUrl() != null && getActivity() != null) {
            simpleExoPlayer = new SimpleExoPlayer.Builder(getActivity()).build();
            backgroundVideoPlayerView.setPlayer(simpleExoPlayer);

            simpleExoPlayer.setPlayWhenReady(true);
            // seekTo comes before setMediaSource, and resetPosition is false, so the saved
            // position survives when the source is set.
            simpleExoPlayer.seekTo(playbackPosition);
            // The video loops continuously.
            simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

            MediaSource mediaItem = buildMediaSource(Uri.parse(campaignObject.getVideoUrl()));
            simpleExoPlayer.setMediaSource(mediaItem, false);
            simpleExoPlayer.prepare();
        } else {
            backgroundImageView.setVisibility(View.VISIBLE);
            backgroundVideoPlayerView.setVisibility(View.GONE);
            setBackgroundImage(campaignObject.getImageUrl());
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(uri)
                .build();

        // Builds a progressive, single-file source that reads its data through
        // HttpsDataSourceFactory.
        return new ProgressiveMediaSource.Factory(
                new HttpsDataSourceFactory("exoplayer-codelab"))
                .createMediaSource(mediaItem);
    }

    private void hideSystemUi() {
        // Hides the navigation bar and dims the status bar. With immersive sticky, the bars
        // reappear briefly on a swipe and hide again, while the layout stays stable.
        backgroundVideoPlayerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    private void releasePlayer() {
        if (simpleExoPlayer != null) {
            // The position is read before release, and null marks that onStart or onResume must
            // build a new player.
            playbackPosition = simpleExoPlayer.getContentPosition();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }
}
