package com.obledor.android.ebankitdemo.Private.settings;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.io.Serializable;

/**
 * Shows the terms and reports whether the user accepted or declined through the interface stored
 * in the page args.
 */
public class TermsAndConditionsFragment extends BaseFragment {
    public static String TAG = TermsAndConditionsFragment.class.getSimpleName();

    private TermsAndConditionsPageArgs termsAndConditionsPageArgs;

    public static TermsAndConditionsFragment newInstance() {
        return new TermsAndConditionsFragment();
    }

    /**
     * Serializable, because it travels inside the serializable TermsAndConditionsPageArgs.
     */
    public interface TermsAndConditionsInterface extends Serializable {
        void onAccept();

        void onDecline();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageArgs must be a TermsAndConditionsPageArgs, otherwise this cast throws. It is read in
        // onCreate so it is ready before onCreateView.
        termsAndConditionsPageArgs = ((TermsAndConditionsPageArgs) pageArgs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SuperRelativeLayout mainLayout = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_terms_and_conditions_dialog, container, false);
        mainLayout.hideLoadingView();

        TextView shortDescriptionTv = mainLayout.findViewById(R.id.terms_and_conditions_tv);
        EbkButton knowMore = mainLayout.findViewById(R.id.know_more_tv);

        EbkButton acceptTermsTerms = mainLayout.findViewById(R.id.terms_dialog_accept_bt);
        EbkButton declineTerms = mainLayout.findViewById(R.id.terms_dialog_decline_bt);

        applicationPage.getToolbarPageConfigs().setCustomTitle(termsAndConditionsPageArgs.getTitle());
        updateToolbarMenuForExistingFragment();

        shortDescriptionTv.setText(termsAndConditionsPageArgs.getDescription());
        // The button stays in its layout visibility unless the URL matches the web URL pattern. A
        // null URL would throw here.
        if (Patterns.WEB_URL.matcher(termsAndConditionsPageArgs.getKnowMoreUrl()).matches()) {
            knowMore.setVisibility(View.VISIBLE);
            knowMore.setOnClickListener(v -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(termsAndConditionsPageArgs.getKnowMoreUrl())));
            });
        }
        // Any toolbar action closes the dialog, but only the close action counts as a decline.
        getCurrentBaseDialogFragment().setToolbarOptionSelectedInterface((itemId, data) -> {
            if (itemId == R.id.action_close) {
                if (termsAndConditionsPageArgs.getTermsAndConditionsInterface() != null) {
                    termsAndConditionsPageArgs.getTermsAndConditionsInterface().onDecline();
                }
            }
            closeBaseDialog();
        });

        acceptTermsTerms.setOnClickListener(v -> {
            // The callback is optional; the dialog closes whether or not one was given.
            if (termsAndConditionsPageArgs.getTermsAndConditionsInterface() != null) {
                termsAndConditionsPageArgs.getTermsAndConditionsInterface().onAccept();
            }
            closeBaseDialog();
        });
        declineTerms.setOnClickListener(v -> {
            if (termsAndConditionsPageArgs.getTermsAndConditionsInterface() != null) {
                termsAndConditionsPageArgs.getTermsAndConditionsInterface().onDecline();
            }
            closeBaseDialog();
        });

        return mainLayout;
    }
}
