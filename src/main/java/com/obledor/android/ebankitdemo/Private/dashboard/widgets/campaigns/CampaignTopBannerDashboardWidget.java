/*
 * Dashboard widget that shows a banner campaign set to the dashboard's top position, inside the
 * container with ID top_campaign_banner_dashboard_widget.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.campaigns;

import com.obledor.android.ebankitdemo.Private.dashboard.widgets.DashboardWidget;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.banner.BannerCampaignFragment;

public class CampaignTopBannerDashboardWidget implements DashboardWidget {
    @Override
    public int widgetId() {
        return R.id.top_campaign_banner_dashboard_widget;
    }

    @Override
    public BaseFragment fragment() {
        // Each call builds a new banner fragment.
        return BannerCampaignFragment.newInstance(CampaignPosition.DASHBOARD_TOP);
    }
}
