/*
 * Lists the screen callbacks for loading corporate custom groups and a group's accounts, each as a
 * success and failure pair, on top of BaseView; CorporateGroupsView$$State queues and forwards
 * each.
 */
package com.obledor.android.core.features.views.corporate;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;

public interface CorporateGroupsView extends BaseView {
    void onGetCorporateCustomGroupsSuccess(CorporateCustomGroupsOutput corporateCustomGroupsOutput);

    void onGetCorporateCustomGroupsFailed(String deleteFailedMessage, ErrorObj errorObj);

    void onGetCorporateGroupAccountsSuccess(CorporateGroupAccountsOutput corporateGroupAccountsOutput);

    /**
     * Receives the errorMessage that the state class forwards.
     */
    void onGetCorporateGroupAccountsFailed(String deleteFailedMessage, ErrorObj errorObj);
}
