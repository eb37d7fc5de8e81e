package com.obledor.android.ebankitdemo.components.campaigns.modal;

/**
 * Told by the modal campaign when its dialog is dismissed, or when there is no campaign to show.
 */
public interface CampaignActions {

    void onDismiss();

    /**
     * No dialog was shown in this case, so there is nothing to dismiss.
     */
    void noCampaignToShow();
}
