/*
 * Campaign placements, each with a fixed numeric id.
 */
package com.obledor.android.ebankitdemo.components.campaigns;

public enum CampaignPosition {
    /**
     * The ids are neither contiguous nor in declaration order (22, 40, 26, ...), so use
     * getPosition rather than ordinal.
     */
    PRE_LOGIN(22),
    FOR_YOU(40),
    PRE_LOGIN_POPUP(26),
    DASHBOARD_TOP(27),
    DASHBOARD_BOTTOM(28),
    DASHBOARD_POPUP(29),
    PRODUCTS_TOP(30),
    PRODUCTS_BOTTOM(31),
    TRANSACTION_CONCLUSION(32);

    private Integer position;

    CampaignPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }
}
