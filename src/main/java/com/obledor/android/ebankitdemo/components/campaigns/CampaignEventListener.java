/*
 * Callbacks for campaign taps and dismissal, declared Serializable so that implementations can be
 * passed as serializable values.
 */
package com.obledor.android.ebankitdemo.components.campaigns;

import java.io.Serializable;

public interface CampaignEventListener extends Serializable {

    void onKnowMoreClick();

    void onCtaClick();

    void onBannerClick();

    void onDismiss();

}
