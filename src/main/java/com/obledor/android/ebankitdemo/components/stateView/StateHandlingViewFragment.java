/*
 * A fragment that renders one StateViewInfo, passed in its arguments, as an icon or animation, a
 * title, an optional description and an optional button. newInstance stores the descriptor in the
 * argument Bundle. onCreateView inflates the layout and looks up every view, then setupScreen
 * reads the descriptor back and hands work to setupIcon, setMarginTopOnText and setupListeners. If
 * the fragment is created without newInstance, there are no arguments, and the inflated layout is
 * shown unchanged.
 */
package com.obledor.android.ebankitdemo.components.stateView;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class StateHandlingViewFragment extends BaseFragment {
    private static final String STATE_HANDLING_INFO = "stateHandlingInfoObj";

    private ImageView iconView;
    private LottieAnimationView lottieAnimationView;
    private TextView titleTV;
    private TextView messagesTitleTV;
    private TextView descriptionTv;
    private EbkButton button;
    private View rootView;
    private View iconAreaLL, textAreaLL;

    /**
     * The descriptor goes into the Bundle as a Serializable. Everything it holds, including
     * IconInfo and the StateClickListener, must therefore be serializable.
     */
    public static StateHandlingViewFragment newInstance(StateViewInfo stateViewInfo) {
        Bundle args = new Bundle();
        args.putSerializable(STATE_HANDLING_INFO, stateViewInfo);

        StateHandlingViewFragment fragment = new StateHandlingViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_state_handling_view, container, false);

        iconView = rootView.findViewById(R.id.viewIcon);
        lottieAnimationView = rootView.findViewById(R.id.lottieAnimationView);
        titleTV = rootView.findViewById(R.id.viewTitle);
        messagesTitleTV = rootView.findViewById(R.id.viewTitleToMessages);
        descriptionTv = rootView.findViewById(R.id.viewDescription);
        button = rootView.findViewById(R.id.viewButton);
        iconAreaLL = rootView.findViewById(R.id.icon_container_ll);
        textAreaLL = rootView.findViewById(R.id.text_container_ll);

        // Must come after all the findViewById calls, because setupScreen and its helpers write
        // straight to these fields.
        setupScreen();

        return rootView;
    }

    private void setupScreen() {
        StateViewInfo stateViewInfo = null;

        if (getArguments() != null) {
            stateViewInfo = (StateViewInfo) getArguments().getSerializable(STATE_HANDLING_INFO);
        }

        if (stateViewInfo != null) {
            setupIcon(stateViewInfo.getIcon());

            // Matches on text: any state whose title equals the no-messages string, as produced by
            // getMessagesEmptyState, is shown in the separate messagesTitleTV while titleTV is
            // hidden.
            if (getString(R.string.emptyStates_noMessagesTitle).equals(stateViewInfo.getTitle())) {
                Float mFontScale = AccessibilityUtils.getFontScale(getContext());
                Float mDensity = AccessibilityUtils.getDensity(getContext());
                // Page-margin spacing is added only when the font scale or screen density is above
                // the defaults. Otherwise the layout's own margins for that view stay as they are.
                if ((mFontScale > AccessibilityUtils.FONT_SCALE_DEFAULT)
                        || (mDensity > AccessibilityUtils.DENSITY_DEFAULT)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messagesTitleTV.getLayoutParams();
                    int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.pageMargin);
                    params.setMarginStart(horizontalMargin);
                    params.setMarginEnd(horizontalMargin);
                    params.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.pageMargin));
                    messagesTitleTV.setLayoutParams(params);
                }
                titleTV.setVisibility(View.GONE);
                messagesTitleTV.setText(stateViewInfo.getTitle());
                messagesTitleTV.setVisibility(View.VISIBLE);

            } else titleTV.setText(stateViewInfo.getTitle());

            // TextUtils.isEmpty treats both null and "" as empty, so states built without a
            // description hide the view entirely.
            if (!TextUtils.isEmpty(stateViewInfo.getDescription())) {
                descriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setText(stateViewInfo.getDescription());
            } else {
                descriptionTv.setVisibility(View.GONE);
            }

            // setTextAppearance changes only the style, so calling it after setText keeps the text
            // already assigned.
            if (stateViewInfo.isToShowBiggerText()) {
                TextViewCompat.setTextAppearance(titleTV, R.style.HandlingStateTitleBig);
                TextViewCompat.setTextAppearance(descriptionTv, R.style.HandlingStateDescriptionBig);
            } else {
                TextViewCompat.setTextAppearance(titleTV, R.style.HandlingStateTitle);
                TextViewCompat.setTextAppearance(descriptionTv, R.style.HandlingStateDescription);
            }

            // -1 means no override. Any other value is a dimension resource id, for example
            // associateAccountsTitleMarginTop from the PSD2 factories.
            if (stateViewInfo.getTitleMarginTop() != -1) {
                setMarginTopOnText(titleTV, stateViewInfo.getTitleMarginTop());
            }

            if (stateViewInfo.getDescriptionMarginTop() != -1) {
                setMarginTopOnText(descriptionTv, stateViewInfo.getDescriptionMarginTop());
            }

            setupListeners(stateViewInfo.getStateClickListener(), stateViewInfo.getButtonTextId(),
                    stateViewInfo.isClickOnButton());
        }
    }

    /**
     * Resolves the dimension to pixels and applies it as the top margin. Start and end margins are
     * kept and the bottom margin is set to 0. Without a context, the params are reapplied
     * unchanged.
     */
    private void setMarginTopOnText(TextView textView, int marginDimen) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        if (getContext() != null)
            params.setMargins(params.getMarginStart(), getContext().getResources().getDimensionPixelOffset(marginDimen),
                    params.getMarginEnd(), 0);
        textView.setLayoutParams(params);
    }

    /**
     * Three cases. With a listener and a button flag, the button is shown, labelled and wired.
     * With a listener but no button flag, the whole root view becomes the click target. With no
     * listener, there is no interaction and the button is hidden.
     */
    private void setupListeners(StateClickListener listener, int textId, boolean isClickOnButton) {
        if (listener != null && isClickOnButton) {
            button.setVisibility(View.VISIBLE);
            // textId is a string resource id and is resolved only when the fragment is attached to
            // a context.
            if (getContext() != null) button.setText(getContext().getString(textId));
            button.setOnClickListener(v -> listener.onButtonClick());

        } else if (listener != null) {
            button.setVisibility(View.GONE);
            rootView.setOnClickListener(v -> listener.onButtonClick());
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * iconInfo must be non-null, because hasAnimation is called on it directly. Whichever view is
     * chosen is sized by resolving the width and height dimension ids to pixel offsets.
     */
    private void setupIcon(IconInfo iconInfo) {
        if (iconInfo.hasAnimation()) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            if (getContext() != null) {
                LinearLayout.LayoutParams lottieParams = (LinearLayout.LayoutParams) lottieAnimationView.getLayoutParams();
                lottieParams.height = getContext().getResources().getDimensionPixelOffset(iconInfo.getHeight());
                lottieParams.width = getContext().getResources().getDimensionPixelOffset(iconInfo.getWidth());
                lottieAnimationView.setLayoutParams(lottieParams);
            }
            // The animation is built from the inline JSON string. The null cache key means the
            // result is not cached under a name.
            lottieAnimationView.setAnimationFromJson(iconInfo.getLottieJson(), null);
            lottieAnimationView.playAnimation();
        } else {
            lottieAnimationView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            if (getContext() != null) {
                // The drawable is set as the ImageView's background, not its image source, so it
                // stretches to the width and height set just below.
                iconView.setBackground(getContext().getResources().getDrawable(iconInfo.getIconDrawable()));
                LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                iconParams.height = getContext().getResources().getDimensionPixelOffset(iconInfo.getHeight());
                iconParams.width = getContext().getResources().getDimensionPixelOffset(iconInfo.getWidth());
                iconView.setLayoutParams(iconParams);
            }
        }
    }
}
