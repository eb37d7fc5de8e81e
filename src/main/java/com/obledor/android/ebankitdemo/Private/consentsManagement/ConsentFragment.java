/*
 * Steps through a list of consents one at a time and shows each in a WebView with accept and
 * decline buttons. actualIndex is the only position state. A button press shows a loading view and
 * sends the current consent and the choice to the ConsentAction listener. The index moves forward
 * only when that call reports a true result. setupContentUI is rerun for each new index, and once
 * the index reaches the list size it calls finishAllConsents instead of drawing anything. A false
 * result or a failure leaves the index where it is and shows an error, so the same consent can be
 * tried again.
 */
package com.obledor.android.ebankitdemo.Private.consentsManagement;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.PublicActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;

public class ConsentFragment extends BaseFragment {
    private static final String USER_CONTENT_TAG = "userContent";
    private ArrayList<Consent> userConsents;
    private ConsentContentDialogFragment.ConsentAction consentAction;
    private SuperRelativeLayout rootView;
    /**
     * Position of the consent on screen. It starts at 0 and goes up by exactly one after each
     * successful insert. When it equals userConsents.size(), the list is done.
     */
    private int actualIndex = 0;

    public static ConsentFragment newInstance(ArrayList<Consent> userContent) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(USER_CONTENT_TAG, userContent);
        ConsentFragment fragment = new ConsentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_consents, container, false);
        initData();
        // initData must run first, because setupContentUI reads userConsents straight away.
        setupContentUI();
        return rootView;
    }

    public ConsentFragment setConsentAction(ConsentContentDialogFragment.ConsentAction consentAction) {
        this.consentAction = consentAction;
        return ConsentFragment.this;
    }

    private void initData() {
        if (getArguments() != null) {
            userConsents = getArguments().getParcelableArrayList(USER_CONTENT_TAG);
        }
    }

    private void setupContentUI() {
        // Example: with 3 consents, the third successful insert makes actualIndex 3, and 3 equals
        // the size, so the listener is told that everything is finished. An empty list takes this
        // path on the first call.
        if (actualIndex == userConsents.size()) {
            if (consentAction != null) {
                this.consentAction.finishAllConsents();
            }
        } else {
            hideLoading();
            ScrollView scrollView = rootView.findViewById(R.id.dialog_scrollView);
            // The fade runs when moving from one consent to the next. The scroll to the top is
            // posted so it runs after layout and each new consent starts at the top.
            scrollView.startAnimation(getFadeOutAndFadeInAnimation());
            scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_UP));
            Consent consent = userConsents.get(actualIndex);
            final WebView consentBody = rootView.findViewById(R.id.consent_body);
            // Loads a blank page first to clear the previous consent's page before the new HTML
            // goes in.
            consentBody.loadUrl("about:blank");
            consentBody.setBackgroundColor(getResources().getColor(R.color.appBackgroundColor));
            final String style = "<html><head><style type=\"text/css\">body{color: #555555; font-style: normal; font-size: 15px; font-family: \"Open Sans\";}</style></head><body>";
            // Wraps the consent's HTML in a page with a style block so the text gets fixed colour,
            // size and font. A null base URL means the page loads with no base address.
            consentBody.loadDataWithBaseURL(null, style + consent.getContent().getContent() + "</body></html>", "text/html; charset=utf-8", "UTF-8", null);
            ViewGroup.LayoutParams layoutParams = consentBody.getLayoutParams();
            // Sets the height back to WRAP_CONTENT so the WebView resizes to fit each new consent,
            // not the size of the one before.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            consentBody.setLayoutParams(layoutParams);
            EbkButton acceptButton = rootView.findViewById(R.id.consent_accept_bt);
            EbkButton declineButton = rootView.findViewById(R.id.consent_reject_bt);
            // Without a listener the buttons get no click handlers, because every press would call
            // consentAction.
            if (consentAction != null) {
                acceptButton.setOnClickListener(getButtonAction(true));
                declineButton.setOnClickListener(getButtonAction(false));
            }
            // A mandatory consent cannot be declined, so its decline button is hidden.
            declineButton.setVisibility(consent.getMandatory() ? View.GONE : View.VISIBLE);
            final TextView acceptText = rootView.findViewById(R.id.accept_text_tv);
            final TextView declineText = rootView.findViewById(R.id.decline_text_tv);
            //show accept text
            if (consent.getContent().getAcceptContent() != null) {
                acceptText.setText(consent.getContent().getAcceptContent());
                acceptText.setVisibility(View.VISIBLE);
            } else {
                acceptText.setVisibility(View.GONE);
            }
            //show decline text
            if (!consent.getMandatory() && consent.getContent().getDeclineContent() != null) {
                declineText.setText(consent.getContent().getDeclineContent());
                declineText.setVisibility(View.VISIBLE);
            } else {
                declineText.setVisibility(View.GONE);
            }
        }
    }

    private View.OnClickListener getButtonAction(final boolean isAccept) {
        return v -> {
            showLoading();
            // The index check stops a press from sending anything once all consents have been
            // handled. The loading view is still shown.
            if (actualIndex < userConsents.size()) {
                consentAction.insertConsent(userConsents.get(actualIndex), isAccept, getInsertConsentResult(isAccept));
            }
        };
    }

    private ResponseManagerResult<Boolean> getInsertConsentResult(final boolean isAccept) {
        // The error message is picked when the callback is made, so an accept failure and a reject
        // failure show different texts.
        final int errorMessage = isAccept ? R.string.loginConsent_acceptErrorMessage : R.string.loginConsent_rejectErrorMessage;
        return new ResponseManagerResult<Boolean>() {
            @Override
            public void onInterfaceResultSuccess(Boolean callResult) {
                hideLoading();
                // Only a true result moves to the next consent. A false result shows the error and
                // keeps the same consent on screen.
                if (callResult) {
                    actualIndex++;
                    setupContentUI();
                } else {
                    ConsentFragment.this.showDialogTopErrorMessage(getString(errorMessage));
                }
            }

            @Override
            public void onInterfaceResultFailed(String exception, ErrorObj errorObj) {
                hideLoading();
                ConsentFragment.this.showDialogTopErrorMessage(getString(errorMessage));
            }
        };
    }

    private AnimationSet getFadeOutAndFadeInAnimation() {
        // A 10 ms fade out to transparent, then a 100 ms fade in that starts at 10 ms, so the
        // content nearly vanishes and comes back.
        final Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(10);
        final Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setStartOffset(10);
        fadeIn.setDuration(100);
        // false lets each child animation keep its own interpolator instead of sharing the set's
        // interpolator.
        final AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeOut);
        animation.addAnimation(fadeIn);
        return animation;
    }

    @Override
    public void showLoading() {
        // Shows the overlay on this fragment's own root layout and the loading indicator of the
        // host activity, if it is one of the two known types.
        rootView.showLoadingView();
        final Context context = MobileApplicationClass.getInstance().getContext();
        if (context instanceof PublicActivity) {
            ((PublicActivity) context).showLoading();
        } else if (context instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) context).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
        final Context context = MobileApplicationClass.getInstance().getContext();
        if (context instanceof PublicActivity) {
            ((PublicActivity) context).hideLoading();
        } else if (context instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) context).hideLoading();
        }
    }
}
